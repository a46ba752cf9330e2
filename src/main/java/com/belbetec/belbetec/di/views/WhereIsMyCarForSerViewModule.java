package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetReverseGeocodingUseCaseModule;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarForVehicleContractPresenter;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarForVehicleContractPresenterImp;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForVehicleContractView;

import dagger.Module;
import dagger.Provides;

/**
 * Lets WhereIsMyCarForVehicleContractView be injected. WhereIsMyCarForVehicleContractPresenter has
 * no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module.
 */
@Module(
        injects = WhereIsMyCarForVehicleContractView.class,
        includes = GetReverseGeocodingUseCaseModule.class,
        complete = false,
        library = true
)
public class WhereIsMyCarForSerViewModule {

    @Provides
    WhereIsMyCarForVehicleContractPresenter provideWhereIsMyCarForVehicleContractPresenter(WhereIsMyCarForVehicleContractPresenterImp presenter) {
        return presenter;
    }
}
