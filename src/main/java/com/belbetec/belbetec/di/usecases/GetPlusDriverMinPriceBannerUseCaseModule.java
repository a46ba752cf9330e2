/*
 * Dagger module resolving GetPlusDriverMinPriceBannerUseCase to its interactor, letting consumers
 * depend only on the interface.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.banners.GetPlusDriverMinPriceBannerInteractor;
import com.belbetec.belbetec.domain.usecases.banners.GetPlusDriverMinPriceBannerUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetPlusDriverMinPriceBannerUseCase} to {@link GetPlusDriverMinPriceBannerInteractor}.
 */
@Module(complete = false, library = true)
public class GetPlusDriverMinPriceBannerUseCaseModule {

    /**
     * There is no wrapping or state: the injected interactor is returned directly, and its own
     * binding decides sharing.
     */
    @Provides
    GetPlusDriverMinPriceBannerUseCase provideGetPlusDriverMinPriceBannerUseCase(GetPlusDriverMinPriceBannerInteractor interactor) {
        return interactor;
    }
}
