package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.presentation.modules.parkings.SelectPlacePresenter;
import com.belbetec.belbetec.ui.modules.parkings.SelectPlaceFragment;

import dagger.Module;

/**
 * Carries the values SelectPlaceFragment opens with. SelectPlacePresenter has no implementation in
 * the tree yet, so no presenter is provided here; its @Provides method belongs in this module and
 * passes these values to the implementation.
 */
@Module(
        injects = SelectPlaceFragment.class,
        complete = false,
        library = true
)
public class SelectPlaceFragmentModule {

    private final SelectPlacePresenter.SearchMode searchMode;

    public SelectPlaceFragmentModule(SelectPlacePresenter.SearchMode searchMode) {
        this.searchMode = searchMode;
    }
}
