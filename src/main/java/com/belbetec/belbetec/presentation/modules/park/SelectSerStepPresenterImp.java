/*
 * On the first onStart it asks for the steps of the ticket being built, using its zone, rate,
 * vehicle and request time, writes the result back into that ticket and fills the picker. A
 * refused request is sorted by error kind in showStepsRefused. That method either shows one of two
 * suggestion popups backed by the zone's first nearby entrance, or hands the error to the base
 * handling and closes the screen. The shared NewSerTicketViewModel ties the steps together: it is
 * read for the request, updated with the result and the chosen step, then sent on to confirmation.
 */
package com.belbetec.belbetec.presentation.modules.park;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingEntrance;
import com.belbetec.belbetec.domain.entities.SerStep;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.remoteconfig.DefaultStep;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.ser.GetSerStepsUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TimeTableOpenStatusColaborator;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerStepResultViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SuggestNearbyParkingViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingPriceCollaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.park.ConfirmSerTicketActivity;
import com.belbetec.belbetec.ui.modules.parkings.SearchParkingActivity;
import com.belbetec.belbetec.util.MinutesItemizer;

/**
 * Offers the steps the server allows the flow's vehicle in its zone and rate, once per screen,
 * preselecting the remote config's default step.
 * A vehicle that may not park there (no environmental label in the low-emission zone, or its
 * time in the zone used up) is offered the zone's nearby car park, or told why when there is
 * none. The step picked goes on to the confirmation with the steps offered.
 */
public class SelectSerStepPresenterImp extends BasePresenterImp<SelectSerStepPresenter.View> implements SelectSerStepPresenter {

    private final GetSerStepsUseCase getSerStepsUseCase;
    private final GetVehicleUseCase getVehicleUseCase;
    /**
     * The ticket under construction. It is read for the request and written with the steps result
     * and the chosen step before it moves on.
     */
    private final NewSerTicketViewModel newSerTicketViewModel;
    private final ActionCommandFactory actionCommandFactory;
    private final ParkingPriceCollaborator parkingPriceCollaborator;
    private final TimeTableOpenStatusColaborator timeTableOpenStatusColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final Context context;

    private View view;
    /**
     * Set before the request is sent, so any later onStart, after either success or failure, sends
     * nothing new.
     */
    private boolean stepsRequested;

