/*
 * Vehicle selection step of the season ticket purchase, overriding the hooks of the shared
 * select-vehicle presenter base. The chosen vehicle id is stored in the NewSeasonTicketViewModel
 * shared with the other purchase steps, and read back from it to preselect a vehicle. Moving on
 * first runs the availability check use case with the parking, season ticket and vehicle, and only
 * a positive answer leads to the next step.
 */
package com.belbetec.belbetec.presentation.modules.purchaseseasonticket;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.CheckSeasonTicketAvailabilityUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.purchaseseasonticket.viewmodels.NewSeasonTicketViewModel;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenterBaseImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Vehicle step of a new season ticket. Before moving on it checks that the season ticket can still
 * be bought for the vehicle picked.
 */
public class SelectVehicleNewSeasonTicketPresenterImp extends SelectVehiclePresenterBaseImp {

    private final CheckSeasonTicketAvailabilityUseCase checkSeasonTicketAvailabilityUseCase;
    /**
     * Shared with the other purchase steps; it supplies the parking and season ticket ids and
     * receives the vehicle id.
     */
    private final NewSeasonTicketViewModel newSeasonTicketViewModel;

    public SelectVehicleNewSeasonTicketPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                    ErrorTranslator errorTranslator,
                                                    ActionCommandFactory actionCommandFactory,
                                                    AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                    GetMyVehiclesUseCase getMyVehiclesUseCase,
                                                    CheckSeasonTicketAvailabilityUseCase checkSeasonTicketAvailabilityUseCase,
                                                    NewSeasonTicketViewModel newSeasonTicketViewModel,
                                                    ViewModelFactory viewModelFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getMyVehiclesUseCase, viewModelFactory);
        this.checkSeasonTicketAvailabilityUseCase = checkSeasonTicketAvailabilityUseCase;
        this.newSeasonTicketViewModel = newSeasonTicketViewModel;
    }

    @Override
    protected Long getPreselectedVehicleId() {
        return newSeasonTicketViewModel.getVehicleId();
    }

    @Override
    protected boolean canSelectVehicle(Vehicle vehicle) {
        return true;
    }

    @Override
    protected void vehicleSelected(Long vehicleId) {
        newSeasonTicketViewModel.setVehicleId(vehicleId);
    }

    @Override
    protected void next(Vehicle vehicle) {
        view.showWaitView();
        checkSeasonTicketAvailabilityUseCase.execute(newSeasonTicketViewModel.getParkingId(),
                newSeasonTicketViewModel.getSeasonTicketId(), vehicle.getIdd(),
                new CheckSeasonTicketAvailabilityUseCase.Callback() {
                    @Override
                    public void checkSeasonTicketAvailabilityOk(boolean available) {
                        view.hideWaitView();
                        if (available) {
                            view.showNextStep();
                        } else {
                            showMessage(R.string.season_ticket_not_available_for_vehicle);
                        }
                    }

                    @Override
                    public void checkSeasonTicketAvailabilityError(DomainError error) {
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }
}
