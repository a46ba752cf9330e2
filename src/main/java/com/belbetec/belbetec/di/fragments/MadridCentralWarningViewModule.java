/*
 * Binds MadridCentralWarningPresenter to the implementation the graph builds, so the
 * MadridCentralWarningView custom view can be injected, not only activities and fragments.
 * GetMyVehiclesUseCaseModule is included, which makes its vehicle use-case bindings part of this
 * graph.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.presentation.modules.park.MadridCentralWarningPresenter;
import com.belbetec.belbetec.presentation.modules.park.MadridCentralWarningPresenterImp;
import com.belbetec.belbetec.ui.modules.park.customviews.MadridCentralWarningView;

import dagger.Module;
import dagger.Provides;

/**
 * Lets MadridCentralWarningView be injected with its presenter.
 */
@Module(
        includes = {
                GetMyVehiclesUseCaseModule.class
        },
        injects = MadridCentralWarningView.class,
        complete = false,
        library = true
)
public class MadridCentralWarningViewModule {

    @Provides
    MadridCentralWarningPresenter provideMadridCentralWarningPresenter(MadridCentralWarningPresenterImp presenter) {
        return presenter;
    }
}
