/*
 * Derives what a charging point shows about its power from one plug only: the most powerful plug,
 * which the collaborator picks once in the constructor. Every getter reads that stored plug. When
 * the collaborator returns null, the results are an empty power text, an empty description, no
 * ray, and the medium-fast icon id.
 */
package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ChargingPlug;
import com.belbetec.belbetec.domain.entities.ChargingPoint;

/**
 * The charging power of a charging point: the maximum power of its plugs and the charge speed it
 * allows (slow, semi-fast, fast), with a ray icon for the faster ones.
 */
public class ChargingPointPowerViewModel {

    private final Context context;
    private final ChargingPlug mostPowerfulPlug;
    private final ChargingPlugPowerCollaborator chargingPlugPowerCollaborator;

    public ChargingPointPowerViewModel(Context context, ChargingPlugPowerCollaborator chargingPlugPowerCollaborator,
                                       ChargingPoint chargingPoint) {
        this.context = context;
        this.chargingPlugPowerCollaborator = chargingPlugPowerCollaborator;
        // The plug is chosen only here. Later changes to the point's plug list are never
        // re-evaluated.
        this.mostPowerfulPlug = chargingPlugPowerCollaborator.getMostPowerfulPlug(chargingPoint.getChargingPlugList());
    }

    public boolean showImageRay() {
        return getType() == ChargingPlug.Type.MEDIUMFAST || getType() == ChargingPlug.Type.FAST;
    }

    public int getChargingTypeRayIconDrawable() {
        // This is meaningful only when showImageRay is true. Every other type, including null,
        // falls to the medium-fast icon.
        return getType() == ChargingPlug.Type.FAST ? R.drawable.ic_charge_fast : R.drawable.ic_charge_medium_fast;
    }

    public String getChargingPointMaxPower() {
        return mostPowerfulPlug == null ? "" : chargingPlugPowerCollaborator.formatPower(mostPowerfulPlug.getPower());
    }

    public String getChargingPointChargingTypeDescription() {
        ChargingPlug.Type type = getType();
        // Checked first because a switch on a null enum reference throws NullPointerException.
        if (type == null) {
            return "";
        }
        switch (type) {
            case FAST:
                return context.getString(R.string.charging_type_fast);
            case MEDIUMFAST:
                return context.getString(R.string.charging_type_medium_fast);
            // SLOW and every other type besides FAST and MEDIUMFAST are described as slow.
            default:
                return context.getString(R.string.charging_type_slow);
        }
    }

    private ChargingPlug.Type getType() {
        return mostPowerfulPlug == null ? null : mostPowerfulPlug.getType();
    }
}
