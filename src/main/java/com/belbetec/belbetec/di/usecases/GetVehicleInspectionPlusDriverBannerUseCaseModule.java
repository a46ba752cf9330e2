/*
 * Dagger module supplying GetVehicleInspectionPlusDriverBannerUseCase through the interactor
 * Dagger injects into its provider.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.banners.GetVehicleInspectionPlusDriverBannerInteractor;
import com.belbetec.belbetec.domain.usecases.banners.GetVehicleInspectionPlusDriverBannerUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleInspectionPlusDriverBannerUseCase} to {@link GetVehicleInspectionPlusDriverBannerInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleInspectionPlusDriverBannerUseCaseModule {

    /**
     * This method has no scope, so sharing follows the interactor's binding; library = true keeps
     * this provision valid even when nothing requests it.
     */
    @Provides
    GetVehicleInspectionPlusDriverBannerUseCase provideGetVehicleInspectionPlusDriverBannerUseCase(GetVehicleInspectionPlusDriverBannerInteractor interactor) {
        return interactor;
    }
}
