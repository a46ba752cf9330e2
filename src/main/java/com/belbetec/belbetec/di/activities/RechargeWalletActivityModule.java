/*
 * Builds RechargeWalletActivity's presenter from a wallet id and a recharge amount fixed when the
 * module is created, together with collaborators Dagger resolves. The included modules supply use
 * cases to fetch the wallet and to recharge it. The wallet action command factory, the view model
 * factory and the shared error, message and auth pieces must be bound in the graph this module is
 * added to.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetWalletUseCaseModule;
import com.belbetec.belbetec.di.usecases.RechargeWalletUseCaseModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.payments.RechargeWalletPresenter;
import com.belbetec.belbetec.presentation.modules.payments.RechargeWalletPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.RechargeWalletActivity;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values RechargeWalletActivity opens with: the wallet and the amount to recharge.
 */
@Module(
        injects = RechargeWalletActivity.class,
        includes = {
                GetWalletUseCaseModule.class,
                RechargeWalletUseCaseModule.class
        },
        complete = false,
        library = true
)
public class RechargeWalletActivityModule {

    // Boxed Long forwarded as is; a null id is not rejected here.
    private final Long walletId;
    // Money is held by reference and forwarded as the last constructor argument; the module
    // applies no check to it.
    private final Money rechargeAmount;

    public RechargeWalletActivityModule(Long walletId, Money rechargeAmount) {
        this.walletId = walletId;
        this.rechargeAmount = rechargeAmount;
    }

    // Both the general ActionCommandFactory and the WalletActionCommandFactory are requested, so
    // both need bindings in the graph for this provider to resolve.
    @Provides
    RechargeWalletPresenter provideRechargeWalletPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletUseCase getWalletUseCase, RechargeWalletUseCase rechargeWalletUseCase,
            ViewModelFactory viewModelFactory, WalletActionCommandFactory walletActionCommandFactory) {
        // The ten resolved collaborators come first in parameter order, then walletId, then
        // rechargeAmount at the end of the argument list.
        return new RechargeWalletPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getWalletUseCase,
                rechargeWalletUseCase, viewModelFactory, walletActionCommandFactory, walletId, rechargeAmount);
    }
}
