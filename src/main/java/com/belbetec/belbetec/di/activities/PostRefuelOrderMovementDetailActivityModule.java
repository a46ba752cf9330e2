package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.payments.PostRefuelOrderMovementDetailActivity;

import dagger.Module;

/**
 * Carries the values PostRefuelOrderMovementDetailActivity opens with.
 * PostRefuelOrderMovementDetailPresenter has no implementation in the tree yet, so no presenter is
 * provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = PostRefuelOrderMovementDetailActivity.class,
        complete = false,
        library = true
)
public class PostRefuelOrderMovementDetailActivityModule {

    private final Long walletMovementId;
    private final WalletMovement.Type walletMovementType;

    public PostRefuelOrderMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }
}
