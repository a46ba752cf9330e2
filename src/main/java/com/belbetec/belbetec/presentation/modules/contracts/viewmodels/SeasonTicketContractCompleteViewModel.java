/*
 * Supplies the text for a full season ticket contract screen. It covers ticket name and timetable,
 * start date, monthly price with promotion handling, vehicle plate and model, parking name,
 * address, opening-type title, main image and contract identifier. The price-related getters all
 * hinge on hasPromoActive, so the title, the price string and the conditions line switch together
 * between promotional and regular forms. Values are read from the contract on each call and
 * formatted through the currency, date and vehicle collaborators, with fixed wording taken from
 * the Context's string resources.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.TimeTableViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

public class SeasonTicketContractCompleteViewModel {

    private final Context context;
    SeasonTicketParkingContract seasonTicketContract;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;

    public SeasonTicketContractCompleteViewModel(SeasonTicketParkingContract seasonTicketContract, Context context, CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator, VehicleViewCollaborator vehicleViewCollaborator) {
        this.seasonTicketContract = seasonTicketContract;
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
    }

    public String getSeasonTicketName() {
        return seasonTicketContract.getSeasonTicket().getName();
    }

    public String getSeasonTicketTimetable() {
        return new TimeTableViewModel(context, seasonTicketContract.getSeasonTicket().getTimeTableDetail()).getTimeTableFormattedOneLineForEachInterval();
    }

    /**
     * A missing start date shows the localized not-set text instead of null.
     */
    public String getStartDate() {
        if (seasonTicketContract.getStartDate() != null) {
            return dateFormatColaborator.formatLong(seasonTicketContract.getStartDate());
        } else {
            return context.getString(R.string.not_set);
        }
    }

    /**
     * The title switches to the promotional wording under the same hasPromoActive test that the
     * price string and conditions use.
     */
    public String getPriceMonthTitle() {
        if (hasPromoActive()) {
            return context.getString(R.string.price_promotional);
        } else {
            return context.getString(R.string.monthly_payment);
        }
    }

    /**
     * During a promotion the promotional amount gets a trailing asterisk. It pairs with the text
     * from getPromoConditions, which is non-empty only in that same case.
     */
    public String getPricePerMonth() {
        if (hasPromoActive()) {
            return getPricePerMonthPromo() + "*";
        } else {
            return getPricePerMonthNoPromo();
        }
    }

    /**
     * The promotional price comes from the contract, while the regular price below comes from the
     * season ticket itself.
     */
    private String getPricePerMonthPromo() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(seasonTicketContract.getPromoPricePerMonthMoney());
    }

    private String getPricePerMonthNoPromo() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(seasonTicketContract.getSeasonTicket().getPricePerMonthMoney());
    }

    public boolean hasPromoActive() {
        return seasonTicketContract.hasPromoActive();
    }

    /**
     * The conditions resource is filled in order with promotional price, promotion end date and
     * regular price; changing the argument order would misplace them in the text. Without a
     * promotion an empty string is returned.
     */
    public String getPromoConditions() {
        if (hasPromoActive()) {
            return String.format(context.getString(R.string.season_ticket_detail_promo_conditions), getPricePerMonthPromo(), getPromoEndDate(), getPricePerMonthNoPromo());
        } else {
            return "";
        }
    }

    private String getPromoEndDate() {
        return dateFormatColaborator.formatLong(seasonTicketContract.getEndDatePromo());
    }

    public String getNumberPlate() {
        return seasonTicketContract.getVehicle().getNumberPlate();
    }

    public String getVehicleBrandAndModel() {
        return vehicleViewCollaborator.formatBrandAndModel(seasonTicketContract.getVehicle());
    }

    public String getParkingName() {
        return seasonTicketContract.getParking().getName();
    }

    public String getParkingAddress() {
        return seasonTicketContract.getParking().getEntranceAddress();
    }

    /**
     * Maps the parking's opening type to its localized title; any type not listed here yields an
     * empty string.
     */
    public String getParkingOpeningTitle() {
        switch (seasonTicketContract.getParking().getOpeningType()) {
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
     * Uses the regular-size URL of the first media entry as the main image; an empty media list
     * gives null.
     */
    public String getParkingMainImageUrl() {
        if (seasonTicketContract.getParking().getMediaList().size() > 0) {
            return ((Media) seasonTicketContract.getParking().getMediaList().get(0)).getRegularSizeUrl();
        } else {
            return null;
        }
    }

    public String getSeasonTicketContractIdentifier() {
        return seasonTicketContract.getIdentifier();
    }
}
