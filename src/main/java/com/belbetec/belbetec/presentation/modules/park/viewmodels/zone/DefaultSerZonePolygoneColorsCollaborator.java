/*
 * Supplies the color resource ids for a parking zone polygon, with fill and stroke colors for the
 * selected and unselected states. It holds no state; callers turn the ids into colors themselves,
 * as SerZoneViewModel does through ContextCompat.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels.zone;

import com.belbetec.belbetec.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultSerZonePolygoneColorsCollaborator implements SerZonePolygoneColorsCollaborator {

    @Inject
    public DefaultSerZonePolygoneColorsCollaborator() {

    }

    @Override
    public int getFillColorSelectedResourceId() {
        return R.color.fillPolygonZonesSelected;
    }

    @Override
    public int getFillColorUnselectedResourceId() {
        return R.color.fillPolygonZonesUnSelected;
    }

    @Override
    public int getStrokeColorSelectedResourceId() {
        return R.color.strokePolygonZonesSelected;
    }

    @Override
    public int getStrokeColorUnSelectedResourceId() {
        return R.color.strokePolygonZonesUnSelected;
    }
}
