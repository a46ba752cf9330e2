/*
 * Supplies the presenter behind the nearby-beacon open screen. A NearbyBeacon and a
 * ParkingContract are passed in when the module is built. They are handed to the presenter
 * together with the open-door-of-contract use case from the included module. Shared collaborators,
 * including a VehicleViewCollaborator, must come from the parent graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.OpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.parkings.NearbyBeaconOpenPresenter;
import com.belbetec.belbetec.presentation.modules.parkings.NearbyBeaconOpenPresenterImp;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.NearbyBeaconOpenActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = NearbyBeaconOpenActivity.class,
        includes = OpenDoorOfContractUseCaseModule.class,
        complete = false,
        library = true
)
public class NearbyBeaconOpenActivityModule {

    /**
     * Both objects are held by reference for this module's lifetime, so every presenter it builds
     * receives these same two instances.
     */
    private final NearbyBeacon nearbyBeacon;
    private final ParkingContract parkingContract;

    /**
     * Neither argument is checked, so null values pass straight through to the presenter.
     */
    public NearbyBeaconOpenActivityModule(NearbyBeacon nearbyBeacon, ParkingContract parkingContract) {
        this.nearbyBeacon = nearbyBeacon;
        this.parkingContract = parkingContract;
    }

    /**
     * Each injection builds a new presenter that shares the beacon and contract stored above.
     */
    @Provides
    NearbyBeaconOpenPresenter provideNearbyBeaconOpenPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            OpenDoorOfContractUseCase openDoorOfContractUseCase,
            VehicleViewCollaborator vehicleViewCollaborator) {
        // The beacon comes before the contract. Their types differ, so an order mismatch with the
        // constructor fails to compile.
        return new NearbyBeaconOpenPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, openDoorOfContractUseCase,
                vehicleViewCollaborator, nearbyBeacon, parkingContract);
    }
}
