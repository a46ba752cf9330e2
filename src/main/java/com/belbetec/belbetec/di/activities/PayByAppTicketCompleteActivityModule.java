package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.purchasebooking.PayByAppTicketCompleteActivity;

import dagger.Module;

/**
 * Lets PayByAppTicketCompleteActivity be injected; it needs nothing of its own.
 */
@Module(
        injects = PayByAppTicketCompleteActivity.class,
        complete = false,
        library = true
)
public class PayByAppTicketCompleteActivityModule {
}
