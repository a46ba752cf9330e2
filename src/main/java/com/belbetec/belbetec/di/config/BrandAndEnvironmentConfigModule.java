/*
 * Serves BrandAndEnvironmentConfig requests with the resolved MowizTruckProductionConfigImp
 * instance itself, kept as a singleton, and pulls in BrandModule and EnvironmentModule.
 */
package com.belbetec.belbetec.di.config;

import com.belbetec.belbetec.config.BrandAndEnvironmentConfig;
import com.belbetec.belbetec.config.MowizTruckProductionConfigImp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        includes = {
                BrandModule.class,
                EnvironmentModule.class
        }
)
public class BrandAndEnvironmentConfigModule {

    @Provides @Singleton
    BrandAndEnvironmentConfig provideBrandAndEnvironmentConfig(
            MowizTruckProductionConfigImp brandAndEnvironmentConfig
    ) {
        return brandAndEnvironmentConfig;
    }
}
