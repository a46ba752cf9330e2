/*
 * Looks for a wallet whose credit card is expired or near expiry. The Callback tells apart a found
 * wallet, no wallet, and an error.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;

public interface WalletWithCreditCardAboutToExpireOrExpiredUseCase {

    void execute(Callback callback);

    interface Callback {
        void walletWithCreditCardAboutToExpireOrExpiredOkWithWallet(Wallet wallet);

        void noWalletFoundWithCreditCardAboutToExpireOrExpired();

        void walletWithCreditCardAboutToExpireOrExpiredError(DomainError error);
    }
}
