/*
 * Runs the Go-and-Park screen for one parking, from loading it by id to opening an entrance door
 * for a new rotation. onStart loads the parking, fills its info, entrances and aperture method,
 * and, for fast parkings only, also loads the vehicles with auto-open. Pressing open-now chains a
 * wallet selector, a vehicle dialog, rotation creation and a disambiguate-or-open step. When
 * several doors fit, the contract and doors are kept in fields until clickedOpenDoorWithId picks
 * one. attachView must come before onStart, and the tracking clicks read the parking loaded by
 * onStart.
 */
package com.belbetec.belbetec.presentation.modules.goandpark;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.LocalRotation;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CreateRotationContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.DesambiguateOrOpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.OpenContractType;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.GetParkingUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehiclesWithAutoOpenUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectWalletListWithCallbackActionCommand;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as presenter for the Go-and-Park number plate view; its use-case callbacks write the shared
 * fields that later clicks read.
 */
public class GoAndParkNumberPlatePresenterImp extends BasePresenterImp<GoAndParkNumberPlatePresenter.View> implements GoAndParkNumberPlatePresenter {

    /**
     * Set by attachView; every callback below calls methods on it.
     */
    private View view;

    private GetVehiclesWithAutoOpenUseCase getVehiclesWithAutoOpenUseCase;
    private ViewModelFactory viewModelFactory;
    private ActionCommandFactory actionCommandFactory;
    private GetParkingUseCase getParkingUseCase;

    private CreateRotationContractUseCase createRotationContractUseCase;
    private DesambiguateOrOpenDoorOfContractUseCase desambiguateOrOpenDoorOfContractUseCase;
    private OpenDoorOfContractUseCase openDoorOfContractUseCase;

    /**
     * Set only when the parking load succeeds; the three tracking methods read its flags and
     * names.
     */
    private Parking parking;
    /**
     * Written when a wallet is picked and read once a vehicle is picked, joining the two dialogs
     * that come one after the other.
     */
    private Long selectedWalletId;

    /**
     * Doors offered in the last disambiguation popup; clickedOpenDoorWithId searches them by id.
     */
    private List<Door> doorListForDesambiguation;
    /**
     * The rotation whose door is being chosen; it is paired with doorListForDesambiguation and
     * both are written together.
     */
    private ParkingContract contractForDesambiguate;

    /**
     * Passed to the entrance list view model so that entrance can be shown as selected; it is
     * never changed after construction.
     */
    private String parkingEntranceSelectedId;

    private EventTracker eventTracker;

    /**
     * Id of the parking to load; it is also sent when a rotation contract is created.
     */
    private Long parkingIdd;
    private StringLoader stringLoader;

    public GoAndParkNumberPlatePresenterImp(SdkErrorResolver sdkErrorResolver,
                                            MessageView messageView,
                                            ErrorTranslator errorTranslator,
                                            ActionCommandFactory actionCommandFactory,
                                            AuthFlowColaborator authFlowColaborator,
                                            LogoutUseCase logoutUseCase,
                                            GetParkingUseCase getParkingUseCase,
                                            GetVehiclesWithAutoOpenUseCase getVehiclesWithAutoOpenUseCase,
                                            CreateRotationContractUseCase createRotationContractUseCase,
                                            DesambiguateOrOpenDoorOfContractUseCase desambiguateOrOpenDoorOfContractUseCase,
                                            OpenDoorOfContractUseCase openDoorOfContractUseCase,
                                            EventTracker eventTracker,
                                            ViewModelFactory viewModelFactory,
                                            StringLoader stringLoader,
                                            Long parkingIdd,
                                            String parkingEntranceSelectedId) {
        // The base presenter gets the error, message, auth and logout collaborators that
        // handleDomainError relies on.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);

        this.getVehiclesWithAutoOpenUseCase = getVehiclesWithAutoOpenUseCase;
        this.getParkingUseCase = getParkingUseCase;
        this.viewModelFactory = viewModelFactory;
        this.actionCommandFactory = actionCommandFactory;
        this.getVehiclesWithAutoOpenUseCase = getVehiclesWithAutoOpenUseCase;
        this.createRotationContractUseCase = createRotationContractUseCase;
        this.desambiguateOrOpenDoorOfContractUseCase = desambiguateOrOpenDoorOfContractUseCase;
        this.openDoorOfContractUseCase = openDoorOfContractUseCase;
        this.eventTracker = eventTracker;
        this.stringLoader = stringLoader;

        this.parkingIdd = parkingIdd;
        this.parkingEntranceSelectedId = parkingEntranceSelectedId;
    }


