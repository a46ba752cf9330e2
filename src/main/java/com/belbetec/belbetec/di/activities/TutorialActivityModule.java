/*
 * Dagger module shared by CommonTutorialActivity and TutorialActivity: both get TutorialPresenter
 * bound to the TutorialPresenterImp the graph supplies, with the social-login use case bindings
 * included.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.SocialLoginUseCaseModule;
import com.belbetec.belbetec.presentation.modules.auth.TutorialPresenter;
import com.belbetec.belbetec.presentation.modules.auth.TutorialPresenterImp;
import com.belbetec.belbetec.ui.modules.auth.CommonTutorialActivity;
import com.belbetec.belbetec.ui.modules.auth.TutorialActivity;

import dagger.Module;
import dagger.Provides;

/**
 * One module serves both screens, so both receive the same kind of presenter.
 */
@Module(
        injects = {CommonTutorialActivity.class, TutorialActivity.class},
        includes = SocialLoginUseCaseModule.class,
        complete = false,
        library = true
)
public class TutorialActivityModule {

    @Provides
    TutorialPresenter provideTutorialPresenter(TutorialPresenterImp presenter) {
        return presenter;
    }
}
