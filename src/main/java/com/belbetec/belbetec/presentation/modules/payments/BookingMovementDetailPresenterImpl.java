package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.BookingMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

/**
 * Detail of one wallet movement (a booking). The movement carries no object of its own for this
 * kind, so the screen shows the movement's amount, date and texts.
 */
public class BookingMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<BookingMovementDetailPresenter.View>
        implements BookingMovementDetailPresenter {

    private final WalletActionCommandFactory walletActionCommandFactory;

    public BookingMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            WalletActionCommandFactory walletActionCommandFactory,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
        this.walletActionCommandFactory = walletActionCommandFactory;
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        view.fillBookingMovementDetailInfo(new BookingMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                description(movement),
                isRefund(movement),
                "",
                "",
                "",
                showMovementInNegativeColor(movement),
                false));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }

    /**
     * Opens the booking the movement paid for (its entity id), which shows the parking.
     */
    @Override
    public void infoAboutParkingClicked() {
        if (walletMovement != null && walletMovement.getEntityId() != null) {
            walletActionCommandFactory.createBookingDetailActionCommand(walletMovement.getEntityId()).execute();
        }
    }

    /**
     * The card reading is offered only when the view model asks for it (showReadCrtmCard), which
     * needs the booking data the movement does not carry; so there is nothing to read here.
     */
    @Override
    public void readCrtmCardClicked() {
    }
}
