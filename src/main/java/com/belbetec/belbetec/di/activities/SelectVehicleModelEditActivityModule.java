/*
 * Builds the vehicle model selection presenter for SelectVehicleModelEditActivity. The module is
 * created with a body type and a brand id and keeps both unchanged. It passes them into
 * SelectVehicleModelEditPresenterImpl along with GetVehicleModelsUseCase from the included module
 * and the shared error, message, command and logout dependencies that the rest of the graph binds.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetVehicleModelsUseCaseModule;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleModelsUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleModelEditPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleModelEditPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleModelEditActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = SelectVehicleModelEditActivity.class,
        includes = GetVehicleModelsUseCaseModule.class,
        complete = false,
        library = true
)
public class SelectVehicleModelEditActivityModule {

    /**
     * Both fields are set once by the constructor. Neither is checked, so a null body type or
     * brand id reaches the presenter as given.
     */
    private final Vehicle.BodyType bodyType;
    private final Long vehicleBrandId;

    public SelectVehicleModelEditActivityModule(Vehicle.BodyType bodyType, Long vehicleBrandId) {
        this.bodyType = bodyType;
        this.vehicleBrandId = vehicleBrandId;
    }

    // The screen hands over body type then brand id; the presenter takes them the other way round.
    @Provides
    SelectVehicleModelEditPresenter provideSelectVehicleModelEditPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleModelsUseCase getVehicleModelsUseCase) {
        // Dagger calls this on every request for the presenter, because it is unscoped.
        // vehicleBrandId and bodyType have different types, so passing them in the wrong order
        // fails at compile time rather than at run time.
        return new SelectVehicleModelEditPresenterImpl(sdkErrorResolver, messageView,
                errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getVehicleModelsUseCase, vehicleBrandId, bodyType);
    }
}
