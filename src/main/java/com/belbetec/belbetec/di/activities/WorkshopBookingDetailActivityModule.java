package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.workshops.WorkshopBookingDetailActivity;

import dagger.Module;

/**
 * Carries the values WorkshopBookingDetailActivity opens with. WorkshopBookingDetailPresenter has
 * no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module and passes these values to the implementation.
 */
@Module(
        injects = WorkshopBookingDetailActivity.class,
        complete = false,
        library = true
)
public class WorkshopBookingDetailActivityModule {

    private final Long workshopBookingId;

    public WorkshopBookingDetailActivityModule(Long workshopBookingId) {
        this.workshopBookingId = workshopBookingId;
    }
}
