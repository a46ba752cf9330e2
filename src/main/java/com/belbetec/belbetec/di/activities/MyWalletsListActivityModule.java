package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.payments.MyWalletsListActivity;

import dagger.Module;

/**
 * Lets MyWalletsListActivity be injected. MyWalletsListPresenter has no implementation in the tree
 * yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = MyWalletsListActivity.class,
        complete = false,
        library = true
)
public class MyWalletsListActivityModule {
}
