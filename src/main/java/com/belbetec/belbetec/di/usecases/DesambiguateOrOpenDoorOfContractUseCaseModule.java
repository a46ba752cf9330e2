/*
 * Dagger 1 module that adds one use-case binding, with complete = false and library = true so it
 * can sit in a partial graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.DesambiguateOrOpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.DesambiguateOrOpenDoorOfContractInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link DesambiguateOrOpenDoorOfContractUseCase} to {@link DesambiguateOrOpenDoorOfContractInteractor}.
 */
@Module(complete = false, library = true)
public class DesambiguateOrOpenDoorOfContractUseCaseModule {

    /**
     * Returns the resolved interactor directly. Whether one instance is shared or a new one is
     * made each time depends on the interactor's own binding.
     */
    @Provides
    DesambiguateOrOpenDoorOfContractUseCase provideDesambiguateOrOpenDoorOfContractUseCase(DesambiguateOrOpenDoorOfContractInteractor interactor) {
        return interactor;
    }
}
