/*
 * Accepts the config only when both numbers are positive.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.NearParkingsOnDrivingPauseConfig;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * The pause and the search radius must be positive.
 */
public class NearParkingOnDrivingPauseConfigValidator implements EntityValidator<NearParkingsOnDrivingPauseConfig> {

    @Inject
    public NearParkingOnDrivingPauseConfigValidator() {
    }

    @Override
    public boolean isValid(NearParkingsOnDrivingPauseConfig entity) {
        // The active flag is not consulted, so even an inactive config with a zero radius fails;
        // example: 60 seconds and 500 meters passes.
        return entity != null && entity.getMinPauseInSeconds() > 0 && entity.getSearchRadiusInMeters() > 0;
    }
}
