/*
 * Drives the parking ticket confirmation screen. onStart copies the step, steps result and rate
 * from the shared NewSerTicketViewModel and reads the zone. It then starts the vehicle lookup and
 * the reverse geocoding, and the coordinator calls finisCoordinator once both have completed. That
 * method fills the view or reports the vehicle error. A park click tracks analytics, optionally
 * recharges the wallet, then requests the ticket; success runs the completion command and failures
 * go to the home tab or close the view.
 */
package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetReverseGeocodingUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.ser.NewSerTicketUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ConfirmSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketPriceDetailViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.EnvironmentalLabelViewCollaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import javax.inject.Inject;

import me.panavtec.coordinator.Coordinator;
import me.panavtec.coordinator.qualifiers.Actions;
import me.panavtec.coordinator.qualifiers.CoordinatorComplete;

public class ConfirmSerTicketPresenterImpl
        extends BasePresenterImp<ConfirmSerTicketPresenter.View>
        implements ConfirmSerTicketPresenter {
    private static final int LOAD_VEHICLE_ACTION = 1;
    private static final int LOAD_GEOREVERSE_ADRESS = 5;

    /**
     * This is true while a wallet recharge is in flight, so a late finisCoordinator does not hide
     * the wait view the recharge still needs.
     */
    private boolean recharging = false;

    private ConfirmSerTicketPresenter.View view;
    private NewSerTicketViewModel newSerTicketViewModel;
    private ConfirmSerTicketViewModel confirmSerTicketViewModel;
    private GetVehicleUseCase getVehicleUseCase;
    private GetReverseGeocodingUseCase getReverseGeocodingUseCase;
    private NewSerTicketUseCase newSerTicketUseCase;
    private RechargeWalletUseCase rechargeWalletUseCase;
    /**
     * A null value after the lookup means the vehicle loaded; a stored error defers handling to
     * finisCoordinator.
     */
    private DomainError erroLoadingVehicles;
    /**
     * This stays null if geocoding fails, and it is passed as is to the completion command.
     */
    private Address parkAdress;
    private SerZone parkZone;
    private ViewModelFactory viewModelFactory;
    private ActionCommandFactory actionCommandFactory;
    private VehicleInfoViewModel vehicleInfoViewModel;
    /**
     * The coordinator is filled by Coordinator.inject in onStart, so it must not be used before
     * then.
     */
    @Actions({LOAD_VEHICLE_ACTION, LOAD_GEOREVERSE_ADRESS})
    Coordinator coordinator;
    private StringLoader stringLoader;
    private EventTracker eventTracker;
    private EnvironmentalLabelViewCollaborator environmentalLabelViewCollaborator;

    @Inject
    public ConfirmSerTicketPresenterImpl(
            SdkErrorResolver sdkErrorResolver,
            MessageView messageView,
            ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowGotoLoginColaborator,
            LogoutUseCase logoutUseCase,
            GetVehicleUseCase getVehicleUseCase,
            GetReverseGeocodingUseCase getReverseGeocodingUseCase,
            NewSerTicketUseCase newSerTicketUseCase,
            RechargeWalletUseCase rechargeWalletUseCase,
            NewSerTicketViewModel newSerTicketViewModel,
            ViewModelFactory viewModelFactory,
            EventTracker eventTracker,
            StringLoader stringLoader,
            EnvironmentalLabelViewCollaborator environmentalLabelViewCollaborator) {

        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowGotoLoginColaborator, logoutUseCase);

        this.getVehicleUseCase = getVehicleUseCase;
        this.getReverseGeocodingUseCase = getReverseGeocodingUseCase;
        this.newSerTicketUseCase = newSerTicketUseCase;
        this.rechargeWalletUseCase = rechargeWalletUseCase;
        this.newSerTicketViewModel = newSerTicketViewModel;
        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        // The view model is created once per presenter, so values set on it survive repeated
        // onStart calls.
        this.confirmSerTicketViewModel = viewModelFactory.createConfirmSerTicketViewModel();
        this.stringLoader = stringLoader;
        this.eventTracker = eventTracker;
        this.environmentalLabelViewCollaborator = environmentalLabelViewCollaborator;
    }

    @Override
    public void attachView(ConfirmSerTicketPresenter.View view) {
        // onStart and the callbacks use this field, so attachView must run before onStart.
        this.view = view;
    }

    @Override
    public void onStart() {
        // The wait view stays up until finisCoordinator, after both loads have reported back.
        view.showWaitView();
        // Injection has to happen before either use case starts, because both callbacks call
        // coordinator.completeAction.
        Coordinator.inject(this);
		
		confirmSerTicketViewModel.setSerStep(newSerTicketViewModel.getSerStep());
        confirmSerTicketViewModel.setSerStepsResult(newSerTicketViewModel.getSerStepsResult());
        confirmSerTicketViewModel.setSerRate(newSerTicketViewModel.getSerRate());

        // The zone must be loaded before getVehicle, because getVehicleOk reads parkZone; a null
        // zone there would throw a NullPointerException.
        loadSerZone();
        getVehicle();
        getGeoreverseAdress();
    }

    private void getGeoreverseAdress() {
        // The coordinates come from the location chosen on the previous step.
        getReverseGeocodingUseCase.execute(newSerTicketViewModel.getLocation().getLatitude(), newSerTicketViewModel.getLocation().getLongitude(), new GetReverseGeocodingUseCase.Callback() {
            @Override
            public void getReverseGeodingOk(Address adress) {
                parkAdress = adress;
                confirmSerTicketViewModel.setAddress(adress);
                coordinator.completeAction(LOAD_GEOREVERSE_ADRESS);
            }

            @Override
            public void getReverseGeocodingError(DomainError error) {
                // parkAdress is left untouched here, so on a first load it stays null for the
                // completion command.
                confirmSerTicketViewModel.setAddress(null);
                //Si da error recuperando la direccion, se deja pasar el flujo de continuar igualmente con address null
            coordinator.completeAction(LOAD_GEOREVERSE_ADRESS);
            }
        });

    }

    private void getVehicle() {
        // The reset keeps a failure from an earlier run from blocking the screen when the vehicle
        // now loads.
        erroLoadingVehicles = null;
        getVehicleUseCase.execute(newSerTicketViewModel.getVehicleId(), new GetVehicleUseCase.Callback(){

            @Override
            public void getVehicleOk(Vehicle vehicle) {
                confirmSerTicketViewModel.setVehicle(vehicle);
                ConfirmSerTicketPresenterImpl.this.vehicleInfoViewModel = viewModelFactory.createVehicleInfoViewModel(vehicle);
                // The two zone checks are independent, so one zone could get both the warning and
                // the logo.
                if (parkZone.belongsToMadridCentral()) {
                    view.fillMadridCentralVehicleWarningInfo(
                            environmentalLabelViewCollaborator.getMadridCentralWarning(vehicle.getEnviromentalLabel()));
                }
                if (parkZone.belongsToCuritibaSmartPark()) {
                    view.showCuritibaSmartParkLogo();
                }
                coordinator.completeAction(LOAD_VEHICLE_ACTION);
            }

            @Override
            public void getVehicleError(DomainError domainError) {
                // The error is kept rather than shown at once, so it is handled a single time
                // after both actions finish.
                erroLoadingVehicles = domainError;
                coordinator.completeAction(LOAD_VEHICLE_ACTION);
            }
        });
    }

    private void loadSerZone() {
        parkZone = newSerTicketViewModel.getSerZone();
        confirmSerTicketViewModel.setSerZone(newSerTicketViewModel.getSerZone());
    }

    /**
     * This runs once both actions have completed. A geocoding failure never blocks it, because the
     * error callback also completes its action; only a vehicle error stops the data fill.
     */
    @CoordinatorComplete
    public void finisCoordinator() {
        if (!recharging) {
            view.hideWaitView();
        }
        if(erroLoadingVehicles == null){
            fillTicketData();
        }else{
            // After the error is handled, the view closes, since there is no vehicle to show.
            super.handleDomainError(erroLoadingVehicles, () -> {
                view.finishView();
            });
        }
    }

    private void fillTicketData() {
        // The price breakdown is built from the zone, the selected step and the steps result of
        // the previous screen.
        SerTicketPriceDetailViewModel serTicketPriceDetailViewModel = viewModelFactory
                .createSerTicketPriceDetailViewModel(newSerTicketViewModel.getSerZone(),
                        newSerTicketViewModel.getSerStep(), newSerTicketViewModel.getSerStepsResult());
        // vehicleInfoViewModel is set only in getVehicleOk, which is the only path that leaves
        // erroLoadingVehicles null.
        view.fillTicketData(confirmSerTicketViewModel, serTicketPriceDetailViewModel, vehicleInfoViewModel);
    }


    @Override
    public void clickedPark(final Money amountToRecharge, final Long selectedWalletId) {
        // The click is tracked before payment, whether or not the payment later succeeds.
        trackParkClicked();
        proceedWithPayment(amountToRecharge, selectedWalletId);
    }

    private void proceedWithPayment(final Money amountToRecharge, final Long selectedWalletId) {
        view.showWaitView();
        // A null amount skips the recharge and requests the ticket directly; otherwise the ticket
        // is requested only after the recharge succeeds.
        if (amountToRecharge != null) {
            rechargeWallet(amountToRecharge, selectedWalletId);
        } else {
            performNewParkingAction(selectedWalletId);
        }
    }

    private void rechargeWallet(final Money amountToRecharge, final Long selectedWalletId) {
        // This is set before the call, so a coordinator completion during the recharge leaves the
        // wait view shown.
        recharging = true;
        rechargeWalletUseCase.execute(selectedWalletId, amountToRecharge, new RechargeWalletUseCase.Callback() {
            @Override
            public void rechargeWalletOk() {
                recharging = false;
                performNewParkingAction(selectedWalletId);
            }

            @Override
            public void rechargeWalletError(DomainError error) {
                recharging = false;
                // On recharge failure no ticket is requested, and the wait view is hidden while
                // the screen stays open.
                handleDomainError(error);
                view.hideWaitView();
            }
        });
    }

    private void performNewParkingAction(final Long selectedWalletId) {
        // Every argument comes from NewSerTicketViewModel; the fare and the duration in minutes
        // are taken from the selected step.
        newSerTicketUseCase.execute(
                selectedWalletId,
                newSerTicketViewModel.getVehicleId(),
                newSerTicketViewModel.getSerZone().getIdd(), newSerTicketViewModel.getRateId(),
                newSerTicketViewModel.getSerStep().getFareMoney(),
                newSerTicketViewModel.getRequestTime(),
                newSerTicketViewModel.getSerStep().getMinute(),
                newSerTicketViewModel.getLocation(),
                newSerTicketViewModel.getSerStepsResult(),
                new NewSerTicketUseCase.Callback() {
                    @Override
                    public void newTicketOk(SerTicket ticket) {
                        // Analytics go out before the completion command runs, using the values
                        // the server returned on the ticket.
                        sendPaymentOkEventToAnalytics(ticket);
                        // parkAdress may be null here if geocoding failed.
                        actionCommandFactory.createNewParkingActionCompleteActionCommand(ticket,parkZone
                                ,parkAdress).execute();
                    }

                    @Override
                    public void newTicketError(DomainError error) {
                        // The wait view is hidden before error handling, whichever way
                        // handleNewParkingActionError routes.
                        view.hideWaitView();
                        handleNewParkingActionError(error);
                    }
                }
        );
    }

    private void trackParkClicked() {
        String addTicketActionName = stringLoader.getStringFromResource(R.string.analytics_name_new_parking_action);
        eventTracker.sendPaymentButtonClick(addTicketActionName);
    }

    private void sendPaymentOkEventToAnalytics(SerTicket ticket) {
        eventTracker.sendSerTicketPaidEvent(
                ticket.getIdd(),
                ticket.getSerTownId(),
                ticket.getSerZoneId(),
                ticket.getSerRateId(),
                ticket.getLocation(),
                ticket.getTotalAmountMoney(),
                ticket.getStayDuration()
        );
    }

    /**
     * An already-existing ticket or an unknown error goes to the home tab after handling; any
     * other error, including one that is not a SimpleDomainError, closes this view.
     */
    private void handleNewParkingActionError(DomainError error) {
        if(isErrorTicketAlreadyExists(error)
                ||
           isErrorUnknown(error))
        {
            super.handleDomainError(error, () -> {
                navigateToParkView();
            });
        }else{
            super.handleDomainError(error, () -> {
                view.finishView();
            });
        }
    }

    private boolean isErrorTicketAlreadyExists(DomainError error) {
        // The type guard makes any other DomainError count as not matching, rather than failing on
        // the cast.
        if (!(error instanceof SimpleDomainError)) {
            return false;
        }
        return  ((SimpleDomainError) error).getKind() == SimpleDomainError.Kind.TICKET_ALREADY_EXIST;
    }

    private boolean isErrorUnknown(DomainError error) {
        if (!(error instanceof SimpleDomainError)) {
            return false;
        }
        return  ((SimpleDomainError) error).getKind() == SimpleDomainError.Kind.UNKNOWN;
    }

    @Override
    public void navigateToParkView() {
        // The home tab is opened through a command built by the factory.
        actionCommandFactory.createTabActivityActionCommand(TabActivity.Tab.HOME).execute();
    }
}
