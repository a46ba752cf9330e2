/*
 * Dagger 1 module that makes BootReceiver injectable and pulls in the bindings of
 * ResetContractsAlarmsUseCaseModule.
 */
package com.belbetec.belbetec.di.services;

import com.belbetec.belbetec.di.usecases.ResetContractsAlarmsUseCaseModule;
import com.belbetec.belbetec.services.broadcastreceivers.boot.BootReceiver;

import dagger.Module;

@Module(
        injects = {BootReceiver.class},
        includes = {ResetContractsAlarmsUseCaseModule.class},
        complete = false,
        library = true
)
public class BootReceiverModule {
}
