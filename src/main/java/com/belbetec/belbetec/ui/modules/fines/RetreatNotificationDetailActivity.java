/*
 * Shows one vehicle retreat notification and lets the user ask for directions to it. The
 * notification id comes from the launching intent and goes into the screen's dependency module,
 * from which the presenter is injected. Once attached, the presenter drives the screen through the
 * View callbacks. It toggles the modal wait view over the root layout, fills the four labels and
 * can close the screen.
 */
package com.belbetec.belbetec.ui.modules.fines;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RetreatNotificationDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.fines.RetreatNotificationDetailPresenter;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.RetreatNotificationViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RetreatNotificationDetailActivity extends BaseActivity implements RetreatNotificationDetailPresenter.View{

    /**
     * Created in initView before the presenter is attached, so showWaitView and hideWaitView have
     * it in place once the presenter holds this view.
     */
    private WaitView waitView;

    /**
     * The value under this key must be put as a String holding a decimal number, because
     * getRetreatNotificationId reads it with getStringExtra and parses it.
     */
    public static final String PARAM_RETREAT_NOTIFICATION_ID = "id";

    @Inject
    RetreatNotificationDetailPresenter retreatNotificationDetailPresenter;

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lblNumberPlate)
    TextView lblNumberPlate;

    @BindView(R.id.lblVehicleLocationDescription)
    TextView lblVehicleLocationDescription;

    @BindView(R.id.lblRetreatTitle)
    TextView lblRetreatTitle;

    @BindView(R.id.lblRetreatDescription)
    TextView lblRetreatDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Attached last, after the wait view and toolbar are set up, so any callback the presenter
        // makes on attach finds them ready.
        retreatNotificationDetailPresenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);

        toolBarManager.configureToolbar(this,
                                        getString(R.string.vehicle_retreat),
                                        ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void fillRetreatData(RetreatNotificationViewModel retreatNotificationViewModel) {
        // Each label takes the view model's getter result as is; no null or format handling
        // happens here.
        lblNumberPlate.setText(retreatNotificationViewModel.getNumberPlate());
        lblVehicleLocationDescription.setText(retreatNotificationViewModel.getNewLocationDescription());
        lblRetreatTitle.setText(retreatNotificationViewModel.getTitle());
        lblRetreatDescription.setText(retreatNotificationViewModel.getDescription());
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
    protected List<Object> getModules() {
        List<Object> result = new LinkedList<>();

        // The module is built with the id read from the intent at the moment the module list is
        // requested.
        result.add(new RetreatNotificationDetailActivityModule(getRetreatNotificationId()));

        return result;
    }

    public Long getRetreatNotificationId() {
        // For example, an extra of "42" gives 42L. A missing extra, or an intent with no extras,
        // gives 0L. A non-numeric string makes Long.parseLong throw NumberFormatException.
        if (getIntent().getExtras() != null && getIntent().getStringExtra(PARAM_RETREAT_NOTIFICATION_ID) != null) {
            return Long.parseLong(getIntent().getStringExtra(PARAM_RETREAT_NOTIFICATION_ID));
        }

        return 0L;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_retreat_notification_detail);
    }

    @OnClick(R.id.btnHowToGetThere)
    public void clickedHowToGetTher() {
        this.retreatNotificationDetailPresenter.clickedHowToGetThere();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retreat_notification_detail;
    }
}
