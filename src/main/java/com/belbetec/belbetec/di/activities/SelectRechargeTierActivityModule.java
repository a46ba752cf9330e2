package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.payments.SelectRechargeTierActivity;

import dagger.Module;

/**
 * Carries the values SelectRechargeTierActivity opens with. SelectRechargeTierPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = SelectRechargeTierActivity.class,
        complete = false,
        library = true
)
public class SelectRechargeTierActivityModule {

    private final Long walletId;

    public SelectRechargeTierActivityModule(Long walletId) {
        this.walletId = walletId;
    }
}
