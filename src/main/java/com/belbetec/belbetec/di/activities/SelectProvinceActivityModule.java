package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.SelectProvinceActivity;

import dagger.Module;

/**
 * Carries the values SelectProvinceActivity opens with. SelectProvincePresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = SelectProvinceActivity.class,
        complete = false,
        library = true
)
public class SelectProvinceActivityModule {

    private final Long countryId;

    public SelectProvinceActivityModule(Long countryId) {
        this.countryId = countryId;
    }
}
