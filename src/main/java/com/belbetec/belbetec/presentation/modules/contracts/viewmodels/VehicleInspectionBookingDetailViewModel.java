/*
 * Turns one vehicle inspection booking into the strings its detail screen shows, formatting dates,
 * the vehicle and the price through the injected collaborators. A missing station, product or
 * price each gives an empty string. A booking with no date yet gives an explanatory text instead
 * of a formatted date.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

/**
 * Detail screen data for one vehicle inspection booking: locator, station, date, vehicle, product
 * and price.
 */
public class VehicleInspectionBookingDetailViewModel {

    private final VehicleInspectionBooking vehicleInspectionBooking;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final CurrencyCollaborator currencyCollaborator;

    public VehicleInspectionBookingDetailViewModel(VehicleInspectionBooking vehicleInspectionBooking, Context context,
                                                   DateFormatColaborator dateFormatColaborator,
                                                   VehicleViewCollaborator vehicleViewCollaborator,
                                                   CurrencyCollaborator currencyCollaborator) {
        this.vehicleInspectionBooking = vehicleInspectionBooking;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getTitle() {
        // The locator is inserted into a string resource to form the title.
        return context.getString(R.string.vehicle_inspection_booking_detail_locator, vehicleInspectionBooking.getLocator());
    }

    public String getStationName() {
        // The station name falls back to an empty string when no station is set; the address below
        // follows the same rule.
        return vehicleInspectionBooking.getVehicleInspectionStation() == null
                ? "" : vehicleInspectionBooking.getVehicleInspectionStation().getName();
    }

    public String getStationAddress() {
        return vehicleInspectionBooking.getVehicleInspectionStation() == null
                ? "" : vehicleInspectionBooking.getVehicleInspectionStation().getAddress();
    }

    /**
     * The booked date and time; while the station has not set one, the text saying it will call.
     */
    public String getDate() {
        // hasBookingDate decides the branch. Without a date, the formatter is never called and the
        // fixed resource text is returned instead.
        if (!vehicleInspectionBooking.hasBookingDate()) {
            return context.getString(R.string.vehicle_inspection_booking_without_date_description);
        }
        // Formats the date and time together in one long form.
        return dateFormatColaborator.formatLongWithTime(vehicleInspectionBooking.getDate());
    }

    public String getVehicleNumberPlateBrandAndModel() {
        // Plate, brand and model come back as one string, formatted by the vehicle collaborator
        // from the booking's vehicle.
        return vehicleViewCollaborator.formatNumberPlateBrandAndModel(vehicleInspectionBooking.getVehicle());
    }

    public String getProductName() {
        // Returns an empty string when no product is set.
        return vehicleInspectionBooking.getVehicleInspectionStationProduct() == null
                ? "" : vehicleInspectionBooking.getVehicleInspectionStationProduct().getName();
    }

    public String getFinalPrice() {
        // A null price gives an empty string instead of formatting a missing amount. Otherwise the
        // amount is formatted with its currency symbol.
        return vehicleInspectionBooking.getFinalPrice() == null
                ? "" : currencyCollaborator.getMoneyAmountFormattedWithSymbol(vehicleInspectionBooking.getFinalPrice());
    }

    public boolean showCancelableLimitDate() {
        // True only when both the limit and the date inside it are set, which is the case
        // getCancelableLimitDate formats.
        return vehicleInspectionBooking.getCancelableLimitDate() != null
                && vehicleInspectionBooking.getCancelableLimitDate().getDate() != null;
    }

    public String getCancelableLimitDate() {
        // The whole limit object, not its inner date, goes to formatLongWithTime, and the result
        // is inserted into the free-cancel string resource.
        return context.getString(R.string.vehicle_inspection_booking_detail_free_cancel_until,
                dateFormatColaborator.formatLongWithTime(vehicleInspectionBooking.getCancelableLimitDate()));
    }
}
