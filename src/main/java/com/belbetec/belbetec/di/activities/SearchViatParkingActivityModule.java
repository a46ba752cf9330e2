package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.SearchViatParkingsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.parkings.SearchViatParkingPresenter;
import com.belbetec.belbetec.presentation.modules.parkings.SearchViatParkingPresenterImp;
import com.belbetec.belbetec.ui.modules.parkings.SearchViatParkingsActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Lets SearchViatParkingsActivity be injected with its presenter.
 */
@Module(
        includes = {
                SearchViatParkingsUseCaseModule.class
        },
        injects = SearchViatParkingsActivity.class,
        complete = false,
        library = true
)
public class SearchViatParkingActivityModule {

    @Provides
    SearchViatParkingPresenter provideSearchViatParkingPresenter(SearchViatParkingPresenterImp presenter) {
        return presenter;
    }
}
