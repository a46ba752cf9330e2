/*
 * Dagger module answering requests for GetPayByAppTicketUseCase with its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.parkings.GetPayByAppTicketUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.GetPayByAppTicketInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetPayByAppTicketUseCase} to {@link GetPayByAppTicketInteractor}.
 */
@Module(complete = false, library = true)
public class GetPayByAppTicketUseCaseModule {

    /**
     * This relies on the interactor implementing the interface; the interactor's binding comes
     * from outside this module.
     */
    @Provides
    GetPayByAppTicketUseCase provideGetPayByAppTicketUseCase(GetPayByAppTicketInteractor interactor) {
        return interactor;
    }
}
