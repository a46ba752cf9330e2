/*
 * Turns one season-ticket parking contract and its current stay into display strings and
 * visibility flags for a detail screen. Text comes from Android string resources through the
 * Context, money goes through the currency collaborator, and dates go through the date-format
 * collaborator. Every time-dependent check reads the current instant from LocalTimeDataSource at
 * the moment it is called, so results can change between calls. Whether the contract has an end
 * date drives several linked choices: whether cancel is offered, the renew-or-finish label and
 * date, and whether next-payment info is shown. Nothing here reassigns the fields after
 * construction.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.SeasonTicketStay;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.TimeTableViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SeasonTicketContractDetailViewModel {

    Context                    context;
    LocalTimeDataSource        localTimeDataSource;
    /**
     * The contract that almost every getter reads; the constructor stores it without a null check,
     * so a null fails on the first getter call.
     */
    SeasonTicketParkingContract seasonTicketContract;
    /**
     * Read only by getCurrentStayStartDate; every other member works from the contract alone.
     */
    private SeasonTicketStay                seasonTicketStay;
    private VehicleViewCollaborator         vehicleViewCollaborator;
    private DateFormatColaborator           dateFormatColaborator;
    private ParkingOpeningTypeColaborator   parkingOpeningTypeColaborator;
    private CurrencyCollaborator            currencyCollaborator;

    public SeasonTicketContractDetailViewModel(SeasonTicketParkingContract seasonTicketContract, SeasonTicketStay seasonTicketStay, Context context,
                                               LocalTimeDataSource localTimeDataSource, CurrencyCollaborator currencyCollaborator,
                                               VehicleViewCollaborator vehicleViewCollaborator, DateFormatColaborator dateFormatColaborator,
                                               ParkingOpeningTypeColaborator parkingOpeningTypeColaborator) {
        this.seasonTicketContract = seasonTicketContract;
        this.seasonTicketStay = seasonTicketStay;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }

    public String getTitle() {
        return context.getString(R.string.season_ticket_number_with_id, seasonTicketContract.getIdentifier());
    }

    public String getParkingName() {
        return seasonTicketContract.getParking()
                .getName();
    }

    /**
     * A new ApertureMethodViewModel is built on each call from the contract's parking, so callers
     * should keep the instance if they need it more than once.
     */
    public ApertureMethodViewModel getApertureMethodViewModel() {
        return new ApertureMethodViewModel(parkingOpeningTypeColaborator, context, seasonTicketContract.getParking());
    }

    public String getVehicleDescription() {
        return vehicleViewCollaborator.formatNumberPlateBrandAndModel(seasonTicketContract.getVehicle());
    }

    public String getParkingDescription() {
        return seasonTicketContract.getParking()
                .getDescription();
    }

    public String getParkingTimetable() {
        return seasonTicketContract.getParking()
                .getTimeTable();
    }

    public List<Media> getParkingImages() {
        return seasonTicketContract.getParking().getMediaList();
    }

    /**
     * Both conditions must hold. Because of short-circuiting, the clock is read only when the
     * contract has service doors.
     */
    public boolean showSeeParkingAccessButton() {
        return seasonTicketContract.hasServiceDoors() && seasonTicketContract.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    /**
     * A promotional price gets a trailing asterisk, so a formatted promo amount "X" is returned as
     * "X*"; without a promo the plain monthly price of the season ticket is used.
     */
    public String getPricePerMonth() {
        if (seasonTicketContract.hasPromoActive()) {
            return getPricePerMonthPromo() + "*";
        } else {
            return getPricePerMonthNoPromo();
        }
    }

    private String getPricePerMonthPromo() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(seasonTicketContract.getPromoPricePerMonthMoney());
    }

    private String getPricePerMonthNoPromo() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(seasonTicketContract.getSeasonTicket()
                .getPricePerMonthMoney());
    }

    /**
     * Taken from the contract's own flag; seasonTicketStay is not consulted here.
     */
    public boolean hasCurrentStay() {
        return seasonTicketContract.getIsCurrentlyIn();
    }

    public String getCurrentStayStartDate() {
        return dateFormatColaborator.formatShortWithTime(seasonTicketStay.getStartDateStay());
    }

    public boolean showCancelButton() {
        return isCancelable();
    }

    /**
     * Cancelable when the contract is open-ended (no end date) or its end date falls in any month
     * other than the current one, past or future. For example, if the end date and now are in the
     * same month and year, cancel is hidden; an end date in the next month shows it.
     */
    private boolean isCancelable() {
        return seasonTicketContract.getEndDate() == null || (!isCurrentMonth(seasonTicketContract.getEndDate()
                .getDate()));
    }

    /**
     * Compares month and year as strings formatted "MM/yyyy" in the device's default time zone.
     * Including the year keeps the same month of different years from matching. The result depends
     * on the device zone: an instant near midnight at a month boundary can land in different
     * months in different zones.
     */
    private boolean isCurrentMonth(Date endDate) {
        return dateFormatColaborator.format(new ZonedDateTime(endDate, TimeZone.getDefault()), "MM/yyyy")
                .equals(dateFormatColaborator.format(new ZonedDateTime(new Date(localTimeDataSource.getCurrenTimeInMilis()), TimeZone.getDefault()), "MM/yyyy"));
    }

    /**
     * Strictly before: at the exact start instant this is already false.
     */
    public boolean showFutureStartDate() {
        return new Date(localTimeDataSource.getCurrenTimeInMilis()).before(seasonTicketContract.getStartDate().getDate());
    }

    public String getStartDateLabel() {
        String date = dateFormatColaborator.formatLong(seasonTicketContract.getStartDate());
        return context.getString(R.string.start_date_with_date, date);
    }

    /**
     * If the ticket name already contains the localized season-ticket-contract text, ignoring case
     * and accents, it is returned unchanged so that text is not repeated. Otherwise the name is
     * wrapped in the resource template.
     */
    public String getSeasonTicketName() {
        if (StringUtils.containsIgnoreCaseAndAccents(seasonTicketContract.getSeasonTicket().getName(), context.getString(R.string.season_ticket_contract))) {
            return seasonTicketContract.getSeasonTicket().getName();
        } else {
            return context.getString(R.string.season_ticket_contract_with_name, seasonTicketContract.getSeasonTicket().getName());
        }
    }

    /**
     * Uses the same end-date null check as getRenewOrFinishLabel, so the label and the date shown
     * beside it always agree.
     */
    public String getRenewOrFinishDate() {
        if (seasonTicketContract.getEndDate() != null) {
            return getEndDate();
        } else {
            return dateFormatColaborator.formatDayNameWithFullDate(seasonTicketContract.getRenewalDate());
        }
    }

    /**
     * Public and called directly, it does not check for a missing end date; getRenewOrFinishDate
     * is the guarded path.
     */
    public String getEndDate() {
        return dateFormatColaborator.formatDayNameWithFullDate(seasonTicketContract.getEndDate());
    }

    public String getRenewOrFinishLabel() {
        if (seasonTicketContract.getEndDate() != null) {
            return context.getString(R.string.finalization_two_dots);
        } else {
            return context.getString(R.string.renew_two_dots);
        }
    }

    /**
     * Uses the short date format, unlike the day-name format of getRenewOrFinishDate; meaningful
     * alongside showNexPaymentInfo, which limits it to contracts without an end date.
     */
    public String getNextPaymentInfo() {
        String renewDate = dateFormatColaborator.formatShort(seasonTicketContract.getRenewalDate());
        return context.getString(R.string.next_payment_date, renewDate);
    }

    /**
     * True exactly when getRenewOrFinishDate takes its renewal-date branch.
     */
    public boolean showNexPaymentInfo() {
        return seasonTicketContract.getEndDate() == null;
    }

    public String getSeasonTicketTimeTable() {
        // Builds a fresh TimeTableViewModel on each call and returns one line for each interval of
        // the season ticket's timetable.
        return new TimeTableViewModel(context, seasonTicketContract.getSeasonTicket().getTimeTableDetail()).getTimeTableFormattedOneLineForEachInterval();
    }

    public boolean hasPromoActive() {
        return seasonTicketContract.hasPromoActive();
    }

    /**
     * The resource string must take three arguments in this order: promo monthly price, promo end
     * date in long format, then the regular monthly price.
     */
    public String getPromoConditions() {
        return String.format(context.getString(R.string.season_ticket_detail_promo_conditions),
                currencyCollaborator.getMoneyAmountFormattedWithSymbol(seasonTicketContract.getPromoPricePerMonthMoney()),
                dateFormatColaborator.formatLong(seasonTicketContract.getEndDatePromo()),
                currencyCollaborator.getMoneyAmountFormattedWithSymbol(seasonTicketContract.getSeasonTicket().getPricePerMonthMoney())
        );
    }

    /**
     * Returns a boxed Boolean. The decision belongs to the contract and is evaluated against the
     * current clock reading.
     */
    public Boolean canOpenNow(){
        Date currentTime = new Date(localTimeDataSource.getCurrenTimeInMilis());
        return seasonTicketContract.canOpenNow(currentTime);
    }
}
