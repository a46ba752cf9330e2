/*
 * Drives the beneficiary's view of a shared wallet. Attaching a view starts the wallet read, so
 * the order is fixed: attach first, and the load follows at once. Every attach repeats the read.
 * On success the view gets the wallet name and is told to load movements for the same id. Failures
 * of the wallet read and of the view's movement load both go through handleDomainError, with
 * closing the view as the follow-up.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * A shared wallet seen by one of its beneficiaries: its name and its movements. Any load error is
 * shown and closes the screen.
 */
public class WalletDetailBeneficiaryPresenterImpl extends BasePresenterImp<WalletDetailBeneficiaryPresenter.View>
        implements WalletDetailBeneficiaryPresenter {

    private WalletDetailBeneficiaryPresenter.View view;
    private final GetWalletUseCase getWalletUseCase;
    /**
     * Primitive long, unlike the boxed Long of the owner's wallet screen, so the id here can never
     * be null.
     */
    private final long walletId;

    public WalletDetailBeneficiaryPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletUseCase getWalletUseCase, long walletId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getWalletUseCase = getWalletUseCase;
        this.walletId = walletId;
    }

    @Override
    public void attachView(WalletDetailBeneficiaryPresenter.View view) {
        this.view = view;
        // The wait view spans only the wallet read. It is hidden in both callbacks.
        view.showWaitView();
        getWalletUseCase.execute(walletId, new GetWalletUseCase.Callback() {
            @Override
            public void getWalletOk(Wallet wallet) {
                WalletDetailBeneficiaryPresenterImpl.this.view.hideWaitView();
                // A wallet with no name shows an empty title instead of passing null to the view.
                WalletDetailBeneficiaryPresenterImpl.this.view.setWalletName(wallet.getName() == null ? "" : wallet.getName());
                WalletDetailBeneficiaryPresenterImpl.this.view.loadWalletMovements(walletId);
            }

            @Override
            public void getWalletError(DomainError error) {
                WalletDetailBeneficiaryPresenterImpl.this.view.hideWaitView();
                // The qualified field is read when the error arrives, so the callback uses
                // whichever view is attached at that moment.
                handleDomainError(error, WalletDetailBeneficiaryPresenterImpl.this.view::finishView);
            }
        });
    }

    @Override
    public void errorLoadingMovementData() {
        view.hideWaitView();
        // The view gives no cause, so a generic UNKNOWN error is reported before the screen
        // closes.
        handleDomainError(new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN), view::finishView);
    }
}
