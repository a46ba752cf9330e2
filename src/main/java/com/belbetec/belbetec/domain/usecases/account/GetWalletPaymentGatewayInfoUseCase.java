/*
 * Contract to look up payment gateway information for the wallet with the given id; success
 * delivers a PaymentGateway and a Country together, failure a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetWalletPaymentGatewayInfoUseCase {

    void execute(Long walletId, Callback callback);

    interface Callback {
        void getWalletPaymentGatewayInfoOk(PaymentGateway paymentGateway, Country country);

        void getWalletPaymentGatewayInfoError(DomainError error);
    }
}
