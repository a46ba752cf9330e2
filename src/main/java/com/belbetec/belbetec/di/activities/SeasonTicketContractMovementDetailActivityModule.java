package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.payments.SeasonTicketContractMovementDetailActivity;

import dagger.Module;

/**
 * Carries the values SeasonTicketContractMovementDetailActivity opens with.
 * SeasonTicketContractMovementDetailPresenter has no implementation in the tree yet, so no
 * presenter is provided here; its @Provides method belongs in this module and passes these values
 * to the implementation.
 */
@Module(
        injects = SeasonTicketContractMovementDetailActivity.class,
        complete = false,
        library = true
)
public class SeasonTicketContractMovementDetailActivityModule {

    private final Long walletMovementId;
    private final WalletMovement.Type walletMovementType;

    public SeasonTicketContractMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }
}
