/*
 * Request body for registering a credit card, serialized by Gson under the keys given in the
 * SerializedName annotations. The constructor sets the common fields (name, wallet, gateway id)
 * and then fills only the fields that belong to the gateway matching the concrete token type.
 * Fields for the other gateways stay null, which Gson leaves out of the JSON under its default
 * settings.
 */
package com.belbetec.belbetec.data.datasources.api.entities.request;

import com.belbetec.belbetec.data.datasources.api.entities.PaymentGatewayApi;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.GreenPayCreditCardToken;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.PlaceToPayCreditCardToken;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.StripeSetupIntentConfirmed;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class NewCreditCard {
    
    /**
     * Has no SerializedName annotation, so Gson writes it under its own field name.
     */
    private String name;
    
    @SerializedName("id_wallet")
    private Long walletId;
    
    @SerializedName("id_gateway")
    private Long paymentGatewayId;
    
    @SerializedName("setup_intent_id")
    private String setupIntentId;
    
    @SerializedName("number")
    public String cardNumber;
    
    @SerializedName("expMonth")
    public String expirationMonth;
    
    @SerializedName("expYear")
    public String expirationYear;
    
    @SerializedName("cvv")
    public String cvv;
    
    @SerializedName("document_telephone")
    public String cardHolderPhone;
    
    @SerializedName("document_number")
    public String cardHolderDocumentNumber;
    
    @SerializedName("token_data")
    private String tokenData;
    
    @SerializedName("token_key")
    private String tokenKey;
    
    /**
     * Every request carries the name, wallet id and gateway id; the token decides which
     * gateway-specific group below gets values.
     */
    public NewCreditCard(String name, CreditCardToken creditCardToken, PaymentGateway creditCardPaymentGateway, Long idWallet) {
        this.name = name;
        this.walletId = idWallet;
        // The numeric gateway id is derived by wrapping the domain gateway in its API form, rather
        // than being read from the token.
        this.paymentGatewayId = new PaymentGatewayApi(creditCardPaymentGateway).getPaymentGateApiId();
        fillInfoForToken(creditCardToken);
    }
    
    /**
     * Chooses by the token's runtime type, trying the first matching branch. A null token or an
     * unlisted subtype matches no branch, so every gateway-specific field stays null.
     */
    private void fillInfoForToken(CreditCardToken creditCardToken) {
        if (creditCardToken instanceof StripeSetupIntentConfirmed) {
            setupIntentId = ((StripeSetupIntentConfirmed) creditCardToken).getSetupIntentId();
        } else if (creditCardToken instanceof GreenPayCreditCardToken) {
            tokenData = ((GreenPayCreditCardToken) creditCardToken).getTokenData();
            tokenKey = ((GreenPayCreditCardToken) creditCardToken).getTokenKey();
        } else if (creditCardToken instanceof PlaceToPayCreditCardToken) {
            PlaceToPayCreditCardToken placeToPayCreditCardToken = (PlaceToPayCreditCardToken) creditCardToken;
            cardNumber = placeToPayCreditCardToken.getCardNumber();
            // The pattern "00" pads to at least two digits: month 3 becomes "03", 12 stays "12",
            // and a four-digit year such as 2027 stays "2027".
            DecimalFormat decimalFormat = new DecimalFormat("00");
            expirationMonth = decimalFormat.format(placeToPayCreditCardToken.getCardExpMonth());
            expirationYear = decimalFormat.format(placeToPayCreditCardToken.getCardExpYear());
            cvv = placeToPayCreditCardToken.getCardCvc();
            cardHolderPhone = placeToPayCreditCardToken.getCardHolderPhone();
            cardHolderDocumentNumber = placeToPayCreditCardToken.getCardHolderDocumentNumber();
        }
    }
    
}
