package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.homev2.customview.HomeWalletView;

import dagger.Module;

/**
 * Lets HomeWalletView be injected. HomeWalletPresenter has no implementation in the tree yet, so
 * no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = HomeWalletView.class,
        complete = false,
        library = true
)
public class HomeWalletViewModule {
}
