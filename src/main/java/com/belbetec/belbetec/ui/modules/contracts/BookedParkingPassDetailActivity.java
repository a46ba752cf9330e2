/*
 * Shows the details of one booked parking pass. In onCreate the presenter gets this screen through
 * attachView, and onStart notifies it on every start. The presenter then paints the whole screen
 * with one fillParkingPassDetailInfo call. Each click on a bound button or container, each
 * driving-directions or gallery tap, and each pick or close in the door-picking fragment goes
 * straight to the presenter. The presenter answers through finishView, the wait-view toggles or
 * the door fragment show and hide calls. The pass id is read from a string intent extra and handed
 * to the module returned by getModules.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.BookedParkingPassDetailActivityModule;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.presentation.modules.contracts.BookedParkingPassDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookedParkingPassDetailViewModel;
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
 * Acts both as the presenter's view and as the listener for DesambiguateDoorFragment, so door
 * choices made in that fragment come back through doorSelected and clickedClose.
 */
public class BookedParkingPassDetailActivity extends BaseActivity implements BookedParkingPassDetailPresenter.View, DesambiguateDoorFragment.Listener {

    /**
     * The value must be a String holding a decimal number, because getBookedParkingPassId reads it
     * with getStringExtra and Long.parseLong, not as a long extra.
     */
    public static final String PARAM_BOOKED_PARKING_PASS_ID = "id_booked_parking_pass";

    @Inject
    BookedParkingPassDetailPresenter presenter;

    @BindView(R.id.booked_parking_pass_detail_rootView)
    ViewGroup rootView;
    @BindView(R.id.booked_parking_pass_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.booked_parking_pass_detail_scrollView)
    ScrollView scrollView;

