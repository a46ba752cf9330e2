/*
 * Fills the booked parking pass movement screen from one wallet movement, on top of
 * BaseMovementDetailPresenterImp. The class is not abstract and does not define
 * sendReceiptClicked, so that method is inherited from the base class, as are the view,
 * walletMovement and formatting helpers used here. showMovement and finishView override the base
 * class's protected hooks. infoAboutParkingClicked reads the base class's walletMovement, which
 * can still be null if the tap comes before a movement is held.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.BookedParkingPassMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

/**
 * Detail of one wallet movement (a booked parking pass): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class BookedParkingPassMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<BookedParkingPassMovementDetailPresenter.View>
        implements BookedParkingPassMovementDetailPresenter {

    /**
     * Builds the navigation command that opens the booked pass; unlike the other dependencies it
     * is not passed to the base class.
     */
    private final WalletActionCommandFactory walletActionCommandFactory;

    public BookedParkingPassMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            WalletActionCommandFactory walletActionCommandFactory,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        // Every other dependency, plus the movement id and type, goes to the base class, which
        // holds the use cases and the currency and date collaborators.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
        this.walletActionCommandFactory = walletActionCommandFactory;
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // Null when the movement's entity is not a BookedParkingPass; each pass-derived field
        // below then falls back, to an empty string or, for the place line, to the movement's own
        // description.
        BookedParkingPass pass = entity(movement, BookedParkingPass.class);
        // Arguments are positional: amount, date, title, number of passes, parking name, brand and
        // model, plate, negative colour flag. For example, a movement with no pass shows its
        // description where the parking name goes, and blanks the pass count, vehicle and plate.
        view.fillBookedParkingPassMovementDetailInfo(new BookedParkingPassMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                title(movement),
                pass == null ? "" : String.valueOf(pass.getNumPasses()),
                pass == null ? description(movement) : pass.getParking().getName(),
                pass == null ? "" : brandAndModel(pass.getVehicle()),
                pass == null ? "" : numberPlate(pass.getVehicle()),
                showMovementInNegativeColor(movement)));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }

    /**
     * Opens the booked parking pass the movement paid for (its entity id), which shows the parking.
     */
    @Override
    public void infoAboutParkingClicked() {
        // Both guards make the tap do nothing, with no message, until a movement is held and while
        // it has no entity id.
        if (walletMovement != null && walletMovement.getEntityId() != null) {
            walletActionCommandFactory.createBookedParkingPassDetailActionCommand(walletMovement.getEntityId()).execute();
        }
    }
}
