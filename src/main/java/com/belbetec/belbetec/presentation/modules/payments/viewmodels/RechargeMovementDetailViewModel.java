/*
 * Display values for a wallet recharge movement: the formatted amount and date, the card used as
 * number text and icon, the refund and negative-color flags, and the WalletMovement entity kept
 * alongside.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

import com.belbetec.belbetec.domain.entities.WalletMovement;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class RechargeMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final boolean isRefund;
    /**
     * Unlike the other fields, an unformatted domain entity; getWalletMovement returns the same
     * reference that was given to the constructor.
     */
    private final WalletMovement walletMovement;
    private final String rechargeMovementCardNumber;
    /**
     * An icon passed as an int beside the card number text; it is not looked up from
     * walletMovement here.
     */
    private final int rechargeMovementCardIcon;
    private final boolean showMovementInNegativeColor;

    /**
     * Seven positional parameters; walletMovement sits between the refund flag and the card
     * fields.
     */
    public RechargeMovementDetailViewModel(String movementAmount, String movementDate, boolean isRefund, WalletMovement walletMovement, String rechargeMovementCardNumber, int rechargeMovementCardIcon, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.isRefund = isRefund;
        this.walletMovement = walletMovement;
        this.rechargeMovementCardNumber = rechargeMovementCardNumber;
        this.rechargeMovementCardIcon = rechargeMovementCardIcon;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public WalletMovement getWalletMovement() {
        return walletMovement;
    }

    public String getRechargeMovementCardNumber() {
        return rechargeMovementCardNumber;
    }

    public int getRechargeMovementCardIcon() {
        return rechargeMovementCardIcon;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
