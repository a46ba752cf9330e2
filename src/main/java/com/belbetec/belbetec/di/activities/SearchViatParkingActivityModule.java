package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.parkings.SearchViatParkingsActivity;

import dagger.Module;

/**
 * Lets SearchViatParkingsActivity be injected. SearchViatParkingPresenter has no implementation in
 * the tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = SearchViatParkingsActivity.class,
        complete = false,
        library = true
)
public class SearchViatParkingActivityModule {
}