    /**
     * Keeps the view for the callbacks; nothing here checks for a missing view, so this must run
     * before onStart.
     */
    @Override
    public void attachView(View v) {
        this.view = v;
    }

    /**
     * Each start reloads the parking and, if needed, the vehicles, so the data is fresh after
     * returning from other screens.
     */
    @Override
    public void onStart() {
        getDataFromDomain();
    }

    /**
     * Shows the wait view, which is hidden on error, at once for non-fast parkings, or after the
     * vehicle load for fast ones.
     */
    private void getDataFromDomain() {
        view.showWaitView();
        getParkingUseCase.execute(parkingIdd, new GetParkingUseCase.Callback() {
            @Override
            public void getParkingOk(Parking parking) {
                GoAndParkNumberPlatePresenterImp.this.parking = parking;
                // The entrance list is built from the parking's entrances with the preselected
                // entrance id, and null is passed as the last argument.
                view.fillParkingInfo(viewModelFactory.createGoAndParkParkingViewModel(parking),
                                     viewModelFactory.createParkingEntranceListViewModel(parking.getParkingEntrances(), parkingEntranceSelectedId, null));
                ApertureMethodViewModel apertureMethodViewModel = viewModelFactory.createApertureMethodViewModel(parking);
                view.fillApertureMethodInfo(apertureMethodViewModel);
                // The two controls are exclusive: a fast parking shows the number plate control,
                // any other shows the open-now button.
                view.showNumberPlateControl(parking.hasGoAndParkFast());
                view.showOpenNowBottomButton(!parking.hasGoAndParkFast());

                // The wait view stays up in the fast case, because getVehicleInfo hides it when
                // the vehicles arrive.
                if (parking.hasGoAndParkFast()) {
                    getVehicleInfo();
                } else {
                    view.hideWaitView();
                }
            }

            @Override
            public void getParkingError(DomainError error) {
                view.hideWaitView();
                // A failed parking load leaves nothing to show, so the view closes once the error
                // message button is clicked.
                handleDomainError(error, new MessageView.ButtonClickedCallback() {
                    @Override
                    public void onButtonClicked() {
                        view.finishView();
                    }
                });
            }
        });



    }

    /**
     * Loads the vehicles with auto-open; this runs only for fast parkings and ends the wait view
     * started in getDataFromDomain.
     */
    private void getVehicleInfo() {
        getVehiclesWithAutoOpenUseCase.execute(new GetVehiclesWithAutoOpenUseCase.Callback() {
            @Override
            public void getVehiclesWithAutoOpenOk(List<Vehicle> activeVehicles) {
                // An empty list shows the no-vehicles state instead of an empty list; both paths
                // then hide the wait view.
                if (activeVehicles.size() > 0) {
                    List<VehicleViewModel> activeVehiclesViewModel = convertVehiclesToViewModels(activeVehicles);
                    view.fillActiveVehicles(activeVehiclesViewModel);
                } else {
                    view.showNoActiveVehicles();
                }
                view.hideWaitView();
            }

            @Override
            public void getVehiclesWithAutoOpenError(DomainError error) {
                // The wait view is hidden before the error is handled, and clicking the message
                // button closes the screen as for parking errors.
                view.hideWaitView();
                handleDomainError(error, new MessageView.ButtonClickedCallback() {
                    @Override
                    public void onButtonClicked() {
                        view.finishView();
                    }
                });
            }
        });

    }

    /**
     * Maps each vehicle to its view model in order, so three vehicles give three view models in
     * the same order.
     */
    private List<VehicleViewModel> convertVehiclesToViewModels(List<Vehicle> vehiclesWithAutoOpen) {
        List<VehicleViewModel> ret = new ArrayList<>();
        for(Vehicle v : vehiclesWithAutoOpen) {
            ret.add(viewModelFactory.createVehicleViewModel(v));
        }
        return ret;
    }

