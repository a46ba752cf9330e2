/*
 * Maps a charging plug to an icon by its charge speed type and exposes its name.
 */
package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ChargingPlug;

/**
 * One plug of a charging point: its icon by charge speed and its name.
 */
public class ChargingPlugViewModel {

    private final ChargingPlug chargingPlug;

    public ChargingPlugViewModel(ChargingPlug chargingPlug) {
        this.chargingPlug = chargingPlug;
    }

    /**
     * Types are compared with ==, so FAST gives the fast icon, MEDIUMFAST the medium-fast icon,
     * and any other type, null included, the plain plug icon.
     */
    public int getImageDrawableResourceId() {
        if (chargingPlug.getType() == ChargingPlug.Type.FAST) {
            return R.drawable.ic_plug_fast;
        }
        if (chargingPlug.getType() == ChargingPlug.Type.MEDIUMFAST) {
            return R.drawable.ic_plug_medium_fast;
        }
        return R.drawable.ic_plug;
    }

    public String getName() {
        return chargingPlug.getName();
    }
}
