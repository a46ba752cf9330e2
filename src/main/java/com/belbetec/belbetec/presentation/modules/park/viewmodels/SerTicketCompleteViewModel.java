/*
 * Reads nearly everything from the ticket through its own formatting collaborators and recomputes
 * each string on every call. A zone passed in takes precedence over the ticket's own zone, and the
 * address is the one resolved separately. The ticket must not be null, since most getters
 * dereference it directly.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

import java.util.Date;

/**
 * The SER ticket just bought: times, amount paid, vehicle, place and, for a ticket bought outside
 * the rate's schedule, when it starts.
 */
public class SerTicketCompleteViewModel {

    private final SerTicket serTicket;
    private final SerZone serZone;
    private final Address address;
    /**
     * Created per instance rather than injected.
     */
    private final DateFormatColaborator dateFormatColaborator = new DateFormatColaborator();
    private final CurrencyCollaborator currencyCollaborator = new CurrencyCollaborator();
    private final VehicleViewCollaborator vehicleViewCollaborator = new VehicleViewCollaborator();

    /**
     * @param address null when the place could not be turned into an address
     */
    public SerTicketCompleteViewModel(SerTicket serTicket, SerZone serZone, Address address) {
        this.serTicket = serTicket;
        this.serZone = serZone;
        this.address = address;
    }

    /**
     * Start time and start date both come from the ticket's start and are formatted separately.
     */
    public String getSerTicketStartTime() {
        return dateFormatColaborator.formatTime(serTicket.getStartDate());
    }

    public String getSerTicketStartDate() {
        return dateFormatColaborator.format(serTicket.getStartDate(), "dd/MM");
    }

    /**
     * The end is formatted by SerTicketFormat.timeAndDay as one string, unlike the split start
     * getters.
     */
    public String getSerTicketEndTime() {
        return SerTicketFormat.timeAndDay(dateFormatColaborator, serTicket.getEndDate());
    }

    public String getParkTotalAmount() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(serTicket.getTotalAmountMoney());
    }

    public boolean showTotalAmountHighlighted() {
        return true;
    }

    /**
     * True only for a rate that allows driving off, the same test the confirm screen uses for its
     * start&stop advice.
     */
    public boolean getShowStartAndStopInfo() {
        return serTicket.getSerRate() != null && serTicket.getSerRate().canDriveOff();
    }

    public String getVehicleInfo() {
        return vehicleViewCollaborator.formatBrandAndModel(serTicket.getVehicle());
    }

    /**
     * Empty when the ticket has no vehicle; getVehicleInfo passes a null vehicle on to the
     * collaborator.
     */
    public String getVehicleNumberPlate() {
        return serTicket.getVehicle() == null ? "" : serTicket.getVehicle().getNumberPlate();
    }

    public String getParkAddress() {
        return SerTicketFormat.address(address);
    }

    public String getParkZone() {
        // A zone given to the constructor wins even if the ticket has its own. If both are null or
        // have no name, the zone line is empty.
        SerZone zone = serZone != null ? serZone : serTicket.getSerZone();
        return zone == null || zone.getName() == null ? "" : zone.getName();
    }

    /**
     * The ticket carries no insurer discount.
     */
    public boolean showPanelMutuaDiscuount() {
        return false;
    }

    public String getMutuaDiscountAmount() {
        return "";
    }

    /**
     * A ticket bought outside the rate's schedule starts later, when the schedule begins.
     */
    public boolean showTicketOutOfScheduleWarning() {
        // Compared with the device clock at call time: a start one minute ahead shows the warning
        // and a past start does not, so the same instance can answer differently later.
        return serTicket.getStartDate() != null && serTicket.getStartDate().getDate() != null
                && serTicket.getStartDate().getDate().after(new Date());
    }

    public SerRateViewModel getSerRateViewModel() {
        // Built anew on each call and shares this instance's date formatter.
        return new SerRateViewModel(serTicket.getSerRate(), serTicket.getStartDate(), dateFormatColaborator);
    }
}
