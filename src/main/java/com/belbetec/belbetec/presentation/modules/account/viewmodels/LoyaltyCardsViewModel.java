/*
 * Plain holder for two card numbers, kept as given with no formatting or validation; either may be
 * whatever the caller passed, including null.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

/**
 * Numbers of the user loyalty cards.
 */
public class LoyaltyCardsViewModel {

    private final String renfeCardNumber;
    private final String crtmCardNumber;

    public LoyaltyCardsViewModel(String renfeCardNumber, String crtmCardNumber) {
        this.renfeCardNumber = renfeCardNumber;
        this.crtmCardNumber = crtmCardNumber;
    }

    public String getRenfeCardNumber() {
        return renfeCardNumber;
    }

    public String getCrtmCardNumber() {
        return crtmCardNumber;
    }
}
