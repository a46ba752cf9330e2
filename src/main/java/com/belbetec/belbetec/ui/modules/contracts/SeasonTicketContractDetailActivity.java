/*
 * Shows the details of one season ticket contract and forwards the user's actions to an injected
 * presenter. getModules hands the contract id from the launching intent to the dependency module.
 * onCreate prepares the views and attaches this activity to the presenter, and onStart notifies it
 * again on every start. The presenter pushes a pair of view models into fillParkingPassDetailInfo,
 * which fills the labels and shows or hides the optional sections. Button clicks and picks from
 * the service-door fragment go back to the presenter, which answers through the View callbacks
 * such as the wait view, the door list and finishView.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SeasonTicketContractDetailActivityModule;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.presentation.modules.contracts.SeasonTicketContractDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SeasonTicketContractDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.contracts.customview.ParkingTimetableCardView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ApertureMethodView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ExpandableTextView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingEntrancesView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.SmallImageGalleryView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as the listener of the door fragment, so a chosen door or a close request arrives here
 * and is passed on to the presenter.
 */
public class SeasonTicketContractDetailActivity extends BaseActivity implements SeasonTicketContractDetailPresenter.View, DesambiguateDoorFragment.Listener {

    /**
     * Key of the intent extra holding the contract id; the value is read as a String holding a
     * decimal number, not as a long extra.
     */
    public static final String PARAM_SEASON_TICKET_ID = "id_season_ticket_contract";

    /**
     * Parent passed to the wait view when it is shown and hidden.
     */
    @BindView(R.id.season_ticket_contract_detail_rootView)
    ViewGroup rootView;
    @BindView(R.id.season_ticket_contract_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.season_ticket_contract_detail_scrollView)
    ScrollView scrollView;

    @BindView(R.id.season_ticket_contract_detail_lblParkingName)
    TextView lblParkingName;
    @BindView(R.id.season_ticket_contract_detail_viewParkingEntrances)
    ParkingEntrancesView viewParkingEntrances;
    @BindView(R.id.season_ticket_contract_detail_lblStartDateInFuture)
    TextView lblStartDateInFuture;
    @BindView(R.id.season_ticket_contract_detail_lblSeasonTicketName)
    TextView lblSeasonTicketName;
    @BindView(R.id.season_ticket_contract_detail_lblRenewOrFinishLabel)
    TextView lblRenewOrFinishLabel;
    @BindView(R.id.season_ticket_contract_detail_lblRenewOrFinishDate)
    TextView lblRenewOrFinishDate;
    @BindView(R.id.season_ticket_contract_detail_lblSeasonTicketTimetable)
    TextView lblSeasonTicketTimetable;
    @BindView(R.id.season_ticket_contract_detail_lblVehicle)
    TextView lblVehicle;

    @BindView(R.id.season_ticket_contract_detail_apertureMethodView)
    ApertureMethodView apertureMethodView;
    @BindView(R.id.season_ticket_contract_detail_parkingImageGalleryView)
    SmallImageGalleryView smallImageGalleryView;
    @BindView(R.id.season_ticket_contract_detail_aboutParkingView)
    ExpandableTextView expandableTextView;

    @BindView(R.id.season_ticket_contract_detail_lblPricePerMonth)
    TextView lblPricePerMonth;
    @BindView(R.id.season_ticket_contract_detail_lblNextPaymentDate)
    TextView lblNextPaymentDate;
    @BindView(R.id.season_ticket_contract_detail_lblPromoPriceInfo)
    TextView lblPromoPriceInfo;
    @BindView(R.id.season_ticket_contract_detail_seeParkingAccessContainer)
    ViewGroup seeParkingAccessContainer;

    @BindView(R.id.season_ticket_contract_detail_parkingTimetableView)
    ParkingTimetableCardView parkingTimetableView;
    @BindView(R.id.season_ticket_contract_detail_btnCancel)
    ViewGroup btnCancel;

    @BindView(R.id.season_ticket_contract_detail_finishStayContainer)
    ViewGroup finishStayContainer;
    @BindView(R.id.season_ticket_contract_detail_currentStayInfoContainer)
    ViewGroup currentStayInfoContainer;
    @BindView(R.id.season_ticket_contract_detail_lblCurrentStayStartDate)
    TextView lblCurrentStayStartDate;

