/*
 * Shows the details of one workshop booking and passes taps to an injected
 * WorkshopBookingDetailPresenter, which drives the screen back through the View callbacks below.
 * The booking id comes from the launching Intent as a string extra and goes into
 * WorkshopBookingDetailActivityModule through getModules. onCreate prepares the toolbar and modal
 * wait view, then attaches this activity to the presenter. onStart and onStop are forwarded so the
 * presenter can follow the visible lifecycle. Fill methods push view models into bound custom
 * views, and show/hide pairs switch the cancel and pay controls on and off.
 */
package com.belbetec.belbetec.ui.modules.workshops;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.WorkshopBookingDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.workshops.WorkshopBookingDetailPresenter;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.DateAndPriceForWorkshopBookingViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.VehicleForWorkshopBookingViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingCancelationInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingDetailsViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopProductInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.workshops.customviews.DateAndPriceForWorkshopBookingView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.VehicleForWorkshopBookingView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkShopBookingDetailsFramedView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopBookingCancelationInfoView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopBookingPayInWorkshopView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopProductInfoView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkshopBookingDetailActivity extends BaseActivity implements WorkshopBookingDetailPresenter.View {
    /**
     * Callers must put the booking id under this key, as a decimal string. The pay screen uses a
     * different key, so the two constants are not interchangeable.
     */
    public final static String PARAM_WORKSHOP_BOOKING_ID = "param_workshop_booking_id";

    /**
     * The modal wait view is shown on and hidden from this root layout.
     */
    @BindView(R.id.workshop_booking_detail_rootView)
    RelativeLayout rootView;
    @BindView(R.id.workshop_booking_detail_scrollView)
    ScrollView scrollView;
    @BindView(R.id.workshop_booking_detail_toolbar)
    Toolbar toolbar;

    /**
     * Bound to the workshop-name label id and filled from WorkshopViewModel.getName in
     * fillWorkshopInfo.
     */
    @BindView(R.id.workshop_booking_detail_lblWorkshopName)
    TextView lblVehicleInspectionName;
    @BindView(R.id.workshop_booking_detail_lblWorkshopAddress)
    TextView lblVehicleInspectionAddress;
    @BindView(R.id.workshop_booking_detail_lblWorkshopBookingIdentifier)
    TextView lblWorkshopBookingIdentifier;

    @BindView(R.id.workshop_booking_detail_dateAndPriceForWorkshopBookingView)
    DateAndPriceForWorkshopBookingView dateAndPriceForWorkshopBookingView;
    @BindView(R.id.workshop_booking_detail_workshopProductInfoView)
    WorkshopProductInfoView workshopProductInfoView;
    @BindView(R.id.workshop_booking_detail_vehicleForWorkshopBookingView)
    VehicleForWorkshopBookingView vehicleForWorkshopBookingView;
    @BindView(R.id.workshop_booking_detail_workshopBookingCancelationInfoView)
    WorkshopBookingCancelationInfoView workshopBookingCancelationInfoView;
    @BindView(R.id.workshop_booking_detail_workshopBookingPayInWorkshopView)
    WorkshopBookingPayInWorkshopView workshopBookingPayInWorkshopView;
    /**
     * Typed as a ViewGroup rather than a Button, so the whole container is the tap target. It is
     * shown and hidden together with the cancellation info panel.
     */
    @BindView(R.id.workshop_booking_detail_btnCancelBooking)
    ViewGroup btnCancelBooking;
    @BindView(R.id.workshop_booking_detail_workshopBookingDetailsContainerView)
    WorkShopBookingDetailsFramedView workShopBookingDetailsFramedView;
    @BindView(R.id.workshop_booking_detail_btnPay)
    Button btnPay;

    /**
     * onCreate uses this right after super.onCreate, so it must already be injected by then.
     */
    @Inject
    WorkshopBookingDetailPresenter presenter;


    private ToolBarManager toolBarManager;
    private WaitView modalWaitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View setup runs before attachView, so any callback the presenter makes from then on
        // finds the toolbar and wait view ready.
        initView();
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    private void initView(){
        configureToolbar();
        initWaitView();
    }

    private void initWaitView(){
        modalWaitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar(){
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.workshop_date), ToolBarManager.LeftOption.BACK);

        // Runs on every scroll of the content. At scroll position 0 the toolbar is flat; anywhere
        // below, it gets the separator_4dp dimension converted to whole pixels as elevation. As a
        // result it casts a shadow only while content is scrolled under it.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollView.getScrollY() == 0){
                ViewCompat.setElevation(toolbar, 0f);
            }else{
                ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.separator_4dp));
            }
        });
    }

    @Override
    public void fillWorkshopInfo(WorkshopViewModel workshopViewModel) {
        lblVehicleInspectionName.setText(workshopViewModel.getName());
        lblVehicleInspectionAddress.setText(workshopViewModel.getAddress());
    }

    @Override
    public void fillWorkshopBookingIdentifier(String workshopBookingIdentifier) {
        lblWorkshopBookingIdentifier.setText(workshopBookingIdentifier);
    }

    @Override
    public void fillBookingDetailsInfo(WorkshopBookingDetailsViewModel workshopBookingDetailsViewModel) {
        workShopBookingDetailsFramedView.fillData(workshopBookingDetailsViewModel);
    }

    @Override
    public void fillDateAndPriceBookingInfo(DateAndPriceForWorkshopBookingViewModel dateAndPriceForData) {
        dateAndPriceForWorkshopBookingView.fillData(dateAndPriceForData);
    }

    @Override
    public void fillProductInfo(WorkshopProductInfoViewModel data) {
        workshopProductInfoView.fillData(data);
    }

    @Override
    public void fillVehicleInfo(VehicleForWorkshopBookingViewModel data) {
        vehicleForWorkshopBookingView.fillData(data);
    }

    @Override
    public void showCancelationInfo(WorkshopBookingCancelationInfoViewModel cancelationInfoViewModel) {
        // The cancel button and the info panel are made visible before the panel is filled.
        // hideCancelationInfo removes both with GONE, so they take no layout space while hidden.
        btnCancelBooking.setVisibility(android.view.View.VISIBLE);
        workshopBookingCancelationInfoView.setVisibility(android.view.View.VISIBLE);
        workshopBookingCancelationInfoView.showCancelationInfo(cancelationInfoViewModel);
    }

    @Override
    public void hideCancelationInfo() {
        btnCancelBooking.setVisibility(android.view.View.GONE);
        workshopBookingCancelationInfoView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showPayButton() {
        btnPay.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hidePayButton() {
        btnPay.setVisibility(android.view.View.GONE);
    }

    @Override
    public void hidePayButtonAdvice() {
        // The advice panel is switched through a boolean instead of setVisibility. This method and
        // showPayButtonAdvice differ only in passing false or true.
        workshopBookingPayInWorkshopView.showPayButtonAdvice(false);
    }

    @Override
    public void showPayButtonAdvice() {
        workshopBookingPayInWorkshopView.showPayButtonAdvice(true);
    }

    /**
     * The click handlers only forward to the presenter. The binding class attaches them to the ids
     * named in each annotation.
     */
    @OnClick(R.id.workshop_booking_detail_btnPay)
    public void clickedPay(){
        presenter.clickedPay();
    }

    @OnClick(R.id.workshop_booking_detail_btnDirections)
    public void clickedDirections(){
        presenter.clickedDirections();
    }

    @OnClick(R.id.workshop_booking_detail_btnCancelBooking)
    public void clickedCancelBooking(){
        presenter.clickedCancelBooking();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        // modalWaitView exists from onCreate on, and show and hide both act on rootView, so the
        // presenter may call either at any point after it is attached.
        modalWaitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        modalWaitView.hide(rootView);
    }

    @Override
    protected List<Object> getModules() {
        // The module receives the booking id read from the Intent. This list is everything this
        // activity contributes to its injection.
        List<Object> list = new ArrayList<>();
        list.add(new WorkshopBookingDetailActivityModule(getParamWorkshopBookingId()));
        return list;
    }

    private Long getParamWorkshopBookingId() {
        // Stays -1 when there are no extras or the key is absent. Otherwise the string is parsed,
        // so "42" gives 42, and text Long.parseLong cannot read throws NumberFormatException out
        // of this call.
        Long id = -1L;
        if (getIntent().getExtras() != null && getIntent().getStringExtra(PARAM_WORKSHOP_BOOKING_ID) != null) {
            String idStr = getIntent().getStringExtra(PARAM_WORKSHOP_BOOKING_ID);
            id = Long.parseLong(idStr);
        }
        return id;
    }

    @Override
    protected String getTrackingScreenName() {
        // Screen name reported for analytics, read from a string resource.
        return getString(R.string.analytics_name_workshop_booking_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workshop_booking_detail;
    }
}
