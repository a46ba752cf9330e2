package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.park.SerTicketDetailActivity;

import dagger.Module;

/**
 * Carries the values SerTicketDetailActivity opens with. SerTicketDetailPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = SerTicketDetailActivity.class,
        complete = false,
        library = true
)
public class SerTicketDetailActivityModule {

    private final String ticketId;

    public SerTicketDetailActivityModule(String ticketId) {
        this.ticketId = ticketId;
    }
}
