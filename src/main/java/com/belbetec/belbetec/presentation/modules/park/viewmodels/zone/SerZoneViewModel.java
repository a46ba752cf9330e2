/*
 * Wraps a parking zone and its optional occupation for map display: outline coordinates, name, a
 * subtitle about restrictions or occupancy, an icon, and fill and stroke colors for the selected
 * and unselected states. The color scheme is picked once in the constructor by a factory, and each
 * color getter resolves its resource id through the Context. Equality and hash code use only the
 * zone, so two view models for the same zone are equal whatever their occupation.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels.zone;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.SerZoneOccupation;

import java.util.List;

public class SerZoneViewModel {

    private Context context;

    private SerZone serZone;

    private SerZoneOccupation serZoneOccupation;

    private SerZonePolygoneColorsCollaborator serZonePolygoneColorsCollaborator;

    public SerZoneViewModel(Context context, SerZonePolygoneColorsCollaboratorFactory serZonePolygoneColorsCollaboratorFactory,
                            SerZone serZone, SerZoneOccupation serZoneOccupation, boolean isBookingAvailable) {
        this.context = context;
        this.serZone = serZone;
        this.serZoneOccupation = serZoneOccupation;

        // Without booking the factory gets null instead of the occupation, so colors then depend
        // only on Madrid Central membership; the occupation is still stored and still drives
        // getSubtitle.
        if (isBookingAvailable) {
            this.serZonePolygoneColorsCollaborator = serZonePolygoneColorsCollaboratorFactory.build(serZone.belongsToMadridCentral(), serZoneOccupation);
        } else {
            this.serZonePolygoneColorsCollaborator = serZonePolygoneColorsCollaboratorFactory.build(serZone.belongsToMadridCentral(), null);
        }
    }

    public List<Location> getCoordinateList() {
        return serZone.getCoordinateList();
    }

    public String getName() {
        return serZone.getName();
    }

    public boolean showMadridCentralLabel() {
        return serZone.belongsToMadridCentral();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SerZoneViewModel that = (SerZoneViewModel) o;

        return serZone.equals(that.serZone);
    }

    @Override
    public int hashCode() {
        return serZone.hashCode();
    }

    public int getColorUnselected() {
        return ContextCompat.getColor(context, serZonePolygoneColorsCollaborator.getFillColorUnselectedResourceId());
    }

    public int getStrokeColorUnselected() {
        return ContextCompat.getColor(context, serZonePolygoneColorsCollaborator.getStrokeColorUnSelectedResourceId());
    }

    public int getColorSelected() {
        return ContextCompat.getColor(context, serZonePolygoneColorsCollaborator.getFillColorSelectedResourceId());
    }

    public int getStrokeColorSelected() {
        return ContextCompat.getColor(context, serZonePolygoneColorsCollaborator.getStrokeColorSelectedResourceId());
    }

    /**
     * Madrid Central membership takes priority over occupancy. Otherwise LOW and HIGH depend on
     * the occupation type: BINARY gives available or taken, any other type gives a
     * parking-difficulty text; MEDIUM and NO_INFO have one text each. With no occupation, or a
     * level the switch does not match, the result is an empty string.
     */
    public String getSubtitle() {
        if (serZone.belongsToMadridCentral()) {
            return context.getString(R.string.madrid_central_restrictions);
        } else if (serZoneOccupation != null) {
            switch (serZoneOccupation.getOccupationLevel()) {
                case LOW:
                    if (serZoneOccupation.getOccupationType() == SerZoneOccupation.OccupationType.BINARY) {
                        return context.getString(R.string.available);
                    } else {
                        return context.getString(R.string.occupation_low_park_easy);
                    }
                case MEDIUM:
                    return context.getString(R.string.occupation_medium_park_medium_difficulty);
                case HIGH:
                    if (serZoneOccupation.getOccupationType() == SerZoneOccupation.OccupationType.BINARY) {
                        return context.getString(R.string.taken);
                    } else {
                        return context.getString(R.string.occupation_high_park_hard);
                    }
                case NO_INFO:
                    return context.getString(R.string.occupationLevelNoInfo);
            }
        }

        return "";
    }

    public int getZoneIconResourceId() {
        // Only Curitiba Smart Park zones get their own icon; every other zone uses the parking
        // meter icon.
        if (serZone.belongsToCuritibaSmartPark()) {
            return R.drawable.ic_curitiba_smart_park;
        } else {
            return R.drawable.icon_parquimeter_border;
        }
    }

    public SerZoneOccupation getSerZoneOccupation() {
        return serZoneOccupation;
    }
}
