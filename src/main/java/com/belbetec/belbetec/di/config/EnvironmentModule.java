package com.belbetec.belbetec.di.config;

import dagger.Module;

/**
 * Environment half of BrandAndEnvironmentConfigModule. The environment (production) is chosen by
 * the MowizTruckProductionConfigImp binding there, and the API address comes from Config, so this
 * module adds no binding of its own.
 */
@Module(
        complete = false,
        library = true
)
public class EnvironmentModule {
}
