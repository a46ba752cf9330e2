/*
 * Dagger module that lets WhereIsMyCarForParkingView be injected, binding the presenter interface
 * to its implementation and including the park-info use case module.
 */
package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetParkingContractParkInfoUseCaseModule;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarForParkingPresenter;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarForParkingPresenterImp;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForParkingView;

import dagger.Module;
import dagger.Provides;

/**
 * Dependencies not bound here must come from the graph this module is added to, since complete is
 * false.
 */
@Module(
        injects = WhereIsMyCarForParkingView.class,
        includes = GetParkingContractParkInfoUseCaseModule.class,
        complete = false,
        library = true
)
public class WhereIsMyCarForParkingViewModule {

    /**
     * Returns the graph-built implementation typed as the interface.
     */
    @Provides
    WhereIsMyCarForParkingPresenter provideWhereIsMyCarForParkingPresenter(WhereIsMyCarForParkingPresenterImp presenter) {
        return presenter;
    }
}
