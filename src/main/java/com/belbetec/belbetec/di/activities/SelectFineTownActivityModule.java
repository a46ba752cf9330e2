package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.fines.SelectFineTownActivity;

import dagger.Module;

/**
 * Lets SelectFineTownActivity be injected. SelectFineTownPresenter has no implementation in the
 * tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = SelectFineTownActivity.class,
        complete = false,
        library = true
)
public class SelectFineTownActivityModule {
}
