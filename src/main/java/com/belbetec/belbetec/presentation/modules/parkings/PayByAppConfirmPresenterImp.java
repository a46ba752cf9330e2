/*
 * Drives a screen that loads a pay-by-app ticket by its code and pays it from a wallet, optionally
 * recharging the wallet first. onStart loads the ticket and fills the view; clickedPay then runs
 * either a recharge followed by confirmation, or confirmation alone. The paying flag is shared
 * between the load callback and the payment callbacks, so a ticket load that ends during a payment
 * does not hide the wait view. On success the paid rotation is sent to analytics and a completion
 * action command is executed; errors go through the base presenter's handling.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.ConfirmPayByAppTicketUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.GetPayByAppTicketUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.PayByAppTicketViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

public class PayByAppConfirmPresenterImp extends BasePresenterImp<PayByAppTicketConfirmPresenter.View> implements PayByAppTicketConfirmPresenter {

    /**
     * Set by attachView and dereferenced by onStart and clickedPay paths, so attachView must run
     * before either.
     */
    private View view;

    private ViewModelFactory viewModelFactory;
    private EventTracker eventTracker;
    private StringLoader stringLoader;
    private ActionCommandFactory actionCommandFactory;

    private RechargeWalletUseCase rechargeWalletUseCase;
    private GetPayByAppTicketUseCase getPayByAppTicketUseCase;
    private ConfirmPayByAppTicketUseCase confirmPayByAppTicketUseCase;

    private String ticketCode;

    /**
     * True while a wallet recharge or a ticket confirmation is in flight. A ticket load that
     * finishes in that window leaves the wait view shown for the payment.
     */
    private boolean paying = false;

    /**
     * Null until a ticket load succeeds; confirmation passes whatever is stored here to the use
     * case.
     */
    private PayByAppTicket payByAppTicket;

    public PayByAppConfirmPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                       ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                       AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                       ViewModelFactory viewModelFactory, EventTracker eventTracker, StringLoader stringLoader,
                                       RechargeWalletUseCase rechargeWalletUseCase, GetPayByAppTicketUseCase getPayByAppTicketUseCase,
                                       ConfirmPayByAppTicketUseCase confirmPayByAppTicketUseCase, String ticketCode) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);

        this.viewModelFactory = viewModelFactory;
        this.eventTracker = eventTracker;
        this.stringLoader = stringLoader;
        this.actionCommandFactory = actionCommandFactory;
        this.rechargeWalletUseCase = rechargeWalletUseCase;
        this.getPayByAppTicketUseCase = getPayByAppTicketUseCase;
        this.confirmPayByAppTicketUseCase = confirmPayByAppTicketUseCase;
        this.ticketCode = ticketCode;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        getPayByAppTicketFromDomain();
    }

    private void getPayByAppTicketFromDomain() {
        view.showWaitView();

        getPayByAppTicketUseCase.execute(ticketCode, new GetPayByAppTicketUseCase.Callback() {
            @Override
            public void getPayByAppTicketPricePriceOk(PayByAppTicket payByAppTicket) {

                // The wait view is hidden only when no payment is running; the ticket is stored
                // and shown either way, replacing any earlier one.
                if (!paying) {
                    view.hideWaitView();
                }

                PayByAppConfirmPresenterImp.this.payByAppTicket = payByAppTicket;
                fillPayByAppTicketInfo();
                fillWalletInfo();
            }

            @Override
            public void getPayByAppTicketPriceError(DomainError domainError) {
                // A load error hides the wait view whatever the paying flag says, and passes
                // finishView to the base error handling as its follow-up action.
                view.hideWaitView();
                handleDomainErrorAndFinish(domainError);
            }
        });
    }

    private void fillPayByAppTicketInfo() {
        PayByAppTicketViewModel payByAppTicketViewModel = viewModelFactory.createPayByAppTicketViewModel(payByAppTicket);
        view.fillPayByAppTicketInfo(payByAppTicketViewModel);
    }

    private void fillWalletInfo() {
        view.fillWalletAmountToPay(payByAppTicket.getTotalAmount());
    }

    private void handleDomainErrorAndFinish(DomainError domainError) {
        handleDomainError(domainError, () -> view.finishView());
    }

    @Override
    public void clickedPay(Money rechargeAmount, Long walletId) {
        trackPayClicked();
        performBookingPayAndRecharge(walletId, rechargeAmount);
    }

    private void trackPayClicked() {
        eventTracker.sendPaymentButtonClick(stringLoader.getStringFromResource(R.string.analytics_confirm_pay_by_app_ticket));
    }

    private void performBookingPayAndRecharge(Long walletId, Money amountToRecharge) {
        view.showWaitView();

        // Example: clickedPay(amount, 7) recharges wallet 7 by amount and confirms with wallet 7
        // only if the recharge succeeds; clickedPay(null, 7) confirms straight away.
        if (amountToRecharge != null) {
            rechargeWallet(walletId, amountToRecharge);
        } else {
            performPayByAppTicketConfirmation(walletId);
        }
    }

    private void rechargeWallet(final Long walletId, Money amountToRecharge) {

        // Set before the call so a ticket load that ends during the recharge keeps the wait view
        // up; both callbacks clear it.
        paying = true;

        rechargeWalletUseCase.execute(walletId, amountToRecharge,
                new RechargeWalletUseCase.Callback() {
                    @Override
                    public void rechargeWalletOk() {
                        paying = false;

                        // Confirmation sets paying back to true at once, so the flag covers the
                        // recharge and the payment together.
                        performPayByAppTicketConfirmation(walletId);
                    }

                    @Override
                    public void rechargeWalletError(DomainError domainError) {
                        paying = false;

                        // A failed recharge ends the sequence: no confirmation is tried, and the
                        // error is handled without finishing the screen.
                        view.hideWaitView();
                        handleDomainError(domainError);
                    }
                });
    }

    /**
     * Package-private, unlike the other steps; clickedPay also reaches it directly when no
     * recharge amount is given.
     */
    void performPayByAppTicketConfirmation(Long walletId) {
        paying = true;
        confirmPayByAppTicketUseCase.execute(payByAppTicket, walletId, new ConfirmPayByAppTicketUseCase.Callback() {
            @Override
            public void confirmPayByAppTicketOk(Rotation rotation) {
                paying = false;
                handlePayByAppTickedConfirmedOk(rotation);
            }

            @Override
            public void confirmPayByAppTicketError(DomainError domainError) {
                paying = false;
                // Unlike the recharge error path, the error is handled before the wait view is
                // hidden.
                handleDomainError(domainError);

                view.hideWaitView();
            }
        });
    }

    private void handlePayByAppTickedConfirmedOk(Rotation rotation) {
        // The wait view is hidden first, so it is already gone when tracking and the completion
        // command run.
        view.hideWaitView();
        sendPaymentOkEventToAnalytics(rotation);
        actionCommandFactory.createPayByAppTicketCompleteActionCommand(rotation).execute();
    }

    private void sendPaymentOkEventToAnalytics(Rotation bookingRotation) {

        // Sends the parking id, airport and truck flags, start and end dates and total amount of
        // the paid rotation; the parking and both dates are dereferenced, so the rotation must
        // carry all of them.
        eventTracker.sendPayByAppRotationPaidEvent(bookingRotation.getParking().getIdd(),
                bookingRotation.getParking().isAirportParking(),
                bookingRotation.getParking().isTruckParking(), bookingRotation.getStartDate().getDate(),
                bookingRotation.getEndDate().getDate(),
                bookingRotation.getTotalAmount());
    }
}
