/*
 * Dagger module supplying the menu-banner use case; complete = false lets it depend on an
 * interactor bound outside this module.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.banners.GetMenuBannerInteractor;
import com.belbetec.belbetec.domain.usecases.banners.GetMenuBannerUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMenuBannerUseCase} to {@link GetMenuBannerInteractor}.
 */
@Module(complete = false, library = true)
public class GetMenuBannerUseCaseModule {

    /**
     * This method has no scope, so sharing of the result follows the interactor's own binding.
     */
    @Provides
    GetMenuBannerUseCase provideGetMenuBannerUseCase(GetMenuBannerInteractor interactor) {
        return interactor;
    }
}
