package com.belbetec.belbetec.domain.usecases.parksite;

import com.belbetec.belbetec.domain.entities.ParkSiteInfo;

/**
 * The place where the user saved that the vehicle is parked, if there is one.
 */
public interface GetParkSiteInfoUseCase {

    void execute(Callback callback);

    interface Callback {
        void getParkSiteInfoOk(ParkSiteInfo parkSiteInfo);

        void noParkSiteInfo();
    }
}