    public SelectSerStepPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                     ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                     AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                     GetSerStepsUseCase getSerStepsUseCase, GetVehicleUseCase getVehicleUseCase,
                                     NewSerTicketViewModel newSerTicketViewModel,
                                     ParkingPriceCollaborator parkingPriceCollaborator,
                                     TimeTableOpenStatusColaborator timeTableOpenStatusColaborator,
                                     VehicleViewCollaborator vehicleViewCollaborator, Context context) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getSerStepsUseCase = getSerStepsUseCase;
        this.getVehicleUseCase = getVehicleUseCase;
        this.newSerTicketViewModel = newSerTicketViewModel;
        this.actionCommandFactory = actionCommandFactory;
        this.parkingPriceCollaborator = parkingPriceCollaborator;
        this.timeTableOpenStatusColaborator = timeTableOpenStatusColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.context = context;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (stepsRequested) {
            return;
        }
        stepsRequested = true;
        // Hidden in both callbacks.
        view.showWaitView();
        getSerStepsUseCase.execute(newSerTicketViewModel.getSerZone(), newSerTicketViewModel.getRateId(),
                newSerTicketViewModel.getVehicleId(), newSerTicketViewModel.getRequestTime(), new GetSerStepsUseCase.Callback() {
                    @Override
                    public void getSerStepsOk(SerStepsResult serStepsResult, DefaultStep defaultStep) {
                        view.hideWaitView();
                        // Kept in the ticket so the confirmation screen receives the steps offered
                        // along with the one picked.
                        newSerTicketViewModel.setSerStepsResult(serStepsResult);
                        // Preselected minutes come from the remote config's default step, or 0
                        // when there is none; a default of 60 passes 60.
                        SerStepResultViewModel steps = new SerStepResultViewModel(serStepsResult.getSteps(),
                                defaultStep == null ? 0 : defaultStep.getMinutes(), serStepsResult.getMinutesDiscountTitle(),
                                serStepsResult.getMinutesDiscountDescription());
                        // One view model feeds both the picker and the discount view.
                        view.setSelectablesSteps(steps);
                        view.fillMinutesDiscountView(steps);
                    }

                    @Override
                    public void getSerStepsError(DomainError error) {
                        view.hideWaitView();
                        // Refusals are not shown as plain errors here, because showStepsRefused
                        // may turn them into a suggestion.
                        showStepsRefused(error);
                    }
                });
    }

    @Override
    public void onStop() {
    }

    @Override
    public void clickedCloseOnSearchParkingSuggestionPopup() {
        view.finishView();
    }

    @Override
    public void clickedSearchParkingsOnSuggestionPopup() {
        // Opens the car park search and closes this step, so going back does not return to it.
        context.startActivity(new Intent(context, SearchParkingActivity.class));
        view.finishView();
    }

    @Override
    public void clickedParkHereOnSuggestionPopup() {
        // The suggestion popups are shown only from branches of showStepsRefused where
        // nearbyEntrance found an entrance; directions lead to that entrance.
        Location location = nearbyEntrance().getLocation();
        actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
    }

    @Override
    public void seekBarClicked() {
    }

    @Override
    public void clickedMoreButton() {
    }

    @Override
    public void clickedLessButton() {
    }

    @Override
    public void clickedMaxStep() {
    }

    @Override
    public void clickedNext(SerStep stepSelected) {
        // Nothing happens until a step is selected.
        if (stepSelected == null) {
            return;
        }
        // Stored before the extra is written, so the confirmation screen gets it.
        newSerTicketViewModel.setSerStep(stepSelected);
        Intent intent = new Intent(context, ConfirmSerTicketActivity.class);
        intent.putExtra(ConfirmSerTicketActivity.PARAM_NEW_SER_TICKET_VIEW_MODEL, newSerTicketViewModel);
        context.startActivity(intent);
    }

    private void showStepsRefused(DomainError error) {
        // Errors that are not SimpleDomainError have no kind and end in the last branch.
        SimpleDomainError.Kind kind = error instanceof SimpleDomainError ? ((SimpleDomainError) error).getKind() : null;
        Parking parking = newSerTicketViewModel.getSerZone().getNearbyParking();
        // Without a car park that has at least one entrance, no suggestion is possible whatever
        // the error kind, so the error is handled and the screen closes.
        if (parking == null || nearbyEntrance() == null) {
            handleDomainError(error, () -> view.finishView());
        } else if (kind == SimpleDomainError.Kind.MADRID_CANT_PARK_VEHICLE_WITHOUT_LABEL) {
            // The vehicle is fetched only to describe it in the popup.
            getVehicleUseCase.execute(newSerTicketViewModel.getVehicleId(), new GetVehicleUseCase.Callback() {
                @Override
                public void getVehicleOk(Vehicle vehicle) {
                    view.showSuggestedParkingForMadridCantParkVehicleWithoutLabelError(
                            vehicleViewCollaborator.formatNumberPlateBrandAndModel(vehicle), suggestedParking(parking));
                }

                @Override
                public void getVehicleError(DomainError vehicleError) {
                    // If that lookup fails, the original steps error is handled rather than the
                    // vehicle error, and the screen closes.
                    handleDomainError(error, () -> view.finishView());
                }
            });
        } else if (kind == SimpleDomainError.Kind.STEPS_USER_TIME_SPENT) {
            // The time shown is the rate's maximum stay, or 0 when the ticket has no rate; a rate
            // of 120 minutes passes 120 to the itemizer.
            int maxStay = newSerTicketViewModel.getSerRate() == null ? 0 : newSerTicketViewModel.getSerRate().getMaxStayMinutes();
            view.showSuggestedParkingForUserSpentTimeError(
                    new MinutesItemizer(context).formatDaysHoursAndMinsLongFormat(maxStay), suggestedParking(parking));
        } else {
            // Any other kind is handled by the base class, and then the screen closes.
            handleDomainError(error, () -> view.finishView());
        }
    }

    /**
     * Built with the same first entrance that directions use.
     */
    private SuggestNearbyParkingViewModel suggestedParking(Parking parking) {
        return new SuggestNearbyParkingViewModel(parking, nearbyEntrance(), parkingPriceCollaborator,
                timeTableOpenStatusColaborator, context);
    }

    private ParkingEntrance nearbyEntrance() {
        Parking parking = newSerTicketViewModel.getSerZone().getNearbyParking();
        // First entrance only; null when the zone has no nearby car park or its entrance list is
        // null or empty.
        return parking == null || parking.getParkingEntrances() == null || parking.getParkingEntrances().isEmpty()
                ? null : parking.getParkingEntrances().get(0);
    }
}
