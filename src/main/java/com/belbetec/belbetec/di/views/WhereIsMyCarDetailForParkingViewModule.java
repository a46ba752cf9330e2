/*
 * Dagger module that lets WhereIsMyCarDetailForParkingView be injected: it binds the presenter
 * interface to its implementation and includes the modules that bind the use cases for getting and
 * saving a parking contract's park info.
 */
package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetParkingContractParkInfoUseCaseModule;
import com.belbetec.belbetec.di.usecases.SaveParkingContractParkInfoUseCaseModule;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarDetailForParkingPresenter;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarDetailForParkingPresenterImp;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarDetailForParkingView;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false leaves bindings not declared here to the graph this module joins; library =
 * true allows bindings nobody injects.
 */
@Module(
        injects = WhereIsMyCarDetailForParkingView.class,
        includes = {GetParkingContractParkInfoUseCaseModule.class, SaveParkingContractParkInfoUseCaseModule.class},
        complete = false,
        library = true
)
public class WhereIsMyCarDetailForParkingViewModule {

    // Requests for the interface get whatever the graph builds for the Imp class.
    @Provides
    WhereIsMyCarDetailForParkingPresenter provideWhereIsMyCarDetailForParkingPresenter(WhereIsMyCarDetailForParkingPresenterImp presenter) {
        return presenter;
    }
}
