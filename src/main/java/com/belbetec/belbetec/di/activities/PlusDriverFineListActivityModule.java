package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverFineListActivity;

import dagger.Module;

/**
 * Carries the values PlusDriverFineListActivity opens with. PlusDriverFineListPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = PlusDriverFineListActivity.class,
        complete = false,
        library = true
)
public class PlusDriverFineListActivityModule {

    private final String numberPlate;

    public PlusDriverFineListActivityModule(String numberPlate) {
        this.numberPlate = numberPlate;
    }
}
