/*
 * Builds the presenter for SelectSerStepActivity in a Dagger object graph. The module is
 * constructed with a NewSerTicketViewModel. provideSelectSerStepPresenter passes that same object
 * into SelectSerStepPresenterImp, together with the Ser steps and vehicle use cases from the
 * included modules and collaborators from the rest of the graph.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetSerStepsUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.ser.GetSerStepsUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TimeTableOpenStatusColaborator;
import com.belbetec.belbetec.presentation.modules.park.SelectSerStepPresenter;
import com.belbetec.belbetec.presentation.modules.park.SelectSerStepPresenterImp;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingPriceCollaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.park.SelectSerStepActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values SelectSerStepActivity opens with; the presenter it provides is built with them.
 */
@Module(
        injects = SelectSerStepActivity.class,
        includes = {GetSerStepsUseCaseModule.class, GetVehicleUseCaseModule.class},
        complete = false,
        library = true
)
public class SelectSerStepActivityModule {

    // The module keeps the object it was given by reference, so every presenter it builds is
    // handed that same instance.
    private final NewSerTicketViewModel newSerTicketViewModel;

    public SelectSerStepActivityModule(NewSerTicketViewModel newSerTicketViewModel) {
        this.newSerTicketViewModel = newSerTicketViewModel;
    }

    // There is no scope, so Dagger calls this for each request. The context parameter is the
    // Context bound under @ActivityContext, not any other Context the graph may hold.
    @Provides
    SelectSerStepPresenter provideSelectSerStepPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase, GetSerStepsUseCase getSerStepsUseCase,
            GetVehicleUseCase getVehicleUseCase, ParkingPriceCollaborator parkingPriceCollaborator,
            TimeTableOpenStatusColaborator timeTableOpenStatusColaborator,
            VehicleViewCollaborator vehicleViewCollaborator, @ActivityContext Context context) {
        // Unlike most modules here, the carried value is not last. newSerTicketViewModel sits
        // between getVehicleUseCase and parkingPriceCollaborator, and context closes the list,
        // matching the order of the presenter constructor.
        return new SelectSerStepPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getSerStepsUseCase, getVehicleUseCase, newSerTicketViewModel,
                parkingPriceCollaborator, timeTableOpenStatusColaborator, vehicleViewCollaborator, context);
    }
}
