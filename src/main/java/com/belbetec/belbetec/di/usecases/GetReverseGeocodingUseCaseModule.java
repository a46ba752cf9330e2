/*
 * Dagger module resolving GetReverseGeocodingUseCase to its injected interactor, with no state of
 * its own.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.location.GetReverseGeocodingUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetReverseGeocodingInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetReverseGeocodingUseCase} to {@link GetReverseGeocodingInteractor}.
 */
@Module(complete = false, library = true)
public class GetReverseGeocodingUseCaseModule {

    /**
     * This method has no scope, so whether callers share an instance follows the interactor's own
     * binding.
     */
    @Provides
    GetReverseGeocodingUseCase provideGetReverseGeocodingUseCase(GetReverseGeocodingInteractor interactor) {
        return interactor;
    }
}
