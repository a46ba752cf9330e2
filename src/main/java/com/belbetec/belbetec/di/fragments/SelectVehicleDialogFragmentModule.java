/*
 * Builds the vehicle picker dialog's presenter from shared error, message and auth collaborators,
 * the logout and my-vehicles use cases, the activity context, and a vehicle id fixed at module
 * construction. GetMyVehiclesUseCaseModule is included to supply the vehicles use case; the
 * remaining arguments must be bound elsewhere in the graph. A new module for each dialog carries
 * that dialog's preselected vehicle.
 */
package com.belbetec.belbetec.di.fragments;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehicleDialogPresenter;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehicleDialogPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.contracts.SelectVehicleDialogFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values SelectVehicleDialogFragment opens with; the presenter it provides is built with them.
 */
@Module(
        includes = {
                GetMyVehiclesUseCaseModule.class
        },
        injects = SelectVehicleDialogFragment.class,
        complete = false,
        library = true
)
public class SelectVehicleDialogFragmentModule {

    // Vehicle to mark as preselected. It is boxed, so a null reaches the presenter unchanged.
    private final Long preselectVehicleId;

    public SelectVehicleDialogFragmentModule(Long preselectVehicleId) {
        this.preselectVehicleId = preselectVehicleId;
    }

    // Context is requested under the @ActivityContext qualifier, so an unqualified Context binding
    // will not satisfy it.
    @Provides
    SelectVehicleDialogPresenter provideSelectVehicleDialogPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyVehiclesUseCase getMyVehiclesUseCase, @ActivityContext Context context) {
        // Each call creates a new presenter, with the module's id as the last argument.
        return new SelectVehicleDialogPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                getMyVehiclesUseCase, context, preselectVehicleId);
    }
}
