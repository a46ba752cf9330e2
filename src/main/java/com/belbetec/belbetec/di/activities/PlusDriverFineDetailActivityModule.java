package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverFineDetailActivity;

import dagger.Module;

/**
 * Carries the values PlusDriverFineDetailActivity opens with. PlusDriverFineDetailPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = PlusDriverFineDetailActivity.class,
        complete = false,
        library = true
)
public class PlusDriverFineDetailActivityModule {

    private final PlusDriverFine fine;

    public PlusDriverFineDetailActivityModule(PlusDriverFine fine) {
        this.fine = fine;
    }
}
