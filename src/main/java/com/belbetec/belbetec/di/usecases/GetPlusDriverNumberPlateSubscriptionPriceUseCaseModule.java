/*
 * Dagger module resolving GetPlusDriverNumberPlateSubscriptionPriceUseCase requests to the
 * injected interactor; it constructs nothing and holds no state.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverNumberPlateSubscriptionPriceInteractor;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverNumberPlateSubscriptionPriceUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetPlusDriverNumberPlateSubscriptionPriceUseCase} to {@link GetPlusDriverNumberPlateSubscriptionPriceInteractor}.
 */
@Module(complete = false, library = true)
public class GetPlusDriverNumberPlateSubscriptionPriceUseCaseModule {

    /**
     * Dagger calls this on each request, as it carries no scope; the interactor must already be
     * bound elsewhere, since the module is declared incomplete.
     */
    @Provides
    GetPlusDriverNumberPlateSubscriptionPriceUseCase provideGetPlusDriverNumberPlateSubscriptionPriceUseCase(GetPlusDriverNumberPlateSubscriptionPriceInteractor interactor) {
        return interactor;
    }
}
