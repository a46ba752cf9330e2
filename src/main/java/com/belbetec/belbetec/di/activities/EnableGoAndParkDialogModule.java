/*
 * Builds the presenter for EnableGoAndParkDialogFragment, a dialog fragment rather than an
 * activity, around one vehicle id. Only the vehicle update use case module is included, and the
 * remaining arguments come from the surrounding graph. Each injection yields a new
 * EnableGoAndParkPresenterImpl.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.UpdateVehicleUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.UpdateVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.EnableGoAndParkPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.EnableGoAndParkPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.EnableGoAndParkDialogFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values EnableGoAndParkDialogFragment opens with; the presenter it provides is built with them.
 */
@Module(
        includes = {
                UpdateVehicleUseCaseModule.class
        },
        injects = EnableGoAndParkDialogFragment.class,
        complete = false,
        library = true
)
public class EnableGoAndParkDialogModule {

    // The vehicle the dialog acts on; it is fixed for the life of this module and shared by every
    // presenter the module creates.
    private final Long vehicleId;

    public EnableGoAndParkDialogModule(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    // Unscoped, so injecting the dialog fragment again produces a new presenter rather than
    // reusing an earlier one.
    @Provides
    EnableGoAndParkPresenter provideEnableGoAndParkPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            UpdateVehicleUseCase updateVehicleUseCase) {
        // The update use case is the only feature use case passed, and the vehicle id follows it
        // as the final argument.
        return new EnableGoAndParkPresenterImpl(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                updateVehicleUseCase, vehicleId);
    }
}
