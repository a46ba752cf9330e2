/*
 * Shared behaviour of the parking contract detail presenters, parameterised by view type and
 * contract class. loadContract fetches the contract whose class and id are fixed at construction,
 * passes it through ContractModel.setCurrentlyInValue, stores it in the contract field and calls
 * the subclass's showContract. A load error is passed to handleDomainError with finishView as its
 * follow-up. Most click handlers return quietly while contract is still null, before the first
 * load completes. attachView must run before any call that uses view. Each asynchronous call shows
 * the wait view first, and both of its callbacks hide it before doing anything else.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.ChangeVehicleOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.ParkingDetailActivity;
import com.belbetec.belbetec.ui.modules.parkings.SelectParkingStayFinishDateActivity;

/**
 * Common part of the parking contract detail presenters (booking, season ticket, booked parking
 * pass): the contract of the given class and id is loaded with its currently-in value and handed to
 * the subclass, and an error closes the screen. The parking is called, its timetable shown, its
 * images opened, its details screen opened and driving directions started; a service door of the
 * contract, picked from its list, is opened; the contract is cancelled (which closes the
 * screen) or given another vehicle, and a stay is finished on the screen where the user says when
 * the vehicle left.
 */
public abstract class BaseParkingContractDetailPresenterImp<V extends ParkingContractDetailView, C extends ParkingContract>
        extends BasePresenterImp<V> {

    /**
     * Protected so that subclasses can derive more from the loaded contract; the booked pass
     * presenter reads the current stay through it.
     */
    protected final ContractModel contractModel;
    protected final ActionCommandFactory actionCommandFactory;
    protected final Context context;
    private final GetContractByIdUseCase getContractByIdUseCase;
    private final CancelContractUseCase cancelContractUseCase;
    private final OpenDoorOfContractUseCase openDoorOfContractUseCase;
    /**
     * Used both to tell the use case which type to load and to cast the result. A loaded contract
     * of another class would make cast throw ClassCastException.
     */
    private final Class<C> contractClass;
    private final Long contractId;

    /**
     * The view is set only by attachView. The contract is set only by a successful load, so it
     * stays null until then and is replaced on every reload.
     */
    protected V view;
    protected C contract;

    public BaseParkingContractDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                 ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                 AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                 GetContractByIdUseCase getContractByIdUseCase,
                                                 CancelContractUseCase cancelContractUseCase,
                                                 OpenDoorOfContractUseCase openDoorOfContractUseCase, ContractModel contractModel,
                                                 Context context, Class<C> contractClass, Long contractId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getContractByIdUseCase = getContractByIdUseCase;
        this.cancelContractUseCase = cancelContractUseCase;
        this.openDoorOfContractUseCase = openDoorOfContractUseCase;
        this.contractModel = contractModel;
        this.actionCommandFactory = actionCommandFactory;
        this.context = context;
        this.contractClass = contractClass;
        this.contractId = contractId;
    }

    @Override
    public void attachView(V view) {
        // Only stores the view. Loading is started elsewhere, for example from a subclass's
        // onStart.
        this.view = view;
    }

    protected void loadContract() {
        view.showWaitView();
        getContractByIdUseCase.execute(contractClass, contractId, new GetContractByIdUseCase.Callback() {
            @Override
            public void getContractOk(Contract loaded) {
                view.hideWaitView();
                // The inner cast narrows the loaded Contract for setCurrentlyInValue, and the
                // outer cast narrows its return value back to C before it is stored.
                contract = contractClass.cast(contractModel.setCurrentlyInValue(contractClass.cast(loaded)));
                showContract();
            }

            @Override
            public void getContractError(DomainError error) {
                view.hideWaitView();
                // finishView is the follow-up handed to handleDomainError, so a failed load ends
                // on a closed screen instead of an empty detail.
                handleDomainError(error, () -> finishView());
            }
        });
    }

    /**
     * Fills the view with the contract just loaded.
     */
    protected abstract void showContract();

    /**
     * Closes the screen.
     */
    protected abstract void finishView();

    /**
     * A null location is ignored. Otherwise its latitude and longitude go to the directions
     * command.
     */
    public void clickedButtonDrivingDirections(Location location) {
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    /**
     * The position is an index into the parking's media list and is passed on as given, together
     * with the parking name.
     */
    public void clickedParkingImage(int position) {
        if (contract != null) {
            Parking parking = contract.getParking();
            actionCommandFactory.createMediaGalleryActionCommand(parking.getMediaList(), position, parking.getName()).execute();
        }
    }

    public void seeParkingDetailClicked() {
        if (contract != null) {
            Intent intent = new Intent(context, ParkingDetailActivity.class);
            // The parking id travels as a long extra under PARAM_PARKING_ID.
            intent.putExtra(ParkingDetailActivity.PARAM_PARKING_ID, contract.getParking().getIdd().longValue());
            context.startActivity(intent);
        }
    }

    /**
     * The service doors are offered as the contracts tab offers doors; serviceDoorSelected opens one.
     */
    public void clickedSeeParkingAccess() {
        // Nothing is shown when the contract has no service doors.
        if (contract != null && contract.hasServiceDoors()) {
            view.showServiceDoors(contract.getServiceDoorList());
        }
    }

    public void serviceDoorSelected(long doorId) {
        // The door list is closed before the wait view appears. Success shows a confirmation with
        // a single OK button. A failure goes to handleDomainError and the screen stays open.
        view.hideServiceDoors();
        view.showWaitView();
        // The door id alone names the door, so no step of the stay is given.
        openDoorOfContractUseCase.execute(null, contract, doorId, new OpenDoorOfContractUseCase.Callback() {
            @Override
            public void openDoorOk() {
                view.hideWaitView();
                messageView.setMessage(R.string.nearby_beacon_open_door_opened);
                messageView.addButton(R.string.ok);
                messageView.show();
            }

            @Override
            public void openDoorError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    public void clickedCloseServiceDoors() {
        view.hideServiceDoors();
    }

    public void clickedContactWithParking() {
        String phone = contract == null ? null : contract.getParking().getContactPhone();
        // Null, empty or whitespace-only numbers are skipped. The number is trimmed into a tel:
        // URI. ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        if (phone != null && !phone.trim().isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        }
    }

    /**
     * The full timetable of the parking, as text.
     */
    public void clickedParkingTimetable() {
        String timeTable = contract == null ? null : contract.getParking().getTimeTable();
        // The same blank rule applies, but the timetable is shown untrimmed in a message with one
        // OK button.
        if (timeTable != null && !timeTable.trim().isEmpty()) {
            messageView.setMessage(timeTable);
            messageView.addButton(R.string.ok);
            messageView.show();
        }
    }

    protected void cancelContract() {
        // There is nothing to cancel before the contract has loaded.
        if (contract == null) {
            return;
        }
        view.showWaitView();
        cancelContractUseCase.execute(contract, new CancelContractUseCase.Callback() {
            @Override
            public void cancelContractOk() {
                view.hideWaitView();
                // Only success closes the screen; an error leaves it open with the current data.
                finishView();
            }

            @Override
            public void cancelContractError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Gives the contract the vehicle picked and loads it again.
     */
    protected void changeVehicle(ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase, Long vehicleId) {
        // The contract is not checked here, so callers must only call this after a successful
        // load.
        view.showWaitView();
        changeVehicleOfContractUseCase.execute(contract, vehicleId, new ChangeVehicleOfContractUseCase.Callback() {
            @Override
            public void changeVehicleOk() {
                view.hideWaitView();
                // Reloading runs loadContract again, which ends in showContract, so the view shows
                // the newly assigned vehicle.
                loadContract();
            }

            @Override
            public void changeVehicleError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    protected void finishStay(Stay stay) {
        // A null stay, or one without an id, does nothing. Otherwise the stay id goes to the
        // finish-date screen as a long extra under PARAM_STAY_ID.
        if (stay != null && stay.getIdd() != null) {
            Intent intent = new Intent(context, SelectParkingStayFinishDateActivity.class);
            intent.putExtra(SelectParkingStayFinishDateActivity.PARAM_STAY_ID, stay.getIdd().longValue());
            context.startActivity(intent);
        }
    }
}
