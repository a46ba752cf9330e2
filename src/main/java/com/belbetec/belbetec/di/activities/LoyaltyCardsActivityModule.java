package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.LoyaltyCardsActivity;

import dagger.Module;

/**
 * Lets LoyaltyCardsActivity be injected. LoyaltyCardsPresenter has no implementation in the tree
 * yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = LoyaltyCardsActivity.class,
        complete = false,
        library = true
)
public class LoyaltyCardsActivityModule {
}
