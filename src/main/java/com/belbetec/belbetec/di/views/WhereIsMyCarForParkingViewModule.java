package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForParkingView;

import dagger.Module;

/**
 * Lets WhereIsMyCarForParkingView be injected. WhereIsMyCarForParkingPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module.
 */
@Module(
        injects = WhereIsMyCarForParkingView.class,
        complete = false,
        library = true
)
public class WhereIsMyCarForParkingViewModule {
}
