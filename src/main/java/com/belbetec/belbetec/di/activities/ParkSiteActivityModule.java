/*
 * Binds the park-site presenter interface for ParkSiteActivity to its implementation class, which
 * Dagger must be able to build on its own. The included modules supply the use cases that
 * implementation may ask for, and anything else has to come from the graph this module is added
 * to.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetLastUserPositionUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetParkSiteInfoUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetReverseGeocodingUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetSerZonesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleUseCaseModule;
import com.belbetec.belbetec.di.usecases.SaveParkSiteInfoUseCaseModule;
import com.belbetec.belbetec.presentation.modules.park.ParkSitePresenter;
import com.belbetec.belbetec.presentation.modules.park.ParkSitePresenterImp;
import com.belbetec.belbetec.ui.modules.park.ParkSiteActivity;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false lets dependencies missing here be satisfied by the graph this module is added
 * to. library = true keeps Dagger from failing when an included provider goes unused.
 */
@Module(
        injects = ParkSiteActivity.class,
        includes = {GetParkSiteInfoUseCaseModule.class, GetLastUserPositionUseCaseModule.class,
                GetSerZonesUseCaseModule.class, GetReverseGeocodingUseCaseModule.class, GetVehicleUseCaseModule.class,
                SaveParkSiteInfoUseCaseModule.class},
        complete = false,
        library = true
)
public class ParkSiteActivityModule {

    // Returns the injected implementation unchanged, so this method only narrows it to the
    // interface type.
    @Provides
    ParkSitePresenter provideParkSitePresenter(ParkSitePresenterImp parkSitePresenter) {
        // With no scope on this provider, whether the presenter is shared or new per injection
        // depends on the implementation class itself.
        return parkSitePresenter;
    }
}
