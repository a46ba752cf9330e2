/*
 * Binds the WelcomeEcuadorPresenter interface to WelcomeEcuadorPresenterImp so
 * WelcomeEcuadorActivity can be injected; the implementation instance comes from the graph and is
 * returned unchanged.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.presentation.modules.auth.WelcomeEcuadorPresenter;
import com.belbetec.belbetec.presentation.modules.auth.WelcomeEcuadorPresenterImp;
import com.belbetec.belbetec.ui.modules.auth.WelcomeEcuadorActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = WelcomeEcuadorActivity.class,
        complete = false,
        library = true
)
public class WelcomeEcuadorActivityModule {

    @Provides
    WelcomeEcuadorPresenter provideWelcomeEcuadorPresenter(WelcomeEcuadorPresenterImp presenter) {
        return presenter;
    }
}
