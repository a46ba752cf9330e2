/*
 * Presents the user's wallets in a popup and tracks one selected id. attachView starts the load.
 * On success it caches the wallets, renders them with the selection marked and shows the popup,
 * enabling the select button only if the preselected id is among them. Tapping a row moves the
 * selection and re-renders the whole list. The select button reports the id only while it matches
 * a listed wallet, and a load error closes the popup after the error is handled.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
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
 * Wallet picker: lists the user's wallets with the preselected one marked (an id not among them,
 * such as -1, marks none). Tapping a wallet selects it; the select button reports the selected
 * one; close ends the picker without a choice.
 */
public class SelectWalletDialogPresenterImpl extends BasePresenterImp<SelectWalletDialogPresenter.View>
        implements SelectWalletDialogPresenter {

    /**
     * Set in attachView; the callbacks and click handlers below all use it.
     */
    private SelectWalletDialogPresenter.View view;
    private final GetMyWalletsUseCase getMyWalletsUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final StringLoader stringLoader;
    /**
     * Kept in the order rendered, so a row position from walletClicked indexes this list directly.
     * It is cleared and refilled on each successful load.
     */
    private final List<Wallet> wallets = new ArrayList<>();
    /**
     * Starts as the id passed in and may be null. It changes only when a valid row is tapped.
     */
    private Long selectedWalletId;

    public SelectWalletDialogPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyWalletsUseCase getMyWalletsUseCase, CurrencyCollaborator currencyCollaborator,
            StringLoader stringLoader, Long selectedWalletId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyWalletsUseCase = getMyWalletsUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.stringLoader = stringLoader;
        this.selectedWalletId = selectedWalletId;
    }

    @Override
    public void attachView(SelectWalletDialogPresenter.View view) {
        this.view = view;
        getMyWalletsUseCase.execute(new GetMyWalletsUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                // Clearing first keeps a reload from duplicating rows. A null result leaves the
                // list empty, so an empty popup is shown.
                wallets.clear();
                if (result != null) {
                    wallets.addAll(result);
                }
                // The list is filled before the popup is shown, so it never appears unpopulated.
                fillWalletList();
                SelectWalletDialogPresenterImpl.this.view.showPopup();
                // With a preselected id of 7 and wallets 3 and 7, the button is enabled straight
                // away. With 3 and 5, it stays disabled until a row is tapped.
                if (isSelectedWalletListed()) {
                    SelectWalletDialogPresenterImpl.this.view.enableSelectButton();
                }
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                // The popup is closed through finishPopup once the error has been handled.
                handleDomainError(error, SelectWalletDialogPresenterImpl.this.view::finishPopup);
            }
        });
    }

    @Override
    public void walletClicked(int position) {
        // Out-of-range positions, including any tap while the list is empty, are ignored.
        if (position < 0 || position >= wallets.size()) {
            return;
        }
        // After changing the id, every row is rebuilt so that the old row loses its mark and the
        // new one gains it.
        selectedWalletId = wallets.get(position).getIdd();
        fillWalletList();
        view.enableSelectButton();
    }

    @Override
    public void clickedSelectWallet() {
        // Guards against a null or unlisted id. Pressing select then reports nothing and the popup
        // stays open.
        if (isSelectedWalletListed()) {
            view.walletSelected(selectedWalletId);
        }
    }

    @Override
    public void clickedClose() {
        // Close reports no wallet. It only ends the popup.
        view.finishPopup();
    }

    private void fillWalletList() {
        List<WalletSelectorViewModel> viewModels = new ArrayList<>();
        for (Wallet wallet : wallets) {
            viewModels.add(new WalletSelectorViewModel(
                    wallet.getName() == null ? "" : wallet.getName(),
                    getAdminOrSharedText(wallet),
                    isSelected(wallet)));
        }
        view.fillWalletList(viewModels);
    }

    /** The balance of a wallet the user administers; a shared wallet is marked as such. */
    private String getAdminOrSharedText(Wallet wallet) {
        // For a wallet the user doesn't administer, the shared label replaces the balance. An
        // admin's wallet with a null balance gets a blank line.
        if (!wallet.isLoggedUserAdmin()) {
            return stringLoader.getStringFromResource(R.string.shared_wallet);
        }
        return wallet.getMoneyAmount() == null ? "" : currencyCollaborator.getMoneyAmountFormattedWithSymbol(wallet.getMoneyAmount());
    }

    private boolean isSelected(Wallet wallet) {
        // Null-safe: with no selection, no wallet is marked. equals compares the Long values, not
        // the references.
        return selectedWalletId != null && selectedWalletId.equals(wallet.getIdd());
    }

    /**
     * True only if some cached wallet has the selected id. An empty list always yields false.
     */
    private boolean isSelectedWalletListed() {
        for (Wallet wallet : wallets) {
            if (isSelected(wallet)) {
                return true;
            }
        }
        return false;
    }
}
