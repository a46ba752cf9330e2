/*
 * Fits the shared vehicle-selection presenter to a new street-parking ticket through its hooks.
 * The ticket's current vehicle id is offered as the preselection, a selection writes its id back
 * into the ticket, and moving on only asks the view for the next step. The ticket object is the
 * only state kept here.
 */
package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenterBaseImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

/**
 * Vehicle step of a new street-parking (SER) ticket.
 */
public class SelectVehiclePresenterRegulatedParkImp extends SelectVehiclePresenterBaseImp {

    /**
     * Only its vehicle id is read or written here.
     */
    private final NewSerTicketViewModel newSerTicketViewModel;

    public SelectVehiclePresenterRegulatedParkImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                  ErrorTranslator errorTranslator,
                                                  ActionCommandFactory actionCommandFactory,
                                                  AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                  GetMyVehiclesUseCase getMyVehiclesUseCase,
                                                  NewSerTicketViewModel newSerTicketViewModel,
                                                  ViewModelFactory viewModelFactory, MessageView bottomMessageView,
                                                  StringLoader stringLoader) {
        // The base class receives the vehicle list use case and the view model factory; the ticket
        // stays in this subclass.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getMyVehiclesUseCase, viewModelFactory);
        this.newSerTicketViewModel = newSerTicketViewModel;
    }

    @Override
    protected Long getPreselectedVehicleId() {
        // Whatever id the ticket holds is offered back as the preselection.
        return newSerTicketViewModel.getVehicleId();
    }

    /**
     * Any vehicle may be picked: the steps of the zone tell when one may not park there, offering a
     * car park nearby.
     */
    @Override
    protected boolean canSelectVehicle(Vehicle vehicle) {
        return true;
    }

    @Override
    protected void vehicleSelected(Long vehicleId) {
        // Only the id is stored; the steps presenter fetches the vehicle again by this id when it
        // needs a description.
        newSerTicketViewModel.setVehicleId(vehicleId);
    }

    @Override
    protected void next(Vehicle vehicle) {
        // The vehicle argument is ignored here; the ticket's vehicle comes from vehicleSelected.
        view.showNextStep();
    }
}
