/*
 * Binds LoginEcuadorPresenter to LoginEcuadorPresenterImp for LoginEcuadorActivity and includes
 * the module supplying the Ecuador login use case.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.LoginEcuadorUseCaseModule;
import com.belbetec.belbetec.presentation.modules.auth.LoginEcuadorPresenter;
import com.belbetec.belbetec.presentation.modules.auth.LoginEcuadorPresenterImp;
import com.belbetec.belbetec.ui.modules.auth.LoginEcuadorActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = LoginEcuadorActivity.class,
        includes = LoginEcuadorUseCaseModule.class,
        complete = false,
        library = true
)
public class LoginEcuadorActivityModule {

    /**
     * Returns the Imp that Dagger built from the graph, exposed only as the presenter interface.
     */
    @Provides
    LoginEcuadorPresenter provideLoginEcuadorPresenter(LoginEcuadorPresenterImp presenter) {
        return presenter;
    }
}
