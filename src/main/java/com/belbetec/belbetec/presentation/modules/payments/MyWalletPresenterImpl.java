/*
 * Presenter for the wallet screen: it loads the wallet with the id passed at construction, fills
 * the view, and turns each button click into an action command built for that wallet's id.
 * Attaching only stores the view; onStart shows the wait view and starts the load. A successful
 * load by an admin stores the wallet, fills its summary and card info, and sets the invoice and
 * bank ticket buttons. A non-admin user has the screen closed, and a domain error shows a message
 * whose button closes it.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

public class MyWalletPresenterImpl extends BasePresenterImp<MyWalletPresenter.View> implements MyWalletPresenter {

    private MyWalletPresenter.View view;
    private final ActionCommandFactory actionCommandFactory;
    /**
     * Null until a load succeeds for an admin user; every click handler reads its id, so clicks
     * are expected only after that.
     */
    private Wallet wallet;
    private GetWalletUseCase getWalletUseCase;
    private ViewModelFactory viewModelFactory;
    /**
     * Used only as the argument to the get use case; the ids passed to action commands come from
     * the loaded wallet instead.
     */
    private Long walletIdd;

    @Inject
    public MyWalletPresenterImpl(SdkErrorResolver sdkErrorResolver,
                                 MessageView assistanceDismissGotoView,
                                 ErrorTranslator errorTranslator,
                                 ActionCommandFactory actionCommandFactory,
                                 AuthFlowColaborator authFlowColaborator,
                                 LogoutUseCase logoutUseCase,
                                 GetWalletUseCase getWalletUseCase,
                                 ViewModelFactory viewModelFactory,
                                 Long walletIdd) {
        super(sdkErrorResolver, assistanceDismissGotoView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getWalletUseCase = getWalletUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        this.walletIdd = walletIdd;
    }

    @Override
    public void attachView(MyWalletPresenter.View view) {
        // No load happens here; onStart must follow attachView because both the wait view and the
        // callbacks use this field.
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getWalletFromDomain();
    }

    private void getWalletFromDomain() {
        getWalletUseCase.execute(walletIdd, new GetWalletUseCase.Callback() {
            @Override
            public void getWalletOk(Wallet wallet) {
                // When the logged user is not an admin, the screen is closed without filling
                // anything or storing the wallet.
                if (!wallet.isLoggedUserAdmin()) {
                    view.finishView();
                } else {
                    // Qualified with the outer class because the callback parameter shadows the
                    // field.
                    MyWalletPresenterImpl.this.wallet = wallet;
                    view.fillWalletInfo(viewModelFactory.createWalletViewModel(wallet));
                    // Take a wallet with no credit card, invoice data locked and bank ticket
                    // allowed: it hides the invoice button, shows the add payment method entry and
                    // shows the bank ticket recharge option.
                    populateWalletDataButtonStatus(wallet);
                    populateCreditCardInfo(wallet);
                    populateBankTicketButtonStatus(wallet);

                    view.hideWaitView();
                }
            }

            @Override
            public void getWalletError(DomainError e) {
                // The wait view is hidden before the error is handled, and the message button then
                // finishes the view.
                view.hideWaitView();
                handleDomainErrorAndFinish(e);
            }
        });
    }

    private void populateCreditCardInfo(Wallet wallet) {
        if (wallet.getCreditCard() != null) {
            view.fillDefaultCreditCardInfo(viewModelFactory.createCreditCardViewModel(wallet.getCreditCard()));
        } else {
            view.showAddPaymentMethod();
        }
    }

    /**
     * This only ever hides the button; when changes are allowed, the button keeps whatever state
     * the view already gave it.
     */
    private void populateWalletDataButtonStatus(Wallet wallet) {
        if (!wallet.canChangeInvoiceData()) {
            view.hideChangeInvoiceDataButton();
        }
    }

    private void populateBankTicketButtonStatus(Wallet wallet) {
        if (wallet.canUseBankTicket()) {
            view.showRechargeWithBankTicket();
        } else {
            view.hideRechargeWithBankTicket();
        }
    }

    public void finishCoordinator() {
        view.hideWaitView();
    }

    /**
     * Opens the card list when the wallet already has a card and the add-card flow otherwise; both
     * commands get the wallet id and a false flag.
     */
    @Override
    public void clickedAddCreditCard() {
        if (wallet.getCreditCard() != null) {
            actionCommandFactory.createCreditCardsActionCommand(wallet.getIdd(), false).execute();
        } else {
            actionCommandFactory.createAddCreditCardActionCommand(wallet.getIdd(), false).execute();
        }
    }

    @Override
    public void clickedShowAllMovements() {
        actionCommandFactory.createWalletMovementsDetailActionCommand(wallet.getIdd()).execute();
    }

    @Override
    public void clickedChangeCoupon() {
        actionCommandFactory.createScanCouponActionCommand(wallet.getIdd()).execute();
    }

    @Override
    public void clickedAutoRecharge() {
        actionCommandFactory.createAutoRechargeActionCommand(wallet.getIdd()).execute();
    }

    /**
     * Used by the load error path: the base handler receives the error, and the callback closes
     * the screen when its button is clicked.
     */
    private void handleDomainErrorAndFinish(DomainError e) {
        handleDomainError(e, new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                view.finishView();
            }
        });
    }

    @Override
    public void clickedRechargeWallet() {
        actionCommandFactory.createSelectTierRechargeWalletActionCommand(wallet.getIdd()).execute();
    }

    @Override
    public void clickedInvoiceData() {
        actionCommandFactory.createInvoiceDataActionCommand(wallet.getIdd()).execute();
    }

    @Override
    public void clickedRechargeWithBankTicket() {
        actionCommandFactory.createSelectTierRechargeWalletActionForBankTicketCommand(wallet.getIdd()).execute();
    }
}
