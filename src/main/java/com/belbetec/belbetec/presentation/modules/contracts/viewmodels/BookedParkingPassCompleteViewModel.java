/*
 * Formats a booked parking pass for a summary screen. Each getter reads the pass, its vehicle or
 * its parking and turns the value into display text, either through Context string resources or
 * through the currency, date and vehicle collaborators. No field changes after construction, so
 * the getters can be called in any order.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

public class BookedParkingPassCompleteViewModel {
    BookedParkingPass bookedParkingPass;
    private Context context;
    private CurrencyCollaborator currencyCollaborator;
    private DateFormatColaborator dateFormatColaborator;
    private VehicleViewCollaborator vehicleViewCollaborator;

    public BookedParkingPassCompleteViewModel(BookedParkingPass bookedParkingPass, Context context, CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
    VehicleViewCollaborator vehicleViewCollaborator) {
        this.bookedParkingPass = bookedParkingPass;
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
    }

    /**
     * A missing start date is shown as the not_set string rather than being passed to the date
     * formatter.
     */
    public String getStartDate() {
        if (bookedParkingPass.getStartDate() != null) {
            return dateFormatColaborator.formatDayNameWithFullDate(bookedParkingPass.getStartDate());
        } else {
            return context.getString(R.string.not_set);
        }
    }

    public String getNumberPlate(){
        return bookedParkingPass.getVehicle().getNumberPlate();
    }

    public String getVehicleModelAndBrand(){
        return vehicleViewCollaborator.formatBrandAndModel(bookedParkingPass.getVehicle());
    }

    public String getParkingName() {
        return bookedParkingPass.getParking().getName();
    }

    public String getParkingAddress(){
        return bookedParkingPass.getParking().getEntranceAddress();
    }

    /**
     * Maps each listed opening type to its own title string, and any other value falls to the
     * default and yields an empty string. A null opening type throws NullPointerException from the
     * enum switch.
     */
    public String getParkingOpeningTitle(){
        switch (bookedParkingPass.getParking().getOpeningType()) {
            case VIA_T_ENTRANCE_AND_EXIT:
                return context.getString(R.string.parking_opening_viat_title);
            case VIA_T_ONLY_EXIT:
                return context.getString(R.string.parking_opening_viat_title_only_exit);
            case CAMERA_BLUETOOTH:
                return context.getString(R.string.parking_opening_camera_bluetooth_title);
            case CAMERA:
                return context.getString(R.string.parking_opening_camera_title);
            case AUTOMATIC:
                return context.getString(R.string.parking_opening_bluetooth_title);
            case GATE_NO_AUTOMATIC:
                return context.getString(R.string.parking_opening_ticket_title);
            case NO_GATE:
                return context.getString(R.string.parking_opening_no_gate_title);
            default:
                return "";
        }
    }

    /**
     * Only the first media entry is used as the main image. When the parking has no media the
     * result is null, so callers must handle a null URL.
     */
    public String getParkingMainImageUrl(){
        if (bookedParkingPass.getParking().getMediaList().size() >0){
            return bookedParkingPass.getParking().getMediaList().get(0).getRegularSizeUrl();
        }
        return null;
    }

    /**
     * The currency collaborator formats the price with its symbol, and no null check is made on
     * the amount here.
     */
    public String getPriceFormatted(){
        return currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(bookedParkingPass.getPrice());
    }

    /**
     * A null pass count is shown as "0" instead of failing in toString.
     */
    public String getNumTotalPasses(){
        if (bookedParkingPass.getNumPasses() == null){
            return "0";
        }
        return bookedParkingPass.getNumPasses().toString();
    }
}
