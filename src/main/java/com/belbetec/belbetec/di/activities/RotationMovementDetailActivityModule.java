package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.payments.RotationMovementDetailActivity;

import dagger.Module;

/**
 * Carries the values RotationMovementDetailActivity opens with. RotationMovementDetailPresenter
 * has no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module and passes these values to the implementation.
 */
@Module(
        injects = RotationMovementDetailActivity.class,
        complete = false,
        library = true
)
public class RotationMovementDetailActivityModule {

    private final Long walletMovementId;
    private final WalletMovement.Type walletMovementType;

    public RotationMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }
}
