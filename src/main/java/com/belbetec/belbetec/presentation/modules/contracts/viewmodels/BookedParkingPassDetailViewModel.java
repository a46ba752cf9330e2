/*
 * Supplies the detail screen of one booked parking pass: title, parking data and images, vehicle
 * text, pass counts, price, and flags for the access, cancel and current-stay sections.
 * Time-dependent answers read the current time from LocalTimeDataSource at the moment of the call,
 * so repeated calls can differ. The separate stay object is read only to format the start of the
 * current stay, the value shown alongside hasCurrentStay.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.BookedParkingPassStay;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

import java.util.Date;
import java.util.List;

public class BookedParkingPassDetailViewModel {

    BookedParkingPass bookedParkingPass;
    Context context;
    private CurrencyCollaborator currencyCollaborator;
    private VehicleViewCollaborator vehicleViewCollaborator;
    private DateFormatColaborator dateFormatColaborator;
    LocalTimeDataSource localTimeDataSource;
    private ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;
    private BookedParkingPassStay bookedParkingPassStay;

    public BookedParkingPassDetailViewModel(BookedParkingPass bookedParkingPass,
                                            BookedParkingPassStay bookedParkingPassStay,
                                            Context context,
                                            LocalTimeDataSource localTimeDataSource,
                                            CurrencyCollaborator currencyCollaborator,
                                            VehicleViewCollaborator vehicleViewCollaborator,
                                            DateFormatColaborator dateFormatColaborator,
                                            ParkingOpeningTypeColaborator parkingOpeningTypeColaborator) {
        this.bookedParkingPass = bookedParkingPass;
        this.bookedParkingPassStay = bookedParkingPassStay;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }
    /**
     * Inserts the pass id, converted with toString, into the parking_pass_number format string.
     */
    public String getTitle(){
        return context.getString(R.string.parking_pass_number, bookedParkingPass.getIdd().toString());
    }

    public String getParkingName(){
        return bookedParkingPass.getParking().getName();
    }

    /**
     * Creates a new aperture view model on each call from the parking alone, not from the pass.
     */
    public ApertureMethodViewModel getApertureMethodViewModel(){
        return new ApertureMethodViewModel(parkingOpeningTypeColaborator, context, bookedParkingPass.getParking());
    }

    public String getVehicleDescription(){
        return vehicleViewCollaborator.formatNumberPlateBrandAndModel(bookedParkingPass.getVehicle());
    }


    public String getParkingDescription(){
        return bookedParkingPass.getParking().getDescription();
    }

    public String getParkingTimetable(){
        return bookedParkingPass.getParking().getTimeTable();
    }

    public List<Media> getParkingImages(){
        return bookedParkingPass.getParking().getMediaList();
    }

    /**
     * The access button requires both service doors and activity at the local clock's current
     * instant. For example, a pass with service doors whose period has ended gives false.
     */
    public boolean showSeeParkingAccessButton(){
        return bookedParkingPass.hasServiceDoors() && bookedParkingPass.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    /**
     * Both count getters map a null count to "0", so the screen never receives a null text.
     */
    public String getNumAvaiblePasses(){
        if (bookedParkingPass.getNumAvailablePasses() == null){
            return "0";
        }
        return bookedParkingPass.getNumAvailablePasses().toString();
    }

    public String getNumTotalPasses(){
        if (bookedParkingPass.getNumPasses() == null){
            return "0";
        }
        return bookedParkingPass.getNumPasses().toString();
    }


    public String getTotalPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(bookedParkingPass.getPrice());
    }

    public boolean showCancelButton(){
        return bookedParkingPass.isCancellable();
    }

    /**
     * Returns the pass's Boolean flag through auto-unboxing, so a null flag throws
     * NullPointerException.
     */
    public boolean hasCurrentStay(){
        return bookedParkingPass.getIsCurrentlyIn();
    }

    /**
     * Reads the stay given at construction. Nothing here ties it to hasCurrentStay, so a null stay
     * throws NullPointerException when this is called.
     */
    public String getCurrentStayStartDate(){
        return dateFormatColaborator.formatShortWithTime(bookedParkingPassStay.getStartDateStay());
    }
}
