package com.belbetec.belbetec.ui.modules.park;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.ParkSiteActivityModule;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;
import com.belbetec.belbetec.presentation.modules.park.ParkSitePresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Where the user saved that the vehicle is parked: vehicle, since when, and directions to it.
 * Opened with no extras, e.g. from the park-site-saved-long-time notification.
 */
public class ParkSiteActivity extends BaseActivity implements ParkSitePresenter.View {

    @Inject
    ParkSitePresenter presenter;

    @BindView(R.id.park_site_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.park_site_lblTitle)
    TextView lblTitle;
    @BindView(R.id.park_site_lblSinceDate)
    TextView lblSinceDate;
    @BindView(R.id.park_site_lblNoParkSite)
    TextView lblNoParkSite;
    @BindView(R.id.park_site_btnHowToGetThere)
    Button btnHowToGetThere;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.park_site_title),
                ToolBarManager.LeftOption.BACK);
        presenter.attachView(this);
    }

    @Override
    public void fillParkSite(ParkSiteInfoCellViewModel parkSiteInfoViewModel) {
        lblNoParkSite.setVisibility(View.GONE);
        lblTitle.setVisibility(View.VISIBLE);
        lblSinceDate.setVisibility(View.VISIBLE);
        lblTitle.setText(parkSiteInfoViewModel.getTitle());
        lblSinceDate.setText(parkSiteInfoViewModel.getParkSinceDate());
    }

    @Override
    public void showHowToGetThere(boolean visible) {
        btnHowToGetThere.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoParkSite() {
        lblTitle.setVisibility(View.GONE);
        lblSinceDate.setVisibility(View.GONE);
        lblNoParkSite.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.park_site_btnHowToGetThere)
    public void clickedHowToGetThere() {
        presenter.clickedHowToGetThere();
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
        return R.layout.activity_park_site;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new ParkSiteActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_park_site);
    }
}
