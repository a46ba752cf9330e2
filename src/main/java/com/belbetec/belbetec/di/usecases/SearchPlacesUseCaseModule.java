/*
 * Dagger 1 module mapping a use-case interface to its interactor. Dependencies come from elsewhere
 * (complete = false), and an unused binding is tolerated (library = true).
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.location.SearchPlacesInteractor;
import com.belbetec.belbetec.domain.usecases.location.SearchPlacesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SearchPlacesUseCase} to {@link SearchPlacesInteractor}.
 */
@Module(complete = false, library = true)
public class SearchPlacesUseCaseModule {

    /**
     * Pass-through that returns the graph-built interactor as the interface.
     */
    @Provides
    SearchPlacesUseCase provideSearchPlacesUseCase(SearchPlacesInteractor interactor) {
        return interactor;
    }
}
