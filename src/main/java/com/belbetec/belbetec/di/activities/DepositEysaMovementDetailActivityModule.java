package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.payments.DepositEysaMovementDetailActivity;

import dagger.Module;

/**
 * Carries the values DepositEysaMovementDetailActivity opens with.
 * DepositEysaMovementDetailPresenter has no implementation in the tree yet, so no presenter is
 * provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = DepositEysaMovementDetailActivity.class,
        complete = false,
        library = true
)
public class DepositEysaMovementDetailActivityModule {

    private final Long walletMovementId;
    private final WalletMovement.Type walletMovementType;

    public DepositEysaMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }
}
