package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.SeasonTicketStartAutoOpenNotificationView;

import dagger.Module;

/**
 * Lets SeasonTicketStartAutoOpenNotificationView be injected. What it asks for
 * (AutoOpenNoticationViewsHelper) comes from the parent graph.
 */
@Module(
        injects = SeasonTicketStartAutoOpenNotificationView.class,
        complete = false,
        library = true
)
public class SeasonTicketStartAutoOpenNotificationViewModule {
}
