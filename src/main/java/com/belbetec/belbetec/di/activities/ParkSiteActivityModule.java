package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetParkSiteInfoUseCaseModule;
import com.belbetec.belbetec.presentation.modules.park.ParkSitePresenter;
import com.belbetec.belbetec.presentation.modules.park.ParkSitePresenterImp;
import com.belbetec.belbetec.ui.modules.park.ParkSiteActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = ParkSiteActivity.class,
        includes = GetParkSiteInfoUseCaseModule.class,
        complete = false,
        library = true
)
public class ParkSiteActivityModule {

    @Provides
    ParkSitePresenter provideParkSitePresenter(ParkSitePresenterImp parkSitePresenter) {
        return parkSitePresenter;
    }
}
