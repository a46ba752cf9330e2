/*
 * Dagger module resolving GetPlusDriverFeatureAvailabilityUseCase to its interactor; it is flagged
 * incomplete and library, so the interactor may be bound elsewhere and unused provisions pass
 * validation.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFeatureAvailabilityUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFeatureAvailabilityInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetPlusDriverFeatureAvailabilityUseCase} to {@link GetPlusDriverFeatureAvailabilityInteractor}.
 */
@Module(complete = false, library = true)
public class GetPlusDriverFeatureAvailabilityUseCaseModule {

    /**
     * Returns the injected instance as it is.
     */
    @Provides
    GetPlusDriverFeatureAvailabilityUseCase provideGetPlusDriverFeatureAvailabilityUseCase(GetPlusDriverFeatureAvailabilityInteractor interactor) {
        return interactor;
    }
}
