package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForVehicleContractView;

import dagger.Module;

/**
 * Lets WhereIsMyCarForVehicleContractView be injected. WhereIsMyCarForVehicleContractPresenter has
 * no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module.
 */
@Module(
        injects = WhereIsMyCarForVehicleContractView.class,
        complete = false,
        library = true
)
public class WhereIsMyCarForSerViewModule {
}
