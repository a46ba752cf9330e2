package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.ui.modules.park.customviews.MadridCentralWarningView;

import dagger.Module;

/**
 * Lets MadridCentralWarningView be injected. MadridCentralWarningPresenter has no implementation
 * in the tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = MadridCentralWarningView.class,
        complete = false,
        library = true
)
public class MadridCentralWarningViewModule {
}
