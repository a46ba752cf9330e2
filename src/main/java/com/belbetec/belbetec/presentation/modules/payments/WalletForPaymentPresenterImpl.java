/*
 * Holds the state of the paying-wallet widget. The host sets one of two modes: amountToPay, or
 * postpaymentCurrency for a postpayment. Every wallet load, retry or wallet switch ends in
 * showWallet. showWallet resets the selected tier and the footer, and then decides, in a fixed
 * order, whether the wallet can pay outright, can pay after a recharge, or cannot pay. The
 * recharge branch asks for the tiers and waits for the user to pick one. The widget remembers the
 * footer it last showed so it can replay that state when the host's pay button changes. Use-case
 * errors hide the widget, show a message with retry, and report UNKNOWN.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Currency;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetRechargeTiersForPaymentUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletsForPaymentUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletForPaymentViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the wallet to pay with (the one chosen last time, else the first in the currency to
 * pay) and tells whether it can pay: with its balance; after a recharge of a tier from its card
 * when the balance is short; not at all when it has no card, is in another currency, or is a
 * shared wallet whose balance is short. A postpayment only needs a wallet in its currency.
 */
public class WalletForPaymentPresenterImpl extends BasePresenterImp<WalletForPaymentPresenter.View>
        implements WalletForPaymentPresenter {

    private WalletForPaymentPresenter.View view;
    /**
     * Kept here as well as passed to the base presenter, because the recoverable-error path builds
     * its own message from it.
     */
    private final ErrorTranslator errorTranslator;
    private final ActionCommandFactory actionCommandFactory;
    private final GetWalletsForPaymentUseCase getWalletsForPaymentUseCase;
    private final GetRechargeTiersForPaymentUseCase getRechargeTiersForPaymentUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final StringLoader stringLoader;
    private final WalletActionCommandFactory walletActionCommandFactory;
    /**
     * Exactly one of amountToPay and postpaymentCurrency is non-null after init. inCurrencyToPay
     * needs one of them, so no load may start before an init call.
     */
    private Money amountToPay;
    private Currency postpaymentCurrency;
    private boolean allowWalletsFromCache;
    /**
     * Starts empty, so the size check in showWallet works before any load succeeds.
     */
    private List<Wallet> wallets = new ArrayList<>();
    private Wallet selectedWallet;
    /**
     * The recharge amount the user picked. Every showWallet resets it to null, so a tier never
     * carries over from another wallet.
     */
    private Money selectedTier;
    /**
     * The last footer transition shown, replayed by payButtonChanged. It is null while the widget
     * shows a status instead of a footer.
     */
    private View.FooterTransition footer;

    public WalletForPaymentPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletsForPaymentUseCase getWalletsForPaymentUseCase,
            GetRechargeTiersForPaymentUseCase getRechargeTiersForPaymentUseCase, CurrencyCollaborator currencyCollaborator,
            StringLoader stringLoader, WalletActionCommandFactory walletActionCommandFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.errorTranslator = errorTranslator;
        this.actionCommandFactory = actionCommandFactory;
        this.getWalletsForPaymentUseCase = getWalletsForPaymentUseCase;
        this.getRechargeTiersForPaymentUseCase = getRechargeTiersForPaymentUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.stringLoader = stringLoader;
        this.walletActionCommandFactory = walletActionCommandFactory;
    }

    @Override
    public void attachView(WalletForPaymentPresenter.View view) {
        this.view = view;
    }

    @Override
    public void initWithAmountToPay(Money amountToPay) {
        this.amountToPay = amountToPay;
        this.postpaymentCurrency = null;
        loadWallets();
    }

    @Override
    public void initWithCurrencyForPostpayment(Currency currency) {
        this.amountToPay = null;
        this.postpaymentCurrency = currency;
        loadWallets();
    }

    @Override
    public void clickedRetry() {
        loadWallets();
    }

    private void loadWallets() {
        // Hides the previous wallet and status before the spinner shows, so a retry starts from a
        // blank widget.
        view.hideAllViews();
        view.showWaitView();
        getWalletsForPaymentUseCase.execute(allowWalletsFromCache, new GetWalletsForPaymentUseCase.Callback() {
            @Override
            public void getWalletsForPaymentOk(List<Wallet> result, Long preselectedWalletId) {
                wallets = result;
                Wallet chosen = null;
                // The first wallet in the pay currency is kept as a fallback while the loop goes
                // on. A later preselected wallet in that currency replaces it and stops the loop.
                // Example, paying in EUR with wallets A (EUR), B (USD) and C (EUR, preselected): A
                // is held, B is skipped, and C wins. A null preselected id never matches, so the
                // first EUR wallet is used.
                for (Wallet wallet : wallets) {
                    if (wallet.getIdd().equals(preselectedWalletId) && inCurrencyToPay(wallet)) {
                        chosen = wallet;
                        break;
                    }
                    if (chosen == null && inCurrencyToPay(wallet)) {
                        chosen = wallet;
                    }
                }
                // With no wallet in the pay currency, the first wallet is still shown so the user
                // sees something. showWallet then marks it invalid because its currency differs.
                if (chosen == null && !wallets.isEmpty()) {
                    chosen = wallets.get(0);
                }
                showWallet(chosen);
            }

            @Override
            public void getWalletsForPaymentError(DomainError error) {
                showRecoverableError(error);
            }
        });
    }

    private void showRecoverableError(DomainError error) {
        view.hideAllViews();
        view.hideWaitView();
        view.showRecoverableError(errorTranslator.getMessageFromError(error));
        // Tells the host it cannot pay until clickedRetry reloads the wallets.
        view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.UNKNOWN);
    }

    private boolean inCurrencyToPay(Wallet wallet) {
        // In fixed-amount mode, the Money comparability check decides. In postpayment mode, the
        // postpayment currency's code must equal the currency of the wallet's balance.
        return amountToPay != null ? wallet.getMoneyAmount().isComparable(amountToPay)
                : postpaymentCurrency.getCode().equals(wallet.getMoneyAmount().getCurrency());
    }

    private boolean hasEnoughBalance(Wallet wallet) {
        // A postpayment has no amount, so any balance counts as enough. Example: a balance of
        // 10.00 against an amount of 12.50 compares below zero and is short.
        return amountToPay == null || wallet.getMoneyAmount().compareTo(amountToPay) >= 0;
    }

    private void showWallet(Wallet wallet) {
        selectedWallet = wallet;
        selectedTier = null;
        footer = null;
        view.hideAllViews();
        view.hideWaitView();
        if (wallet == null) {
            view.showInvalidWalletStatus();
            view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.INVALID_WALLET);
            return;
        }
        // Only an admin sees the balance. Other users see a shared-wallet label instead.
        String balance = wallet.isLoggedUserAdmin()
                ? stringLoader.getStringFromResource(R.string.balance_two_points_amount,
                currencyCollaborator.getMoneyAmountFormattedWithSymbol(wallet.getMoneyAmount()))
                : stringLoader.getStringFromResource(R.string.shared_wallet);
        view.fillWalletInfo(new WalletForPaymentViewModel(wallet.getName(), R.drawable.ic_credit_card_generic, balance));
        // The change button only makes sense when there is another wallet to switch to.
        if (wallets.size() > 1) {
            view.showChangeWalletButton();
        } else {
            view.hideChangeWalletButton();
        }
        // && binds tighter than ||, so the wallet is invalid when it is in another currency, or
        // when it is shared and its balance is short. The order of the later branches matters. A
        // shared wallet never reaches the recharge branch. A postpayment always reaches the pay
        // branch, because its balance always counts as enough. Example: an admin wallet with 5.00,
        // paying 8.00, with a card, loads the tiers.
        if (!inCurrencyToPay(wallet) || !wallet.isLoggedUserAdmin() && !hasEnoughBalance(wallet)) {
            view.showInvalidWalletStatus();
            view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.INVALID_WALLET);
        } else if (hasEnoughBalance(wallet)) {
            showFooter(View.FooterTransition.SHOW_PAY_BUTTON);
            view.notifyCanPay();
        } else if (!wallet.hasCreditCard()) {
            view.showNotPayMethodStatus();
            view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.NOT_PAY_METHOD);
        } else {
            loadRechargeTiers(wallet);
        }
    }

    private void loadRechargeTiers(Wallet wallet) {
        view.showWaitView();
        // Only fixed-amount mode gets here, so amountToPay is non-null. The tiers depend on the
        // amount, the current balance and the wallet's country.
        getRechargeTiersForPaymentUseCase.execute(amountToPay, wallet.getMoneyAmount(), wallet.getCountry().getIdd(),
                new GetRechargeTiersForPaymentUseCase.Callback() {
                    @Override
                    public void getRechargeTiersOk(List<Money> rechargeTiers) {
                        view.hideWaitView();
                        view.fillRechargeTiers(rechargeTiers);
                        showFooter(View.FooterTransition.SHOW_FAST_RECHARGE_VIEW);
                        // Paying stays blocked until the user picks a tier.
                        view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.NEED_TO_RECHARGE);
                    }

                    @Override
                    public void getRechargeTiersError(DomainError error) {
                        // A tier failure is shown the same way as a wallet failure. Retry reloads
                        // the whole wallet list.
                        showRecoverableError(error);
                    }
                });
    }

    private void showFooter(View.FooterTransition footerTransition) {
        // Stored before the view is updated, so payButtonChanged can replay the transition.
        footer = footerTransition;
        view.updateFooterStatus(footerTransition);
    }

    /** The footer shown before the pay button came is shown again with it. */
    @Override
    public void payButtonChanged() {
        if (footer != null) {
            view.updateFooterStatus(footer);
        }
    }

    @Override
    public void clickedRechargeTier(Money amount) {
        // getSelectedAmountForRecharge returns this amount once the host pays with the recharge.
        selectedTier = amount;
        view.fillSelectedTier(currencyCollaborator.getMoneyAmountFormattedWithSymbol(amount));
        showFooter(View.FooterTransition.RECHARGE_TIER_SELECTED);
        view.notifyCanPayWithRecharge();
    }

    @Override
    public void clickedSelectedTierForRecharge() {
        // Tapping the selected tier again unselects it and blocks paying once more.
        selectedTier = null;
        showFooter(View.FooterTransition.RECHARGE_TIER_UNSELECTED);
        view.notifyCanNotPay(WalletForPaymentView.NotCanPayReason.NEED_TO_RECHARGE);
    }

    @Override
    public void clickedAddPayMethod() {
        // Needs a selected wallet. It is called only from the no-card status, which showWallet
        // shows for a non-null wallet.
        actionCommandFactory.createAddCreditCardActionCommand(selectedWallet.getIdd(), true).execute();
    }

    @Override
    public void clickedChangeSelectedWallet() {
        // In postpayment mode, a zero amount in the postpayment currency stands in for the price.
        // It uses the selected wallet's number of decimals.
        Money toPay = amountToPay != null ? amountToPay
                : new Money(0L, postpaymentCurrency.getCode(), selectedWallet.getMoneyAmount().getDecimals());
        walletActionCommandFactory.createSelectWalletForPaymentActionCommand(selectedWallet.getIdd(), toPay, walletId -> {
            // Saves the choice first, so the next load preselects the same wallet. The wallet is
            // then shown from the list already loaded. An id that is not in the list leaves the
            // display unchanged.
            getWalletsForPaymentUseCase.savePreselectedWallet(walletId);
            for (Wallet wallet : wallets) {
                if (wallet.getIdd().equals(walletId)) {
                    showWallet(wallet);
                }
            }
        }).execute();
    }

    @Override
    public Long getSelectedWalletId() {
        return selectedWallet != null ? selectedWallet.getIdd() : null;
    }

    @Override
    public Money getSelectedAmountForRecharge() {
        return selectedTier;
    }

    @Override
    public void walletForPaymentButtonClicked() {
        // The click is passed to the view's listener, not handled by the presenter.
        view.sendClickEventToListener();
    }

    @Override
    public void setAllowWalletsFromCache(boolean allowWalletsFromCache) {
        this.allowWalletsFromCache = allowWalletsFromCache;
    }
}