    /**
     * Records the click with the loaded parking's data, then starts the chain wallet, vehicle,
     * rotation, door.
     */
    @Override
    public void clickOpenWithApp() {
        trackParkNowEnterNowClicked();
        showWalletSelector();
    }

    /**
     * Shows the wallet list with the rotation-open title; picking a wallet moves on to vehicle
     * selection.
     */
    private void showWalletSelector() {
        actionCommandFactory.createSelectWalletListWithCallbackActionCommand(R.string.select_wallet_for_rotation_open, null, new SelectWalletListWithCallbackActionCommand.Callback() {
            @Override
            public void walletSelected(Long selectedWalletIdd) {
                finishWalletSelection(selectedWalletIdd);
            }

            // Cancelling ends the flow: no field changes and nothing else is shown.
            @Override
            public void cancelWalletSelection() {
            }
        }).execute();
    }

    /**
     * Stores the wallet before showing the vehicle dialog, because the dialog's callback reads
     * selectedWalletId.
     */
    private void finishWalletSelection(Long selectedWalletIdd) {
        selectedWalletId = selectedWalletIdd;
        // Dialog title and button text come from string resources, and the third argument is null.
        actionCommandFactory.createSelectVehicleDialogActionCommand(stringLoader.getStringFromResource(R.string.select_vehicle_for_rotation_dialog_title),
                                                                    stringLoader.getStringFromResource(R.string.select_vehicle),
                                                                    null,
                                                                    vehicleId -> selectedVehicleToOpen(vehicleId)).execute();
    }

    /**
     * Sends the parking's id, name, type flags and Go-and-Park flags; it needs the parking load to
     * have succeeded.
     */
    private void trackParkNowEnterNowClicked() {
        eventTracker.sendOpenNowClickOnGoAndPark(parking.getIdd(),
                                                 parking.getName(),
                                                 parking.isAirportParking(),
                                                 parking.isTruckParking(),
                                                 parking.isSharedParking(),
                                                 parking.hasGoAndPark(),
                                                 parking.hasGoAndParkFast());
    }

    /**
     * Tracks the click, then opens the vehicle management screen, where vehicles can be given
     * auto-open.
     */
    @Override
    public void clickActivateVehicles() {
        trackNumberPlatesClicked();
        actionCommandFactory.createMyVehiclesActionCommand().execute();
    }

    private void trackNumberPlatesClicked() {
        eventTracker.sendNumberPlatesClickOnGoAndPark(parking.getIdd(),
                                                      parking.getName(),
                                                      parking.isAirportParking(),
                                                      parking.isTruckParking(),
                                                      parking.isSharedParking(),
                                                      parking.hasGoAndPark(),
                                                      parking.hasGoAndParkFast());
    }

    /**
     * Hands the location's latitude and longitude to the directions command after tracking the
     * click.
     */
    @Override
    public void clickedDrivingDirections(Location location) {
        trackHowToGetThereClicked();
        actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
    }

    private void trackHowToGetThereClicked() {
        eventTracker.sendHowToGetThereClickOnGoAndPark(parking.getIdd(),
                                                       parking.getName(),
                                                       parking.isAirportParking(),
                                                       parking.isTruckParking(),
                                                       parking.isSharedParking(),
                                                       parking.hasGoAndPark(),
                                                       parking.hasGoAndParkFast());
    }

    private void selectedVehicleToOpen(long vehicleId) {
        // Unboxes the wallet stored by finishWalletSelection; this method is reached only through
        // the vehicle dialog created there, after that store.
        long walletId = selectedWalletId;
        createRotationContractAndTryToOpen(vehicleId, walletId);
    }

    /**
     * Switches to the contracts tab of the tab screen.
     */
    @Override
    public void clickedSeeInParkings() {
        actionCommandFactory.createTabActivityActionCommand(TabActivity.Tab.CONTRACTS).execute();
    }

    /**
     * Closes the door popup first, then opens the chosen door of the rotation saved by
     * needsDesambiguation as an entrance.
     */
    @Override
    public void clickedOpenDoorWithId(long idd) {
        view.hideDoorsPopup();
        // Looks the id up in the saved door list, not in the parking, so only doors offered in the
        // popup can match.
        Door door = findDoorByIdInList(idd, doorListForDesambiguation);
        callOpenDoor(OpenContractType.ENTRANCE, contractForDesambiguate, door);
    }

