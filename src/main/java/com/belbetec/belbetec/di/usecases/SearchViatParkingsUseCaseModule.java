/*
 * Dagger 1 module binding a use case to its interactor. complete = false defers the interactor's
 * dependencies to the wider graph, and library = true accepts the binding going unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.parkings.SearchViatParkingsInteractor;
import com.belbetec.belbetec.domain.usecases.parkings.SearchViatParkingsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SearchViatParkingsUseCase} to {@link SearchViatParkingsInteractor}.
 */
@Module(complete = false, library = true)
public class SearchViatParkingsUseCaseModule {

    /**
     * Callers injecting the use case receive this interactor itself, not a wrapper.
     */
    @Provides
    SearchViatParkingsUseCase provideSearchViatParkingsUseCase(SearchViatParkingsInteractor interactor) {
        return interactor;
    }
}
