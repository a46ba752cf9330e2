package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.contracts.SeasonTicketContractDetailActivity;

import dagger.Module;

/**
 * Carries the values SeasonTicketContractDetailActivity opens with.
 * SeasonTicketContractDetailPresenter has no implementation in the tree yet, so no presenter is
 * provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = SeasonTicketContractDetailActivity.class,
        complete = false,
        library = true
)
public class SeasonTicketContractDetailActivityModule {

    private final Long seasonTicketContractId;

    public SeasonTicketContractDetailActivityModule(Long seasonTicketContractId) {
        this.seasonTicketContractId = seasonTicketContractId;
    }
}
