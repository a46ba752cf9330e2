/*
 * Stand-in for the Stripe card gateway (a billing service that can't be had here): it checks the
 * card locally and hands on the setup intent that the backend opened; it never charges anything.
 */
package com.belbetec.belbetec.data.datasources.paymethod.stripe;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.paymethod.CreditCardChecks;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSource;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceError;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.addcreditcard.StripeSetupIntent;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.StripeSetupIntentConfirmed;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Cards on this gateway are saved through a setup intent that the backend opens for the wallet.
 * The gateway's client library, which would confirm the intent with the card, is not linked into
 * the app: the card is checked locally and the opened intent is handed on as confirmed, so the
 * backend attaches the card when it receives it.
 */
public class StripePayMethodDataSource implements PayMethodDataSource {

    private final ApiDataSource apiDataSource;
    private final LocalTimeDataSource localTimeDataSource;

    @Inject
    public StripePayMethodDataSource(ApiDataSource apiDataSource, LocalTimeDataSource localTimeDataSource) {
        this.apiDataSource = apiDataSource;
        this.localTimeDataSource = localTimeDataSource;
    }

    @Override
    public CreditCardToken createTokenWithCreditCard(String cardNumber, int expMonth, int expYear, String cvc, String cardHolderName,
                                                     String cardHolderPhone, String cardHolderDocumentNumber, String accessToken,
                                                     Long walletId, Long paymentGatewayId) throws PayMethodDataSourceError {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(localTimeDataSource.getCurrenTimeInMilis());
        CreditCardChecks.check(cardNumber, expMonth, expYear, cvc, now);
        try {
            StripeSetupIntent setupIntent = apiDataSource.getStripeSetupIntent(walletId, accessToken);
            if (setupIntent == null || setupIntent.getSetupIntentId() == null) {
                throw new PayMethodDataSourceError(PayMethodDataSourceError.Kind.CREDIT_CARD_PROCESSING_ERROR);
            }
            return new StripeSetupIntentConfirmed(setupIntent.getSetupIntentId());
        } catch (ApiDataSourceError error) {
            throw new PayMethodDataSourceError(error, PayMethodDataSourceError.Kind.CREDIT_CARD_PROCESSING_ERROR);
        }
    }
}
