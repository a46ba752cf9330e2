/*
 * Refunds a post-refuel order by its string id and reports success or a DomainError to the
 * Callback.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.error.DomainError;

public interface RefundPostRefuelOrderUseCase {

    void execute(String postRefuelOrderId, Callback callback);

    interface Callback {
        void refundPostRefuelOrderOk();

        void refundPostRefuelOrderError(DomainError error);
    }
}
