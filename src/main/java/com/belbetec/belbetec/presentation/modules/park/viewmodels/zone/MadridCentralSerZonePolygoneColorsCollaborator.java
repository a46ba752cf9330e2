/*
 * Supplies zone polygon color resource ids from the occupancy-full palette. The selected state
 * reuses the selected fill color as its stroke, so a selected polygon's outline matches its fill,
 * while the unselected state has its own stroke color.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels.zone;

import com.belbetec.belbetec.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MadridCentralSerZonePolygoneColorsCollaborator implements SerZonePolygoneColorsCollaborator {

    @Inject
    public MadridCentralSerZonePolygoneColorsCollaborator() {

    }

    @Override
    public int getFillColorSelectedResourceId() {
        return R.color.fillPolygonZonesOccupancyFullSelected;
    }

    @Override
    public int getFillColorUnselectedResourceId() {
        return R.color.fillPolygonZonesOccupancyFull;
    }

    @Override
    public int getStrokeColorSelectedResourceId() {
        return R.color.fillPolygonZonesOccupancyFullSelected;
    }

    @Override
    public int getStrokeColorUnSelectedResourceId() {
        return R.color.strokePolygonZonesFull;
    }
}
