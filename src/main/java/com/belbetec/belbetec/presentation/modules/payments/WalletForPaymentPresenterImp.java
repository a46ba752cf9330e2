package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Currency;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetRechargeTiersForPaymentUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletForPaymentViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectWalletListWithCallbackActionCommand;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pays with the user's first wallet unless another is picked. A wallet whose balance covers the
 * amount pays at once; a short one with a card pays after a recharge tier is picked; one without a
 * card asks for a pay method. A postpayment (only its currency known) pays with any wallet.
 */
public class WalletForPaymentPresenterImp extends BasePresenterImp<WalletForPaymentPresenter.View>
        implements WalletForPaymentPresenter {

    private final GetMyWalletsUseCase getMyWalletsUseCase;
    private final GetRechargeTiersForPaymentUseCase getRechargeTiersForPaymentUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final ErrorTranslator errorTranslator;
    private final CurrencyCollaborator currencyCollaborator;

    private View view;
    private List<Wallet> wallets;
    private Wallet selectedWallet;
    private Money amountToPay;
    private boolean postpayment;
    private boolean needsRecharge;
    private Money selectedAmountForRecharge;

    @Inject
    public WalletForPaymentPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                        ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                        AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                        GetMyWalletsUseCase getMyWalletsUseCase,
                                        GetRechargeTiersForPaymentUseCase getRechargeTiersForPaymentUseCase,
                                        CurrencyCollaborator currencyCollaborator) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyWalletsUseCase = getMyWalletsUseCase;
        this.getRechargeTiersForPaymentUseCase = getRechargeTiersForPaymentUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.errorTranslator = errorTranslator;
        this.currencyCollaborator = currencyCollaborator;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        loadWallets();
    }

    @Override
    public void initWithAmountToPay(Money amountToPay) {
        this.amountToPay = amountToPay;
        refresh();
    }

    @Override
    public void initWithCurrencyForPostpayment(Currency currency) {
        postpayment = true;
        refresh();
    }

    @Override
    public void clickedRechargeTier(Money amount) {
        selectedAmountForRecharge = amount;
        view.fillSelectedTier(currencyCollaborator.getMoneyAmountFormattedWithSymbol(amount));
        view.updateFooterStatus(View.FooterTransition.RECHARGE_TIER_SELECTED);
    }

    @Override
    public void clickedSelectedTierForRecharge() {
        selectedAmountForRecharge = null;
        view.updateFooterStatus(View.FooterTransition.RECHARGE_TIER_UNSELECTED);
    }

    @Override
    public void clickedAddPayMethod() {
        actionCommandFactory.createAddCreditCardActionCommand(selectedWallet.getIdd(), true).execute();
    }

    @Override
    public void clickedChangeSelectedWallet() {
        actionCommandFactory.createSelectWalletListWithCallbackActionCommand(R.string.select_wallet, null,
                new SelectWalletListWithCallbackActionCommand.Callback() {
                    @Override
                    public void walletSelected(Long walletId) {
                        for (Wallet wallet : wallets) {
                            if (wallet.getIdd().equals(walletId)) {
                                selectedWallet = wallet;
                            }
                        }
                        refresh();
                    }

                    @Override
                    public void cancelWalletSelection() {
                    }
                }).execute();
    }

    @Override
    public void clickedRetry() {
        loadWallets();
    }

    @Override
    public Long getSelectedWalletId() {
        return selectedWallet == null ? null : selectedWallet.getIdd();
    }

    @Override
    public Money getSelectedAmountForRecharge() {
        return needsRecharge ? selectedAmountForRecharge : null;
    }

    /**
     * A short wallet pays only once a recharge tier is picked.
     */
    @Override
    public void walletForPaymentButtonClicked() {
        if (selectedWallet != null && (!needsRecharge || selectedAmountForRecharge != null)) {
            view.sendClickEventToListener();
        }
    }

    @Override
    public void payButtonChanged() {
        refresh();
    }

    @Override
    public void setAllowWalletsFromCache(boolean allowWalletsFromCache) {
    }

    private void loadWallets() {
        view.showWaitView();
        getMyWalletsUseCase.execute(new GetMyWalletsUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                view.hideWaitView();
                wallets = result == null ? new ArrayList<>() : result;
                if (selectedWallet == null || !wallets.contains(selectedWallet)) {
                    selectedWallet = wallets.isEmpty() ? null : wallets.get(0);
                }
                refresh();
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                view.hideWaitView();
                view.hideAllViews();
                view.showRecoverableError(errorTranslator.getMessageFromError(error));
            }
        });
    }

    private void refresh() {
        if (wallets == null || (amountToPay == null && !postpayment)) {
            return;
        }
        view.hideAllViews();
        needsRecharge = false;
        selectedAmountForRecharge = null;
        if (selectedWallet == null) {
            view.showInvalidWalletStatus();
            view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.INVALID_WALLET);
            return;
        }
        view.fillWalletInfo(new WalletForPaymentViewModel(selectedWallet.getName(), R.drawable.ic_credit_card_generic,
                currencyCollaborator.getMoneyAmountFormattedWithSymbol(selectedWallet.getMoneyAmount())));
        if (wallets.size() > 1) {
            view.showChangeWalletButton();
        }
        if (postpayment || selectedWallet.getMoneyAmount().compareTo(amountToPay) >= 0) {
            view.updateFooterStatus(View.FooterTransition.SHOW_PAY_BUTTON);
            view.notifyCanPay();
        } else if (!selectedWallet.hasCreditCard()) {
            view.showNotPayMethodStatus();
            view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.NOT_PAY_METHOD);
        } else {
            needsRecharge = true;
            getRechargeTiersForPaymentUseCase.execute(amountToPay, selectedWallet.getMoneyAmount(),
                    selectedWallet.getCountry().getIdd(), new GetRechargeTiersForPaymentUseCase.Callback() {
                        @Override
                        public void getRechargeTiersOk(List<Money> rechargeTiers) {
                            view.fillRechargeTiers(rechargeTiers);
                            view.updateFooterStatus(View.FooterTransition.SHOW_FAST_RECHARGE_VIEW);
                            view.notifyCanPayWithRecharge();
                        }

                        @Override
                        public void getRechargeTiersError(DomainError error) {
                            view.showRecoverableError(errorTranslator.getMessageFromError(error));
                        }
                    });
        }
    }
}
