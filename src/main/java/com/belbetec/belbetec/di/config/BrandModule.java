/*
 * Binds five brand interfaces to their MowizTruck implementations, each provider returning the
 * injected implementation instance unchanged under @Singleton. The graph builds each
 * implementation from its own binding, so these methods only pair each interface with its
 * implementation type.
 */
package com.belbetec.belbetec.di.config;

import com.belbetec.belbetec.config.BrandConfig;
import com.belbetec.belbetec.config.MowizTruckConfigImp;
import com.belbetec.belbetec.config.MowizTruckRedeemCouponWebPageHelperImp;
import com.belbetec.belbetec.config.MowizTruckTermOfServiceUrlHelperImp;
import com.belbetec.belbetec.config.RedeemCouponWebPageHelper;
import com.belbetec.belbetec.config.TermOfServiceUrlHelper;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.model.MowizTruckCustomFeaturesImp;
import com.belbetec.belbetec.domain.usecases.auth.model.CountryModel;
import com.belbetec.belbetec.domain.usecases.auth.model.MowizTruckCountryModelImp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete false is needed because none of the implementation types taken as parameters are
 * provided by this module.
 */
@Module(
        complete = false,
        library = true
)
public class BrandModule {
    /**
     * Singleton scope applies to the BrandConfig key; whether a direct MowizTruckConfigImp
     * injection gets the same instance depends on how that type is scoped.
     */
    @Provides @Singleton
    BrandConfig provideBrandConfig(MowizTruckConfigImp mowizTruckConfigImp) {
        return mowizTruckConfigImp;
    }

    @Provides @Singleton
    CustomFeatures provideCustomFeatures(MowizTruckCustomFeaturesImp MowizTruckCustomFeaturesImp) {
        return MowizTruckCustomFeaturesImp;
    }

    @Provides @Singleton
    CountryModel provideCountryModel(MowizTruckCountryModelImp mowizTruckCountryModelImp) {
        return mowizTruckCountryModelImp;
    }

    /**
     * To point an interface at a different implementation, change the parameter type and the
     * matching requestBinding key in the adapter together.
     */
    @Provides @Singleton
    TermOfServiceUrlHelper provideTermOfServiceUrlHelper(MowizTruckTermOfServiceUrlHelperImp termOfServiceUrlHelperImp) {
        return termOfServiceUrlHelperImp;
    }

    @Provides @Singleton
    RedeemCouponWebPageHelper provideRedeemCouponWebPageHelper(MowizTruckRedeemCouponWebPageHelperImp redeemCouponWebPageHelperHelperImp) {
        return redeemCouponWebPageHelperHelperImp;
    }
}
