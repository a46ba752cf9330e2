/*
 * Drives the screen that offers to open the door beside a detected beacon. attachView checks that
 * both the beacon and the contract are present, then fills the screen with the parking name,
 * whether the door is an entrance, and the contract's vehicle. clickedOpenDoor sends the matching
 * open request through the use case and, on success, shows a message whose OK button closes the
 * screen. Both actions read the beacon and contract captured at construction, so they assume
 * attachView ran and did not finish the screen.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.OpenContractType;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Opens the beacon's door (its door id) with the contract given at construction. As in the
 * notification, any door type other than ENTRANCE, including none, counts as an exit.
 */
public class NearbyBeaconOpenPresenterImp extends BasePresenterImp<NearbyBeaconOpenPresenter.View>
        implements NearbyBeaconOpenPresenter {

    private final OpenDoorOfContractUseCase openDoorOfContractUseCase;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final NearbyBeacon nearbyBeacon;
    private final ParkingContract parkingContract;

    /**
     * Kept from attachView for the use case callbacks, which run later and update this same view.
     */
    private View view;

    @Inject
    public NearbyBeaconOpenPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                        ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                        AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                        OpenDoorOfContractUseCase openDoorOfContractUseCase,
                                        VehicleViewCollaborator vehicleViewCollaborator,
                                        NearbyBeacon nearbyBeacon, ParkingContract parkingContract) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.openDoorOfContractUseCase = openDoorOfContractUseCase;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.nearbyBeacon = nearbyBeacon;
        this.parkingContract = parkingContract;
    }

    /**
     * Without a beacon or a contract there is nothing to open, so the screen closes.
     */
    @Override
    public void attachView(View view) {
        // Stored before the check so the view is set even when nothing can be shown and the screen
        // finishes at once.
        this.view = view;
        if (nearbyBeacon == null || parkingContract == null) {
            view.finishView();
            return;
        }
        view.fillNearbyBeaconInfo(nearbyBeacon.getParkingName(), isEntrance(),
                vehicleViewCollaborator.formatNumberPlateBrandAndModel(parkingContract.getVehicle()));
    }

    @Override
    public void clickedOpenDoor() {
        view.showWaitView();
        // The door type chooses the kind of opening, while the door itself is named by the
        // beacon's door id.
        OpenContractType type = isEntrance() ? OpenContractType.ENTRANCE : OpenContractType.EXIT;
        openDoorOfContractUseCase.execute(type, parkingContract, nearbyBeacon.getDoorIdd(),
                new OpenDoorOfContractUseCase.Callback() {
                    @Override
                    public void openDoorOk() {
                        view.hideWaitView();
                        messageView.setMessage(R.string.nearby_beacon_open_door_opened);
                        // The screen closes only when the user dismisses the success message, not
                        // as soon as the door opens.
                        messageView.addButton(R.string.ok, () -> view.finishView());
                        messageView.show();
                    }

                    @Override
                    public void openDoorError(DomainError error) {
                        // The wait view is hidden before the error goes to the shared error
                        // handling, so it does not stay up.
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }

    @Override
    public void clickedClose() {
        view.finishView();
    }

    private boolean isEntrance() {
        // A null door type is not ENTRANCE, so a beacon without a type is opened as an exit.
        return nearbyBeacon.getDoorType() == Door.Type.ENTRANCE;
    }
}
