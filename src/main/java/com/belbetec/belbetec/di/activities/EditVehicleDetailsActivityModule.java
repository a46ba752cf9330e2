/*
 * Supplies EditVehicleDetailsActivity with a presenter bound to a single vehicle. The included
 * modules bring in the use cases for reading a vehicle, updating it and listing body types. The
 * Validator and the @ActivityContext Context must be bound elsewhere in the graph. A new presenter
 * is created on each injection from those collaborators and the stored vehicle id.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetVehicleBodyTypesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleUseCaseModule;
import com.belbetec.belbetec.di.usecases.UpdateVehicleUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBodyTypesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.UpdateVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.EditVehicleDetailsPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.EditVehicleDetailsPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.EditVehicleDetailsActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values EditVehicleDetailsActivity opens with; the presenter it provides is built with them.
 */
@Module(
        includes = {
                GetVehicleUseCaseModule.class,
                UpdateVehicleUseCaseModule.class,
                GetVehicleBodyTypesUseCaseModule.class
        },
        injects = EditVehicleDetailsActivity.class,
        complete = false,
        library = true
)
public class EditVehicleDetailsActivityModule {

    // Id of the vehicle being edited. It is not validated here, so a null reaches the presenter as
    // its final constructor argument.
    private final Long vehicleId;

    public EditVehicleDetailsActivityModule(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    // Because of the @ActivityContext qualifier, only a Context bound with that same qualifier
    // satisfies this parameter; an unqualified Context binding would not match.
    @Provides
    EditVehicleDetailsPresenter provideEditVehicleDetailsPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleUseCase getVehicleUseCase, UpdateVehicleUseCase updateVehicleUseCase,
            GetVehicleBodyTypesUseCase getVehicleBodyTypesUseCase, Validator validator, @ActivityContext Context context) {
        // The validator and context come just before vehicleId, and this order must line up with
        // EditVehicleDetailsPresenterImpl's constructor.
        return new EditVehicleDetailsPresenterImpl(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                getVehicleUseCase, updateVehicleUseCase, getVehicleBodyTypesUseCase, validator, context, vehicleId);
    }
}
