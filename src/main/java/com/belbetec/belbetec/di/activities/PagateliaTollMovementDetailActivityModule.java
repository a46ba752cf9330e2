package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.payments.PagateliaTollMovementDetailActivity;

import dagger.Module;

/**
 * Carries the values PagateliaTollMovementDetailActivity opens with.
 * PagateliaTollMovementDetailPresenter has no implementation in the tree yet, so no presenter is
 * provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = PagateliaTollMovementDetailActivity.class,
        complete = false,
        library = true
)
public class PagateliaTollMovementDetailActivityModule {

    private final Long walletMovementId;
    private final WalletMovement.Type walletMovementType;

    public PagateliaTollMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }
}
