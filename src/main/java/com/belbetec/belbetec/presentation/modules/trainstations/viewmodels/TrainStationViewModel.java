/*
 * Wraps a train station entity and exposes only its name for display, read from the entity on
 * every call.
 */
package com.belbetec.belbetec.presentation.modules.trainstations.viewmodels;

import com.belbetec.belbetec.domain.entities.TrainStation;

/**
 * A train station to search parkings around.
 */
public class TrainStationViewModel {

    private final TrainStation trainStation;

    public TrainStationViewModel(TrainStation trainStation) {
        this.trainStation = trainStation;
    }

    public String getName() {
        return trainStation.getName();
    }
}
