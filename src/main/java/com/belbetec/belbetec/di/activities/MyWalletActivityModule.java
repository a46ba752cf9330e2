/*
 * Provides the presenter for a single wallet's screen. The wallet id is captured when the module
 * is created. It is passed into MyWalletPresenterImpl together with the GetWalletUseCase from the
 * included module and a ViewModelFactory.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetWalletUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenter;
import com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.MyWalletActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = MyWalletActivity.class,
        includes = GetWalletUseCaseModule.class,
        complete = false,
        library = true
)
public class MyWalletActivityModule {

    /**
     * The wallet the presenter works on; it is boxed, so null is possible and is not checked here.
     */
    private final Long walletIdd;

    /**
     * Runs once per module instance, so the id cannot change afterwards.
     */
    public MyWalletActivityModule(Long walletIdd) {
        this.walletIdd = walletIdd;
    }

    /**
     * Unscoped, so each injection calls this again and constructs a new presenter for the same
     * wallet id. No Context is requested, unlike the coupon and inspection modules.
     */
    @Provides
    MyWalletPresenter provideMyWalletPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase, GetWalletUseCase getWalletUseCase,
            ViewModelFactory viewModelFactory) {
        return new MyWalletPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getWalletUseCase,
                viewModelFactory, walletIdd);
    }
}
