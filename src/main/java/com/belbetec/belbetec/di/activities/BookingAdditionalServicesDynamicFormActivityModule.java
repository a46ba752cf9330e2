package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.BookingService;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.NewBookingViewModel;
import com.belbetec.belbetec.ui.modules.purchasebooking.BookingAdditionalServicesDynamicFormActivity;

import dagger.Module;

/**
 * Carries the values BookingAdditionalServicesDynamicFormActivity opens with.
 * BookingAdditionalServicesDynamicFormPresenter has no implementation in the tree yet, so no
 * presenter is provided here; its @Provides method belongs in this module and passes these values
 * to the implementation.
 */
@Module(
        injects = BookingAdditionalServicesDynamicFormActivity.class,
        complete = false,
        library = true
)
public class BookingAdditionalServicesDynamicFormActivityModule {

    private final NewBookingViewModel newBookingViewModel;
    private final BookingService bookingService;

    public BookingAdditionalServicesDynamicFormActivityModule(
            NewBookingViewModel newBookingViewModel, BookingService bookingService) {
        this.newBookingViewModel = newBookingViewModel;
        this.bookingService = bookingService;
    }
}
