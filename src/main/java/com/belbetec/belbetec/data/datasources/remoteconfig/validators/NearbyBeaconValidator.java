package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * A beacon needs its serial, the parking it belongs to and the kind of door it is at.
 */
public class NearbyBeaconValidator implements EntityValidator<NearbyBeacon> {

    @Inject
    public NearbyBeaconValidator() {
    }

    @Override
    public boolean isValid(NearbyBeacon entity) {
        return entity != null
                && RemoteConfigChecks.hasText(entity.getBeaconSerial())
                && entity.getParkingIdd() != null
                && entity.getDoorType() != null;
    }
}