    @BindView(R.id.booked_parking_pass_detail_lblParkingName)
    TextView lblParkingName;
    @BindView(R.id.booked_parking_pass_detail_viewParkingEntrances)
    ParkingEntrancesView viewParkingEntrances;
    @BindView(R.id.booked_parking_pass_detail_lblNumAvaiblePasses)
    TextView lblNumAvaiblePasses;
    @BindView(R.id.booked_parking_pass_detail_lblNumTotalPasses)
    TextView lblNumTotalPasses;
    @BindView(R.id.booked_parking_pass_detail_lblVehicle)
    TextView lblVehicle;
    @BindView(R.id.booked_parking_pass_detail_apertureMethodView)
    ApertureMethodView apertureMethodView;
    @BindView(R.id.booked_parking_pass_detail_parkingImageGalleryView)
    SmallImageGalleryView smallImageGalleryView;
    @BindView(R.id.booked_parking_pass_detail_aboutParkingView)
    ExpandableTextView expandableTextView;
    @BindView(R.id.booked_parking_pass_detail_lblTotalPrice)
    TextView lblTotalPrice;
    @BindView(R.id.booked_parking_pass_detail_seeParkingAccessContainer)
    ViewGroup seeParkingAccessContainer;
    @BindView(R.id.booked_parking_pass_detail_parkingTimetableView)
    ParkingTimetableCardView parkingTimetableView;
    @BindView(R.id.booked_parking_pass_detail_btnCancel)
    ViewGroup btnCancel;
    @BindView(R.id.booked_parking_pass_detail_finishStayContainer)
    ViewGroup finishStayContainer;
    @BindView(R.id.booked_parking_pass_detail_currentStayInfoContainer)
    ViewGroup currentStayInfoContainer;
    @BindView(R.id.booked_parking_pass_detail_lblCurrentStayStartDate)
    TextView lblCurrentStayStartDate;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs after super.onCreate and initView: initView uses scrollView and this line uses
        // presenter, so both must already be set once super.onCreate returns.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, not only the first, so whatever the presenter does here repeats
        // each time the screen comes back to the foreground.
        presenter.onStart();
    }

    private void initView() {
        // Created before attachView, so a presenter that calls showWaitView as soon as it is
        // attached does not hit a null waitView.
        waitView = new ModalWaitViewImp(this);
        // Raises the toolbar only while content is scrolled: at scrollY 0 it is flat, and at any
        // other offset, e.g. 120px, it gets the separator_4dp dimension as elevation.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollView.getScrollY() == 0) {
                ViewCompat.setElevation(toolbar, 0);
            } else {
                ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.separator_4dp));
            }
        });
    }


    /**
     * Rewrites every section except the timetable, which keeps its old content when the new
     * timetable is null. The access, cancel and current-stay views have their visibility set both
     * ways, so a later call can hide what an earlier one showed.
     */
    @Override
    public void fillParkingPassDetailInfo(BookedParkingPassDetailViewModel viewModel, ParkingEntranceListViewModel parkingEntranceListViewModel) {
        configureToolbar(viewModel);

        lblParkingName.setText(viewModel.getParkingName());
        fillParkingEntrances(parkingEntranceListViewModel);
        lblNumAvaiblePasses.setText(viewModel.getNumAvaiblePasses());
        lblNumTotalPasses.setText(viewModel.getNumTotalPasses());
        lblVehicle.setText(viewModel.getVehicleDescription());
        fillParkingInstructions(viewModel);
        fillParkingImageGallery(viewModel);
        expandableTextView.fillData(viewModel.getParkingDescription());
        fillTimetables(viewModel);
        lblTotalPrice.setText(viewModel.getTotalPrice());
        seeParkingAccessContainer.setVisibility(viewModel.showSeeParkingAccessButton() ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(viewModel.showCancelButton() ? View.VISIBLE : View.GONE);
        fillCurrentStayViews(viewModel);
    }

    private void configureToolbar(BookedParkingPassDetailViewModel viewModel) {
        // A new ToolBarManager wraps the same toolbar on each fill; it is not kept in a field.
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, viewModel.getTitle(), ToolBarManager.LeftOption.BACK);
    }

    private void fillParkingEntrances(ParkingEntranceListViewModel parkingEntranceListViewModel) {
        viewParkingEntrances.fillData(parkingEntranceListViewModel);
        // Set again on each fill; forwards the tapped location to the presenter.
        viewParkingEntrances.setDrivingDirectionsClickListener(location -> presenter.clickedButtonDrivingDirections(location));
    }

    private void fillParkingInstructions(BookedParkingPassDetailViewModel viewModel) {
        apertureMethodView.fillData(viewModel.getApertureMethodViewModel());
        // On this screen the aperture view is always switched to its detailed mode.
        apertureMethodView.showDetailedInfo();
    }

    private void fillParkingImageGallery(BookedParkingPassDetailViewModel viewModel) {
        // CollectionUtils.isEmpty treats both null and an empty list as empty, so either one hides
        // the gallery and skips fillData and the click listener.
        if (CollectionUtils.isEmpty(viewModel.getParkingImages())) {
            smallImageGalleryView.setVisibility(View.GONE);
        } else {
            smallImageGalleryView.setVisibility(View.VISIBLE);
            smallImageGalleryView.fillData(viewModel.getParkingImages());
            // Forwards the tapped image position to the presenter.
            smallImageGalleryView.setListener(position -> presenter.clickedParkingImage(position));
        }
    }

    private void fillTimetables(BookedParkingPassDetailViewModel viewModel) {
        // With a null timetable the card is neither filled nor hidden, so it keeps whatever it
        // showed before.
        if (viewModel.getParkingTimetable() != null) {
            parkingTimetableView.fillData(viewModel.getParkingTimetable());
        }
    }

    private void fillCurrentStayViews(BookedParkingPassDetailViewModel viewModel) {
        // Both stay containers follow one flag, so the finish-stay area and the stay info appear
        // together. The start date is written only when a stay exists; while hidden, the label
        // keeps its old text.
        if (viewModel.hasCurrentStay()) {
            finishStayContainer.setVisibility(View.VISIBLE);
            currentStayInfoContainer.setVisibility(View.VISIBLE);
            lblCurrentStayStartDate.setText(viewModel.getCurrentStayStartDate());
        } else {
            finishStayContainer.setVisibility(View.GONE);
            currentStayInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<Object> getModules() {
        // Only one module is supplied, carrying the pass id; when the extra is missing that id is
        // -1.
        List<Object> modules = new LinkedList<>();
        Long bookedParkingPassId = getBookedParkingPassId();
        modules.add(new BookedParkingPassDetailActivityModule(bookedParkingPassId));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_booked_parking_pass_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booked_parking_pass_detail;
    }

    private Long getBookedParkingPassId() {
        // Both checks are needed. getExtras guards an intent with no extras, and the null string
        // check covers extras that lack this key. Example: extra "42" gives 42L, no extra gives
        // -1L, and a non-numeric string such as "abc" makes Long.parseLong throw
        // NumberFormatException.
        if (getIntent().getExtras() != null && getIntent().getStringExtra(PARAM_BOOKED_PARKING_PASS_ID) != null) {
            return Long.parseLong(getIntent().getStringExtra(PARAM_BOOKED_PARKING_PASS_ID));
        }
        // -1L marks that no id was passed, and it is handed to the module just like a real id.
        return -1L;
    }

    @Override
    public void finishView() {
        // Lets the presenter close the screen by ending this activity.
        finish();
    }

    /**
     * This and the following click methods only forward to the presenter; the binding class calls
     * them through debounced listeners.
     */
    @OnClick(R.id.booked_parking_pass_detail_btnSeeParkingDetail)
    public void btnSeeParkingDetailClicked() {
        presenter.seeParkingDetailClicked();
    }

    @OnClick(R.id.booked_parking_pass_detail_seeParkingAccessContainer)
    public void btnSeeParkingAccessClicked() {
        presenter.clickedSeeParkingAccess();
    }

    @OnClick(R.id.booked_parking_pass_detail_btnContactWithParking)
    public void btnContactWithParkingClicked() {
        presenter.clickedContactWithParking();
    }

    @OnClick(R.id.booked_parking_pass_detail_parkingTimetableContainer)
    public void parkingTimetableContainerClicked() {
        presenter.clickedParkingTimetable();
    }

    @OnClick(R.id.booked_parking_pass_detail_btnCancel)
    public void cancelParkingPassClicked() {
        // After a fill, this button is reachable only when showCancelButton was true, since
        // otherwise it is GONE.
        presenter.cancelParkingPassClicked();
    }

    @OnClick(R.id.booked_parking_pass_detail_btnFinishStay)
    public void finishStayClicked() {
        presenter.finishStayClicked();
    }

    @Override
    public void showWaitView() {
        // Shows the modal wait view over rootView; hideWaitView hides it from the same rootView.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    /**
     * The service doors are picked over the whole screen.
     */
    @Override
    public void showServiceDoors(List<Door> doors) {
        // Passing this as the listener routes the pick to doorSelected and the close to
        // clickedClose.
        DesambiguateDoorFragment.showOver(this, doors, this);
    }

    @Override
    public void hideServiceDoors() {
        // The activity never removes the picker by itself after doorSelected or clickedClose, so
        // removal happens only when the presenter calls this.
        DesambiguateDoorFragment.removeFrom(this);
    }

    @Override
    public void doorSelected(long doorId) {
        // Forwards only the id of the picked door; the fragment stays on screen until
        // hideServiceDoors is called.
        presenter.serviceDoorSelected(doorId);
    }

    @Override
    public void clickedClose() {
        // Closing is also left to the presenter, which decides whether to call hideServiceDoors.
        presenter.clickedCloseServiceDoors();
    }
}
