/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.deeplink.DeepLinkProcessorUseCase;
import com.belbetec.belbetec.domain.usecases.deeplink.DeepLinkProcessorInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link DeepLinkProcessorUseCase} to {@link DeepLinkProcessorInteractor}.
 */
@Module(complete = false, library = true)
public class DeepLinkProcessorUseCaseModule {

    /**
     * The interactor comes from elsewhere in the graph and is returned as is. Since the method has
     * no scope, sharing follows its own binding.
     */
    @Provides
    DeepLinkProcessorUseCase provideDeepLinkProcessorUseCase(DeepLinkProcessorInteractor interactor) {
        return interactor;
    }
}
