/*
 * Dagger 1 module publishing an interactor as its use-case interface. complete = false lets the
 * interactor's dependencies come from other modules, and library = true accepts the binding going
 * unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.RefundPostRefuelOrderInteractor;
import com.belbetec.belbetec.domain.usecases.payments.RefundPostRefuelOrderUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RefundPostRefuelOrderUseCase} to {@link RefundPostRefuelOrderInteractor}.
 */
@Module(complete = false, library = true)
public class RefundPostRefuelOrderUseCaseModule {

    /**
     * The interactor from the graph is returned as is, so consumers depend only on the interface
     * type.
     */
    @Provides
    RefundPostRefuelOrderUseCase provideRefundPostRefuelOrderUseCase(RefundPostRefuelOrderInteractor interactor) {
        return interactor;
    }
}
