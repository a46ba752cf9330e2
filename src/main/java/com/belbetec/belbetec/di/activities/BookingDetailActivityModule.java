package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.contracts.BookingDetailActivity;

import dagger.Module;

/**
 * Carries the values BookingDetailActivity opens with. BookingDetailPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = BookingDetailActivity.class,
        complete = false,
        library = true
)
public class BookingDetailActivityModule {

    private final Long bookingId;

    public BookingDetailActivityModule(Long bookingId) {
        this.bookingId = bookingId;
    }
}
