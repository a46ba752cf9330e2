/*
 * Chooses the tokenizing data source for a payment gateway by the gateway's type. Only the
 * GreenPay source gets data from the gateway itself, its public key; the others come from their
 * providers as they are. A null gateway, a null type and any type without a branch all end in
 * IllegalArgumentException.
 */
package com.belbetec.belbetec.data.datasources.paymethod;

import com.belbetec.belbetec.data.datasources.paymethod.greenpay.GreenPayPayMethodDataSource;
import com.belbetec.belbetec.data.datasources.paymethod.placetopay.PlaceToPayPayMethodDataSource;
import com.belbetec.belbetec.data.datasources.paymethod.stripe.StripePayMethodDataSource;
import com.belbetec.belbetec.domain.entities.PaymentGateway;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Gives the pay-method data source of a wallet's payment gateway.
 */
public class PayMethodDataSourceFactory {

    /**
     * Providers rather than instances, so build obtains a data source only for the gateway it is
     * asked about.
     */
    private final Provider<StripePayMethodDataSource> stripeProvider;
    private final Provider<GreenPayPayMethodDataSource> greenPayProvider;
    private final Provider<PlaceToPayPayMethodDataSource> placeToPayProvider;

    @Inject
    public PayMethodDataSourceFactory(Provider<StripePayMethodDataSource> stripeProvider,
                                      Provider<GreenPayPayMethodDataSource> greenPayProvider,
                                      Provider<PlaceToPayPayMethodDataSource> placeToPayProvider) {
        this.stripeProvider = stripeProvider;
        this.greenPayProvider = greenPayProvider;
        this.placeToPayProvider = placeToPayProvider;
    }

    /**
     * @throws IllegalArgumentException for a gateway without a known type
     */
    public PayMethodDataSource build(PaymentGateway paymentGateway) {
        // A null gateway is folded into the null-type case so both give the same exception.
        PaymentGateway.Type type = paymentGateway != null ? paymentGateway.getType() : null;
        if (type == null) {
            throw new IllegalArgumentException("Payment gateway without type");
        }
        switch (type) {
            case STRIPE:
                return stripeProvider.get();
            case GREENPAY:
                return greenPayProvider.get().withPublicKey(paymentGateway.getPublicKey());
            case PLACETOPAY:
                return placeToPayProvider.get();
            // Reached by any Type constant not listed above.
            default:
                throw new IllegalArgumentException("Unknown payment gateway " + type);
        }
    }
}
