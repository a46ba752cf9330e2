/*
 * Dagger module supplying GetSerTicketBannerUseCase with the interactor Dagger injects into it.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.banners.GetSerTicketBannerUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetSerTicketBannerInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetSerTicketBannerUseCase} to {@link GetSerTicketBannerInteractor}.
 */
@Module(complete = false, library = true)
public class GetSerTicketBannerUseCaseModule {

    /**
     * This runs on each request, as it has no scope; the interactor's binding decides instance
     * reuse.
     */
    @Provides
    GetSerTicketBannerUseCase provideGetSerTicketBannerUseCase(GetSerTicketBannerInteractor interactor) {
        return interactor;
    }
}
