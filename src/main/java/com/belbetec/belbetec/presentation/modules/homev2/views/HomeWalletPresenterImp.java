/*
 * Each onStart loads the user's wallets through GetMyWalletsUseCase, caches the result in wallets,
 * and picks one of three View calls by the list's size. walletClicked reads only that cache, so it
 * acts on whatever the last load left. createViewModel formats the first wallet's amount with
 * CurrencyCollaborator and decides whether the balance may be shown.
 */
package com.belbetec.belbetec.presentation.modules.homev2.views;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.HomeWalletViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.MyWalletsActionCommand;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * The wallet box of the home screen, refreshed on every start. With one wallet it shows that
 * wallet's balance and opens it; with several it shows the first one (its balance only to an
 * admin of it) and opens the wallet list. Without wallets the box is hidden.
 */
public class HomeWalletPresenterImp extends BasePresenterImp<HomeWalletPresenter.View> implements HomeWalletPresenter {

    private HomeWalletPresenter.View view;
    private final GetMyWalletsUseCase getMyWalletsUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final WalletActionCommandFactory walletActionCommandFactory;
    private final Context activityContext;
    /**
     * Holds the result of the last load. It is null before the first answer and after an error,
     * and walletClicked reads it.
     */
    private List<Wallet> wallets;

    @Inject
    public HomeWalletPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyWalletsUseCase getMyWalletsUseCase, CurrencyCollaborator currencyCollaborator,
            WalletActionCommandFactory walletActionCommandFactory, @ActivityContext Context activityContext) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyWalletsUseCase = getMyWalletsUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.walletActionCommandFactory = walletActionCommandFactory;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(HomeWalletPresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // The callback can answer at any later time and calls the view directly, so the view must
        // already be attached.
        getMyWalletsUseCase.execute(new GetMyWalletsUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                // The result is stored before branching, so walletClicked sees the same list the
                // box shows, even when that list is null or empty.
                wallets = result;
                if (result == null || result.isEmpty()) {
                    view.hideView();
                } else if (result.size() == 1) {
                    view.showSingleWalletInfo(createViewModel(result.get(0)));
                } else {
                    // Only the first wallet is shown. For example, with three wallets the box
                    // shows result.get(0), and a click opens the wallet list.
                    view.showMultiWalletInfo(createViewModel(result.get(0)));
                }
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                // The cache is cleared so that a click after a failed refresh does nothing, rather
                // than acting on an older list.
                wallets = null;
                view.hideView();
                // The box is hidden before the error is passed to the base class handling.
                handleDomainError(error);
            }
        });
    }

    @Override
    public void walletClicked() {
        // This covers a click that arrives before onStart has answered, or after an error.
        if (wallets == null || wallets.isEmpty()) {
            return;
        }
        if (wallets.size() == 1) {
            // With exactly one wallet, that wallet is opened by its id.
            walletActionCommandFactory.createMyWalletActionCommand(wallets.get(0).getIdd()).execute();
        } else {
            // This command is built directly with the activity context, not through the factory.
            new MyWalletsActionCommand(activityContext).execute();
        }
    }

    private HomeWalletViewModel createViewModel(Wallet wallet) {
        // Both conditions are needed: a non-admin never sees the balance, and a missing amount
        // hides it even for an admin.
        boolean showBalance = wallet.isLoggedUserAdmin() && wallet.getMoneyAmount() != null;
        // A null amount becomes an empty string, so formatting only ever runs on a non-null
        // amount.
        String amount = wallet.getMoneyAmount() == null ? ""
                : currencyCollaborator.getMoneyAmountFormattedWithSymbol(wallet.getMoneyAmount());
        return new HomeWalletViewModel(wallet.getName(), R.drawable.ic_credit_card_generic, amount, showBalance);
    }
}
