/*
 * Builds the display values for a booking that has just been completed. Each getter reads the
 * Booking given to the constructor and turns its parking, dates, services, vehicle and partner
 * data into text, flags or child view models. Formatting goes through the injected collaborators
 * for dates, durations, currency, vehicle text and opening type, and the text itself comes from
 * the Context's string resources. Flags such as showPreviousRotationInfo and hasMutuaBonification
 * gate matching text getters, which return null when their flag is false. Time checks read the
 * clock on every call: cancelability uses localTimeDataSource, and whether the booking has started
 * uses the device clock.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;
import android.text.Html;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingService;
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

public class BookingCompleteViewModel {

    /**
     * The booking, context and time source are package-private, while the formatting collaborators
     * below are private; nothing else assigns them after construction.
     */
    Booking booking;
    Context context;
    LocalTimeDataSource localTimeDataSource;

    private DateFormatColaborator dateFormatColaborator;
    private ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    private MinutesItemizer minutesItemizer;
    private CurrencyCollaborator currencyCollaborator;
    private VehicleViewCollaborator vehicleViewCollaborator;


    /**
     * Only stores references and formats nothing yet. A null collaborator therefore only shows up
     * later, as a NullPointerException in the getter that uses it.
     */
    public BookingCompleteViewModel(Booking booking,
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
     * Date and time come from the same start value and use two formats; the end getters below do
     * the same with the end value.
     */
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

    /**
     * Fills the booking_previous_rotation_info pattern with the entry-in-advance minutes written
     * out as days, hours and minutes. It returns null whenever showPreviousRotationInfo is false,
     * so callers must check the flag or handle null.
     */
    public String getPreviousRotationInfo() {
        if (showPreviousRotationInfo()) {
            return String.format(
                    context.getString(R.string.booking_previous_rotation_info),
                    minutesItemizer.formatDaysHoursAndMinsLongFormat(booking.getEntryInAdvanceMinutes())
            );
        }

        return null;
    }

    public String getBookingId() {
        return booking.getLocator();
    }

    /**
     * Both a null list and an empty list count as no services. When this is true,
     * getBookingServicesListAsString can iterate without a null check.
     */
    public boolean hasBookingServices() {
        return this.booking.getBookingServiceList() != null && !this.booking.getBookingServiceList().isEmpty();
    }

    public List<Media> getParkingImages() {
        return this.booking.getParking().getMediaList();
    }

    /**
     * True only when a partner bonification exists and its partner code equals 1. Any other code
     * hides the bonification text.
     */
    public boolean hasMutuaBonification() {
        return this.booking.getPartnerBonification() != null && this.booking.getPartnerBonification().getPartnerCode() == 1 ;
    }

    /**
     * Html.fromHtml turns the resource's markup into styled text, which is why this returns a
     * CharSequence rather than a String. The returned amount is the format argument.
     */
    public CharSequence getMutuaBonificationText() {
        if (this.hasMutuaBonification()) {
            return Html.fromHtml(context.getString(R.string.booking_mutua_bonification, this.booking.getPartnerBonification().getAmountReturned()));
        }
        return null;
    }

    /**
     * The note shows only while entry in advance is allowed and the start has not passed. Once now
     * is after the start, it disappears.
     */
    public boolean showPreviousRotationInfo () {
        return booking.canEntryInAdvance() && !bookingHasStarted();
    }

    /**
     * Compares the device time from new Date() with a copy of the start instant. Because after is
     * strict, a start exactly equal to now still counts as not started.
     */
    private Boolean bookingHasStarted() {
        Date now = new Date();
        Date bookingStartDate = new Date(booking.getStartDate().getDate().getTime());
        return now.after(bookingStartDate);
    }

    public boolean showPostPaymentInfo() {
        return booking.isPostPayment();
    }

    public boolean hasTransportService() {
        return booking.getTransportService() != null;
    }

    /**
     * Wraps the transport service in a BookingServiceViewModel whose first argument is null, and
     * returns null when the booking has no transport service.
     */
    public BookingServiceViewModel getTransportService() {
        if (hasTransportService()) {
            return new BookingServiceViewModel(null, booking.getTransportService(), currencyCollaborator, context);
        } else {
            return null;
        }
    }

    /**
     * The Booking decides cancelability against the localTimeDataSource time, which is read again
     * on each call.
     */
    public boolean isCancelable() {
        return booking.isCancelable(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public String getTitle() {
        return context.getString(R.string.booking_complete_at_parking,booking.getParking().getName());

    }

    /**
     * Formats the cancel limit twice, once as day and month and once as time, and passes both into
     * free_cancel_before_date.
     */
    public String getCancelationLimitInfo () {
        return context.getString(
                R.string.free_cancel_before_date,
                dateFormatColaborator.formatDayAndMonth(booking.getCancelableLimitDate()),
                dateFormatColaborator.formatTime(booking.getCancelableLimitDate())
        );
    }


    public String getBookingProductInfo(){
        return booking.getBookingProduct().getDescription();
    }

    /**
     * Shown only when a check-in timetable exists and does not contain the booking's start date,
     * that is, when the start falls outside it.
     */
    public boolean showCheckinTimetable() {
        TimeTable checkinTimetable = booking.getParking().getCheckingTimetable();
        return checkinTimetable != null && !checkinTimetable.containsDate(booking.getStartDate().getDate());
    }

    /**
     * Builds a new TimeTableViewModel on every call. It expects the check-in timetable to be
     * present, as showCheckinTimetable confirms.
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

    /**
     * Joins service names with newlines by putting the separator before every name except the
     * first. For example, services A and B give "A\nB", a single service gives just its name, and
     * no services give an empty string.
     */
    public String getBookingServicesListAsString(){

        if (hasBookingServices()){


            String services = "";
            String separator = "";

            for (BookingService service : booking.getBookingServiceList()) {
                services += separator + service.getName();
                separator = "\n";
            }

            return services;
        } else {
            return "";
        }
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
     * Needs both trip texts to be non-empty; StringUtils.isEmpty decides what counts as empty.
     * Unlike the detail screen, no transport service is required here.
     */
    public boolean hasTripInfo() {

        return (!StringUtils.isEmpty(getTripBeginningText()) && !StringUtils.isEmpty(getTripEndingText()));
    }

    public boolean showExtendInfo() {
        return booking.isExpandable();
    }

    public boolean hasMultipleEntrances() {
        return booking.getParking().hasMultipleEntrances();
    }
}
