/*
 * Binds ChangePasswordPresenter to ChangePasswordPresenterImp, which Dagger builds itself, with no
 * per-screen value held by the module.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.ChangePasswordUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.ChangePasswordPresenter;
import com.belbetec.belbetec.presentation.modules.account.ChangePasswordPresenterImp;
import com.belbetec.belbetec.ui.modules.account.ChangePasswordActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = ChangePasswordActivity.class,
        includes = ChangePasswordUseCaseModule.class,
        complete = false,
        library = true
)
public class ChangePasswordActivityModule {

    /**
     * Taking the implementation as a parameter makes Dagger construct it from the graph, so it
     * must be injectable, and the method only narrows it to the interface.
     */
    @Provides
    ChangePasswordPresenter provideChangePasswordPresenter(ChangePasswordPresenterImp presenter) {
        return presenter;
    }
}
