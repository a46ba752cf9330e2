/*
 * Adapts one Rotation for a row in a contracts list. It exposes the parking name and icon,
 * formatted start and end dates, elapsed time, and flags that toggle the door path, intermediate
 * doors and open view. Every value is read from the Rotation or its parking on each call, so
 * results follow the entity. The time-dependent values also consult the LocalTimeDataSource each
 * time, so elapsed time and the active flag change as the clock advances.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodForContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;

import java.util.Date;

public class RotationCellViewModel implements ContractCellViewModel {

    private final Rotation rotation;
    /**
     * Door state is passed in whole and only handed back by getParkingContractDoorState; nothing
     * here derives or changes it.
     */
    private final ParkingContractDoorState parkingContractDoorState;
    private final Context context;
    private LocalTimeDataSource localTimeDataSource;
    private DateFormatColaborator dateFormatColaborator;
    private ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;
    private ParkingViewModelCollaborator parkingViewModelCollaborator;

    public RotationCellViewModel(Rotation rotation, ParkingContractDoorState parkingContractDoorState, Context context, LocalTimeDataSource localTimeDataSource, DateFormatColaborator dateFormatColaborator, ParkingOpeningTypeColaborator parkingOpeningTypeColaborator, ParkingViewModelCollaborator parkingViewModelCollaborator) {
        this.rotation = rotation;
        this.parkingContractDoorState = parkingContractDoorState;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
        this.parkingViewModelCollaborator = parkingViewModelCollaborator;
    }

    public String getParkingName() {
        return rotation.getParking().getName();
    }

    /**
     * The door path is shown only when the parking has antipassback active.
     */
    public boolean showDoorPath() {
        return rotation.getParking().isAntipassbackActive();
    }

    /**
     * True when the rotation lists at least one intermediate door; an empty list gives false.
     */
    public Boolean hasIntermediateDoors() {
        return rotation.getIntermediateDoorList().size() > 0;
    }

    public ParkingContractDoorState getParkingContractDoorState() {
        return parkingContractDoorState;
    }

    public boolean showOpenView() {
        return rotation.getParking().hasBluetoothAperture();
    }

    public String getStartDate() {
        return dateFormatColaborator.formatDayNameWithFullDateAndTime(rotation.getStartDate());
    }

    public String getEndDate() {
        return dateFormatColaborator.formatLongWithTime(rotation.getEndDate());
    }

    /**
     * Elapsed time in milliseconds: a finished rotation gives end minus start, and an open one
     * gives the current clock minus start. Example: start at 10:00, no end date, clock at 10:45,
     * result 2,700,000.
     */
    public long getRotationTime() {
        long endTime;
        long startTime;
        if(isEnded()) {
            endTime = rotation.getEndDate().getDate().getTime();
            startTime = rotation.getStartDate().getDate().getTime();
        } else {
            endTime = localTimeDataSource.getCurrenTimeInMilis();
            startTime = rotation.getStartDate().getDate().getTime();
        }


        return endTime - startTime;
    }


    /**
     * A rotation counts as ended exactly when it has an end date, so getRotationTime only reads
     * getEndDate().getDate() when one exists.
     */
    public boolean isEnded() {
        return rotation.getEndDate() != null;
    }


    @Override
    public boolean isActiveNow() {
        // Wraps the current time from the local time source in a Date, so activity is judged at
        // the moment of the call.
        return rotation.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public String getParkingContractLocalId() {
        return rotation.getLocalIdd();
    }

    /**
     * A new aperture view model is built on every call from the rotation and the opening-type
     * collaborator; callers get no cached instance.
     */
    public ApertureMethodForContractCellViewModel getApertureMethodForContractCellViewModel() {
        return new ApertureMethodForContractCellViewModel(rotation, parkingOpeningTypeColaborator);
    }

    public int getParkingIconResource() {
        return parkingViewModelCollaborator.getParkingIcon32ResourceId(rotation.getParking());
    }
}
