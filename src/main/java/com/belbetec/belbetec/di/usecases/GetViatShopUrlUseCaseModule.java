/*
 * Dagger module resolving GetViatShopUrlUseCase to its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.viat.GetViatShopUrlUseCase;
import com.belbetec.belbetec.domain.usecases.viat.GetViatShopUrlInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetViatShopUrlUseCase} to {@link GetViatShopUrlInteractor}.
 */
@Module(complete = false, library = true)
public class GetViatShopUrlUseCaseModule {

    /**
     * A pass-through: the interactor, bound elsewhere in the graph, is returned as the interface.
     */
    @Provides
    GetViatShopUrlUseCase provideGetViatShopUrlUseCase(GetViatShopUrlInteractor interactor) {
        return interactor;
    }
}
