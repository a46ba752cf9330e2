/*
 * Dagger 1 module that makes SendSavedAccessesService injectable and brings in
 * SendSavedAccessesUseCaseModule; complete = false leaves other dependencies to the wider graph.
 */
package com.belbetec.belbetec.di.services;

import com.belbetec.belbetec.di.usecases.SendSavedAccessesUseCaseModule;
import com.belbetec.belbetec.services.sendsavedaccess.SendSavedAccessesService;

import dagger.Module;

@Module(
        injects = {SendSavedAccessesService.class},
        includes = {SendSavedAccessesUseCaseModule.class},
        complete = false,
        library = true
)
public class SendSavedAccessesServiceModule {
}
