package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.viat.WalletSelectorForMobeActivity;

import dagger.Module;

/**
 * Carries the values WalletSelectorForMobeActivity opens with. WalletSelectorForMobePresenter has
 * no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module and passes these values to the implementation.
 */
@Module(
        injects = WalletSelectorForMobeActivity.class,
        complete = false,
        library = true
)
public class WalletSelectorForMobeActivityModule {

    private final Long preselectWalletId;

    public WalletSelectorForMobeActivityModule(Long preselectWalletId) {
        this.preselectWalletId = preselectWalletId;
    }
}
