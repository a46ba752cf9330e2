/*
 * Drives one list cell for a charging-point booking. It maps the booking's charge status to a
 * subtitle, a subtitle colour, a status text and a button icon, and it reports whether the booking
 * is active at the localTimeDataSource time. ACTIVE and RECHARGING both count as charging and
 * PAUSED counts as paused; any other status falls to the last branch of each mapping. The status
 * button is shown only while the booking is active, and a power view model for the charging point
 * is built each time it is requested.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.ChargingPointBooking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugPowerCollaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointPowerViewModel;

import java.util.Date;

public class ChargingPointBookingCellViewModel implements ContractCellViewModel  {

    private final Context context;
    private final ChargingPointBooking chargingPointBooking;
    private LocalTimeDataSource localTimeDataSource;
    private DateFormatColaborator dateFormatColaborator;
    private ChargingPlugPowerCollaborator chargingPlugPowerCollaborator;

    /**
     * Context and booking are final, while the other references are assigned only here.
     */
    public ChargingPointBookingCellViewModel(ChargingPointBooking chargingPointBooking,
                                             Context context,
                                             LocalTimeDataSource localTimeDataSource,
                                             DateFormatColaborator dateFormatColaborator,
                                             ChargingPlugPowerCollaborator chargingPlugPowerCollaborator) {
        this.chargingPointBooking = chargingPointBooking;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
        this.chargingPlugPowerCollaborator = chargingPlugPowerCollaborator;
    }

    public String getChargingPointName() {
        return chargingPointBooking.getChargingPoint().getName();
    }

    @Override
    public boolean isActiveNow() {
        return chargingPointBooking.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    /**
     * While charging, the subtitle shows only the end through activated_until_end. Otherwise it
     * shows both the start and the end joined by concat_dates.
     */
    public String getCellSubtitleInfo() {
        if (isCharging()) {
            return getActivatedToEndString();
        } else {
            return getDates();
        }
    }

    /**
     * Uses String.format over the resource text instead of getString with arguments; the end date
     * is the only argument.
     */
    private String getActivatedToEndString() {
        return String.format(context.getString(R.string.activated_until_end), getEndDate());
    }

    private String getDates() {
        return context.getString(R.string.concat_dates, getStartDate(), getEndDate());
    }

    private String getStartDate() {
        return dateFormatColaborator.formatLongWithTime(chargingPointBooking.getStartDate());
    }

    private String getEndDate() {
        return dateFormatColaborator.formatLongWithTime(chargingPointBooking.getEndDate());
    }

    /**
     * Returns a colour resource id, not a colour. Charging gives R.color.activated, and every
     * other status gives darkGrey60.
     */
    public int getSubtitleTextColorId() {
        if (isCharging()) {
            return R.color.activated;
        } else {
            return R.color.darkGrey60;
        }
    }

    /**
     * Despite its name, this returns a new power view model for the booked charging point on every
     * call.
     */
    public ChargingPointPowerViewModel getChargingPointBookingCellViewModel() {
        return new ChargingPointPowerViewModel(context, chargingPlugPowerCollaborator, chargingPointBooking.getChargingPoint());
    }

    public boolean showStatusButton() {
        return isActiveNow();
    }

    /**
     * Charging is tested before paused. Any status that is neither, such as DISABLED, shows
     * enable_charging_point.
     */
    public String getChargingStatusText() {
        if (isCharging()) {
            return context.getString(R.string.recharging);
        } else
        if (isPaused()){
            return context.getString(R.string.at_pause);
        }
        else {
            return context.getString(R.string.enable_charging_point);
        }
    }

    /**
     * ACTIVE and RECHARGING are treated alike, so the subtitle, colour, text and icon all match
     * for both.
     */
    private boolean isCharging() {
        return chargingPointBooking.getChargeStatus() == ChargingPointBooking.ChargeStatus.ACTIVE
                || chargingPointBooking.getChargeStatus() == ChargingPointBooking.ChargeStatus.RECHARGING;
    }

    private boolean isPaused() {
        return chargingPointBooking.getChargeStatus() == ChargingPointBooking.ChargeStatus.PAUSED;
    }

    /**
     * Returns a boxed Integer so that the case that is neither charging nor paused can return
     * null, meaning no icon. Callers must check for null before using it as a drawable id.
     */
    public Integer getStatusButtonIcon() {
        if (isCharging()) {
            return R.drawable.cargador_2;
        } else if (isPaused()) {
            return R.drawable.pause;
        }
        return null;
    }
}