    /**
     * Supplied by the module built in getModules, which carries the contract id.
     */
    @Inject SeasonTicketContractDetailPresenter presenter;

    /**
     * Created in initView, so the wait view callbacks need onCreate to have run first.
     */
    private WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_season_ticket_contract_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are prepared before attachView so that the wait view and the scroll listener exist
        // before the presenter holds this view.
        initView();
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void initView() {
        // The rest of this method only registers a scroll listener, so it adds no visible content.
        waitView = new ModalWaitViewImp(this);
        // The toolbar gets a shadow only while the content is scrolled
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Elevation is reset to 0 only at the very top; any positive offset, even 1 pixel,
            // applies the 4dp separator height.
            if (scrollView.getScrollY() == 0) {
                ViewCompat.setElevation(toolbar, 0);
            } else {
                ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.separator_4dp));
            }
        });
    }

    /**
     * Called by the presenter with all the data at once; each part overwrites what the previous
     * call showed, and the toolbar helper is rebuilt on every call.
     */
    @Override
    public void fillParkingPassDetailInfo(SeasonTicketContractDetailViewModel model,
                                          ParkingEntranceListViewModel entranceListModel) {
        configureToolbar(model.getTitle());
        lblParkingName.setText(model.getParkingName());
        fillParkingEntrances(entranceListModel);
        fillFutureStartDate(model);
        lblSeasonTicketName.setText(model.getSeasonTicketName());
        lblRenewOrFinishLabel.setText(model.getRenewOrFinishLabel());
        lblRenewOrFinishDate.setText(model.getRenewOrFinishDate());
        lblSeasonTicketTimetable.setText(model.getSeasonTicketTimeTable());
        lblVehicle.setText(model.getVehicleDescription());
        fillCurrentStayViews(model);
        btnCancel.setVisibility(model.showCancelButton() ? android.view.View.VISIBLE : android.view.View.GONE);
        fillParkingInstructions(model);
        fillParkingImageGallery(model);
        expandableTextView.fillData(model.getParkingDescription());
        fillTimetables(model);
        seeParkingAccessContainer.setVisibility(!model.showSeeParkingAccessButton() ? android.view.View.GONE : android.view.View.VISIBLE);
        fillPaymentDetails(model);
    }

    private void fillFutureStartDate(SeasonTicketContractDetailViewModel model) {
        // The label text is set even when it is hidden, so it is already correct if a later call
        // makes it visible.
        lblStartDateInFuture.setVisibility(model.showFutureStartDate() ? android.view.View.VISIBLE : android.view.View.GONE);
        lblStartDateInFuture.setText(model.getStartDateLabel());
    }

    private void configureToolbar(String title) {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, title, ToolBarManager.LeftOption.BACK);
    }

    private void fillParkingEntrances(ParkingEntranceListViewModel model) {
        viewParkingEntrances.fillData(model);
        // The entrance view reports the tapped location, and it is passed to the presenter
        // unchanged.
        viewParkingEntrances.setDrivingDirectionsClickListener(location -> presenter.clickedButtonDrivingDirections(location));
    }

    private void fillParkingInstructions(SeasonTicketContractDetailViewModel model) {
        apertureMethodView.fillData(model.getApertureMethodViewModel());
        // The detailed mode is always requested, whatever the model holds.
        apertureMethodView.showDetailedInfo();
    }

    private void fillParkingImageGallery(SeasonTicketContractDetailViewModel model) {
        // CollectionUtils.isEmpty is true for both a null and an empty list, so either one hides
        // the gallery; only then are its data and click listener skipped.
        if (CollectionUtils.isEmpty(model.getParkingImages())) {
            smallImageGalleryView.setVisibility(android.view.View.GONE);
        } else {
            smallImageGalleryView.setVisibility(android.view.View.VISIBLE);
            smallImageGalleryView.fillData(model.getParkingImages());
            // The listener receives a value from the gallery and hands it to the presenter
            // unchanged.
            smallImageGalleryView.setListener(i -> presenter.clickedParkingImage(i));
        }
    }

    private void fillTimetables(SeasonTicketContractDetailViewModel model) {
        // With a null timetable the card is not cleared, so it keeps whatever it showed before.
        if (model.getParkingTimetable() != null) {
            parkingTimetableView.fillData(model.getParkingTimetable());
        }
    }

    private void fillCurrentStayViews(SeasonTicketContractDetailViewModel model) {
        // The finish button container and the stay info container are always shown or hidden
        // together; the start date text is only updated when there is a current stay.
        if (model.hasCurrentStay()) {
            finishStayContainer.setVisibility(android.view.View.VISIBLE);
            currentStayInfoContainer.setVisibility(android.view.View.VISIBLE);
            lblCurrentStayStartDate.setText(model.getCurrentStayStartDate());
        } else {
            finishStayContainer.setVisibility(android.view.View.GONE);
            currentStayInfoContainer.setVisibility(android.view.View.GONE);
        }
    }

    private void fillPaymentDetails(SeasonTicketContractDetailViewModel model) {
        lblPricePerMonth.setText(model.getPricePerMonth());
        // The price is always shown, while the next payment line and the promotion line each
        // appear only when the model asks for them.
        if (model.showNexPaymentInfo()) {
            lblNextPaymentDate.setVisibility(android.view.View.VISIBLE);
            lblNextPaymentDate.setText(model.getNextPaymentInfo());
        } else {
            lblNextPaymentDate.setVisibility(android.view.View.GONE);
        }
        if (model.hasPromoActive()) {
            lblPromoPriceInfo.setVisibility(android.view.View.VISIBLE);
            lblPromoPriceInfo.setText(model.getPromoConditions());
        } else {
            lblPromoPriceInfo.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected List<Object> getModules() {
        // A one-element list holding the module that receives the contract id.
        List<Object> modules = new LinkedList<>();
        modules.add(new SeasonTicketContractDetailActivityModule(getParamSeasonTicketContractId()));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_season_ticket_contract_detail);
    }

    // -1 when the intent carries no contract id
    private Long getParamSeasonTicketContractId() {
        // Both the extras bundle and the string extra are checked before parsing; for example "42"
        // gives 42, while a string that is not a number makes Long.parseLong throw
        // NumberFormatException.
        if (getIntent().getExtras() != null && getIntent().getStringExtra(PARAM_SEASON_TICKET_ID) != null) {
            return Long.parseLong(getIntent().getStringExtra(PARAM_SEASON_TICKET_ID));
        }
        return -1L;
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

    @OnClick(R.id.season_ticket_contract_detail_btnSeeParkingDetail)
    public void btnSeeParkingDetailClicked() {
        presenter.seeParkingDetailClicked();
    }

    @OnClick(R.id.season_ticket_contract_detail_seeParkingAccessContainer)
    public void btnSeeParkingAccessClicked() {
        presenter.clickedSeeParkingAccess();
    }

    @OnClick(R.id.season_ticket_contract_detail_btnContactWithParking)
    public void btnContactWithParkingClicked() {
        presenter.clickedContactWithParking();
    }

    @OnClick(R.id.season_ticket_contract_detail_parkingTimetableContainer)
    public void parkingTimetableContainerClicked() {
        presenter.clickedParkingTimetable();
    }

    @OnClick(R.id.season_ticket_contract_detail_btnCancel)
    public void cancelSeasonTicketContractClicked() {
        presenter.clickedCancelSeasonTicketContract();
    }

    @OnClick(R.id.season_ticket_contract_detail_btnFinishStay)
    public void finishStayClicked() {
        presenter.finishStayClicked();
    }

    @OnClick(R.id.season_ticket_contract_detail_btnChangeVehicle)
    public void changeVehicleClicked() {
        presenter.changeVehicleClicked();
    }

    /**
     * The service doors are picked over the whole screen.
     */
    @Override
    public void showServiceDoors(List<Door> doors) {
        // The fragment is shown over this activity and given this activity as its listener, so
        // doorSelected and clickedClose are its way back.
        DesambiguateDoorFragment.showOver(this, doors, this);
    }

    @Override
    public void hideServiceDoors() {
        // Called when the presenter wants the door list gone, for example after a door has been
        // chosen or the list has been closed.
        DesambiguateDoorFragment.removeFrom(this);
    }

    @Override
    public void doorSelected(long doorId) {
        presenter.serviceDoorSelected(doorId);
    }

    @Override
    public void clickedClose() {
        presenter.clickedCloseServiceDoors();
    }
}
