/*
 * Binds SearchViatParkingPresenter to its implementation and adds SearchViatParkingsUseCaseModule
 * and GetLastUserPositionUseCaseModule to the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetLastUserPositionUseCaseModule;
import com.belbetec.belbetec.di.usecases.SearchViatParkingsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.parkings.SearchViatParkingPresenter;
import com.belbetec.belbetec.presentation.modules.parkings.SearchViatParkingPresenterImp;
import com.belbetec.belbetec.ui.modules.parkings.SearchViatParkingOnMapFragment;
import com.belbetec.belbetec.ui.modules.parkings.SearchViatParkingsActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Lets SearchViatParkingsActivity be injected with its presenter, and its map overlay with the search.
 */
@Module(
        includes = {
                SearchViatParkingsUseCaseModule.class,
                GetLastUserPositionUseCaseModule.class
        },
        injects = {SearchViatParkingsActivity.class, SearchViatParkingOnMapFragment.class},
        complete = false,
        library = true
)
public class SearchViatParkingActivityModule {

    // Dagger constructs SearchViatParkingPresenterImp through its injectable constructor. The
    // method is unscoped, so if both the activity and the fragment listed in injects request the
    // presenter, each receives its own instance.
    @Provides
    SearchViatParkingPresenter provideSearchViatParkingPresenter(SearchViatParkingPresenterImp presenter) {
        return presenter;
    }
}
