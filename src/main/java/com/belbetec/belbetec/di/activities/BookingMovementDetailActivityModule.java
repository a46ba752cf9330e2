package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.payments.BookingMovementDetailActivity;

import dagger.Module;

/**
 * Carries the values BookingMovementDetailActivity opens with. BookingMovementDetailPresenter has
 * no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module and passes these values to the implementation.
 */
@Module(
        injects = BookingMovementDetailActivity.class,
        complete = false,
        library = true
)
public class BookingMovementDetailActivityModule {

    private final Long walletMovementId;
    private final WalletMovement.Type walletMovementType;

    public BookingMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }
}
