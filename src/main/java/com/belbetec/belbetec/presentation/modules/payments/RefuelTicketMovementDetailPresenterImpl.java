/*
 * Shows one refuel-ticket movement as a single view model built from the movement and its ticket
 * entity. The ticket supplies the station name and the fuel product, whose display name comes from
 * PetrolStationProductTypeColaborator. Without a ticket, the station line falls back to the
 * movement's description and the product line is blank. Amount, date, title and colouring come
 * from BaseMovementDetailPresenterImp helpers. That base class also holds the loading and receipt
 * use cases passed up by the constructor.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RefuelTicketMovementDetailViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator.PetrolStationProductTypeColaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Detail of one wallet movement (a refuel ticket): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class RefuelTicketMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<RefuelTicketMovementDetailPresenter.View>
        implements RefuelTicketMovementDetailPresenter {

    /**
     * Used only to turn the ticket's product type into a name; unlike the other dependencies, it
     * is not passed up to the base class.
     */
    private final PetrolStationProductTypeColaborator productTypeColaborator;

    public RefuelTicketMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            PetrolStationProductTypeColaborator productTypeColaborator,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
        this.productTypeColaborator = productTypeColaborator;
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // The code reads a null entity as no ticket, and the two ticket-based arguments below each
        // check for it.
        RefuelTicket ticket = entity(movement, RefuelTicket.class);
        // The third argument is always an empty string, as in the post-refuel order detail, and
        // the argument order must match the view model's constructor. With a ticket, the
        // collaborator turns its product type into a name. Without one, that field is an empty
        // string and the collaborator is never called.
        view.fillRefuelTicketMovementDetailInfo(new RefuelTicketMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                "",
                title(movement),
                ticket == null ? description(movement) : ticket.getPetrolStation().getName(),
                ticket == null ? "" : productTypeColaborator.getName(ticket.getPetrolStationProductType()),
                showMovementInNegativeColor(movement)));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }
}
