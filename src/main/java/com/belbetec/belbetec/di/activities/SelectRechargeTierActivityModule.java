/*
 * Builds the recharge tier selection presenter for SelectRechargeTierActivity in a Dagger object
 * graph. The two values the module is constructed with travel unchanged to
 * SelectRechargeTierPresenterImpl as its last two arguments. Before them come the wallet, recharge
 * tier and bank ticket recharge use cases from the three included modules, plus dependencies the
 * rest of the graph supplies, since complete is false.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetRechargeTiersForPaymentUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetWalletUseCaseModule;
import com.belbetec.belbetec.di.usecases.RechargeWalletWithBankTicketUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetRechargeTiersForPaymentUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletWithBankTicketUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.payments.SelectRechargeTierPresenter;
import com.belbetec.belbetec.presentation.modules.payments.SelectRechargeTierPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.SelectRechargeTierActivity;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values SelectRechargeTierActivity opens with: the wallet and whether the recharge is
 * paid by bank ticket.
 */
@Module(
        injects = SelectRechargeTierActivity.class,
        includes = {
                GetWalletUseCaseModule.class,
                GetRechargeTiersForPaymentUseCaseModule.class,
                RechargeWalletWithBankTicketUseCaseModule.class
        },
        complete = false,
        library = true
)
public class SelectRechargeTierActivityModule {

    // A Long, so it may be null; the module stores it without checking.
    private final Long walletId;
    // A primitive flag, so it is never null. The module only stores it and passes it on, so any
    // branching on it happens in the presenter.
    private final boolean withBankTicket;

    public SelectRechargeTierActivityModule(Long walletId, boolean withBankTicket) {
        this.walletId = walletId;
        this.withBankTicket = withBankTicket;
    }

    // The method is unscoped, so Dagger calls it again for each request; each presenter gets its
    // own instance with the same walletId and withBankTicket. RechargeWalletWithBankTicketUseCase
    // is requested whatever the value of the flag.
    @Provides
    SelectRechargeTierPresenter provideSelectRechargeTierPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletUseCase getWalletUseCase, GetRechargeTiersForPaymentUseCase getRechargeTiersForPaymentUseCase,
            RechargeWalletWithBankTicketUseCase rechargeWalletWithBankTicketUseCase, ViewModelFactory viewModelFactory,
            WalletActionCommandFactory walletActionCommandFactory) {
        // The argument order mirrors the presenter constructor, with walletId before
        // withBankTicket at the end.
        return new SelectRechargeTierPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getWalletUseCase,
                getRechargeTiersForPaymentUseCase, rechargeWalletWithBankTicketUseCase, viewModelFactory,
                walletActionCommandFactory, walletId, withBankTicket);
    }
}
