/*
 * Fills the booking movement screen from one wallet movement and, on request, reads a CRTM
 * transport card. Loading, the receipt tap and error handling are inherited from
 * BaseMovementDetailPresenterImp; this class supplies showMovement, finishView and the screen's
 * taps. A card read goes through the one CrtmCardReader: readCrtmCardClicked starts it with a
 * listener, onNewIntent hands the reader each intent the screen forwards, and stopReadingCrtmCard
 * ends it. The listener raises the wait view while a card is processed, then shows either a
 * message with the card id or a worded error.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.crtmreader.CrtmCardInfo;
import com.belbetec.belbetec.data.crtmreader.CrtmCardReader;
import com.belbetec.belbetec.data.crtmreader.CrtmReaderError;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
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

import java.util.Map;

/**
 * Detail of one wallet movement (a booking): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class BookingMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<BookingMovementDetailPresenter.View>
        implements BookingMovementDetailPresenter {

    /**
     * Pairs each of four reader error kinds with the domain error kind that handleDomainError
     * words for the user; for example, READ_NOT_COMPLETED becomes CRTM_CARD_READ_NOT_COMPLETED.
     * Map.of makes the map unmodifiable, and a kind not listed makes get return null.
     */
    private static final Map<CrtmReaderError.Kind, SimpleDomainError.Kind> CRTM_ERRORS = Map.of(
            CrtmReaderError.Kind.DEVICE_WITH_NO_NFC_CAPABILITY, SimpleDomainError.Kind.DEVICE_WITH_NO_NFC_CAPABILITY,
            CrtmReaderError.Kind.NFC_DISABLED, SimpleDomainError.Kind.NFC_DISABLED,
            CrtmReaderError.Kind.READ_NOT_COMPLETED, SimpleDomainError.Kind.CRTM_CARD_READ_NOT_COMPLETED,
            CrtmReaderError.Kind.UNKNOW, SimpleDomainError.Kind.CRTM_UNABLE_TO_READ_CARD);

    private final WalletActionCommandFactory walletActionCommandFactory;
    /**
     * One reader serves the whole read, which spans several calls (start, each forwarded intent,
     * stop), so all of them must reach this same instance.
     */
    private final CrtmCardReader crtmCardReader;

    public BookingMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            WalletActionCommandFactory walletActionCommandFactory, CrtmCardReader crtmCardReader,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
        this.walletActionCommandFactory = walletActionCommandFactory;
        this.crtmCardReader = crtmCardReader;
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // Null when the movement's entity is not a Booking; the fields below then fall back to the
        // description or to empty strings.
        Booking booking = entity(movement, Booking.class);
        // Arguments are positional: amount, date, place, refund flag, period, brand and model,
        // plate, negative colour flag, and last whether the booking has a transport service. That
        // last flag is false whenever there is no booking, so such a movement never reports one.
        view.fillBookingMovementDetailInfo(new BookingMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                booking == null ? description(movement) : booking.getParking().getName(),
                isRefund(movement),
                booking == null ? "" : formatPeriod(booking.getStartDate(), booking.getEndDate()),
                booking == null ? "" : brandAndModel(booking.getVehicle()),
                booking == null ? "" : numberPlate(booking.getVehicle()),
                showMovementInNegativeColor(movement),
                booking != null && booking.getTransportService() != null));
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
        // Does nothing until a movement is held, or when the movement has no entity id.
        if (walletMovement != null && walletMovement.getEntityId() != null) {
            walletActionCommandFactory.createBookingDetailActionCommand(walletMovement.getEntityId()).execute();
        }
    }

    /**
     * Reads the transport card held to the phone (offered when the booking has a transport
     * service): its number, or the reader's error as the error translator words it.
     */
    @Override
    public void readCrtmCardClicked() {
        // Each tap starts a read with a new listener; its three callbacks report the card being
        // processed, a result or an error.
        crtmCardReader.startRead(new CrtmCardReader.ReadCarListener() {
            @Override
            public void processingReadedCard() {
                // The wait view goes up only once a card is being processed, not when reading
                // starts, and both end callbacks take it down.
                view.showWaitView();
            }

            @Override
            public void cardReadedOk(CrtmCardInfo crtmCardInfo) {
                view.hideWaitView();
                // The result goes into a plain message with the card id and a single OK button,
                // not into the detail view model.
                messageView.setTitle(R.string.crtm_card_number);
                messageView.setMessage(crtmCardInfo.getCardId());
                messageView.addButton(R.string.ok);
                messageView.show();
            }

            @Override
            public void cardReadedError(CrtmReaderError error) {
                view.hideWaitView();
                // Wraps the reader error with its mapped kind. Null is passed where
                // CreditCardsPresenterImpl passes a follow-up action, so nothing such as closing
                // the screen follows.
                handleDomainError(new SimpleDomainError(error, CRTM_ERRORS.get(error.getKind())), null);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Passed on unchanged so the read started by readCrtmCardClicked can receive it.
        crtmCardReader.onNewIntent(intent);
    }

    @Override
    public void stopReadingCrtmCard() {
        // Ends the current read through the same reader that started it.
        crtmCardReader.stopRead();
    }
}
