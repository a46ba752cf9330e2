/*
 * Dagger module resolving GetPostRefuelOrderMovementUseCase to its interactor, which comes from a
 * binding outside this module.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.refuel.GetPostRefuelOrderMovementInteractor;
import com.belbetec.belbetec.domain.usecases.refuel.GetPostRefuelOrderMovementUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetPostRefuelOrderMovementUseCase} to {@link GetPostRefuelOrderMovementInteractor}.
 */
@Module(complete = false, library = true)
public class GetPostRefuelOrderMovementUseCaseModule {

    /**
     * An unscoped pass-through: each request returns whatever the interactor binding yields.
     */
    @Provides
    GetPostRefuelOrderMovementUseCase provideGetPostRefuelOrderMovementUseCase(GetPostRefuelOrderMovementInteractor interactor) {
        return interactor;
    }
}
