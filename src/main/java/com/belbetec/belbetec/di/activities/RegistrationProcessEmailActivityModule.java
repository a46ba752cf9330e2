/*
 * Binds RegistrationProcessEmailPresenter to RegistrationProcessEmailPresenterImp for
 * RegistrationProcessEmailActivity, with IsEmailRegisteredUseCaseModule added to the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.IsEmailRegisteredUseCaseModule;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessEmailPresenter;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessEmailPresenterImp;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessEmailActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RegistrationProcessEmailActivity.class,
        includes = IsEmailRegisteredUseCaseModule.class,
        complete = false,
        library = true
)
public class RegistrationProcessEmailActivityModule {

    /**
     * Dagger constructs the implementation through its injectable constructor, and this method
     * only narrows it to the interface, so this screen has no per-instance values here.
     */
    @Provides
    RegistrationProcessEmailPresenter provideRegistrationProcessEmailPresenter(
            RegistrationProcessEmailPresenterImp presenter) {
        return presenter;
    }
}
