/*
 * Dagger module exposing GetPlusDriverSubscriptionsUseCase as the interactor instance Dagger
 * injects into it.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverSubscriptionsInteractor;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverSubscriptionsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetPlusDriverSubscriptionsUseCase} to {@link GetPlusDriverSubscriptionsInteractor}.
 */
@Module(complete = false, library = true)
public class GetPlusDriverSubscriptionsUseCaseModule {

    /**
     * This compiles only while the interactor implements this interface; the object is returned
     * unchanged, so sharing follows its binding.
     */
    @Provides
    GetPlusDriverSubscriptionsUseCase provideGetPlusDriverSubscriptionsUseCase(GetPlusDriverSubscriptionsInteractor interactor) {
        return interactor;
    }
}
