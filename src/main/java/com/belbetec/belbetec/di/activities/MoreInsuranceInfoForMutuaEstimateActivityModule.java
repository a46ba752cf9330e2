package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.mutua.MoreInsuranceInfoForMutuaEstimateActivity;

import dagger.Module;

/**
 * Carries the values MoreInsuranceInfoForMutuaEstimateActivity opens with.
 * MoreInsuranceInfoForMutuaEstimatePresenter has no implementation in the tree yet, so no
 * presenter is provided here; its @Provides method belongs in this module and passes these values
 * to the implementation.
 */
@Module(
        injects = MoreInsuranceInfoForMutuaEstimateActivity.class,
        complete = false,
        library = true
)
public class MoreInsuranceInfoForMutuaEstimateActivityModule {

    private final String mutuaEstimateIdd;

    public MoreInsuranceInfoForMutuaEstimateActivityModule(String mutuaEstimateIdd) {
        this.mutuaEstimateIdd = mutuaEstimateIdd;
    }
}
