package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * Implemented by a movement detail view model that knows who made the movement (shared wallets).
 * The movement detail screens show its author section only for such view models.
 */
public interface WalletMovementAuthorViewModel {

    /**
     * Full name of the user who made the movement; null or empty when there is none to show.
     */
    String getMovementAuthorName();
}
