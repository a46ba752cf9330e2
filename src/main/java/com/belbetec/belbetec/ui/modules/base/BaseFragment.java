package com.belbetec.belbetec.ui.modules.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import butterknife.ButterKnife;
import dagger.ObjectGraph;

/**
 * Base of the fragments shown inside a BaseActivity. onCreateView inflates getLayoutId(), binds
 * its views and injects the fragment from the host screen's graph plus getModules(); the screen
 * view is reported once the view is created.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    /**
     * The fragment's own modules; their injects must list the fragment.
     */
    protected abstract List<Object> getModules();

    /**
     * Name reported to analytics when the fragment is shown; null or empty reports nothing.
     */
    protected abstract String getTrackingScreenName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        inject();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.getAnalyticsTracker().sendScreenView(activity, getTrackingScreenName());
        }
    }

    private void inject() {
        BaseActivity activity = (BaseActivity) requireActivity();
        List<Object> modules = getModules();
        ObjectGraph graph = modules == null || modules.isEmpty()
                ? activity.getObjectGraph()
                : activity.getObjectGraph().plus(modules.toArray());
        graph.inject(this);
    }

    /**
     * False once the fragment is no longer attached or its host screen is going away, when its
     * views must no longer be touched.
     */
    public boolean isSafeUpdateView() {
        BaseActivity activity = (BaseActivity) getActivity();
        return isAdded() && !isDetached() && getView() != null && activity != null && activity.isSafeUpdateView();
    }
}
