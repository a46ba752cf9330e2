/*
 * Dagger module resolving GetRechargeTiersForPaymentUseCase to its interactor, so callers depend
 * only on the interface.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetRechargeTiersForPaymentUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetRechargeTiersForPaymentInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetRechargeTiersForPaymentUseCase} to {@link GetRechargeTiersForPaymentInteractor}.
 */
@Module(complete = false, library = true)
public class GetRechargeTiersForPaymentUseCaseModule {

    /**
     * A pass-through with no state; the interactor must implement the interface and be bound
     * elsewhere, as the module is incomplete.
     */
    @Provides
    GetRechargeTiersForPaymentUseCase provideGetRechargeTiersForPaymentUseCase(GetRechargeTiersForPaymentInteractor interactor) {
        return interactor;
    }
}
