/*
 * Provides the use-type picker presenter. It receives shared error, message and auth
 * collaborators, the logout use case, the use-types use case supplied by the included
 * GetVehicleUseTypesUseCaseModule, a ViewModelFactory, and a preselected use type fixed when the
 * module is constructed. Because that value lives in the module, each dialog launch with a
 * different preselection needs a new module instance in its graph. The remaining bindings come
 * from other modules, which complete = false permits.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.GetVehicleUseTypesUseCaseModule;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseTypesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleUseTypePresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleUseTypePresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleUseTypeDialogFragment;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = SelectVehicleUseTypeDialogFragment.class,
        includes = GetVehicleUseTypesUseCaseModule.class,
        complete = false,
        library = true
)
public class SelectVehicleUseTypeDialogFragmentModule {

    /**
     * Use type to show as preselected, stored and passed on unchanged with no null check.
     */
    private final Vehicle.UseType preSelectVehicleUseType;

    public SelectVehicleUseTypeDialogFragmentModule(Vehicle.UseType preSelectVehicleUseType) {
        this.preSelectVehicleUseType = preSelectVehicleUseType;
    }

    @Provides
    SelectVehicleUseTypePresenter provideSelectVehicleUseTypePresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleUseTypesUseCase getVehicleUseTypesUseCase,
            ViewModelFactory viewModelFactory) {
        // A new presenter is built for each injection, since the method has no scope; the
        // preselected use type is appended after the graph-supplied arguments.
        return new SelectVehicleUseTypePresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getVehicleUseTypesUseCase,
                viewModelFactory, preSelectVehicleUseType);
    }
}
