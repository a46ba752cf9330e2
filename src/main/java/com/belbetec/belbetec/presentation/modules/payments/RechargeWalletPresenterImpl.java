/*
 * Drives the screen that confirms a recharge. attachView shows the fixed amount, onStart fetches
 * the wallet through GetWalletUseCase, and performRechargeWallet charges the amount through
 * RechargeWalletUseCase. The wallet id and amount are fixed at construction and reused by every
 * call, including the card screens opened by the add and change actions. Each use case call shows
 * the wait view first and hides it in both of its callbacks, before any navigation or error
 * handling.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

/**
 * Confirms a recharge of the wallet with the chosen amount, paid with the wallet's card. Without a
 * card the screen offers to add one and hides the pay button. A recharge that went through opens
 * the recharge-done screen.
 */
public class RechargeWalletPresenterImpl extends BasePresenterImp<RechargeWalletPresenter.View>
        implements RechargeWalletPresenter {

    /**
     * Kept in this class's own field by attachView; every other method uses it, so the view must
     * attach first.
     */
    private RechargeWalletPresenter.View view;
    /**
     * Kept here as well as passed to the superclass, so that the card screens can be opened.
     */
    private final ActionCommandFactory actionCommandFactory;
    private final GetWalletUseCase getWalletUseCase;
    private final RechargeWalletUseCase rechargeWalletUseCase;
    private final ViewModelFactory viewModelFactory;
    private final WalletActionCommandFactory walletActionCommandFactory;
    /**
     * Identifies the wallet being recharged; the wallet fetch, both card screens and the recharge
     * all use this id.
     */
    private final Long walletId;
    /**
     * Shown when the view attaches, charged by performRechargeWallet and passed on to the
     * recharge-done screen.
     */
    private final Money rechargeAmount;

    public RechargeWalletPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletUseCase getWalletUseCase, RechargeWalletUseCase rechargeWalletUseCase,
            ViewModelFactory viewModelFactory, WalletActionCommandFactory walletActionCommandFactory,
            Long walletId, Money rechargeAmount) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.actionCommandFactory = actionCommandFactory;
        this.getWalletUseCase = getWalletUseCase;
        this.rechargeWalletUseCase = rechargeWalletUseCase;
        this.viewModelFactory = viewModelFactory;
        this.walletActionCommandFactory = walletActionCommandFactory;
        this.walletId = walletId;
        this.rechargeAmount = rechargeAmount;
    }

    @Override
    public void attachView(RechargeWalletPresenter.View view) {
        this.view = view;
        view.fillRechargeAmount(rechargeAmount);
    }

    /** The card is read again each time, since the user may have added or changed it meanwhile. */
    @Override
    public void onStart() {
        view.showWaitView();
        getWalletUseCase.execute(walletId, new GetWalletUseCase.Callback() {
            @Override
            public void getWalletOk(Wallet wallet) {
                // The two branches put the view into opposite states, so each refresh fully
                // replaces the previous one. A wallet with a card shows its info and the recharge
                // button; a wallet without one shows the add button and hides the recharge button.
                if (wallet.hasCreditCard()) {
                    view.showCreditCardInfo(viewModelFactory.createCreditCardViewModel(wallet.getCreditCard()));
                    view.showButtonRecharge();
                } else {
                    view.showAddPayMethodButton();
                    view.hideButtonRecharge();
                }
                view.hideWaitView();
            }

            @Override
            public void getWalletError(DomainError error) {
                view.hideWaitView();
                // Neither branch above runs here, so the card area and buttons keep whatever state
                // they had before this fetch.
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedAddPayMethod() {
        // Both card actions pass this wallet's id and the same true flag to ActionCommandFactory.
        actionCommandFactory.createAddCreditCardActionCommand(walletId, true).execute();
    }

    @Override
    public void clickedChangePayMethod() {
        actionCommandFactory.createCreditCardsActionCommand(walletId, true).execute();
    }

    @Override
    public void performRechargeWallet() {
        view.showWaitView();
        rechargeWalletUseCase.execute(walletId, rechargeAmount, new RechargeWalletUseCase.Callback() {
            @Override
            public void rechargeWalletOk() {
                view.hideWaitView();
                // The recharge-done screen gets the same amount that was sent to be charged, since
                // the success callback carries no result.
                walletActionCommandFactory.createRechargeWalletCompleteActionCommand(rechargeAmount).execute();
            }

            @Override
            public void rechargeWalletError(DomainError error) {
                view.hideWaitView();
                // Unlike the success case, no navigation follows an error here.
                handleDomainError(error);
            }
        });
    }
}
