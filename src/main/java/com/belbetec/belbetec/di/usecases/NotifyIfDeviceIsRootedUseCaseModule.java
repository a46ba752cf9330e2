/*
 * Dagger 1 module exposing one interactor under its use-case interface. complete = false lets that
 * interactor's dependencies be supplied by other modules, and library = true accepts the binding
 * going unused in a graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.device.NotifyIfDeviceIsRootedUseCase;
import com.belbetec.belbetec.domain.usecases.device.NotifyIfDeviceIsRootedInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link NotifyIfDeviceIsRootedUseCase} to {@link NotifyIfDeviceIsRootedInteractor}.
 */
@Module(complete = false, library = true)
public class NotifyIfDeviceIsRootedUseCaseModule {

    /**
     * Dagger resolves the interactor argument from the graph, and this method only narrows its
     * static type to the interface.
     */
    @Provides
    NotifyIfDeviceIsRootedUseCase provideNotifyIfDeviceIsRootedUseCase(NotifyIfDeviceIsRootedInteractor interactor) {
        return interactor;
    }
}
