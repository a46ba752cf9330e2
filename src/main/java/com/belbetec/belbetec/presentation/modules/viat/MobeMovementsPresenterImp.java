/*
 * Paging state lives in four fields: the accumulated movements, the next zero-based page, a
 * loading flag and an end flag. attachView resets them and asks for page 0, and loadMore asks for
 * the next page. Both go through loadNextPage, which lets only one request run at a time and none
 * after the end. Page 0 is the only page shown under the modal wait view and the only one whose
 * failure closes the screen.
 */
package com.belbetec.belbetec.presentation.modules.viat;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.viat.GetMobeMovementsUseCase;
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

/**
 * Lists a VIA-T device's transits page by page; a tap opens the movement's detail. If the first
 * page cannot be read the error is shown and the screen closes.
 */
public class MobeMovementsPresenterImp extends BasePresenterImp<MobeMovementsPresenter.View> implements MobeMovementsPresenter {

    /**
     * A page shorter than this marks the end: 20 results allow another load, 7 do not. A last page
     * of exactly 20 costs one extra request, which comes back short or empty.
     */
    static final int PAGE_SIZE = 20;

    private MobeMovementsPresenter.View view;
    private final GetMobeMovementsUseCase getMobeMovementsUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final WalletActionCommandFactory walletActionCommandFactory;
    private final Long mobeId;
    /**
     * Every loaded page in order, so a list position maps straight to its movement in
     * clickedMovement.
     */
    private final List<WalletMovement> movements = new ArrayList<>();
    private int nextPage;
    /**
     * Set while a request is out. loadNextPage returns while it is true, so fast scrolling cannot
     * ask for the same page twice.
     */
    private boolean loading;
    private boolean allLoaded;

    public MobeMovementsPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMobeMovementsUseCase getMobeMovementsUseCase, CurrencyCollaborator currencyCollaborator,
            WalletActionCommandFactory walletActionCommandFactory, Long mobeId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMobeMovementsUseCase = getMobeMovementsUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.walletActionCommandFactory = walletActionCommandFactory;
        this.mobeId = mobeId;
    }

    @Override
    public void attachView(MobeMovementsPresenter.View view) {
        this.view = view;
        // Each attach starts from scratch: the list is emptied and page 0 is loaded again.
        movements.clear();
        nextPage = 0;
        allLoaded = false;
        loading = false;
        view.clearMovements();
        loadNextPage();
    }

    @Override
    public void loadMore() {
        loadNextPage();
    }

    /**
     * The modal wait view of a first load must not stay over a screen that is no longer shown.
     */
    @Override
    public void onStop() {
        if (loading && nextPage == 0) {
            view.hideWaitView();
        }
    }

    @Override
    public void clickedMovement(int position) {
        // Out-of-range positions are ignored, and a null command from the factory is skipped.
        if (position < 0 || position >= movements.size()) {
            return;
        }
        ActionCommand command = walletActionCommandFactory.createWalletMovementDetailActionCommand(movements.get(position));
        if (command != null) {
            command.execute();
        }
    }

    private void loadNextPage() {
        if (loading || allLoaded) {
            return;
        }
        loading = true;
        // The page is captured so that the callback updates state for the page it asked for.
        final int page = nextPage;
        if (page == 0) {
            view.showWaitView();
        }
        getMobeMovementsUseCase.execute(mobeId, page, PAGE_SIZE, new GetMobeMovementsUseCase.Callback() {
            @Override
            public void getMobeMovementsOk(List<WalletMovement> result) {
                loading = false;
                if (page == 0) {
                    view.hideWaitView();
                }
                // A null result is treated as an empty page, which also ends paging.
                List<WalletMovement> pageMovements = result == null ? new ArrayList<>() : result;
                movements.addAll(pageMovements);
                // nextPage only moves on success, so the next loadMore asks again for a page that
                // failed.
                nextPage = page + 1;
                allLoaded = pageMovements.size() < PAGE_SIZE;
                // Only this page's rows go to the view, not the whole list.
                view.populateMovements(createViewModels(pageMovements));
                if (!allLoaded) {
                    view.scrollCanLoadMore();
                }
            }

            @Override
            public void getMobeMovementsError(DomainError error) {
                loading = false;
                if (page == 0) {
                    view.hideWaitView();
                    // A failed first page passes handleDomainError a callback that finishes the
                    // view.
                    handleDomainError(error, () -> view.finishView());
                } else {
                    // A later failure re-arms scroll loading so the user can try again.
                    view.scrollCanLoadMore();
                    handleDomainError(error);
                }
            }
        });
    }

    private List<WalletMovementViewModel> createViewModels(List<WalletMovement> walletMovements) {
        List<WalletMovementViewModel> viewModels = new ArrayList<>();
        for (WalletMovement movement : walletMovements) {
            // A null title, description or amount becomes an empty string, and the last argument
            // is true only for the payment type.
            viewModels.add(new WalletMovementViewModel(
                    movement.getTitle() == null ? "" : movement.getTitle(),
                    movement.getDescription() == null ? "" : movement.getDescription(),
                    movement.getAmountMoney() == null ? ""
                            : currencyCollaborator.getMoneyAmountFormattedWithSymbol(movement.getAmountMoney()),
                    movement.getType() == WalletMovement.Type.payment));
        }
        return viewModels;
    }
}
