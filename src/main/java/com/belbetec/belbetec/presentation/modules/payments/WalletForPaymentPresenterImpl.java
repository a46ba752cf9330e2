package com.belbetec.belbetec.presentation.modules.payments;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Currency;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletForPaymentViewModel;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;

import java.util.List;

/**
 * The wallet-for-payment widget in its plainest form: the user's first wallet pays when its
 * balance covers the amount, or always for a product paid afterwards. Recharging from here and
 * changing the wallet are not offered.
 */
public class WalletForPaymentPresenterImpl implements WalletForPaymentPresenter {

    private final GetMyWalletsUseCase getMyWalletsUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final ErrorTranslator errorTranslator;
    private final Context context;

    private View view;
    private Wallet wallet;
    private Money amountToPay;
    private boolean postPayment;
    private boolean canPay;

    public WalletForPaymentPresenterImpl(GetMyWalletsUseCase getMyWalletsUseCase, CurrencyCollaborator currencyCollaborator,
                                         ErrorTranslator errorTranslator, Context context) {
        this.getMyWalletsUseCase = getMyWalletsUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.errorTranslator = errorTranslator;
        this.context = context;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void initWithAmountToPay(Money amountToPay) {
        this.amountToPay = amountToPay;
        loadWallet();
    }

    @Override
    public void initWithCurrencyForPostpayment(Currency currency) {
        postPayment = true;
        loadWallet();
    }

    private void loadWallet() {
        view.showWaitView();
        getMyWalletsUseCase.execute(new GetMyWalletsUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                view.hideWaitView();
                if (result.isEmpty()) {
                    view.showInvalidWalletStatus();
                    view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.INVALID_WALLET);
                    return;
                }
                wallet = result.get(0);
                view.fillWalletInfo(new WalletForPaymentViewModel(wallet.getName(), R.drawable.ic_credit_card_generic,
                        context.getString(R.string.balance_two_points_amount,
                                currencyCollaborator.getMoneyAmountFormattedWithSymbol(wallet.getMoneyAmount()))));
                view.hideChangeWalletButton();
                canPay = postPayment || wallet.getMoneyAmount().compareTo(amountToPay) >= 0;
                if (canPay) {
                    view.notifyCanPay();
                    view.updateFooterStatus(View.FooterTransition.SHOW_PAY_BUTTON);
                } else {
                    view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.NEED_TO_RECHARGE);
                }
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                view.hideWaitView();
                view.showRecoverableError(errorTranslator.getMessageFromError(error));
            }
        });
    }

    @Override
    public void clickedRechargeTier(Money amount) {
    }

    @Override
    public void clickedSelectedTierForRecharge() {
    }

    @Override
    public void clickedAddPayMethod() {
    }

    @Override
    public void clickedChangeSelectedWallet() {
    }

    @Override
    public void clickedRetry() {
        loadWallet();
    }

    @Override
    public Long getSelectedWalletId() {
        return wallet == null ? null : wallet.getIdd();
    }

    /**
     * Nothing is recharged from here.
     */
    @Override
    public Money getSelectedAmountForRecharge() {
        return null;
    }

    @Override
    public void walletForPaymentButtonClicked() {
        if (canPay) {
            view.sendClickEventToListener();
        }
    }

    @Override
    public void payButtonChanged() {
        if (canPay) {
            view.updateFooterStatus(View.FooterTransition.SHOW_PAY_BUTTON);
        }
    }

    @Override
    public void setAllowWalletsFromCache(boolean allowWalletsFromCache) {
    }
}
