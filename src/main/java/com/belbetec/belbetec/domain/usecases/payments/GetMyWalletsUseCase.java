package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * Lists all the wallets of the user, own and shared.
 */
public interface GetMyWalletsUseCase {

    void execute(Callback callback);

    interface Callback {
        void getMyWalletsOk(List<Wallet> result);

        void getMyWalletsError(DomainError error);
    }
}
