package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.payments.customviews.WalletMovementListView;

import dagger.Module;

/**
 * Lets WalletMovementListView be injected. WalletMovementListPresenter has no implementation in
 * the tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = WalletMovementListView.class,
        complete = false,
        library = true
)
public class WalletMovementListViewModule {
}
