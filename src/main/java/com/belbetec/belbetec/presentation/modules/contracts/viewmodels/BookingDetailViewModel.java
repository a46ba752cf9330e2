/*
 * Builds the detail-screen values for an existing booking. It reads the held Booking and formats
 * its dates, parking, services and vehicle through the injected collaborators and string
 * resources. It also answers time-dependent questions, such as whether the booking is active,
 * extensible, cancelable or past its end, by asking the Booking with the current
 * localTimeDataSource time. Each of these getters reads the time again, so two calls during one
 * render may see different instants. Gated text getters return null when their flag is false, and
 * getExcededBookingTime returns 0 outside an excess rotation.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.TimeTable;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.TimeTableIntervalViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.TimeTableViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.util.MinutesItemizer;
import com.belbetec.belbetec.util.StringUtils;

import java.util.Date;
import java.util.List;

public class BookingDetailViewModel {

    Booking booking;
    Context context;
    LocalTimeDataSource localTimeDataSource;

    private DateFormatColaborator dateFormatColaborator;
    private ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    private MinutesItemizer minutesItemizer;
    private CurrencyCollaborator currencyCollaborator;
    private VehicleViewCollaborator vehicleViewCollaborator;


    /**
     * Only stores references; every collaborator is first used inside a getter.
     */
    public BookingDetailViewModel(Booking booking,
                                  Context context,
                                  LocalTimeDataSource localTimeDataSource,
                                  MinutesItemizer minutesItemizer,
                                  CurrencyCollaborator currencyCollaborator,
                                  VehicleViewCollaborator vehicleViewCollaborator,
                                  DateFormatColaborator dateFormatColaborator,
                                  ParkingOpeningTypeColaborator parkingOpeningTypeColaborator) {
        this.booking = booking;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.minutesItemizer = minutesItemizer;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;

    }

    /**
     * Public here. It uses the device time from new Date(), not localTimeDataSource, and a start
     * exactly equal to now counts as not started.
     */
    public Boolean bookingHasStarted() {
        Date currentTime = new Date();
        Date bookingStartDate = new Date(booking.getStartDate().getDate().getTime());
        return currentTime.after(bookingStartDate);
    }

    public  String getStartDate() {
        return dateFormatColaborator.formatLongAbbreviated(booking.getStartDate()) ;
    }

    public  String getStartTime() {
        return dateFormatColaborator.formatTime(booking.getStartDate()) ;
    }

    public  String getEndDate() {
        return dateFormatColaborator.formatLongAbbreviated(booking.getEndDate()) ;
    }

    public  String getEndTime() {
        return dateFormatColaborator.formatTime(booking.getEndDate());
    }

    public String getParkingName() {
        return booking.getParking().getName();
    }

    public String getParkingEntranceAddress() {
        return booking.getParking().getEntranceAddress();
    }

    public String getParkingContactPhone() { return booking.getParking().getContactPhone(); }

    /**
     * Returns null when showPreviousRotationInfo is false. Otherwise it places the
     * entry-in-advance minutes, written out as days, hours and minutes, into
     * booking_previous_rotation_info.
     */
    public String getPreviousRotationInfo() {

        if (showPreviousRotationInfo()) {
            return String.format(
                    context.getString(R.string.booking_previous_rotation_info),
                    minutesItemizer.formatDaysHoursAndMinsLongFormat(booking.getEntryInAdvanceMinutes())
            );
        }
        else return null;
    }

    public boolean showPreviousRotationInfo () {
        return booking.canEntryInAdvance() && !bookingHasStarted();
    }

    public String getBookingId() {
        return booking.getLocator();
    }

    /**
     * A null list and an empty list are both treated as having no services.
     */
    public boolean hasBookingServices() {
        return this.booking.getBookingServiceList() != null && !this.booking.getBookingServiceList().isEmpty();
    }

    private Boolean hasRotationRatePriceByMinute() {
        return this.booking.getParking().getRotationRatePriceByMinute() != null;
    }

    public boolean showPostPaymentInfo() {
        return booking.isPostPayment();
    }

    public boolean hasTransportService() {
        return booking.getTransportService() != null;
    }

    /**
     * Returns null when there is no transport service. Otherwise it wraps the service with a null
     * first argument, the same way the completion screen does.
     */
    public BookingServiceViewModel getTransportService() {
        if (hasTransportService()) {
            return new BookingServiceViewModel(null, booking.getTransportService(), currencyCollaborator, context);
        } else {
            return null;
        }
    }

    /**
     * Cancel and extend checks both hand the Booking a Date built from localTimeDataSource, so a
     * substituted time source controls both answers.
     */
    public boolean isCancelable() {
        return booking.isCancelable(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public boolean isExtensible() {
        return booking.canExtendNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public String getTitle() {
        return context.getString(R.string.booking_complete_at_parking,booking.getParking().getName());

    }

    public String getBookingProductInfo(){
        return booking.getBookingProduct().getDescription();
    }

    /**
     * True only when a check-in timetable exists and the booking's start date lies outside it.
     */
    public boolean showCheckinTimetable() {
        TimeTable checkinTimetable = booking.getParking().getCheckingTimetable();
        return checkinTimetable != null && !checkinTimetable.containsDate(booking.getStartDate().getDate());
    }

    /**
     * A new interval list is built on each call. It relies on the timetable being present, as
     * showCheckinTimetable confirms.
     */
    public List<TimeTableIntervalViewModel> getCheckinTimetableViewModel() {
        return new TimeTableViewModel(context, booking.getParking().getCheckingTimetable()).createTimeTableIntervals();
    }

    public ApertureMethodViewModel getApertureMethodViewModel() {
        return new ApertureMethodViewModel(parkingOpeningTypeColaborator, context, booking.getParking());
    }

    public String getBookingInstructions() {
        return booking.getBookingInstructions() ;
    }

    public String getVehicleDescription() {
        return vehicleViewCollaborator.formatNumberPlateBrandAndModel(booking.getVehicle());
    }


    public String getParkingDescription(){
        return booking.getParking().getDescription();
    }

    public String getParkingTimetable() {
        return booking.getParking().getTimeTable();
    }

    public String getTripBeginningText() {
        return booking.getParking().getTripBeginningText();
    }

    public String getTripEndingText() {
        return booking.getParking().getTripEndingText();
    }

    /**
     * Trip info here also requires a transport service, so the trip texts are ignored when the
     * booking has none, even if both are filled in.
     */
    public boolean hasTripInfo() {

        return (hasTransportService() && !StringUtils.isEmpty(getTripBeginningText()) && !StringUtils.isEmpty(getTripEndingText()));
    }

    public List<Media> getParkingImages() {
        return booking.getParking().getMediaList();
    }


    /**
     * Requires service doors and the booking being active at the localTimeDataSource time; if
     * either is false, the button is hidden.
     */
    public boolean showSeeParkingAccessButton() {
        return booking.hasServiceDoors() && booking.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    /**
     * Returns the milliseconds past the booking end. For example, an end of 10:00 and a current
     * time of 10:30 give 1,800,000. It returns 0 outside an excess rotation. The clock is read
     * once for the flag and again for the subtraction.
     */
    public long getExcededBookingTime() {
        return showExcessRotation() ? (localTimeDataSource.getCurrenTimeInMilis() - booking.getEndDate().getDate().getTime()) : 0;
    }

    /**
     * Boxes the time into a Long before building the Date, and leaves the decision to the Booking.
     */
    public boolean showExcessRotation() {
        Long currentDate =  localTimeDataSource.getCurrenTimeInMilis();
        return booking.hasExcessRotationNow(new Date(currentDate));
    }

    public String getCancelationLimitInfo () {
        return context.getString(
                R.string.free_cancel_before_date,
                dateFormatColaborator.formatDayAndMonth(booking.getCancelableLimitDate()),
                dateFormatColaborator.formatTime(booking.getCancelableLimitDate())
        );
    }

    public Location getParkingLocation() {
        return booking.getParking().getLocation();
    }

    public boolean hasMultipleEntrances() {
        return booking.getParking().hasMultipleEntrances();
    }

    public String getParkingContractLocalId() {
        return booking.getLocalIdd();
    }

    /**
     * Uses the same active-now test as the access button but without the service-door condition.
     */
    public boolean showWhereIsMyCarInfo() {
        return booking.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public boolean canChangeVehicleAssociated() {
        return booking.canChangeVehicleAssociated();
    }

    public boolean canChangeDates() {
        return booking.canChangeDates();
    }
}
