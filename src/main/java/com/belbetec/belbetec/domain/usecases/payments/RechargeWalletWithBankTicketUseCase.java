package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.BankTicket;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Issues a bank ticket that recharges the wallet with the amount once it is paid.
 */
public interface RechargeWalletWithBankTicketUseCase {

    void execute(Long walletId, Money amount, Callback callback);

    interface Callback {
        void rechargeWalletWithBankTicketOk(BankTicket bankTicket);

        void rechargeWalletWithBankTicketError(DomainError error);
    }
}
