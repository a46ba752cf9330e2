package com.belbetec.belbetec.presentation.modules.park.viewmodels.zone;

/**
 * Colours of a SER zone polygon on the map, as R.color resource ids, for the selected and the
 * unselected zone.
 */
public interface SerZonePolygoneColorsCollaborator {

    int getFillColorSelectedResourceId();

    int getFillColorUnselectedResourceId();

    int getStrokeColorSelectedResourceId();

    int getStrokeColorUnSelectedResourceId();
}
