/*
 * Feeds a rotation's detail screen. It provides parking facts such as name, address, phone,
 * description, timetable and images, plus a vehicle line, the start date, the elapsed time, and
 * flags for the parking-access button and the where-is-my-car info. Getters pull straight from the
 * Rotation and its parking on each call. Those that depend on time ask the LocalTimeDataSource for
 * the current milliseconds each time, so repeated calls can give different answers.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

import java.util.Date;
import java.util.List;

public class RotationDetailViewModel {

    Rotation rotation;
    Context context;
    LocalTimeDataSource localTimeDataSource;
    private CurrencyCollaborator currencyCollaborator;
    private VehicleViewCollaborator vehicleViewCollaborator;
    private DateFormatColaborator dateFormatColaborator;

    public RotationDetailViewModel(Rotation rotation, Context context, LocalTimeDataSource localTimeDataSource, CurrencyCollaborator currencyCollaborator, VehicleViewCollaborator vehicleViewCollaborator, DateFormatColaborator dateFormatColaborator) {
        this.rotation = rotation;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public String getStartDate() {
        return dateFormatColaborator.formatDayNameWithDayMonthAndTime(rotation.getStartDate());
    }

    public String getParkingName() {
        return rotation.getParking().getName();
    }

    public String getParkingEntranceAddress() {
        return rotation.getParking().getEntranceAddress();
    }

    public String getParkingContactPhone() {
        return rotation.getParking().getContactPhone();
    }

    public String getVehicleDescription() {
        return vehicleViewCollaborator.formatNumberPlateBrandAndModel(rotation.getVehicle());
    }

    public String getParkingDescription() {
        return rotation.getParking().getDescription();
    }

    public String getParkingTimetable() {
        return rotation.getParking().getTimeTable();
    }

    public List<Media> getParkingImages() {
        return rotation.getParking().getMediaList();
    }

    /**
     * The access button needs both service doors and a rotation active at the current time.
     */
    public boolean showSeeParkingAccessButton() {
        return rotation.hasServiceDoors() && rotation.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    /**
     * Elapsed milliseconds, with the branch chosen by isActiveNow rather than by whether an end
     * date exists. While active, the result is current clock minus start; otherwise it is stored
     * end minus start. Example: start 09:00, end 11:30, not active now, result 9,000,000.
     */
    public long getRotationTime() {
        long endTime;
        long startTime;
        // The clock is read here and again in the active branch, so the two readings can differ by
        // the time between them.
        if(!rotation.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()))) {
            endTime = rotation.getEndDate().getDate().getTime();
            startTime = rotation.getStartDate().getDate().getTime();
        } else {
            endTime = localTimeDataSource.getCurrenTimeInMilis();
            startTime = rotation.getStartDate().getDate().getTime();
        }


        return endTime - startTime;
    }

    public boolean hasMultipleEntrances() {
        return rotation.getParking().hasMultipleEntrances();
    }

    public String getParkingContractLocalId() {
        return rotation.getLocalIdd();
    }

    /**
     * Where-is-my-car info follows the same active-now test as the access button, without the
     * service-door condition.
     */
    public boolean showWhereIsMyCarInfo() {
        return rotation.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }
}
