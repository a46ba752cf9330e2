/*
 * Builds a screen whose content is a single notification panel chosen by the presenter. getModules
 * reads the start flag and the four optional contract ids from the intent and hands them to the
 * screen's dependency module, and onCreate then attaches the activity to the injected presenter.
 * Each contract kind has a fill method and a show method for the start and for the end. Fill
 * writes a view model into the panel, creating the panel if needed, and show swaps that panel into
 * the container. Panels are cached in fields, so fill and show reach the same instance in either
 * order, and the panels' buttons report back to the presenter.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.AutoOpenNotificacionActivityModule;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.AutoOpenNotificationPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookedParkingPassEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookedParkingPassStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookingEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookingStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.RotationEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.RotationStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.SeasonTicketEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.SeasonTicketStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.BookedParkingPassEndAutoOpenNotificationView;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.BookedParkingPassStartAutoOpenNotificationView;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.BookingEndAutoOpenNotificationView;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.BookingStartAutoOpenNotificationView;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.RotationEndAutoOpenNotificationView;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.RotationStartAutoOpenNotificationView;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.SeasonTicketEndAutoOpenNotificationView;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.SeasonTicketStartAutoOpenNotificationView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows that a stay started or ended because a gate opened by itself. Opened from the auto-open
 * notification (and from the pending rotation start notice) with String extras: PARAM_START_STAY
 * ("true" for a start) and the id of the contract under one of PARAM_ROTATION_ID,
 * PARAM_BOOKING_ID, PARAM_CONTRACT_ID (season ticket contract) or PARAM_BOOKED_PARKING_PASS_ID.
 * One panel, built in code, fills the screen; each panel is created the first time it is needed.
 */
public class AutoOpenNotificacionActivity extends BaseActivity implements AutoOpenNotificationPresenter.View {

    /**
     * Read with Boolean.parseBoolean, so only "true" in any letter case means a start. A missing
     * extra or any other text means an end.
     */
    public static final String PARAM_START_STAY = "start_stay";
    /**
     * Each id extra is a String parsed by getIdExtra, and the module receives null for any key
     * that does not hold a number.
     */
    public static final String PARAM_ROTATION_ID = "id_rotation";
    public static final String PARAM_BOOKING_ID = "id_booking";
    public static final String PARAM_CONTRACT_ID = "id_contract";
    public static final String PARAM_BOOKED_PARKING_PASS_ID = "id_booked_parking_pass";

    @Inject
    AutoOpenNotificationPresenter presenter;
    @Inject
    Identity identity;

    @BindView(R.id.auto_open_notification_rootView)
    ViewGroup rootView;
    @BindView(R.id.auto_open_notification_container)
    ViewGroup container;

    /**
     * Set in onCreate and used only by showWaitView and hideWaitView, over the root layout.
     */
    private WaitView waitView;

    /**
     * Each field is null until its getter first runs. After that the field keeps its panel, with
     * the data last filled in, for the activity's life, even while another panel has replaced it
     * in the container.
     */
    private BookingStartAutoOpenNotificationView bookingStartView;
    private BookingEndAutoOpenNotificationView bookingEndView;
    private RotationStartAutoOpenNotificationView rotationStartView;
    private RotationEndAutoOpenNotificationView rotationEndView;
    private SeasonTicketStartAutoOpenNotificationView seasonTicketStartView;
    private SeasonTicketEndAutoOpenNotificationView seasonTicketEndView;
    private BookedParkingPassStartAutoOpenNotificationView bookedParkingPassStartView;
    private BookedParkingPassEndAutoOpenNotificationView bookedParkingPassEndView;

