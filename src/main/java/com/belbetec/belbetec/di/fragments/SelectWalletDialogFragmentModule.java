package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.ui.modules.payments.customviews.SelectWalletDialogFragment;

import dagger.Module;

/**
 * Carries the values SelectWalletDialogFragment opens with. SelectWalletDialogPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = SelectWalletDialogFragment.class,
        complete = false,
        library = true
)
public class SelectWalletDialogFragmentModule {

    private final Long selectedWalletIdd;

    public SelectWalletDialogFragmentModule(Long selectedWalletIdd) {
        this.selectedWalletIdd = selectedWalletIdd;
    }
}
