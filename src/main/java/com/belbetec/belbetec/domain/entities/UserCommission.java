package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The service fee charged to the user on a purchase.
 */
public class UserCommission implements Serializable {

    private Money userCommissionQty;

    public UserCommission(Money userCommissionQty) {
        this.userCommissionQty = userCommissionQty;
    }

    public Money getUserCommissionQty() {
        return userCommissionQty;
    }
}
