/*
 * Exposes the subscription payment presenter to PlusDriverNumberPlateSubscriptionPaymentActivity
 * by aliasing the interface to an implementation that Dagger builds itself. The three included
 * modules add the price lookup, subscription and wallet recharge use cases that the implementation
 * may request.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.AddPlusDriverNumberPlateSubscriptionUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetPlusDriverNumberPlateSubscriptionPriceUseCaseModule;
import com.belbetec.belbetec.di.usecases.RechargeWalletUseCaseModule;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverNumberPlateSubscriptionPaymentPresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverNumberPlateSubscriptionPaymentPresenterImp;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverNumberPlateSubscriptionPaymentActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Lets PlusDriverNumberPlateSubscriptionPaymentActivity be injected with its presenter.
 */
@Module(
        includes = {
                GetPlusDriverNumberPlateSubscriptionPriceUseCaseModule.class,
                AddPlusDriverNumberPlateSubscriptionUseCaseModule.class,
                RechargeWalletUseCaseModule.class
        },
        injects = PlusDriverNumberPlateSubscriptionPaymentActivity.class,
        complete = false,
        library = true
)
public class PlusDriverNumberPlatelSubscriptionPaymentActivityModule {

    // The module holds no launch values, so a plain interface-to-implementation binding is enough.
    @Provides
    PlusDriverNumberPlateSubscriptionPaymentPresenter providePlusDriverNumberPlateSubscriptionPaymentPresenter(PlusDriverNumberPlateSubscriptionPaymentPresenterImp presenter) {
        // Returned as received; whether it is shared or fresh per request depends on the
        // implementation's own scope.
        return presenter;
    }
}
