/*
 * Declares no included modules and holds no state; it only binds GoAndParkMoreInfoPresenter to
 * GoAndParkMoreInfoPresenterImp, whose dependencies the graph must resolve on its own.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.presentation.modules.goandpark.GoAndParkMoreInfoPresenter;
import com.belbetec.belbetec.presentation.modules.goandpark.GoAndParkMoreInfoPresenterImp;
import com.belbetec.belbetec.ui.modules.goandpark.GoAndParkMoreInfoActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Lets GoAndParkMoreInfoActivity be injected with its presenter.
 */
@Module(
        injects = GoAndParkMoreInfoActivity.class,
        complete = false,
        library = true
)
public class GoAndParkMoreInfoActivityModule {

    /**
     * Passes the graph-built Imp through unchanged, typed as the interface.
     */
    @Provides
    GoAndParkMoreInfoPresenter provideGoAndParkMoreInfoPresenter(GoAndParkMoreInfoPresenterImp presenter) {
        return presenter;
    }
}
