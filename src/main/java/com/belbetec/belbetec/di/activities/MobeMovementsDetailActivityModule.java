package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.viat.MobeMovementsActivity;

import dagger.Module;

/**
 * Carries the values MobeMovementsActivity opens with. MobeMovementsPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = MobeMovementsActivity.class,
        complete = false,
        library = true
)
public class MobeMovementsDetailActivityModule {

    private final Long mobeId;

    public MobeMovementsDetailActivityModule(Long mobeId) {
        this.mobeId = mobeId;
    }
}
