package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.contracts.autoopen.customview.RotationStartAutoOpenNotificationView;

import dagger.Module;

/**
 * Lets RotationStartAutoOpenNotificationView be injected. What it asks for
 * (AutoOpenNoticationViewsHelper) comes from the parent graph.
 */
@Module(
        injects = RotationStartAutoOpenNotificationView.class,
        complete = false,
        library = true
)
public class RotationStartAutoOpenNotificationViewModule {
}
