package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarDetailForParkingView;

import dagger.Module;

/**
 * Lets WhereIsMyCarDetailForParkingView be injected. WhereIsMyCarDetailForParkingPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module.
 */
@Module(
        injects = WhereIsMyCarDetailForParkingView.class,
        complete = false,
        library = true
)
public class WhereIsMyCarDetailForParkingViewModule {
}
