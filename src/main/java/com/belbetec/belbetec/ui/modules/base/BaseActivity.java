package com.belbetec.belbetec.ui.modules.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.belbetec.belbetec.BelbeTecApplication;
import com.belbetec.belbetec.di.ActivityModule;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolverImp;
import com.belbetec.belbetec.ui.keyboard.KeyboardUtil;
import com.belbetec.belbetec.ui.notifications.UiNotifications;
import com.belbetec.belbetec.util.trackers.AnalyticsTracker;
import com.belbetec.permissionchecker.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.ObjectGraph;

/**
 * Base of every screen. onCreate builds the screen's graph (app graph + ActivityModule +
 * getModules()), sets the layout getLayoutId(), binds its views, injects the screen and reports
 * the screen view. The graph is built before the layout is set, because views in the layout add
 * their own modules to it (plus) while they are created.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    PermissionChecker permissionChecker;
    @Inject
    UiNotifications uiNotifications;

    private ObjectGraph graph;

    protected abstract int getLayoutId();

    /**
     * The screen's own modules; their injects must list the screen.
     */
    protected abstract List<Object> getModules();

    /**
     * Name reported to analytics when the screen is shown; null or empty reports nothing.
     */
    protected abstract String getTrackingScreenName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildGraph();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        graph.inject(this);
        permissionChecker.attachActivity(this);
        analyticsTracker.sendScreenView(this, getTrackingScreenName());
    }

    private void buildGraph() {
        List<Object> modules = new ArrayList<>();
        modules.add(new ActivityModule(this));
        List<Object> screenModules = getModules();
        if (screenModules != null) {
            modules.addAll(screenModules);
        }
        graph = ((BelbeTecApplication) getApplication()).plus(modules);
    }

    @Override
    protected void onResume() {
        super.onResume();
        permissionChecker.attachActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        permissionChecker.detachActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (permissionChecker != null) {
            permissionChecker.detachActivity(this);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Results of the settings prompts started by SdkErrorResolverImp go to
     * onDeviceSettingsResult. Other successful results with data are spread to the views of the
     * screen (e.g. a picked image) through UiNotifications.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SdkErrorResolverImp.ACTIVITY_RESULT_REQUEST_ENABLE_BT
                || requestCode == SdkErrorResolverImp.ACTIVITY_RESULT_REQUEST_ENABLE_LOCATION) {
            onDeviceSettingsResult(requestCode, resultCode == Activity.RESULT_OK);
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            uiNotifications.notifyActivityResult(data);
        }
    }

    /**
     * Called when the user comes back from the Bluetooth or location prompt opened by the
     * SdkErrorResolver. A screen that can retry what failed overrides this.
     *
     * @param requestCode SdkErrorResolverImp.ACTIVITY_RESULT_REQUEST_ENABLE_BT or
     *                    ACTIVITY_RESULT_REQUEST_ENABLE_LOCATION
     * @param enabled     true when the user switched it on
     */
    protected void onDeviceSettingsResult(int requestCode, boolean enabled) {
    }

    public ObjectGraph getObjectGraph() {
        return graph;
    }

    /**
     * Adds modules to the screen's graph and returns it; later injections through
     * getObjectGraph() see them too.
     */
    public ObjectGraph plus(List<Object> modules) {
        graph = graph.plus(modules.toArray());
        return graph;
    }

    /**
     * False once the screen is finishing or destroyed, when its views must no longer be touched.
     */
    public boolean isSafeUpdateView() {
        return !isFinishing() && !isDestroyed();
    }

    public void hideKeyBoard() {
        KeyboardUtil.hideKeyboard(this);
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }
}
