/*
 * Pages through a wallet's movements and keeps every loaded movement in one list, in the order of
 * the rows shown. A row position therefore indexes straight into that list when a row is tapped.
 * Three fields guard against overlapping requests and stale answers: loading blocks a second
 * request while one is in flight, allLoaded stops requests once paging has ended, and generation
 * drops answers that belong to an earlier wallet. Until the view is attached and a wallet id is
 * set, no request starts. A page that arrives after the view has detached is dropped without being
 * added.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletMovementViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through a wallet's movements (PAGE_SIZE a page, first page 0). Each page is appended to
 * the list; a short page ends the paging. A tapped movement opens the detail screen of its kind.
 * A failed first page is reported to the view; a failed later page can be retried by scrolling.
 */
public class WalletMovementListPresenterImpl extends BasePresenterImp<WalletMovementListPresenter.View>
        implements WalletMovementListPresenter {

    /**
     * Also the test for the end: a page with fewer rows than this is the last. Example: a wallet
     * with 40 movements makes pages 0 and 1 of 20 and then an empty page 2.
     */
    static final int PAGE_SIZE = 20;

    private WalletMovementListPresenter.View view;
    private final GetWalletMovementsUseCase getWalletMovementsUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final WalletActionCommandFactory walletActionCommandFactory;
    /**
     * Parallel to the rows in the view. Positions given to clickedMovement index into it.
     */
    private final List<WalletMovement> movements = new ArrayList<>();
    private Long walletId;
    private int nextPage;
    /**
     * True while a page request is in flight. It stops scrolling from sending the same page twice.
     */
    private boolean loading;
    private boolean allLoaded;
    /** Bumped on each new wallet load, so answers for an earlier load are dropped. */
    private int generation;

    @Inject
    public WalletMovementListPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementsUseCase getWalletMovementsUseCase, CurrencyCollaborator currencyCollaborator,
            WalletActionCommandFactory walletActionCommandFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getWalletMovementsUseCase = getWalletMovementsUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.walletActionCommandFactory = walletActionCommandFactory;
    }

    @Override
    public void attachView(WalletMovementListPresenter.View view) {
        this.view = view;
    }

    @Override
    public void loadMovementsForWallet(Long walletId) {
        this.walletId = walletId;
        // Bumping this first makes any answer still in flight for the previous wallet a no-op. The
        // reset of loading lets the new first page go out at once.
        generation++;
        movements.clear();
        nextPage = 0;
        allLoaded = false;
        loading = false;
        if (view != null) {
            view.clearMovements();
        }
        loadNextPage();
    }

    @Override
    public void loadMore() {
        loadNextPage();
    }

    private void loadNextPage() {
        // Quietly does nothing before a view is attached or a wallet is set, while a page is
        // already loading, or after the last page.
        if (view == null || walletId == null || loading || allLoaded) {
            return;
        }
        loading = true;
        // The page number and generation are captured now, because the fields may change before
        // the answer arrives.
        final int page = nextPage;
        final int requestGeneration = generation;
        view.startLoadData();
        getWalletMovementsUseCase.execute(walletId, page, PAGE_SIZE, new GetWalletMovementsUseCase.Callback() {
            @Override
            public void getWalletMovementsOk(List<WalletMovement> result) {
                // The answer belongs to an earlier wallet. The newer load has already reset
                // loading, so it must not be touched here.
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                // The view has detached. Nothing is appended and nextPage is not advanced, so a
                // later loadMore asks for the same page again.
                if (view == null) {
                    return;
                }
                // A null page is treated as empty, which also ends the paging.
                List<WalletMovement> pageMovements = result == null ? new ArrayList<>() : result;
                movements.addAll(pageMovements);
                // Advanced only on success, so a failed page is requested again with the same
                // number.
                nextPage = page + 1;
                allLoaded = pageMovements.size() < PAGE_SIZE;
                view.populateMovements(createViewModels(pageMovements));
                view.endLoadData();
                if (!allLoaded) {
                    view.scrollCanLoadMore();
                }
            }

            @Override
            public void getWalletMovementsError(DomainError error) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                if (view == null) {
                    return;
                }
                view.endLoadData();
                // Only a failure on the first page is shown as an error. A later page keeps the
                // rows already shown and re-enables scrolling so it can be retried.
                if (page == 0) {
                    view.errorLoadingData();
                } else {
                    view.scrollCanLoadMore();
                }
            }
        });
    }

    private List<WalletMovementViewModel> createViewModels(List<WalletMovement> walletMovements) {
        List<WalletMovementViewModel> viewModels = new ArrayList<>();
        for (WalletMovement movement : walletMovements) {
            // Null title, description or amount become empty text. The final flag is true only for
            // movements of the payment type.
            viewModels.add(new WalletMovementViewModel(
                    movement.getTitle() == null ? "" : movement.getTitle(),
                    movement.getDescription() == null ? "" : movement.getDescription(),
                    movement.getAmountMoney() == null ? ""
                            : currencyCollaborator.getMoneyAmountFormattedWithSymbol(movement.getAmountMoney()),
                    movement.getType() == WalletMovement.Type.payment));
        }
        return viewModels;
    }

    @Override
    public void clickedMovement(int position) {
        // Ignores positions outside the loaded list, for example a tap that arrives after a reset
        // has cleared it.
        if (position < 0 || position >= movements.size()) {
            return;
        }
        ActionCommand command = walletActionCommandFactory.createWalletMovementDetailActionCommand(movements.get(position));
        // The factory may return null for a movement, and then the tap does nothing.
        if (command != null) {
            command.execute();
        }
    }

    @Override
    public void viewDetached() {
        view = null;
    }
}
