/*
 * Binds RequestChangeEmailPresenter to RequestChangeEmailPresenterImp for
 * RequestChangeEmailActivity, adding RequestUserEmailChangeUseCaseModule to the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.RequestUserEmailChangeUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.RequestChangeEmailPresenter;
import com.belbetec.belbetec.presentation.modules.account.RequestChangeEmailPresenterImp;
import com.belbetec.belbetec.ui.modules.account.RequestChangeEmailActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RequestChangeEmailActivity.class,
        includes = RequestUserEmailChangeUseCaseModule.class,
        complete = false,
        library = true
)
public class RequestChangeEmailActivityModule {

    /**
     * Dagger builds the implementation through its injectable constructor; returning it as the
     * interface lets the activity depend on RequestChangeEmailPresenter alone.
     */
    @Provides
    RequestChangeEmailPresenter provideRequestChangeEmailPresenter(
            RequestChangeEmailPresenterImp presenter) {
        return presenter;
    }
}
