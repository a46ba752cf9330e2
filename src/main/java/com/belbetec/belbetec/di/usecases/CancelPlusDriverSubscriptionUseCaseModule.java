/*
 * Dagger 1 module that adds one binding, with complete = false and library = true so it can sit in
 * a partial graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.plusdriver.CancelPlusDriverSubscriptionInteractor;
import com.belbetec.belbetec.domain.usecases.plusdriver.CancelPlusDriverSubscriptionUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link CancelPlusDriverSubscriptionUseCase} to {@link CancelPlusDriverSubscriptionInteractor}.
 */
@Module(complete = false, library = true)
public class CancelPlusDriverSubscriptionUseCaseModule {

    /**
     * The graph resolves the interactor, and this method returns it unchanged as the use-case
     * interface.
     */
    @Provides
    CancelPlusDriverSubscriptionUseCase provideCancelPlusDriverSubscriptionUseCase(CancelPlusDriverSubscriptionInteractor interactor) {
        return interactor;
    }
}
