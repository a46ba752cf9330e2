package com.belbetec.belbetec.ui.modules.plusdriver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PlusDriverProfileActivityModule;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverProfilePresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverSubscriptionViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * The Plus Driver profile of the user: one row per subscription. Opened with no extras, from the
 * menu or the Plus Driver update notification.
 */
public class PlusDriverProfileActivity extends BaseActivity implements PlusDriverProfilePresenter.View {

    @Inject
    PlusDriverProfilePresenter presenter;

    @BindView(R.id.plus_driver_profile_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plus_driver_profile_lnlSubscriptions)
    LinearLayout lnlSubscriptions;
    @BindView(R.id.plus_driver_profile_lblNoSubscriptions)
    TextView lblNoSubscriptions;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.plus_driver_profile_title),
                ToolBarManager.LeftOption.BACK);
        presenter.attachView(this);
    }

    @Override
    public void fillSubscriptions(List<PlusDriverSubscriptionViewModel> subscriptions) {
        lblNoSubscriptions.setVisibility(View.GONE);
        lnlSubscriptions.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (PlusDriverSubscriptionViewModel subscription : subscriptions) {
            View row = inflater.inflate(android.R.layout.simple_list_item_2, lnlSubscriptions, false);
            ((TextView) row.findViewById(android.R.id.text1)).setText(subscription.getTitle());
            ((TextView) row.findViewById(android.R.id.text2)).setText(subscription.getSinceDate());
            lnlSubscriptions.addView(row);
        }
    }

    @Override
    public void showNoSubscriptions() {
        lnlSubscriptions.removeAllViews();
        lblNoSubscriptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_driver_profile;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new PlusDriverProfileActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_plus_driver_profile);
    }
}
