package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.SecurityActivity;

import dagger.Module;

/**
 * Lets SecurityActivity be injected. SecurityPresenter has no implementation in the tree yet, so
 * no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = SecurityActivity.class,
        complete = false,
        library = true
)
public class SecurityActivityModule {
}
