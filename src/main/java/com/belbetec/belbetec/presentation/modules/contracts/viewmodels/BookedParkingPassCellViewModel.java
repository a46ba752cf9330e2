/*
 * Wraps one booked parking pass as a row in a contracts list, answering the ContractCellViewModel
 * queries by reading the pass and its parking. Icon lookup and aperture display are delegated to
 * the injected collaborators. The door state is supplied from outside and returned unchanged, and
 * the stored Context is not read by any method here.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodForContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;

public class BookedParkingPassCellViewModel implements ContractCellViewModel {
    private final BookedParkingPass bookedParkingPass;

    private final ParkingContractDoorState parkingContractDoorState;

    private ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    private ParkingViewModelCollaborator parkingViewModelCollaborator;

    private final Context context;




    /**
     * All five arguments are kept as given and none is checked for null, so a null pass fails in
     * the first getter that reads it.
     */
    public BookedParkingPassCellViewModel(BookedParkingPass bookedParkingPass,
                                          ParkingContractDoorState parkingContractDoorState,
                                          ParkingOpeningTypeColaborator parkingOpeningTypeColaborator,
                                          Context context,
                                          ParkingViewModelCollaborator parkingViewModelCollaborator) {
        this.bookedParkingPass = bookedParkingPass;
        this.parkingContractDoorState = parkingContractDoorState;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
        this.context = context;
        this.parkingViewModelCollaborator = parkingViewModelCollaborator;
    }




    public String getParkingName() {
        return bookedParkingPass.getParking().getName();
    }

    public boolean showDoorPath() {
        return bookedParkingPass.getParking().isAntipassbackActive();
    }

    public Boolean hasIntermediateDoors() {
        return bookedParkingPass.getIntermediateDoorList().size() > 0;
    }

    public ParkingContractDoorState getParkingContractDoorState() {
        return parkingContractDoorState;
    }

    /**
     * The open control needs both conditions. For example, a pass that can open now at a parking
     * without Bluetooth aperture gives false.
     */
    public boolean showOpenView() {
        return canOpenNow() && bookedParkingPass.getParking().hasBluetoothAperture();
    }

    public Boolean canOpenNow() {
        return bookedParkingPass.canOpenNow();
    }

    /**
     * Builds a fresh view model on every call from the pass and the opening-type collaborator.
     */
    public ApertureMethodForContractCellViewModel getApertureMethodForContractCellViewModel(){
        return new ApertureMethodForContractCellViewModel(bookedParkingPass, parkingOpeningTypeColaborator);
    }

    /**
     * Both count getters call toString directly on the count, so a null count throws
     * NullPointerException here.
     */
    public String getNumAvailablePasses(){
        return bookedParkingPass.getNumAvailablePasses().toString();
    }

    public String getNumPasses(){
        return bookedParkingPass.getNumPasses().toString();
    }

    /**
     * Passes null as the reference time instead of reading a clock, unlike the booking cell, which
     * supplies the current local time.
     */
    @Override
    public boolean isActiveNow() {
        return bookedParkingPass.isActiveNow(null);
    }

    public int getParkingIconResource() {
        return parkingViewModelCollaborator.getParkingIcon32ResourceId(bookedParkingPass.getParking());
    }
}
