/*
 * The selection is held as a wallet id, not as a row, so it survives the list being reloaded.
 * attachView fetches the wallets, drops a preselected id that is not among them and renders the
 * list. Every tap changes the id and renders again through fillWalletList, which rebuilds all rows
 * from the stored list.
 */
package com.belbetec.belbetec.presentation.modules.walletselector;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsAdminUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletSelectorViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose, among the wallets they administer, the one a VIA-T device is charged to.
 * The wallet given to the screen starts selected (-1 means none); Next is enabled once one is
 * selected and sends its id back.
 */
public class WalletSelectorForMobePresenterImp extends BasePresenterImp<WalletSelectorForMobePresenter.View>
        implements WalletSelectorForMobePresenter {

    private WalletSelectorForMobePresenter.View view;
    private final GetMyWalletsAdminUseCase getMyWalletsAdminUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final StringLoader stringLoader;
    /**
     * Last loaded list, in the order the rows are shown, so a cell position indexes it directly.
     */
    private final List<Wallet> wallets = new ArrayList<>();
    /**
     * Null means no selection; the row whose id equals this one is marked.
     */
    private Long selectedWalletId;

    public WalletSelectorForMobePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyWalletsAdminUseCase getMyWalletsAdminUseCase, CurrencyCollaborator currencyCollaborator,
            StringLoader stringLoader, Long preselectWalletId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyWalletsAdminUseCase = getMyWalletsAdminUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.stringLoader = stringLoader;
        // Null or negative ids become null, so -1 preselects nothing, while 42 preselects wallet
        // 42 if it is in the loaded list.
        this.selectedWalletId = preselectWalletId != null && preselectWalletId >= 0 ? preselectWalletId : null;
    }

    @Override
    public void attachView(WalletSelectorForMobePresenter.View view) {
        this.view = view;
        // Each attach fetches the wallets again.
        view.showWaitView();
        getMyWalletsAdminUseCase.execute(new GetMyWalletsAdminUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                view.hideWaitView();
                wallets.clear();
                if (result != null) {
                    wallets.addAll(result);
                }
                // A preselected id that is not in the loaded list is dropped, so Next stays
                // disabled instead of returning it.
                if (!containsWallet(selectedWalletId)) {
                    selectedWalletId = null;
                }
                fillWalletList();
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                view.hideWaitView();
                // On error the list is left as it was (empty on the first load), and the screen
                // stays open.
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedWalletCell(int position) {
        // Taps that arrive before the load finishes fall out of range and are ignored.
        if (position < 0 || position >= wallets.size()) {
            return;
        }
        // Tapping the selected row again keeps it selected; no row can be unselected.
        selectedWalletId = wallets.get(position).getIdd();
        fillWalletList();
    }

    @Override
    public void clickedNext() {
        if (selectedWalletId != null) {
            view.finishViewWithResult(selectedWalletId);
        }
    }

    private boolean containsWallet(Long walletId) {
        if (walletId == null) {
            return false;
        }
        for (Wallet wallet : wallets) {
            // Compared with equals, since two Long objects with the same id need not be the same
            // reference.
            if (walletId.equals(wallet.getIdd())) {
                return true;
            }
        }
        return false;
    }

    private void fillWalletList() {
        List<WalletSelectorViewModel> viewModels = new ArrayList<>();
        for (Wallet wallet : wallets) {
            viewModels.add(new WalletSelectorViewModel(
                    wallet.getName() == null ? "" : wallet.getName(),
                    getAdminOrSharedText(wallet),
                    selectedWalletId != null && selectedWalletId.equals(wallet.getIdd())));
        }
        // The list is cleared before it is refilled, so each render replaces the rows rather than
        // adding to them.
        view.clearWalletList();
        // The second argument enables Next exactly when a wallet is selected.
        view.fillWalletList(viewModels, selectedWalletId != null);
    }

    /** The balance of a wallet the user administers; a shared wallet is marked as such. */
    private String getAdminOrSharedText(Wallet wallet) {
        if (!wallet.isLoggedUserAdmin()) {
            return stringLoader.getStringFromResource(R.string.shared_wallet);
        }
        // A missing amount gives an empty string rather than a formatted zero.
        return wallet.getMoneyAmount() == null ? "" : currencyCollaborator.getMoneyAmountFormattedWithSymbol(wallet.getMoneyAmount());
    }
}
