/*
 * Drives the booking detail screen. attachView stores the view, and onStart fetches the booking by
 * its id. fillWorkshopBooking then maps the booking into view models, using the pay presenter's
 * static helpers for the details block and the amount. The loaded booking is kept only so
 * clickedDirections can read the workshop location. Pay opens the pay screen with the booking id,
 * while cancel calls its use case and then reloads. attachView must run before onStart or
 * clickedCancelBooking, because both use the view field without a check.
 */
package com.belbetec.belbetec.presentation.modules.workshops;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.CancelWorkshopBookingUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.GetWorkshopBookingUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.DateAndPriceForWorkshopBookingViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.VehicleForWorkshopBookingViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingCancelationInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopProductInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.workshops.WorkshopBookingPayActivity;

/**
 * Loads the workshop booking on every start, so that a payment or a cancellation shows at once.
 * Cancelling is offered while the booking is not done and its free cancellation lasts; paying in
 * the app once it waits for its payment, else the advice to pay at the workshop.
 */
public class WorkshopBookingDetailPresenterImp extends BasePresenterImp<WorkshopBookingDetailPresenter.View>
        implements WorkshopBookingDetailPresenter {

    private final GetWorkshopBookingUseCase getWorkshopBookingUseCase;
    private final CancelWorkshopBookingUseCase cancelWorkshopBookingUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final DateFormatColaborator dateFormatColaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final LocalTimeDataSource localTimeDataSource;
    private final Context context;
    /**
     * Id of the booking shown, fixed for this presenter. It is passed as is to both use cases and
     * as text to the pay screen.
     */
    private final Long workshopBookingId;

    /**
     * Null until attachView runs.
     */
    private View view;
    /**
     * Null until the first load succeeds, which clickedDirections checks for. A failed reload
     * leaves the previous booking in place.
     */
    private WorkshopBooking workshopBooking;

    public WorkshopBookingDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                             ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                             AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                             GetWorkshopBookingUseCase getWorkshopBookingUseCase,
                                             CancelWorkshopBookingUseCase cancelWorkshopBookingUseCase,
                                             DateFormatColaborator dateFormatColaborator,
                                             CurrencyCollaborator currencyCollaborator,
                                             VehicleViewCollaborator vehicleViewCollaborator,
                                             LocalTimeDataSource localTimeDataSource, Context context,
                                             Long workshopBookingId) {
        // The base presenter gets the shared error-handling collaborators. actionCommandFactory is
        // also kept here because directions need it.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getWorkshopBookingUseCase = getWorkshopBookingUseCase;
        this.cancelWorkshopBookingUseCase = cancelWorkshopBookingUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.dateFormatColaborator = dateFormatColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.localTimeDataSource = localTimeDataSource;
        this.context = context;
        this.workshopBookingId = workshopBookingId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // Reloading on every start means that coming back from the pay screen shows the new status
        // without any extra signal.
        loadWorkshopBooking();
    }

    @Override
    public void onStop() {
        // Nothing runs while the screen is hidden.
    }

    private void loadWorkshopBooking() {
        // The wait view shown here is hidden in both callbacks, so it never stays up after the
        // load ends.
        view.showWaitView();
        getWorkshopBookingUseCase.execute(workshopBookingId, new GetWorkshopBookingUseCase.Callback() {
            @Override
            public void getWorkshopBookingOk(WorkshopBooking result) {
                view.hideWaitView();
                // Stored before filling, so a directions tap made afterwards finds the location.
                workshopBooking = result;
                fillWorkshopBooking(result);
            }

            @Override
            public void getWorkshopBookingError(DomainError error) {
                view.hideWaitView();
                // On failure the error goes to the base presenter with finishView as the action to
                // follow, so a booking that cannot load closes the screen.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    /**
     * Sets every section on each call, so each show has a matching hide, because the status can
     * change between loads.
     */
    private void fillWorkshopBooking(WorkshopBooking booking) {
        view.fillWorkshopInfo(new WorkshopViewModel(booking.getWorkshop()));
        view.fillWorkshopBookingIdentifier(booking.getLocator());
        // Same helper the pay screen uses, so both screens describe the work the same way.
        view.fillBookingDetailsInfo(WorkshopBookingPayPresenterImp.createDetailsViewModel(booking));
        view.fillDateAndPriceBookingInfo(new DateAndPriceForWorkshopBookingViewModel(booking,
                WorkshopBookingPayPresenterImp.getAmountToPay(booking), dateFormatColaborator, currencyCollaborator));
        view.fillProductInfo(new WorkshopProductInfoViewModel(booking.getWorkshopProduct()));
        view.fillVehicleInfo(new VehicleForWorkshopBookingViewModel(booking.getVehicle(), booking.getVehicleVersion(),
                booking.getSelectedCriterias(), vehicleViewCollaborator));
        WorkshopBookingCancelationInfoViewModel cancelationInfo = new WorkshopBookingCancelationInfoViewModel(
                booking.getCancelableLimitDate(), context, dateFormatColaborator, localTimeDataSource);
        // Cancellation is offered only for a BOOKED booking whose limit is still ahead. An
        // AWAITING_PAYMENT booking with a future limit therefore hides the section.
        if (booking.getStatus() == WorkshopBooking.Status.BOOKED && cancelationInfo.isCancelable()) {
            view.showCancelationInfo(cancelationInfo);
        } else {
            view.hideCancelationInfo();
        }
        // AWAITING_PAYMENT with pay in app shows the button. AWAITING_PAYMENT without it shows the
        // advice. Any other status shows neither.
        boolean awaitingPayment = booking.getStatus() == WorkshopBooking.Status.AWAITING_PAYMENT;
        if (awaitingPayment && booking.isPayInApp()) {
            view.showPayButton();
        } else {
            view.hidePayButton();
        }
        if (awaitingPayment && !booking.isPayInApp()) {
            view.showPayButtonAdvice();
        } else {
            view.hidePayButtonAdvice();
        }
    }

    @Override
    public void clickedPay() {
        // The id travels as a String extra under the pay activity's own key, so that screen must
        // read it as text.
        Intent intent = new Intent(context, WorkshopBookingPayActivity.class);
        intent.putExtra(WorkshopBookingPayActivity.PARAM_WORKSHOP_BOOKING_ID, String.valueOf(workshopBookingId));
        context.startActivity(intent);
    }

    @Override
    public void clickedDirections() {
        // Does nothing if the booking has not loaded yet or the workshop has no location.
        Location location = workshopBooking == null ? null : workshopBooking.getWorkshop().getLocation();
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    @Override
    public void clickedCancelBooking() {
        // The wait view covers the cancel call and is hidden in both callbacks before any message
        // appears.
        view.showWaitView();
        cancelWorkshopBookingUseCase.execute(workshopBookingId, new CancelWorkshopBookingUseCase.Callback() {
            @Override
            public void cancelWorkshopBookingOk() {
                view.hideWaitView();
                showMessage(R.string.workshop_booking_cancelled);
                // Reloading after the cancel message makes the status, and with it the cancel and
                // pay sections, reflect the cancellation.
                loadWorkshopBooking();
            }

            @Override
            public void cancelWorkshopBookingError(DomainError error) {
                view.hideWaitView();
                // After a failed cancel the error is handled first, then the booking is reloaded
                // so the screen shows its real current state.
                handleDomainError(error, () -> loadWorkshopBooking());
            }
        });
    }
}
