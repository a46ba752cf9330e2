/*
 * Dagger module answering GetMgmCampaignUseCase requests with the injected interactor; library =
 * true keeps unused provisions from failing graph validation.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetMgmCampaignInteractor;
import com.belbetec.belbetec.domain.usecases.account.GetMgmCampaignUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMgmCampaignUseCase} to {@link GetMgmCampaignInteractor}.
 */
@Module(complete = false, library = true)
public class GetMgmCampaignUseCaseModule {

    /**
     * This compiles only while the interactor implements the use case interface.
     */
    @Provides
    GetMgmCampaignUseCase provideGetMgmCampaignUseCase(GetMgmCampaignInteractor interactor) {
        return interactor;
    }
}
