package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.BookingStartAutoOpenNotificationView;

import dagger.Module;

/**
 * Lets BookingStartAutoOpenNotificationView be injected. What it asks for
 * (AutoOpenNoticationViewsHelper) comes from the parent graph.
 */
@Module(
        injects = BookingStartAutoOpenNotificationView.class,
        complete = false,
        library = true
)
public class BookingStartAutoOpenNotificationViewModule {
}
