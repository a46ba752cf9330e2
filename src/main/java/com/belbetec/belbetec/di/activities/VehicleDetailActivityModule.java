/*
 * Dagger module for VehicleDetailActivity that stores one vehicle id and builds
 * VehicleDetailPresenterImpl around it. The get, update and delete vehicle use cases come from the
 * three included modules; the qualified Context, CustomFeatures and the shared error and messaging
 * collaborators come from elsewhere in the graph, which complete = false allows. The provider
 * reads vehicleId from the field on every call, so all presenters from one module instance share
 * it.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.DeleteVehicleUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleUseCaseModule;
import com.belbetec.belbetec.di.usecases.UpdateVehicleUseCaseModule;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.DeleteVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.UpdateVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.VehicleDetailPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.VehicleDetailPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.VehicleDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values VehicleDetailActivity opens with; the presenter it provides is built with them.
 */
@Module(
        includes = {
                GetVehicleUseCaseModule.class,
                UpdateVehicleUseCaseModule.class,
                DeleteVehicleUseCaseModule.class
        },
        injects = VehicleDetailActivity.class,
        complete = false,
        library = true
)
public class VehicleDetailActivityModule {

    // Boxed Long; a null id is not rejected here and is passed through to the presenter.
    private final Long vehicleId;

    // The module has no no-argument constructor, so it must be created with the id before Dagger
    // can use it.
    public VehicleDetailActivityModule(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    // @ActivityContext asks for the Context bound with that qualifier, which an unqualified
    // Context binding does not satisfy.
    @Provides
    VehicleDetailPresenter provideVehicleDetailPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleUseCase getVehicleUseCase, UpdateVehicleUseCase updateVehicleUseCase,
            DeleteVehicleUseCase deleteVehicleUseCase, @ActivityContext Context context, CustomFeatures customFeatures) {
        // vehicleId is the last argument, after context and customFeatures.
        return new VehicleDetailPresenterImpl(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                getVehicleUseCase, updateVehicleUseCase, deleteVehicleUseCase, context, customFeatures, vehicleId);
    }
}
