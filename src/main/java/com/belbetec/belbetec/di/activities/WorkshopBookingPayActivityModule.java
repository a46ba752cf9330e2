package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.workshops.WorkshopBookingPayActivity;

import dagger.Module;

/**
 * Carries the values WorkshopBookingPayActivity opens with. WorkshopBookingPayPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = WorkshopBookingPayActivity.class,
        complete = false,
        library = true
)
public class WorkshopBookingPayActivityModule {

    private final Long workshopBookingId;

    public WorkshopBookingPayActivityModule(Long workshopBookingId) {
        this.workshopBookingId = workshopBookingId;
    }
}
