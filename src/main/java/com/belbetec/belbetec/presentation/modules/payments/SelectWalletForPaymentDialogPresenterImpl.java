/*
 * Lists the user's wallets for paying amountToPay and returns the tapped wallet's id. onStart
 * loads the wallets, caches them, and builds one view model per wallet from its currency, whether
 * its balance covers the amount, whether the user administers it, and whether it has a card.
 * isSelectable is the one rule, used for both the view model and clickedWallet: the currency must
 * match, and the user must administer the wallet or its balance must cover the amount. The footer
 * text appears only when some wallet is in another currency. A shared wallet that is short does
 * not trigger it, and support is reached through clickedContactSupport.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SelectWalletViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.UserDataViewModel;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's wallets to pay an amount with. A wallet in another currency can't pay it, nor
 * can a shared wallet whose balance is short (only its admin recharges it); an own wallet can,
 * since it may be recharged first. When some wallet can't, the footer says so and offers support.
 */
public class SelectWalletForPaymentDialogPresenterImpl extends BasePresenterImp<SelectWalletForPaymentDialogPresenter.View>
        implements SelectWalletForPaymentDialogPresenter {

    /**
     * The subject line of the support request started from the footer.
     */
    private static final String SUBJECT_WALLET_CURRENCY = "Wallet in another currency";

    private SelectWalletForPaymentDialogPresenter.View view;
    private final ActionCommandFactory actionCommandFactory;
    private final GetMyWalletsUseCase getMyWalletsUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final StringLoader stringLoader;
    private final Identity identity;
    /**
     * Compared with each wallet's id to mark the preselected row.
     */
    private final long selectedWalletId;
    private final Money amountToPay;
    /**
     * Row positions from clickedWallet index this list in the order it was rendered.
     */
    private final List<Wallet> wallets = new ArrayList<>();

    public SelectWalletForPaymentDialogPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyWalletsUseCase getMyWalletsUseCase, CurrencyCollaborator currencyCollaborator,
            StringLoader stringLoader, Identity identity, long selectedWalletId, Money amountToPay) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.actionCommandFactory = actionCommandFactory;
        this.getMyWalletsUseCase = getMyWalletsUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.stringLoader = stringLoader;
        this.identity = identity;
        this.selectedWalletId = selectedWalletId;
        this.amountToPay = amountToPay;
    }

    @Override
    public void attachView(SelectWalletForPaymentDialogPresenter.View view) {
        // Only stores the view. Loading begins in onStart, so the view must be attached first.
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getMyWalletsUseCase.execute(new GetMyWalletsUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                view.hideWaitView();
                wallets.clear();
                wallets.addAll(result);
                List<SelectWalletViewModel> viewModels = new ArrayList<>();
                boolean someInOtherCurrency = false;
                for (Wallet wallet : wallets) {
                    // A currency mismatch makes the wallet unusable whatever its balance, and it
                    // also sets the footer flag.
                    boolean sameCurrency = wallet.getMoneyAmount().isComparable(amountToPay);
                    // For a payment of 10 in the same currency, a balance of 12 is enough and a
                    // balance of 5 is not. Across currencies, enough is always false.
                    boolean enough = sameCurrency && wallet.getMoneyAmount().compareTo(amountToPay) >= 0;
                    someInOtherCurrency |= !sameCurrency;
                    // The fourth argument flags a short balance in the right currency. The fifth
                    // is true for a short wallet the user administers that has no card. For
                    // example, an admin wallet holding 5 with no card, paying 10, gets both flags
                    // true and is still selectable.
                    viewModels.add(new SelectWalletViewModel(wallet.getName(), wallet.isLoggedUserAdmin(),
                            currencyCollaborator.getMoneyAmountFormattedWithSymbol(wallet.getMoneyAmount()),
                            sameCurrency && !enough, wallet.isLoggedUserAdmin() && !enough && !wallet.hasCreditCard(),
                            wallet.getIdd() == selectedWalletId, isSelectable(wallet)));
                }
                view.populateWallets(viewModels);
                // One footer covers every mismatched wallet, naming the currency of the amount to
                // pay.
                if (someInOtherCurrency) {
                    view.showNotValidWalletToPayInfo(stringLoader.getStringFromResource(
                            R.string.wallets_in_other_currency_cannot_pay, amountToPay.getCurrency()));
                }
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                view.hideWaitView();
                // The error is handled first, and then the dialog closes through finishView.
                handleDomainError(error, view::finishView);
            }
        });
    }

    private boolean isSelectable(Wallet wallet) {
        Money balance = wallet.getMoneyAmount();
        // Shared wallet of 5 paying 10: the currencies match, but it is not admin and the balance
        // is short, so it is not selectable. An own wallet of 5: selectable, since admin is
        // enough.
        return balance.isComparable(amountToPay) && (wallet.isLoggedUserAdmin() || balance.compareTo(amountToPay) >= 0);
    }

    @Override
    public void clickedWallet(int position) {
        // Taps out of range or on a wallet that isn't selectable are ignored, and the dialog stays
        // open.
        if (position >= 0 && position < wallets.size() && isSelectable(wallets.get(position))) {
            view.finishViewWithSelectedWalletId(wallets.get(position).getIdd());
        }
    }

    @Override
    public void clickedContactSupport() {
        // The request carries the fixed subject and the user's data from the identity held since
        // construction.
        actionCommandFactory.createContactSupportActionCommand(SUBJECT_WALLET_CURRENCY,
                new UserDataViewModel(identity.getIdentity())).execute();
    }
}
