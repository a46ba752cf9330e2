package com.belbetec.belbetec.domain.usecases.parksite;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.entities.Vehicle;

/**
 * Remembers that the vehicle is parked at the place from now on, in place of the park site saved
 * before, and reminds the user of it when it has been there a long time.
 */
public interface SaveParkSiteInfoUseCase {

    void execute(Vehicle vehicle, Location location, Callback callback);

    interface Callback {
        void saveParkSiteInfoOk(ParkSiteInfo parkSiteInfo);
    }
}
