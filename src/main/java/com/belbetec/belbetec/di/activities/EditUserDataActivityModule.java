/*
 * Binds EditUserDataPresenter to EditUserDataPresenterImp for EditUserDataActivity and includes
 * the module that supplies the user-editing use case.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.EditUserUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.EditUserDataPresenter;
import com.belbetec.belbetec.presentation.modules.account.EditUserDataPresenterImp;
import com.belbetec.belbetec.ui.modules.account.EditUserDataActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = EditUserDataActivity.class,
        includes = EditUserUseCaseModule.class,
        complete = false,
        library = true
)
public class EditUserDataActivityModule {

    /**
     * Returns the graph-built Imp unchanged and exposes it only through the presenter interface.
     */
    @Provides
    EditUserDataPresenter provideEditUserDataPresenter(EditUserDataPresenterImp presenter) {
        return presenter;
    }
}
