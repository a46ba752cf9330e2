package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.ui.modules.mutua.ClickToCallMutuaEstimateDialogFragment;

import dagger.Module;

/**
 * Carries the values ClickToCallMutuaEstimateDialogFragment opens with.
 * ClickToCallMutuaEstimatePresenter has no implementation in the tree yet, so no presenter is
 * provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = ClickToCallMutuaEstimateDialogFragment.class,
        complete = false,
        library = true
)
public class ClickToCallMutuaEstimateDialogFragmentModule {

    private final String mutuaEstimateId;

    public ClickToCallMutuaEstimateDialogFragmentModule(String mutuaEstimateId) {
        this.mutuaEstimateId = mutuaEstimateId;
    }
}
