/*
 * Builds the detail screen for a wallet movement that refunded a street parking ticket left early.
 * The constructor passes the shared collaborators, the movement id and the movement type to the
 * base movement-detail presenter. This subclass only maps the loaded movement into its view model
 * and forwards closing to the view. It differs from the paid-ticket detail in three ways: it has
 * no refund flag and no rate, and its fields come in a different order.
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
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.UnparkMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.MinutesItemizer;

/**
 * Detail of one wallet movement (the refund for leaving a street parking early): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class UnparkMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<UnparkMovementDetailPresenter.View>
        implements UnparkMovementDetailPresenter {

    /**
     * Formats the refunded ticket's stay duration as long days, hours and minutes text. It is kept
     * here, not in the base presenter.
     */
    private final MinutesItemizer minutesItemizer;

    public UnparkMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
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
        // Null means the movement has no ticket attached. Each ticket field below guards on it, so
        // no getter is called on null.
        SerTicket ticket = entity(movement, SerTicket.class);
        // Order is zone or description, town, start, end, duration, one always-empty text, brand
        // and model, number plate, then the negative-colour flag. Without a ticket every ticket
        // slot is an empty string, and a null stay duration also gives an empty duration.
        view.fillSerTicketMovementDetailInfo(new UnparkMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                ticket == null ? description(movement) : ticket.getSerZone().getName(),
                ticket == null ? "" : ticket.getSerTown().getName(),
                ticket == null ? "" : formatDate(ticket.getStartDate()),
                ticket == null ? "" : formatDate(ticket.getEndDate()),
                ticket == null || ticket.getStayDuration() == null ? ""
                        : minutesItemizer.formatDaysHoursAndMinsLongFormat(ticket.getStayDuration()),
                "",
                ticket == null ? "" : brandAndModel(ticket.getVehicle()),
                ticket == null ? "" : numberPlate(ticket.getVehicle()),
                showMovementInNegativeColor(movement)));
    }

    /**
     * Hook required by the base presenter. It simply asks the view to close.
     */
    @Override
    protected void finishView() {
        view.finishView();
    }
}
