package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.payments.customviews.WalletTierView;

import dagger.Module;

/**
 * Lets WalletTierView be injected. What it asks for (CurrencyCollaborator) comes from the parent
 * graph.
 */
@Module(
        injects = WalletTierView.class,
        complete = false,
        library = true
)
public class WalletTierViewModule {
}
