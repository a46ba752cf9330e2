/*
 * Dagger module supplying GetPlusDriverFinesUseCase by handing back the interactor Dagger injects.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFinesInteractor;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFinesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetPlusDriverFinesUseCase} to {@link GetPlusDriverFinesInteractor}.
 */
@Module(complete = false, library = true)
public class GetPlusDriverFinesUseCaseModule {

    /**
     * This method has no scope, so whether consumers share one instance depends on the
     * interactor's binding.
     */
    @Provides
    GetPlusDriverFinesUseCase provideGetPlusDriverFinesUseCase(GetPlusDriverFinesInteractor interactor) {
        return interactor;
    }
}
