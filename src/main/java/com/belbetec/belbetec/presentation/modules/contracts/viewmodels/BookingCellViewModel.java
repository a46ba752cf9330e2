/*
 * Presents one booking as a row in the contracts list, answering the ContractCellViewModel queries
 * and adding booking-specific date text, excess-time and transport-service flags. Every
 * time-dependent answer (active, excess, extend) builds a Date from LocalTimeDataSource at call
 * time, so the row's state follows the local clock. Door state is supplied from outside and
 * returned unchanged. Aperture display and the parking icon are delegated to the injected
 * collaborators.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodForContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;

import java.util.Date;

public class BookingCellViewModel implements ContractCellViewModel {
    private final Booking booking;

    private final ParkingContractDoorState parkingContractDoorState;

    private final Context context;

    private LocalTimeDataSource localTimeDataSource;

    private DateFormatColaborator dateFormatColaborator;

    private ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    private ParkingViewModelCollaborator parkingViewModelCollaborator;


    public BookingCellViewModel(Booking booking,
                                ParkingContractDoorState parkingContractDoorState,
                                Context context,
                                LocalTimeDataSource localTimeDataSource,
                                DateFormatColaborator dateFormatColaborator,
                                ParkingOpeningTypeColaborator parkingOpeningTypeColaborator,
                                ParkingViewModelCollaborator parkingViewModelCollaborator) {
        this.booking = booking;
        this.parkingContractDoorState = parkingContractDoorState;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
        this.parkingViewModelCollaborator = parkingViewModelCollaborator;
    }

    public String getParkingName() {
        return booking.getParking().getName();
    }

    public boolean showDoorPath() {
        return booking.getParking().isAntipassbackActive();
    }

    public Boolean hasIntermediateDoors() {
        return booking.getIntermediateDoorList().size() > 0;
    }

    public ParkingContractDoorState getParkingContractDoorState() {
        return parkingContractDoorState;
    }

    /**
     * Goes through isActiveNow, so the open control appears only for a booking that is active at
     * the current local time at a parking with Bluetooth aperture.
     */
    public boolean showOpenView() {
        return isActiveNow() && booking.getParking().hasBluetoothAperture();
    }

    @Override
    public boolean isActiveNow(){
        return booking.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public ApertureMethodForContractCellViewModel getApertureMethodForContractCellViewModel(){
        return new ApertureMethodForContractCellViewModel(booking, parkingOpeningTypeColaborator);
    }

    public String getStartDate(){
        return dateFormatColaborator.formatLongWithTime(booking.getStartDate());
    }

    public String getEndDate(){
       return dateFormatColaborator.formatLongWithTime(booking.getEndDate());
    }

    /**
     * Joins the two long-format dates through the concat_dates format string.
     */
    public String getBookingDates(){
        return context.getString(R.string.concat_dates, getStartDate(), getEndDate());
    }

    /**
     * Returns the milliseconds past the booking end, or 0 when no excess rotation is reported. For
     * example, an end of 10:00 and a current time of 10:30 give 1,800,000. The clock is read once
     * inside showExcessRotation and again for the subtraction, so the two instants can differ
     * slightly.
     */
    public long getExcededBookingTime(){
        if (!showExcessRotation()){
            return 0;
        }else{
            return localTimeDataSource.getCurrenTimeInMilis() - booking.getEndDate().getDate().getTime();
        }
    }

    /**
     * The current time is boxed into a Long and passed on as a Date; the decision itself belongs
     * to Booking.hasExcessRotationNow.
     */
    public boolean showExcessRotation(){
        Long currenTimeInMilis = localTimeDataSource.getCurrenTimeInMilis();
        return booking.hasExcessRotationNow(new Date(currenTimeInMilis));
    }

    // Transport service id 2: valet
    public boolean hasTransportServiceValet() {
        return booking.hasTransportService(2L);
    }

    // Transport service id 6: walking
    public boolean hasTransportServiceWalking(){
        return booking.hasTransportService(6L);
    }

    // Transport service id 1: bus
    public boolean hasTransportServiceBus(){
        return booking.hasTransportService(1L);
    }

    /**
     * Extend button visibility depends only on whether the booking reports that it can be extended
     * at the current local time.
     */
    public boolean showExtendButton() {
        return booking.canExtendNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public String getParkingContractLocalId(){
        return booking.getLocalIdd();
    }

    /**
     * Icon choice is delegated to the parking view model collaborator, using the booking's
     * parking.
     */
    public int getParkingIconResource() {
        return parkingViewModelCollaborator.getParkingIcon32ResourceId(booking.getParking());
    }
}
