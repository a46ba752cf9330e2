package com.belbetec.belbetec.di.views;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetMyWalletsUseCaseModule;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.payments.WalletForPaymentPresenter;
import com.belbetec.belbetec.presentation.modules.payments.WalletForPaymentPresenterImpl;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = WalletForPaymentView.class,
        includes = GetMyWalletsUseCaseModule.class,
        complete = false,
        library = true
)
public class WalletForPaymentViewModule {

    @Provides
    WalletForPaymentPresenter provideWalletForPaymentPresenter(GetMyWalletsUseCase getMyWalletsUseCase,
            CurrencyCollaborator currencyCollaborator, ErrorTranslator errorTranslator, @ActivityContext Context context) {
        return new WalletForPaymentPresenterImpl(getMyWalletsUseCase, currencyCollaborator, errorTranslator, context);
    }
}
