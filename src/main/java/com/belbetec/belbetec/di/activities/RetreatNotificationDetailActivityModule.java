package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.fines.RetreatNotificationDetailActivity;

import dagger.Module;

/**
 * Carries the values RetreatNotificationDetailActivity opens with.
 * RetreatNotificationDetailPresenter has no implementation in the tree yet, so no presenter is
 * provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = RetreatNotificationDetailActivity.class,
        complete = false,
        library = true
)
public class RetreatNotificationDetailActivityModule {

    private final Long retreatNotificationId;

    public RetreatNotificationDetailActivityModule(Long retreatNotificationId) {
        this.retreatNotificationId = retreatNotificationId;
    }
}
