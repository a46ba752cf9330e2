package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.ChangePasswordActivity;

import dagger.Module;

/**
 * Lets ChangePasswordActivity be injected. ChangePasswordPresenter has no implementation in the
 * tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = ChangePasswordActivity.class,
        complete = false,
        library = true
)
public class ChangePasswordActivityModule {
}