    /**
     * The wait view is created before attachView, so it is already in place if the presenter calls
     * showWaitView while being attached. From attachment on, the presenter decides through the
     * fill and show callbacks which panel appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        presenter.attachView(this);
    }

    /**
     * Swaps the container's content for the given panel, sized to match the container in both
     * directions. Calling it again with the panel already shown returns early, so that view is not
     * detached and re-added. Otherwise any other panel is removed first, leaving the new panel as
     * the only child.
     */
    private void showPanel(View panel) {
        if (panel.getParent() == container) {
            return;
        }
        container.removeAllViews();
        container.addView(panel, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Booked parking pass

    private BookedParkingPassStartAutoOpenNotificationView getBookedParkingPassStartView() {
        // Listeners are set only once, when the panel is created. The close and glovebox actions
        // are evaluated against the presenter field at click time.
        if (bookedParkingPassStartView == null) {
            bookedParkingPassStartView = new BookedParkingPassStartAutoOpenNotificationView(this);
            bookedParkingPassStartView.setOnCloseClickedListener(() -> presenter.clickedClose());
            bookedParkingPassStartView.setOnSeeInGloveboxClickedListener(() -> presenter.clickedSeeOnGlovebox());
        }
        return bookedParkingPassStartView;
    }

    @Override
    public void fillDetailForStartBookedParkingPass(BookedParkingPassStartAutoOpenNotificationViewModel viewModel) {
        getBookedParkingPassStartView().fillData(viewModel);
    }

    @Override
    public void showDetailForStartBookedParkingPass() {
        // Show never fills, so a panel that is shown without having been filled displays whatever
        // it held from its last fill or from its creation.
        showPanel(getBookedParkingPassStartView());
    }

    private BookedParkingPassEndAutoOpenNotificationView getBookedParkingPassEndView() {
        // End panels get only a close listener; the glovebox action exists on start panels alone.
        if (bookedParkingPassEndView == null) {
            bookedParkingPassEndView = new BookedParkingPassEndAutoOpenNotificationView(this);
            bookedParkingPassEndView.setOnCloseClickedListener(() -> presenter.clickedClose());
        }
        return bookedParkingPassEndView;
    }

    @Override
    public void fillDetailForEndBookedParkingPass(BookedParkingPassEndAutoOpenNotificationViewModel viewModel) {
        getBookedParkingPassEndView().fillData(viewModel);
    }

    @Override
    public void showDetailForEndBookedParkingPass() {
        showPanel(getBookedParkingPassEndView());
    }

    // Booking

    private BookingStartAutoOpenNotificationView getBookingStartView() {
        if (bookingStartView == null) {
            bookingStartView = new BookingStartAutoOpenNotificationView(this);
            bookingStartView.setOnCloseClickedListener(() -> presenter.clickedClose());
            bookingStartView.setOnSeeInGloveboxClickedListener(() -> presenter.clickedSeeOnGlovebox());
        }
        return bookingStartView;
    }

    @Override
    public void fillDetailForStartBooking(BookingStartAutoOpenNotificationViewModel viewModel) {
        // Filling does not change what is displayed. A panel filled while another panel is showing
        // becomes visible only when its own show method runs.
        getBookingStartView().fillData(viewModel);
    }

    @Override
    public void showDetailForStartBooking() {
        showPanel(getBookingStartView());
    }

    private BookingEndAutoOpenNotificationView getBookingEndView() {
        if (bookingEndView == null) {
            bookingEndView = new BookingEndAutoOpenNotificationView(this);
            bookingEndView.setOnCloseClickedListener(() -> presenter.clickedClose());
        }
        return bookingEndView;
    }

    @Override
    public void fillDetailForEndBooking(BookingEndAutoOpenNotificationViewModel viewModel) {
        getBookingEndView().fillData(viewModel);
    }

    @Override
    public void showDetailForEndBooking() {
        showPanel(getBookingEndView());
    }

    // Season ticket

    private SeasonTicketStartAutoOpenNotificationView getSeasonTicketStartView() {
        if (seasonTicketStartView == null) {
            seasonTicketStartView = new SeasonTicketStartAutoOpenNotificationView(this);
            seasonTicketStartView.setOnCloseClickedListener(() -> presenter.clickedClose());
            seasonTicketStartView.setOnSeeInGloveboxClickedListener(() -> presenter.clickedSeeOnGlovebox());
        }
        return seasonTicketStartView;
    }

    @Override
    public void fillDetailForStartSeasonTicket(SeasonTicketStartAutoOpenNotificationViewModel viewModel) {
        getSeasonTicketStartView().fillData(viewModel);
    }

    @Override
    public void showDetailForStartSeasonTicket() {
        showPanel(getSeasonTicketStartView());
    }

    private SeasonTicketEndAutoOpenNotificationView getSeasonTicketEndView() {
        if (seasonTicketEndView == null) {
            seasonTicketEndView = new SeasonTicketEndAutoOpenNotificationView(this);
            seasonTicketEndView.setOnCloseClickedListener(() -> presenter.clickedClose());
        }
        return seasonTicketEndView;
    }

    @Override
    public void fillDetailForEndSeasonTicket(SeasonTicketEndAutoOpenNotificationViewModel viewModel) {
        getSeasonTicketEndView().fillData(viewModel);
    }

    @Override
    public void showDetailForEndSeasonTicket() {
        showPanel(getSeasonTicketEndView());
    }

    // Rotation

    private RotationStartAutoOpenNotificationView getRotationStartView() {
        if (rotationStartView == null) {
            rotationStartView = new RotationStartAutoOpenNotificationView(this);
            rotationStartView.setOnCloseClickedListener(() -> presenter.clickedClose());
            rotationStartView.setOnSeeInGloveboxClickedListener(() -> presenter.clickedSeeOnGlovebox());
            // Only the rotation start panel offers the already-left-parking action.
            rotationStartView.setOnAlreadyLeftParkingClickedListener(() -> presenter.clickedAlreadyLeftParking());
        }
        return rotationStartView;
    }

    @Override
    public void fillDetailForStartRotation(RotationStartAutoOpenNotificationViewModel viewModel) {
        getRotationStartView().fillData(viewModel);
    }

    @Override
    public void showDetailForStartRotation() {
        showPanel(getRotationStartView());
    }

    /**
     * The panel states where the stay summary was emailed, so it is built with the signed-in
     * user's email.
     */
    private RotationEndAutoOpenNotificationView getRotationEndView() {
        if (rotationEndView == null) {
            // The user is read only once, on first creation, and the email stays fixed in the
            // cached panel. A later change of signed-in user therefore does not reach the panel
            // within this activity, and with no user the panel gets an empty string.
            User user = identity.getIdentity();
            rotationEndView = new RotationEndAutoOpenNotificationView(this, user != null ? user.getEmail() : "");
            rotationEndView.setOnCloseClickedListener(() -> presenter.clickedClose());
        }
        return rotationEndView;
    }

    @Override
    public void fillDetailForEndRotation(RotationEndAutoOpenNotificationViewModel viewModel) {
        getRotationEndView().fillData(viewModel);
    }

    /**
     * @param parkingId the parking left, or null when the rotation could not be loaded; the panel
     *                  itself does not show it
     */
    @Override
    public void showDetailForEndRotation(String parkingId) {
        showPanel(getRotationEndView());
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
        return R.layout.activity_auto_open_notification;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // All five values are read each time the modules are built. The order matters because the
        // module constructor takes, by position, the start flag and then the rotation, booking,
        // season ticket contract and booked parking pass ids.
        modules.add(new AutoOpenNotificacionActivityModule(
                Boolean.parseBoolean(getIntent().getStringExtra(PARAM_START_STAY)),
                getIdExtra(PARAM_ROTATION_ID),
                getIdExtra(PARAM_BOOKING_ID),
                getIdExtra(PARAM_CONTRACT_ID),
                getIdExtra(PARAM_BOOKED_PARKING_PASS_ID)));
        return modules;
    }

    /**
     * The notification puts every id extra, with only the contract's own one set: a missing,
     * empty or non-numeric value (such as "null") gives null.
     */
    private Long getIdExtra(String key) {
        // For example, " 15 " gives 15 after trimming, while "" and "abc" both end in the catch
        // and give null.
        String value = getIntent().getStringExtra(key);
        // This check comes first because calling trim on a missing extra would throw a
        // NullPointerException.
        if (value == null) {
            return null;
        }
        try {
            // Long.valueOf is used so the boxed result can be returned on the same path as null. A
            // value beyond the long range also throws NumberFormatException and so gives null.
            return Long.valueOf(value.trim());
        } catch (NumberFormatException notAnId) {
            return null;
        }
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_auto_open_notification);
    }
}
