/*
 * Dagger 1 module binding a use-case interface to its interactor. complete = false lets the
 * interactor's dependencies come from elsewhere in the graph, and library = true permits the
 * binding to go unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.ser.ResetContractsAlarmsUseCase;
import com.belbetec.belbetec.domain.usecases.ser.ResetContractsAlarmsInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link ResetContractsAlarmsUseCase} to {@link ResetContractsAlarmsInteractor}.
 */
@Module(complete = false, library = true)
public class ResetContractsAlarmsUseCaseModule {

    /**
     * Pass-through: injection points asking for the use case receive this interactor.
     */
    @Provides
    ResetContractsAlarmsUseCase provideResetContractsAlarmsUseCase(ResetContractsAlarmsInteractor interactor) {
        return interactor;
    }
}
