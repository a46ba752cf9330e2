/*
 * An informational screen that holds only a toolbar with a back option and one button. onCreate
 * sets up the toolbar and then attaches this activity to the injected presenter. A press on the
 * see-vehicles button is handed to the presenter, which can close the screen through finishView.
 * The dependency module, layout and analytics screen name reach the base activity through the
 * overridden getters.
 */
package com.belbetec.belbetec.ui.modules.goandpark;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.GoAndParkMoreInfoActivityModule;
import com.belbetec.belbetec.presentation.modules.goandpark.GoAndParkMoreInfoPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class GoAndParkMoreInfoActivity extends BaseActivity implements GoAndParkMoreInfoPresenter.View {

    @Inject
    GoAndParkMoreInfoPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        presenter.attachView(this);

    }

    private void initView() {
        configureToolbar();
    }

    private void configureToolbar() {
        // An empty title is passed, so the toolbar shows only the back option.
        new ToolBarManager(toolbar).configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @OnClick(R.id.goandpark_more_info_btnSeeVehicles)
    public void seeAndConsultVehiclesClicked() {
        presenter.clickOnSeeAndConsultVehicles();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    protected List<Object> getModules() {
        // Returns a new mutable list holding a fresh module on each call.
        return new ArrayList<>(Arrays.asList(new GoAndParkMoreInfoActivityModule()));
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_goandpark_more_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goandpark_more_info;
    }
}
