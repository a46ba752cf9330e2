/*
 * Builds the free-cancellation texts for a vehicle inspection booking from its product's expiry
 * window. The limit text uses the given expiration date when there is one; otherwise it projects a
 * date from the current local time plus the product's expiry duration. The days text turns that
 * same duration into whole days and picks its wording by whether the product is paid later or
 * upfront.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CancelationInfoForVehicleInspectionBookingViewModel {

    private final VehicleInspectionStationProduct vehicleInspectionStationProduct;
    /**
     * May be null, in which case getCancelationLimitInfo computes a date instead.
     */
    private ZonedDateTime expirationDate;

    private Context context;
    private DateFormatColaborator dateFormatColaborator;

    private LocalTimeDataSource localTimeDataSource;

    public CancelationInfoForVehicleInspectionBookingViewModel(ZonedDateTime expirationDate,
                                                    VehicleInspectionStationProduct vehicleInspectionStationProduct,
                                                    Context context,
                                                    DateFormatColaborator dateFormatColaborator,
                                                    LocalTimeDataSource localTimeDataSource) {
        this.expirationDate = expirationDate;
        this.vehicleInspectionStationProduct = vehicleInspectionStationProduct;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.localTimeDataSource = localTimeDataSource;
    }

    public String getCancelationLimitInfo() {
        if (expirationDate != null) {
            // A known expiration date shows both the day and month and the time.
            return context.getString(R.string.free_cancel_before_date,
                    dateFormatColaborator.formatDayAndMonth(expirationDate),
                    dateFormatColaborator.formatTime(expirationDate));
        } else {
            // This local variable shadows the field. The projected date is now plus the expiry
            // seconds; for example, 172800 s lands two days after the local clock. Only day and
            // month are shown, in the device's default time zone.
            Date expirationDate =
                    new Date(localTimeDataSource.getCurrenTimeInMilis()
                    + TimeUnit.SECONDS.toMillis(
                        vehicleInspectionStationProduct.getTimeUntilBookingExpiresInSeconds()));

            return context.getString(R.string.free_cancel_before_simple_date,
                    dateFormatColaborator.formatDayAndMonth(
                            new ZonedDateTime(expirationDate, TimeZone.getDefault())));
        }
    }

    public String getCancelationDaysInfo() {
        // toDays truncates, so 129600 s (36 hours) gives "1" and anything under 86400 s gives "0".
        String days = String.valueOf(
                TimeUnit.SECONDS.toDays(
                        vehicleInspectionStationProduct.getTimeUntilBookingExpiresInSeconds()));

        // Post-payment products get the not-paid wording and all others the paid wording, both
        // with the same day count.
        if (vehicleInspectionStationProduct.isPostPayment()) {
            return context.getString(
                    R.string.vehicle_inspection_cancelation_days_info_not_paid_booking,
                    days);
        } else {
            return context.getString(R.string.vehicle_inspection_cancelation_days_info_paid_booking,
                    days);
        }
    }
}
