package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import com.belbetec.belbetec.domain.entities.ChargingPlug;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Finds the most powerful plug of a charging point and formats powers in kW ("22 kW", "7,4 kW").
 */
public class ChargingPlugPowerCollaborator {

    @Inject
    public ChargingPlugPowerCollaborator() {
    }

    /**
     * The plug with the highest known power; null when no plug has one.
     */
    public ChargingPlug getMostPowerfulPlug(List<ChargingPlug> chargingPlugs) {
        ChargingPlug mostPowerful = null;
        if (chargingPlugs == null) {
            return null;
        }
        for (ChargingPlug chargingPlug : chargingPlugs) {
            if (chargingPlug == null || chargingPlug.getPower() == null) {
                continue;
            }
            if (mostPowerful == null || chargingPlug.getPower() > mostPowerful.getPower()) {
                mostPowerful = chargingPlug;
            }
        }
        return mostPowerful;
    }

    public String formatPower(Double powerInKw) {
        if (powerInKw == null) {
            return "";
        }
        if (powerInKw == Math.rint(powerInKw)) {
            return String.format(Locale.getDefault(), "%d kW", Math.round(powerInKw));
        }
        return String.format(Locale.getDefault(), "%.1f kW", powerInKw);
    }
}
