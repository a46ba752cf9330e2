/*
 * Builds the detail screen for a wallet movement that paid a street parking ticket. The
 * constructor hands the shared collaborators, the movement id and the movement type to the base
 * movement-detail presenter. This subclass adds two things: it fills the ticket view model from
 * the loaded movement, and it asks the view to close when the base needs that. A movement with a
 * ticket shows the ticket's zone, rate, town, vehicle, dates and stay duration. A movement without
 * one shows only its amount, date, refund flag and description.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SerTicketMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.MinutesItemizer;

/**
 * Detail of one wallet movement (a street parking ticket): the movement's amount and date, and the
 * zone, rate, town, vehicle and times of the ticket it paid.
 */
public class SerTicketMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<SerTicketMovementDetailPresenter.View>
        implements SerTicketMovementDetailPresenter {

    /**
     * Turns the ticket's stay duration into a long days, hours and minutes text. It is held here
     * and not passed to the base presenter.
     */
    private final MinutesItemizer minutesItemizer;

    public SerTicketMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            MinutesItemizer minutesItemizer, Long walletMovementId, WalletMovement.Type walletMovementType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
        this.minutesItemizer = minutesItemizer;
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // A null result means the movement carries no ticket. Every ticket field below checks for
        // that first, so no ticket getter runs on null.
        SerTicket ticket = entity(movement, SerTicket.class);
        // Arguments follow the view model constructor's order. Without a ticket, the first text
        // slot falls back to the movement description and the ticket slots become empty strings,
        // never null. A ticket whose stay duration is null also gets an empty duration instead of
        // a call to the itemizer.
        view.fillSerTicketMovementDetailInfo(new SerTicketMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                isRefund(movement),
                ticket == null ? description(movement) : ticket.getSerZone().getName(),
                ticket == null ? "" : ticket.getSerRate().getName(),
                ticket == null ? "" : ticket.getSerTown().getName(),
                ticket == null ? "" : brandAndModel(ticket.getVehicle()),
                ticket == null ? "" : numberPlate(ticket.getVehicle()),
                ticket == null ? "" : formatDate(ticket.getStartDate()),
                ticket == null ? "" : formatDate(ticket.getEndDate()),
                ticket == null || ticket.getStayDuration() == null ? ""
                        : minutesItemizer.formatDaysHoursAndMinsLongFormat(ticket.getStayDuration()),
                showMovementInNegativeColor(movement)));
    }

    /**
     * Fulfils the base presenter's hook by asking the view to close itself.
     */
    @Override
    protected void finishView() {
        view.finishView();
    }
}
