package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.AccountActivity;

import dagger.Module;

/**
 * Lets AccountActivity be injected; it asks the graph for nothing of its own yet.
 */
@Module(
        injects = AccountActivity.class,
        complete = false,
        library = true
)
public class AccountActivityModule {
}
