/*
 * Shows one toll movement as a single view model built from the movement and its toll transit
 * entity. The use cases for loading the movement and emailing its receipt are passed up to
 * BaseMovementDetailPresenterImp. That base class also provides sendReceiptClicked, the view field
 * and the formatting helpers used here. This class only overrides the two hooks. A movement
 * without a transit still shows, with its device, vehicle and date fields left blank.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.PagateliaTransit;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PagateliaTollMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Detail of one wallet movement (a toll paid with a VIA-T device): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class PagateliaTollMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<PagateliaTollMovementDetailPresenter.View>
        implements PagateliaTollMovementDetailPresenter {

    public PagateliaTollMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // The code treats a null result from entity as a movement without a transit. Every read
        // from the transit below is guarded, so a missing transit gives empty strings and false
        // flags instead of failing.
        PagateliaTransit transit = entity(movement, PagateliaTransit.class);
        // The vehicle can be null even when there is a transit. Whether it is present decides the
        // vehicle flag below, and brandAndModel and numberPlate receive it as it is.
        Vehicle vehicle = transit == null ? null : transit.getMobe().getVehicle();
        // Arguments are positional and must keep the view model's constructor order. Two booleans
        // gate the optional parts: vehicle != null for the vehicle lines, and a non-null exit date
        // on a present transit for the exit line. For example, a transit with an entrance date but
        // no exit date passes the formatted entrance and false for the exit flag.
        view.fillPagateliaTollMovementDetailInfo(new PagateliaTollMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                isRefund(movement),
                title(movement),
                transit == null ? "" : transit.getMobe().getSerialNumber(),
                vehicle != null,
                brandAndModel(vehicle),
                numberPlate(vehicle),
                transit == null ? "" : formatDate(transit.getEntranceDate()),
                transit != null && transit.getExitDate() != null,
                transit == null ? "" : formatDate(transit.getExitDate()),
                showMovementInNegativeColor(movement)));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }
}
