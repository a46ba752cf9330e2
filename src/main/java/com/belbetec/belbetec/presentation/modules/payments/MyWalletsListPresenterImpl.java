/*
 * Loads the user's wallets through GetMyWalletsUseCase whenever onStart runs and turns each one
 * into a view model for the list. It keeps the wallets themselves so that a later tap can be
 * matched to one by position. The wait view is shown before the request and hidden in both
 * callbacks. A tap picks one of three navigation commands from WalletActionCommandFactory,
 * depending on whether the user administers the wallet and on the wallet's country. A load error
 * goes to the inherited error handling together with the view's finishView.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the user's wallets each time the screen starts. A wallet the user administers opens its
 * management screen; a shared one opens the beneficiary's view of it.
 */
public class MyWalletsListPresenterImpl extends BasePresenterImp<MyWalletsListPresenter.View>
        implements MyWalletsListPresenter {

    /**
     * Kept in this class's own field, because attachView below stores the view here and does not
     * pass it on to the superclass.
     */
    private MyWalletsListPresenter.View view;
    private final GetMyWalletsUseCase getMyWalletsUseCase;
    private final ViewModelFactory viewModelFactory;
    private final WalletActionCommandFactory walletActionCommandFactory;
    /**
     * Holds the wallets from the last successful load, in the same order as the rows sent to
     * populateWallets, so a row position indexes straight into this list. It starts empty, so a
     * tap that comes before any load is ignored.
     */
    private List<Wallet> wallets = new ArrayList<>();

    @Inject
    public MyWalletsListPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyWalletsUseCase getMyWalletsUseCase, ViewModelFactory viewModelFactory,
            WalletActionCommandFactory walletActionCommandFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyWalletsUseCase = getMyWalletsUseCase;
        this.viewModelFactory = viewModelFactory;
        this.walletActionCommandFactory = walletActionCommandFactory;
    }

    @Override
    public void attachView(MyWalletsListPresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getMyWalletsUseCase.execute(new GetMyWalletsUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                // A null result is treated as no wallets, so neither the loop below nor the size
                // check in clickedWallet has to deal with null.
                wallets = result == null ? new ArrayList<>() : result;
                List<WalletViewModel> walletViewModels = new ArrayList<>();
                for (Wallet wallet : wallets) {
                    walletViewModels.add(viewModelFactory.createWalletViewModel(wallet));
                }
                // The view models are built in the same loop order as the wallets list, which is
                // what lets clickedWallet use the row position directly.
                view.populateWallets(walletViewModels);
                view.hideWaitView();
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                // The wait view is hidden before the error is handled, and the view's finishView
                // is handed to the error handling as the action that goes with it.
                view.hideWaitView();
                handleDomainError(error, view::finishView);
            }
        });
    }

    @Override
    public void clickedWallet(int position) {
        // Positions outside the loaded list are ignored. For example, with three wallets, both
        // position 3 and position -1 return without opening anything.
        if (position < 0 || position >= wallets.size()) {
            return;
        }
        Wallet wallet = wallets.get(position);
        // The order of these checks matters: an admin's wallet from Ecuador must match here,
        // before the plain admin case. A wallet the user does not administer opens the beneficiary
        // detail whatever its country.
        if (wallet.isLoggedUserAdmin() && wallet.getCountry().isCountry(Country.Countries.ECUADOR)) {
            // The partner of Ecuador keeps these wallets' cards and recharges: only the balance and movements show.
            walletActionCommandFactory.createUrbaparkWalletDetailActionCommand(wallet.getIdd()).execute();
        } else if (wallet.isLoggedUserAdmin()) {
            walletActionCommandFactory.createMyWalletActionCommand(wallet.getIdd()).execute();
        } else {
            walletActionCommandFactory.createWalletDetailBeneficiaryActionCommand(wallet.getIdd()).execute();
        }
    }
}
