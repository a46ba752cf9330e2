/*
 * Wraps the list of train stations offered as destinations as one remote-config value.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import com.belbetec.belbetec.domain.entities.TrainStation;
import java.io.Serializable;
import java.util.List;

/**
 * The train stations offered as parking search destinations.
 */
public class TrainStationsRemoteConfig implements Serializable {

    private List<TrainStation> trainStations;

    public TrainStationsRemoteConfig() {
    }

    public TrainStationsRemoteConfig(List<TrainStation> trainStations) {
        this.trainStations = trainStations;
    }

    /**
     * Returns the stored list itself, which is null after the no-arg constructor.
     */
    public List<TrainStation> getTrainStations() {
        return trainStations;
    }
}
