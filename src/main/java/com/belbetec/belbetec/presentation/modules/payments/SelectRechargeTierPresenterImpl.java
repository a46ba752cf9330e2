/*
 * Drives the recharge-amount screen in two asynchronous steps after attachView. It loads the
 * wallet to show its balance, and then loads the tiers for that wallet's balance and country. The
 * wait view stays up across both steps and is hidden only once the tiers arrive or an error ends
 * the screen. A tier tap only records the amount. Next then either hands the amount to the card
 * recharge command and closes at once, or, when built with withBankTicket, requests a bank ticket
 * and opens its URL before closing.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.BankTicket;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetRechargeTiersForPaymentUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletWithBankTicketUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

import java.util.List;

/**
 * Shows the wallet's balance and the recharge tiers of its country (the first is the minimum
 * deposit). Next goes on with the chosen tier: to the card payment, or, for a bank ticket, issues
 * the ticket and opens it. Next does nothing until a tier is chosen.
 */
public class SelectRechargeTierPresenterImpl extends BasePresenterImp<SelectRechargeTierPresenter.View>
        implements SelectRechargeTierPresenter {

    /**
     * Assigned in attachView and used by every callback below. Calls that arrive before attachView
     * would find it null.
     */
    private SelectRechargeTierPresenter.View view;
    private final ActionCommandFactory actionCommandFactory;
    private final GetWalletUseCase getWalletUseCase;
    private final GetRechargeTiersForPaymentUseCase getRechargeTiersForPaymentUseCase;
    private final RechargeWalletWithBankTicketUseCase rechargeWalletWithBankTicketUseCase;
    private final ViewModelFactory viewModelFactory;
    private final WalletActionCommandFactory walletActionCommandFactory;
    private final Long walletId;
    /**
     * Fixed at construction; chooses which of the two paths clickedNext takes.
     */
    private final boolean withBankTicket;
    /**
     * Null until the first tier tap. A later tap replaces it, and a failed bank ticket request
     * keeps it for a retry.
     */
    private Money amountToRecharge;

    public SelectRechargeTierPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletUseCase getWalletUseCase, GetRechargeTiersForPaymentUseCase getRechargeTiersForPaymentUseCase,
            RechargeWalletWithBankTicketUseCase rechargeWalletWithBankTicketUseCase, ViewModelFactory viewModelFactory,
            WalletActionCommandFactory walletActionCommandFactory, Long walletId, boolean withBankTicket) {
        // The action command factory is also kept locally, for the browser command in the bank
        // ticket path.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.actionCommandFactory = actionCommandFactory;
        this.getWalletUseCase = getWalletUseCase;
        this.getRechargeTiersForPaymentUseCase = getRechargeTiersForPaymentUseCase;
        this.rechargeWalletWithBankTicketUseCase = rechargeWalletWithBankTicketUseCase;
        this.viewModelFactory = viewModelFactory;
        this.walletActionCommandFactory = walletActionCommandFactory;
        this.walletId = walletId;
        this.withBankTicket = withBankTicket;
    }

    @Override
    public void attachView(SelectRechargeTierPresenter.View view) {
        this.view = view;
        // Shown before the wallet request. It is hidden in the tiers callback or in
        // showErrorAndFinish, so it spans both loads.
        view.showWaitView();
        getWalletUseCase.execute(walletId, new GetWalletUseCase.Callback() {
            @Override
            public void getWalletOk(Wallet wallet) {
                view.fillCurrentBalance(viewModelFactory.createWalletViewModel(wallet));
                // Tiers are requested only after the wallet arrives, because the request needs the
                // wallet's balance and country.
                loadTiers(wallet);
            }

            @Override
            public void getWalletError(DomainError error) {
                showErrorAndFinish(error);
            }
        });
    }

    /** Nothing to pay beyond the balance, so the tiers are the country's default ones. */
    private void loadTiers(Wallet wallet) {
        // The balance is passed as both money arguments. The third is the value returned by the
        // wallet country's getIdd.
        getRechargeTiersForPaymentUseCase.execute(wallet.getMoneyAmount(), wallet.getMoneyAmount(), wallet.getCountry().getIdd(),
                new GetRechargeTiersForPaymentUseCase.Callback() {
                    @Override
                    public void getRechargeTiersOk(List<Money> rechargeTiers) {
                        view.populateRechargeTiers(rechargeTiers);
                        // The wait view is hidden only after the tiers are shown, so a successful
                        // load never leaves the balance alone on screen without a spinner.
                        view.hideWaitView();
                    }

                    @Override
                    public void getRechargeTiersError(DomainError error) {
                        showErrorAndFinish(error);
                    }
                });
    }

    /**
     * Shared by both load failures. It hides the wait view first and passes finishView to
     * handleDomainError, so the screen closes as the error's follow-up instead of staying empty.
     */
    private void showErrorAndFinish(DomainError error) {
        view.hideWaitView();
        handleDomainError(error, view::finishView);
    }

    @Override
    public void clickedRechargeTier(Money amountToRecharge) {
        this.amountToRecharge = amountToRecharge;
        // The label shows the last tapped tier. Tapping again simply overwrites the choice.
        view.updateAmountToRechargeLabel(amountToRecharge);
    }

    @Override
    public void clickedNext() {
        // Next is inert without a chosen tier, so neither path can run with a null amount.
        if (amountToRecharge == null) {
            return;
        }
        if (!withBankTicket) {
            // The card path closes this screen right after executing the command, without waiting
            // on any result.
            walletActionCommandFactory.createRechargeWalletActionCommand(walletId, amountToRecharge).execute();
            view.finishView();
            return;
        }
        // Bank ticket path. On success, the ticket's URL is opened in the browser and then the
        // screen closes.
        view.showWaitView();
        rechargeWalletWithBankTicketUseCase.execute(walletId, amountToRecharge, new RechargeWalletWithBankTicketUseCase.Callback() {
            @Override
            public void rechargeWalletWithBankTicketOk(BankTicket bankTicket) {
                view.hideWaitView();
                actionCommandFactory.createLaunchUrlInBrowserCommand(bankTicket.getUrl()).execute();
                view.finishView();
            }

            @Override
            public void rechargeWalletWithBankTicketError(DomainError error) {
                view.hideWaitView();
                // Unlike the load errors, a failed ticket leaves the screen open, so the same tier
                // can be retried with Next.
                handleDomainError(error);
            }
        });
    }
}
