/*
 * Decides which menu the view shows by loading the user's mobes as soon as the view attaches. An
 * empty list shows the promo view, and a non-empty one shows the mobe menu. A wait view covers the
 * load and is hidden on both outcomes. On error the shared domain error handler runs with a
 * follow-up that finishes the view.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyMobesUseCase;
import com.belbetec.belbetec.domain.usecases.viat.GetViatShopUrlUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.List;

import javax.inject.Inject;

public class ViatMenuPresenterImpl extends BasePresenterImp<ViatMenuPresenter.View> implements ViatMenuPresenter {


    private View view;
    private GetMyMobesUseCase getMyMobesUseCase;
    private ViatMenuPresenter.SourceView sourceView;
    private ActionCommandFactory actionCommandFactory;
    private GetViatShopUrlUseCase getViatShopUrlUseCase;


    @Inject
    public ViatMenuPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                 AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase, GetMyMobesUseCase getMyMobesUseCase,
                                 GetViatShopUrlUseCase getViatShopUrlUseCase, SourceView sourceView) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyMobesUseCase = getMyMobesUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.getViatShopUrlUseCase = getViatShopUrlUseCase;
        this.sourceView = sourceView;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The check runs on every attach, so attaching again reloads the list and picks the menu
        // again.
        checkUserHasMobes();
    }


    private void checkUserHasMobes() {
        view.showWaitView();
        getMyMobesUseCase.execute(new GetMyMobesUseCase.Callback() {
            @Override
            public void getMyMobesOk(List<PagateliaMobe> mobes) {

                // The callback is expected to deliver a list object; emptiness alone decides which
                // of the two views appears.
                if (mobes.isEmpty()) {
                    view.hideWaitView();
                    view.showMobePromoView();
                } else {
                    view.hideWaitView();
                    view.showMobeMenuView();
                }
            }

            @Override
            public void getMyMobesError(DomainError error) {
                view.hideWaitView();
                // view.finish() is handed to the shared handler as the follow-up action, because
                // neither menu can be chosen without the list.
                handleDomainError(error, () -> view.finish());
            }
        });
    }


}
