package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.R;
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
 * Vehicle step of a new street-parking (SER) ticket. In a low-emission (Madrid Central) zone a
 * vehicle without environmental label cannot park, which the bottom message tells the user.
 */
public class SelectVehiclePresenterRegulatedParkImp extends SelectVehiclePresenterBaseImp {

    private final NewSerTicketViewModel newSerTicketViewModel;
    private final MessageView bottomMessageView;
    private final StringLoader stringLoader;

    public SelectVehiclePresenterRegulatedParkImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                  ErrorTranslator errorTranslator,
                                                  ActionCommandFactory actionCommandFactory,
                                                  AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                  GetMyVehiclesUseCase getMyVehiclesUseCase,
                                                  NewSerTicketViewModel newSerTicketViewModel,
                                                  ViewModelFactory viewModelFactory, MessageView bottomMessageView,
                                                  StringLoader stringLoader) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getMyVehiclesUseCase, viewModelFactory);
        this.newSerTicketViewModel = newSerTicketViewModel;
        this.bottomMessageView = bottomMessageView;
        this.stringLoader = stringLoader;
    }

    @Override
    protected Long getPreselectedVehicleId() {
        return newSerTicketViewModel.getVehicleId();
    }

    @Override
    protected boolean canSelectVehicle(Vehicle vehicle) {
        boolean lowEmissionZone = newSerTicketViewModel.getSerZone() != null
                && newSerTicketViewModel.getSerZone().belongsToMadridCentral();
        boolean withoutLabel = vehicle.getEnviromentalLabel() == null
                || vehicle.getEnviromentalLabel() == Vehicle.EnviromentalLabel.NO_LABEL;
        if (lowEmissionZone && withoutLabel) {
            bottomMessageView.setMessage(stringLoader.getStringFromResource(R.string.vehicle_no_label_no_park_madrid));
            bottomMessageView.addButton(R.string.ok);
            bottomMessageView.show();
            return false;
        }
        return true;
    }

    @Override
    protected void vehicleSelected(Long vehicleId) {
        newSerTicketViewModel.setVehicleId(vehicleId);
    }

    @Override
    protected void next(Vehicle vehicle) {
        view.showNextStep();
    }
}
