package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.payments.ChargingPointBookingMovementDetailActivity;

import dagger.Module;

/**
 * Carries the values ChargingPointBookingMovementDetailActivity opens with.
 * ChargingPointBookingMovementDetailPresenter has no implementation in the tree yet, so no
 * presenter is provided here; its @Provides method belongs in this module and passes these values
 * to the implementation.
 */
@Module(
        injects = ChargingPointBookingMovementDetailActivity.class,
        complete = false,
        library = true
)
public class ChargingPointBookingMovementDetailActivityModule {

    private final Long walletMovementId;
    private final WalletMovement.Type walletMovementType;

    public ChargingPointBookingMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }
}
