/*
 * Shows one post-refuel order movement and lets the user refund it. showMovement turns the
 * movement's order entity into one view model, with one line per order item. refundClicked sends
 * the order's id to RefundPostRefuelOrderUseCase and, on success, shows a message whose OK button
 * closes the screen. Loading the movement, the receipt request and formatting belong to
 * BaseMovementDetailPresenterImp. refundClicked reads that base class's walletMovement field, so a
 * refund needs the movement to have been loaded first.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.PostRefuelOrder;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RefundPostRefuelOrderUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PostRefuelOrderMovementDetailViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PostRefuelOrderItemViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one wallet movement: a fuel order paid after refuelling, with its station and lines; its
 * refund is offered where the order offers one.
 */
public class PostRefuelOrderMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<PostRefuelOrderMovementDetailPresenter.View>
        implements PostRefuelOrderMovementDetailPresenter {

    /**
     * Used only by refundClicked; the constructor passes the other use cases up to the base class.
     */
    private final RefundPostRefuelOrderUseCase refundPostRefuelOrderUseCase;

    public PostRefuelOrderMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            RefundPostRefuelOrderUseCase refundPostRefuelOrderUseCase,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
        this.refundPostRefuelOrderUseCase = refundPostRefuelOrderUseCase;
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        PostRefuelOrder order = entity(movement, PostRefuelOrder.class);
        // An order without items, or no order at all, leaves this list empty rather than null, so
        // the view model is always given a list.
        List<PostRefuelOrderItemViewModel> items = new ArrayList<>();
        if (order != null && order.getItems() != null) {
            for (PostRefuelOrder.Item item : order.getItems()) {
                // Each line carries the item's description and price, together with the inherited
                // currencyCollaborator used to show that price.
                items.add(new PostRefuelOrderItemViewModel(item.getDescription(), item.getPriceMoney(), currencyCollaborator));
            }
        }
        // Without an order, the station line falls back to the movement's description and the
        // refundable flag is false. The movement's formatted amount is passed twice, in the two
        // positions the view model's constructor expects it. The argument order must match that
        // constructor.
        view.fillPostRefuelOrderMovementDetailInfo(new PostRefuelOrderMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                "",
                title(movement),
                order == null ? description(movement) : order.getPetrolStation().getName(),
                items,
                formatMovementAmount(movement),
                showMovementInNegativeColor(movement),
                order != null && order.isRefundable()));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }

    @Override
    public void refundClicked() {
        view.showWaitView();
        // The order id comes from walletMovement, the movement the base class holds, cast to
        // PostRefuelOrder. This relies on the movement having loaded and on its entity being that
        // order.
        refundPostRefuelOrderUseCase.execute(((PostRefuelOrder) walletMovement.getEntity()).getIdd(),
                new RefundPostRefuelOrderUseCase.Callback() {
                    @Override
                    public void refundPostRefuelOrderOk() {
                        view.hideWaitView();
                        // On success the wait view is hidden first, then a one-button message is
                        // shown. The screen closes only when the user taps OK, not straight away.
                        messageView.setMessage(R.string.post_refuel_order_refunded);
                        messageView.addButton(R.string.ok, view::finishView);
                        messageView.show();
                    }

                    @Override
                    public void refundPostRefuelOrderError(DomainError error) {
                        view.hideWaitView();
                        // A failed refund gets no closing action, so the error handling is left to
                        // decide what the screen does next.
                        handleDomainError(error);
                    }
                });
    }
}
