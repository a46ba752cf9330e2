/*
 * Fills the charging point booking movement screen from one wallet movement. It shows the booked
 * point's name and the power of its most powerful plug. BaseMovementDetailPresenterImp supplies
 * loading, the receipt tap and error handling; beyond its constructor, this class defines just the
 * showMovement and finishView overrides.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.ChargingPlug;
import com.belbetec.belbetec.domain.entities.ChargingPointBooking;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.ChargingPointBookingMovementDetailViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugPowerCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Detail of one wallet movement (a charging point booking): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class ChargingPointBookingMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<ChargingPointBookingMovementDetailPresenter.View>
        implements ChargingPointBookingMovementDetailPresenter {

    /**
     * Created here rather than passed in; it both picks the plug and formats its power.
     */
    private final ChargingPlugPowerCollaborator powerCollaborator = new ChargingPlugPowerCollaborator();

    public ChargingPointBookingMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        // No dependency of its own, so everything goes straight to the base class.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // Null when the movement's entity is not a ChargingPointBooking.
        ChargingPointBooking booking = entity(movement, ChargingPointBooking.class);
        // With no booking the plug stays null. Otherwise getMostPowerfulPlug picks among the
        // point's plugs, and its result is checked for null again below.
        ChargingPlug plug = booking == null ? null
                : powerCollaborator.getMostPowerfulPlug(booking.getChargingPoint().getChargingPlugList());
        // Arguments are positional: amount, date, place, power, refund flag, negative colour flag.
        // With no booking the place is the movement's description and the power is empty.
        view.fillBookingMovementDetailInfo(new ChargingPointBookingMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                booking == null ? description(movement) : booking.getChargingPoint().getName(),
                plug == null ? "" : powerCollaborator.formatPower(plug.getPower()),
                isRefund(movement),
                showMovementInNegativeColor(movement)));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }
}
