package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;

import dagger.Module;

/**
 * Lets WalletForPaymentView be injected. WalletForPaymentPresenter has no implementation in the
 * tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = WalletForPaymentView.class,
        complete = false,
        library = true
)
public class WalletForPaymentViewModule {
}
