package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.contracts.BookedParkingPassDetailActivity;

import dagger.Module;

/**
 * Carries the values BookedParkingPassDetailActivity opens with. BookedParkingPassDetailPresenter
 * has no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module and passes these values to the implementation.
 */
@Module(
        injects = BookedParkingPassDetailActivity.class,
        complete = false,
        library = true
)
public class BookedParkingPassDetailActivityModule {

    private final Long bookedParkingPassId;

    public BookedParkingPassDetailActivityModule(Long bookedParkingPassId) {
        this.bookedParkingPassId = bookedParkingPassId;
    }
}
