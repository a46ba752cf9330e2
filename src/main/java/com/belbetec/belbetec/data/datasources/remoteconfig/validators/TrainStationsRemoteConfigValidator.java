/*
 * Checks only the list itself, not the contents of each station.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.TrainStationsRemoteConfig;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * The train station list must exist and hold no empty entries.
 */
public class TrainStationsRemoteConfigValidator implements EntityValidator<TrainStationsRemoteConfig> {

    @Inject
    public TrainStationsRemoteConfigValidator() {
    }

    @Override
    public boolean isValid(TrainStationsRemoteConfig entity) {
        // An empty list passes; a list such as [station, null] fails because contains(null) finds
        // the empty entry.
        return entity != null && entity.getTrainStations() != null && !entity.getTrainStations().contains(null);
    }
}
