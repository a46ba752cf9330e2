/*
 * Dagger 1 module that adds one use-case binding and holds no state.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.viat.AssociateWalletToMobeUseCase;
import com.belbetec.belbetec.domain.usecases.viat.AssociateWalletToMobeInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link AssociateWalletToMobeUseCase} to {@link AssociateWalletToMobeInteractor}.
 */
@Module(complete = false, library = true)
public class AssociateWalletToMobeUseCaseModule {

    /**
     * The interactor argument comes from the wider graph and is handed back unchanged, so callers
     * of the interface share its binding rules.
     */
    @Provides
    AssociateWalletToMobeUseCase provideAssociateWalletToMobeUseCase(AssociateWalletToMobeInteractor interactor) {
        return interactor;
    }
}
