/*
 * Loads one wallet movement, identified by the id and type given at construction, when the view
 * attaches. A wait view covers the load, and the result goes to the subclass through showMovement.
 * Subclasses build their texts with the protected formatting helpers, which turn missing values
 * into empty strings. Both the load and the receipt-by-email request route errors through
 * handleDomainError, whose follow-up action is the subclass's finishView.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.TimeZone;

/**
 * Common part of the wallet movement detail presenters, as FineMovementDetailPresenterImpl does
 * it: the movement fixed by id and type is loaded on attach and handed to the subclass; the receipt
 * can be asked for by email; any error is shown and closes the screen.
 */
public abstract class BaseMovementDetailPresenterImp<V extends WaitForTask> extends BasePresenterImp<V> {

    /**
     * Set only in attachView; the callbacks of both requests read this field.
     */
    protected V view;
    /**
     * Null until the load succeeds; kept so subclasses can use the movement after showMovement.
     */
    protected WalletMovement walletMovement;
    private final GetWalletMovementUseCase getWalletMovementUseCase;
    private final RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase;
    protected final CurrencyCollaborator currencyCollaborator;
    protected final DateFormatColaborator dateFormatColaborator;
    /**
     * Built here rather than injected, so every presenter has its own instance.
     */
    protected final VehicleViewCollaborator vehicleViewCollaborator = new VehicleViewCollaborator();
    /**
     * Fixed for the presenter's life: the load and the email request both name the same movement
     * by this id and type.
     */
    private final Long walletMovementIdParam;
    private final WalletMovement.Type walletMovementTypeParam;

    public BaseMovementDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                          ErrorTranslator errorTranslator,
                                          ActionCommandFactory actionCommandFactory,
                                          AuthFlowColaborator authFlowColaborator,
                                          LogoutUseCase logoutUseCase,
                                          GetWalletMovementUseCase getWalletMovementUseCase,
                                          RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
                                          CurrencyCollaborator currencyCollaborator,
                                          DateFormatColaborator dateFormatColaborator,
                                          Long walletMovementIdParam,
                                          WalletMovement.Type walletMovementTypeParam) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getWalletMovementUseCase = getWalletMovementUseCase;
        this.requestWalletMovementEmailUseCase = requestWalletMovementEmailUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.walletMovementIdParam = walletMovementIdParam;
        this.walletMovementTypeParam = walletMovementTypeParam;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
        // Shown before the request starts; both callbacks hide it, so it does not stay up after
        // either outcome.
        view.showWaitView();
        getWalletMovementUseCase.execute(walletMovementIdParam, walletMovementTypeParam, new GetWalletMovementUseCase.Callback() {
            @Override
            public void getWalletMovementOk(WalletMovement movement) {
                // Stored before showMovement runs, so the subclass may read the field as well as
                // the argument.
                walletMovement = movement;
                // The wait view is hidden only after the subclass has filled the screen.
                showMovement(movement);
                BaseMovementDetailPresenterImp.this.view.hideWaitView();
            }

            @Override
            public void getWalletMovementError(DomainError error) {
                // Hidden first so the error handling is not shown under the wait view.
                BaseMovementDetailPresenterImp.this.view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Requests the receipt for the same id and type that were loaded, not for the stored
     * walletMovement.
     */
    public void sendReceiptClicked() {
        view.showWaitView();
        requestWalletMovementEmailUseCase.execute(walletMovementIdParam, walletMovementTypeParam, new RequestWalletMovementEmailUseCase.Callback() {
            @Override
            public void requestEmailWalletMovementOk() {
                view.hideWaitView();
                // The title is set on the message view before the text is shown.
                messageView.setTitle(R.string.receipt_send_title);
                showMessage(R.string.receipt_send_text);
            }

            @Override
            public void requestEmailWalletMovementError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /** Hands the loaded movement to the view. */
    protected abstract void showMovement(WalletMovement walletMovement);

    /**
     * Passed as the action of every domain error, for both the load and the receipt request.
     */
    protected abstract void finishView();

    @Override
    protected void handleDomainError(DomainError domainError) {
        // Always hands finishView to the base handler, so subclasses cannot handle an error while
        // keeping the screen open unless they override this.
        super.handleDomainError(domainError, this::finishView);
    }

    protected String formatMovementAmount(WalletMovement movement) {
        // No amount gives an empty string rather than a formatted zero.
        if (movement.getAmountMoney() == null) {
            return "";
        }
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(movement.getAmountMoney());
    }

    protected String formatMovementDate(WalletMovement movement) {
        if (movement.getDate() == null) {
            return "";
        }
        // The movement's date has no zone of its own here, so it is shown in the device's default
        // time zone.
        return dateFormatColaborator.formatLongWithTime(new ZonedDateTime(movement.getDate(), TimeZone.getDefault()));
    }

    /** A date of what the movement paid for, with its time; empty without one. */
    protected String formatDate(ZonedDateTime date) {
        return date == null ? "" : dateFormatColaborator.formatLongWithTime(date);
    }

    /** From the start to the end (or only the start, when there is no end). */
    protected String formatPeriod(ZonedDateTime start, ZonedDateTime end) {
        // With no end only the start is shown; with neither, the result is empty.
        return end == null ? formatDate(start) : formatDate(start) + " - " + formatDate(end);
    }

    protected String numberPlate(Vehicle vehicle) {
        // Both a missing vehicle and a missing plate give an empty string.
        return vehicle == null ? "" : nullToEmpty(vehicle.getNumberPlate());
    }

    protected String brandAndModel(Vehicle vehicle) {
        return vehicleViewCollaborator.formatBrandAndModel(vehicle);
    }

    /** The object the movement paid for or came from, when it is of this kind; else null. */
    protected <T> T entity(WalletMovement movement, Class<T> kind) {
        // isInstance is false for null, so a movement without an entity also gives null.
        return kind.isInstance(movement.getEntity()) ? kind.cast(movement.getEntity()) : null;
    }

    protected boolean isRefund(WalletMovement movement) {
        // Compared with ==, so a null type is simply not a refund.
        return movement.getType() == WalletMovement.Type.refund;
    }

    /** A payment takes money out of the wallet; a deposit or a refund brings it in. */
    protected boolean showMovementInNegativeColor(WalletMovement movement) {
        // Only the payment type is negative; every other type, null included, is not.
        return movement.getType() == WalletMovement.Type.payment;
    }

    protected String title(WalletMovement movement) {
        return nullToEmpty(movement.getTitle());
    }

    protected String description(WalletMovement movement) {
        return nullToEmpty(movement.getDescription());
    }

    /**
     * Lets title, description and numberPlate hand the view text that is never null.
     */
    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
