package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverNumberPlateSubscriptionPaymentActivity;

import dagger.Module;

/**
 * Lets PlusDriverNumberPlateSubscriptionPaymentActivity be injected.
 * PlusDriverNumberPlateSubscriptionPaymentPresenter has no implementation in the tree yet, so no
 * presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = PlusDriverNumberPlateSubscriptionPaymentActivity.class,
        complete = false,
        library = true
)
public class PlusDriverNumberPlatelSubscriptionPaymentActivityModule {
}
