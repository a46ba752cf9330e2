package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.BookedParkingPassStartAutoOpenNotificationView;

import dagger.Module;

/**
 * Lets BookedParkingPassStartAutoOpenNotificationView be injected. What it asks for
 * (AutoOpenNoticationViewsHelper) comes from the parent graph.
 */
@Module(
        injects = BookedParkingPassStartAutoOpenNotificationView.class,
        complete = false,
        library = true
)
public class BookedParkingPassStartAutoOpenNotificationViewModule {
}
