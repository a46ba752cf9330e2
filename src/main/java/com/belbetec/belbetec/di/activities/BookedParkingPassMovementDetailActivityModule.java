package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.payments.BookedParkingPassMovementDetailActivity;

import dagger.Module;

/**
 * Carries the values BookedParkingPassMovementDetailActivity opens with.
 * BookedParkingPassMovementDetailPresenter has no implementation in the tree yet, so no presenter
 * is provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = BookedParkingPassMovementDetailActivity.class,
        complete = false,
        library = true
)
public class BookedParkingPassMovementDetailActivityModule {

    private final Long walletMovementId;
    private final WalletMovement.Type walletMovementType;

    public BookedParkingPassMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }
}
