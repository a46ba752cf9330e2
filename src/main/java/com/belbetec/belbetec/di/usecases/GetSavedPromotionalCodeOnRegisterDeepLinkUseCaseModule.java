/*
 * Dagger module supplying GetSavedPromotionalCodeOnRegisterDeepLinkUseCase by returning the
 * injected interactor, so consumers see only the interface.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.GetSavedPromotionalCodeOnRegisterDeepLinkInteractor;
import com.belbetec.belbetec.domain.usecases.auth.GetSavedPromotionalCodeOnRegisterDeepLinkUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetSavedPromotionalCodeOnRegisterDeepLinkUseCase} to {@link GetSavedPromotionalCodeOnRegisterDeepLinkInteractor}.
 */
@Module(complete = false, library = true)
public class GetSavedPromotionalCodeOnRegisterDeepLinkUseCaseModule {

    /**
     * The interactor's binding lives outside this incomplete module; this method adds no scope, so
     * sharing follows that binding, and the instance is returned unchanged.
     */
    @Provides
    GetSavedPromotionalCodeOnRegisterDeepLinkUseCase provideGetSavedPromotionalCodeOnRegisterDeepLinkUseCase(GetSavedPromotionalCodeOnRegisterDeepLinkInteractor interactor) {
        return interactor;
    }
}
