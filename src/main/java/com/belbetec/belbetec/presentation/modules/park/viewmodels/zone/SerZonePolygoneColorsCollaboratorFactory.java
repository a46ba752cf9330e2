/*
 * Picks the colour set a SER zone polygon is drawn with. The two injected collaborators and one
 * built-in full-occupancy set are held for the factory's lifetime and handed out as shared
 * instances, so every zone of the same kind gets the same object. Madrid Central membership is
 * checked before occupation, so such a zone keeps its palette even when it is highly occupied.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels.zone;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.SerZoneOccupation;

import javax.inject.Inject;

/**
 * Chooses the polygon colours of a SER zone: the low-emission (Madrid Central) palette for those
 * zones, the "full" palette for a zone reported as highly occupied, and the default palette
 * otherwise.
 */
public class SerZonePolygoneColorsCollaboratorFactory {

    private final DefaultSerZonePolygoneColorsCollaborator defaultColorsCollaborator;
    private final MadridCentralSerZonePolygoneColorsCollaborator madridCentralColorsCollaborator;
    /**
     * Built here rather than injected; it holds no state, so one instance serves every full zone.
     */
    private final SerZonePolygoneColorsCollaborator fullOccupancyColorsCollaborator = new FullOccupancyColorsCollaborator();

    @Inject
    public SerZonePolygoneColorsCollaboratorFactory(DefaultSerZonePolygoneColorsCollaborator defaultColorsCollaborator,
                                                    MadridCentralSerZonePolygoneColorsCollaborator madridCentralColorsCollaborator) {
        this.defaultColorsCollaborator = defaultColorsCollaborator;
        this.madridCentralColorsCollaborator = madridCentralColorsCollaborator;
    }

    /**
     * @param serZoneOccupation null when occupation is not to be shown
     */
    public SerZonePolygoneColorsCollaborator build(boolean belongsToMadridCentral, SerZoneOccupation serZoneOccupation) {
        if (belongsToMadridCentral) {
            return madridCentralColorsCollaborator;
        }
        // A null occupation, or any level other than HIGH, falls through to the default palette.
        if (serZoneOccupation != null
                && serZoneOccupation.getOccupationLevel() == SerZoneOccupation.OccupationLevel.HIGH) {
            return fullOccupancyColorsCollaborator;
        }
        return defaultColorsCollaborator;
    }

    private static class FullOccupancyColorsCollaborator implements SerZonePolygoneColorsCollaborator {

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
            // The selected stroke reuses the general selected colour, while the unselected stroke
            // below has its own colour for full zones.
            return R.color.strokePolygonZonesSelected;
        }

        @Override
        public int getStrokeColorUnSelectedResourceId() {
            return R.color.strokePolygonZonesFull;
        }
    }
}
