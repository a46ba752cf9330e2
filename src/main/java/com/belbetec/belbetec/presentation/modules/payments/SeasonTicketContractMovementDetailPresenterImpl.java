/*
 * Fills the detail screen for a wallet movement whose entity is a season ticket parking contract,
 * and sends the parking button to that contract's detail. It shares its loading and error handling
 * with the rotation screen through the same base class, and only maps the movement onto a
 * SeasonTicketContractMovementDetailViewModel. This mapping also passes the refund flag. It shows
 * the season ticket's name in place of the movement title, and a single start date in place of a
 * period. Without a contract entity, the description and title come from the movement and the date
 * and vehicle lines stay blank.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SeasonTicketContractMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

/**
 * Detail of one wallet movement (a season ticket contract): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class SeasonTicketContractMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<SeasonTicketContractMovementDetailPresenter.View>
        implements SeasonTicketContractMovementDetailPresenter {

    /**
     * Builds the navigation command behind the parking-info button.
     */
    private final WalletActionCommandFactory walletActionCommandFactory;

    public SeasonTicketContractMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            WalletActionCommandFactory walletActionCommandFactory,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        // The movement id and type are handed to the base class, which keeps the loaded movement
        // in walletMovement.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
        this.walletActionCommandFactory = walletActionCommandFactory;
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // Null when the entity is another type or absent. Every contract field below is guarded by
        // this null check.
        SeasonTicketParkingContract contract = entity(movement, SeasonTicketParkingContract.class);
        // With a contract, the parking name and season ticket name replace the movement's
        // description and title. Only the start date is formatted, since no end date is passed.
        // Without a contract, the refund flag, amount, date and colour still come from the
        // movement.
        view.fillSeasonTicketContractMovementDetailInfo(new SeasonTicketContractMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                isRefund(movement),
                contract == null ? description(movement) : contract.getParking().getName(),
                contract == null ? title(movement) : contract.getSeasonTicket().getName(),
                contract == null ? "" : formatDate(contract.getStartDate()),
                contract == null ? "" : brandAndModel(contract.getVehicle()),
                contract == null ? "" : numberPlate(contract.getVehicle()),
                showMovementInNegativeColor(movement)));
    }

    /**
     * Closes the screen when the base class asks for it.
     */
    @Override
    protected void finishView() {
        view.finishView();
    }

    /**
     * Opens the season ticket contract the movement paid for (its entity id), which shows the parking.
     */
    @Override
    public void infoAboutParkingClicked() {
        // Both the held movement and its entity id must be present. Otherwise the tap is ignored
        // and no command is built.
        if (walletMovement != null && walletMovement.getEntityId() != null) {
            walletActionCommandFactory.createSeasonTicketContractDetailActionCommand(walletMovement.getEntityId()).execute();
        }
    }
}
