/*
 * Contract for listing the user's admin wallets. Its callback methods have the same signatures as
 * GetMyWalletsUseCase's, so one class implementing both shares one method for each.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * Lists the wallets the user administers.
 */
public interface GetMyWalletsAdminUseCase {

    void execute(Callback callback);

    interface Callback {
        void getMyWalletsOk(List<Wallet> wallets);

        void getMyWalletsError(DomainError error);
    }
}
