/*
 * Adds a card to one wallet whose id is fixed at construction. onStart fetches the wallet's
 * payment gateway into paymentGateway and reveals the holder phone and document fields for a
 * PlaceToPay gateway. Each change of the typed number rebuilds the brand icons and pattern from a
 * fresh view model. Saving checks the number, expiry and CVC locally before calling the add-card
 * use case. attachView must precede onStart and the click handlers, which all use the stored view.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.account.AddCreditCardUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetWalletPaymentGatewayInfoUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.AddCreditCardViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Adds a card to a wallet through the wallet's payment gateway. The number is regrouped and its
 * brand shown as it is typed; a gateway that needs the holder's phone and document id gets the
 * extra fields. Saving needs the expiry month and year.
 */
public class AddCreditCardPresenterImp extends BasePresenterImp<AddCreditCardPresenter.View>
        implements AddCreditCardPresenter {

    private AddCreditCardPresenter.View view;
    private final AddCreditCardUseCase addCreditCardUseCase;
    private final GetWalletPaymentGatewayInfoUseCase getWalletPaymentGatewayInfoUseCase;
    private final Long walletId;
    /**
     * Null until the gateway lookup answers with a gateway; it serves as the flag that stops
     * onStart fetching again.
     */
    private PaymentGateway paymentGateway;

    public AddCreditCardPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            AddCreditCardUseCase addCreditCardUseCase,
            GetWalletPaymentGatewayInfoUseCase getWalletPaymentGatewayInfoUseCase, Long walletId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.addCreditCardUseCase = addCreditCardUseCase;
        this.getWalletPaymentGatewayInfoUseCase = getWalletPaymentGatewayInfoUseCase;
        this.walletId = walletId;
    }

    @Override
    public void attachView(AddCreditCardPresenter.View view) {
        this.view = view;
    }

    /**
     * Reads the wallet's gateway once; a failure closes the screen, since no card can be added
     * without it.
     */
    @Override
    public void onStart() {
        // Only a non-null gateway stops the fetch, so a lookup that answered null is repeated on
        // the next start.
        if (paymentGateway != null) {
            return;
        }
        view.showWaitView();
        getWalletPaymentGatewayInfoUseCase.execute(walletId, new GetWalletPaymentGatewayInfoUseCase.Callback() {
            @Override
            public void getWalletPaymentGatewayInfoOk(PaymentGateway gateway, Country country) {
                paymentGateway = gateway;
                view.hideWaitView();
                // Only the PLACETOPAY type adds the extra fields. Any other type, or a null
                // gateway, leaves the form unchanged.
                if (gateway != null && gateway.getType() == PaymentGateway.Type.PLACETOPAY) {
                    view.showExtraInfoFields();
                }
            }

            @Override
            public void getWalletPaymentGatewayInfoError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, view::finishView);
            }
        });
    }

    @Override
    public void updateCreditCardNumber(String cardNumber) {
        view.refreshBrandIconsAndPattern(new AddCreditCardViewModel(cardNumber));
    }

    /**
     * The gateway's logo is only a mark of who processes the card; it opens nothing.
     */
    @Override
    public void clickedImgPlaceToPay() {
    }

    @Override
    public void clickedSaveCard(String cardNumber, Integer expMonth, Integer expYear, String cvc,
                                String cardholderPhone, String cardholderDocumentNumber) {
        // The raw input goes through the same view model used while typing, and its card number is
        // what gets validated and sent.
        String number = new AddCreditCardViewModel(cardNumber).getCardNumber();
        if (number.isEmpty()) {
            handleDomainError(new SimpleDomainError(SimpleDomainError.Kind.CREDIT_CARD_NUMBER_ERROR));
            return;
        }
        // Only the month's range is checked: 0 or 13 fails, while the year just has to be present.
        // Checks stop at the first failing field, so one error shows per tap.
        if (expMonth == null || expYear == null || expMonth < 1 || expMonth > 12) {
            handleDomainError(new SimpleDomainError(SimpleDomainError.Kind.CREDIT_CARD_EXPIRATION_ERROR));
            return;
        }
        // A CVC of only spaces counts as missing, and the trimmed CVC is the value sent.
        if (cvc == null || cvc.trim().isEmpty()) {
            handleDomainError(new SimpleDomainError(SimpleDomainError.Kind.CREDIT_CARD_CVC_ERROR));
            return;
        }
        view.showWaitView();
        // Phone and document number are passed as given, whatever the gateway type.
        addCreditCardUseCase.execute(number, expMonth, expYear, cvc.trim(), cardholderPhone, cardholderDocumentNumber,
                walletId, new AddCreditCardUseCase.Callback() {
                    @Override
                    public void addCardOk(CreditCard creditCard) {
                        view.hideWaitView();
                        view.finishAddCreditCard();
                    }

                    @Override
                    public void addCardError(DomainError error) {
                        // On failure the screen stays open, so the user can tap save again.
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }
}