    /**
     * Compares through equals, so the long id is boxed and matched by value; returns the first
     * matching door, or null when none matches.
     */
    private Door findDoorByIdInList(long idd, List<Door> doorListForDesambiguation) {
        for(Door d : doorListForDesambiguation) {
            if (d.getIdd().equals(idd)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Shows the open-wait view with the contract vehicle's plate and brand and model, then asks
     * the use case to open one door by id.
     */
    private void callOpenDoor(OpenContractType type, ParkingContract rotation, Door door) {
        VehicleViewModel vehicleViewModel = viewModelFactory.createVehicleViewModel(rotation.getVehicle());
        view.showOpenWaitView(vehicleViewModel.getNumberPlate(), vehicleViewModel.getBrandAndModel());
        // On success the wait view is hidden and the start-rotation popup shown; on error only the
        // wait view is hidden before the error is handled.
        openDoorOfContractUseCase.execute(type, rotation, door.getIdd(), new OpenDoorOfContractUseCase.Callback() {
            @Override
            public void openDoorOk() {
                handleOpenDoorRotationOk(rotation);
            }

            @Override
            public void openDoorError(DomainError domainError) {
                view.hideOpenWaitView();
                handleDomainError(domainError);
            }
        });
    }

    /**
     * Creates a rotation contract from wallet, vehicle and the screen's parking id; note the use
     * case takes the wallet first and the vehicle second.
     */
    private void createRotationContractAndTryToOpen(long vehicleId, long selectedWalletIdd) {
        view.showWaitView();
        createRotationContractUseCase.execute(selectedWalletIdd, vehicleId, parkingIdd, new CreateRotationContractUseCase.Callback() {
            @Override
            public void rotationCreatedOk(LocalRotation rotation) {
                // Hands the new rotation to the door step for an entrance, then hides the general
                // wait view; the door step uses its own open-wait view.
                callDesambiguate(OpenContractType.ENTRANCE, rotation);
                view.hideWaitView();
            }

            @Override
            public void rotationCreationError(DomainError domainError) {
                // The error is handled and the wait view hidden; no rotation exists, so no door
                // step follows.
                handleDomainError(domainError);
                view.hideWaitView();
            }
        });
    }

    /**
     * The use case reports one of four outcomes: opened, a single door chosen and opening started,
     * several doors needing a choice, or an error.
     */
    private void callDesambiguate(OpenContractType type, Rotation rotation) {
        desambiguateOrOpenDoorOfContractUseCase.execute(type, rotation, new DesambiguateOrOpenDoorOfContractUseCase.Callback() {
            @Override
            public void openOk() {
                handleOpenDoorRotationOk(rotation);
            }

            // Shows the open-wait view while the single chosen door opens; openOk or openDoorError
            // later hides it.
            @Override
            public void desambiguateDoneAndStartTryOpen() {
                VehicleViewModel vehicleViewModel = viewModelFactory.createVehicleViewModel(rotation.getVehicle());
                view.showOpenWaitView(vehicleViewModel.getNumberPlate(), vehicleViewModel.getBrandAndModel());
            }

            // Saves the rotation and its doors for clickedOpenDoorWithId, which goes on from here
            // once the user picks a door.
            @Override
            public void needsDesambiguation(List<Door> doors) {
                contractForDesambiguate = rotation;
                doorListForDesambiguation = doors;
                view.showDoorsPopup(doors);
            }

            // Here the error is handled before the open-wait view is hidden, the reverse of
            // callOpenDoor's error path.
            @Override
            public void openDoorError(DomainError domainError) {
                handleDomainError(domainError);
                view.hideOpenWaitView();
            }
        });
    }

    /**
     * Shared by both open paths: hides the open-wait view and shows the start-rotation popup named
     * after the contract's parking.
     */
    private void handleOpenDoorRotationOk(ParkingContract rotation) {
        view.hideOpenWaitView();
        view.showStartRotationPopup(rotation.getParking().getName());
    }

}
