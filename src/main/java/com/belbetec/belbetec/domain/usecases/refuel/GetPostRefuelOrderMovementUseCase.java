package com.belbetec.belbetec.domain.usecases.refuel;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * The wallet movement that paid a post-refuel order, found by the order's id.
 */
public interface GetPostRefuelOrderMovementUseCase {

    void execute(Long postRefuelOrderId, Callback callback);

    interface Callback {
        void getPostRefuelOrderMovementOk(WalletMovement walletMovement);

        void getPostRefuelOrderMovementError(DomainError error);
    }
}
