/*
 * Drives the wallet detail screen through one use case and a view-model factory. onStart fetches
 * the wallet by the id given at construction and fills the view. The first successful fetch also
 * asks the view to load the movements. From then on the view reports its movement load back
 * through the start, end and error calls, which show and hide the shared wait view. A failed
 * wallet read and a failed movement load both end in handleDomainError with closing the view as
 * the follow-up.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * A wallet with its balance and movements. The wallet is read each time the screen starts and
 * its movements are loaded the first time; the wait view follows the movements' loading. Any
 * load error is shown and closes the screen.
 */
public class UrbaparkWalletDetailPresenterImpl extends BasePresenterImp<UrbaparkWalletDetailPresenter.View>
        implements UrbaparkWalletDetailPresenter {

    private UrbaparkWalletDetailPresenter.View view;
    private final GetWalletUseCase getWalletUseCase;
    private final ViewModelFactory viewModelFactory;
    private final Long walletId;
    /**
     * Set on the first successful wallet read and never cleared. Later starts refresh the balance
     * without reloading the movements.
     */
    private boolean movementsLoaded;

    public UrbaparkWalletDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletUseCase getWalletUseCase, ViewModelFactory viewModelFactory, Long walletId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getWalletUseCase = getWalletUseCase;
        this.viewModelFactory = viewModelFactory;
        this.walletId = walletId;
    }

    @Override
    public void attachView(UrbaparkWalletDetailPresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // The wait view covers the wallet read. It is hidden in both callbacks before anything
        // else is shown.
        view.showWaitView();
        getWalletUseCase.execute(walletId, new GetWalletUseCase.Callback() {
            @Override
            public void getWalletOk(Wallet wallet) {
                view.hideWaitView();
                view.fillWalletInfo(viewModelFactory.createWalletViewModel(wallet));
                // The movement load may show the wait view again through startLoadWalletMovements,
                // right after it was hidden above.
                if (!movementsLoaded) {
                    movementsLoaded = true;
                    view.loadWalletMovents(walletId);
                }
            }

            @Override
            public void getWalletError(DomainError error) {
                view.hideWaitView();
                // The error is passed on with finishView as its follow-up, so the screen closes
                // once the error has been handled.
                handleDomainError(error, view::finishView);
            }
        });
    }

    @Override
    public void startLoadWalletMovements() {
        // Raised by the view when its own movement load begins.
        view.showWaitView();
    }

    @Override
    public void endLoadWalletMovements() {
        view.hideWaitView();
    }

    @Override
    public void errorLoadingWalletMovements() {
        view.hideWaitView();
        // The view reports no cause, so a generic UNKNOWN domain error is raised. Its follow-up
        // closes the screen.
        handleDomainError(new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN), view::finishView);
    }
}
