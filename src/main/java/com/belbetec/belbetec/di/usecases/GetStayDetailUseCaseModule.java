/*
 * Dagger module supplying the stay-detail use case as its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.stay.GetStayDetailUseCase;
import com.belbetec.belbetec.domain.usecases.stay.GetStayDetailInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetStayDetailUseCase} to {@link GetStayDetailInteractor}.
 */
@Module(complete = false, library = true)
public class GetStayDetailUseCaseModule {

    /**
     * An unscoped pass-through, so sharing follows the interactor's binding.
     */
    @Provides
    GetStayDetailUseCase provideGetStayDetailUseCase(GetStayDetailInteractor interactor) {
        return interactor;
    }
}
