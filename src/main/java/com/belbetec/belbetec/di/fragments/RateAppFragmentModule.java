/*
 * Binds RateAppPresenter to RateAppPresenterImp for RateAppFragment. It includes the modules for
 * reading and saving whether the rate request was attended, adding those bindings to the graph;
 * the implementation is built by the graph and returned under the interface type.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.GetRateRequestAttendedUseCaseModule;
import com.belbetec.belbetec.di.usecases.SaveRateRequestAttendedUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.RateAppPresenter;
import com.belbetec.belbetec.presentation.modules.account.RateAppPresenterImp;
import com.belbetec.belbetec.ui.modules.account.RateAppFragment;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RateAppFragment.class,
        includes = {
                GetRateRequestAttendedUseCaseModule.class,
                SaveRateRequestAttendedUseCaseModule.class
        },
        complete = false,
        library = true
)
public class RateAppFragmentModule {

    @Provides
    RateAppPresenter provideRateAppPresenter(RateAppPresenterImp presenter) {
        return presenter;
    }
}
