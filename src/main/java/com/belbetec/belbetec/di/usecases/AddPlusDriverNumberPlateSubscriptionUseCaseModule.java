/*
 * Dagger 1 module that adds one interface binding. library = true keeps Dagger from reporting it
 * as unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.plusdriver.AddPlusDriverNumberPlateSubscriptionInteractor;
import com.belbetec.belbetec.domain.usecases.plusdriver.AddPlusDriverNumberPlateSubscriptionUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link AddPlusDriverNumberPlateSubscriptionUseCase} to {@link AddPlusDriverNumberPlateSubscriptionInteractor}.
 */
@Module(complete = false, library = true)
public class AddPlusDriverNumberPlateSubscriptionUseCaseModule {

    /**
     * The graph resolves the interactor parameter. Returning it unchanged means anyone who injects
     * the use-case interface receives that object, with no scope added here.
     */
    @Provides
    AddPlusDriverNumberPlateSubscriptionUseCase provideAddPlusDriverNumberPlateSubscriptionUseCase(AddPlusDriverNumberPlateSubscriptionInteractor interactor) {
        return interactor;
    }
}
