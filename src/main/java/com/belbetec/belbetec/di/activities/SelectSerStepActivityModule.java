package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.ui.modules.park.SelectSerStepActivity;

import dagger.Module;

/**
 * Carries the values SelectSerStepActivity opens with. SelectSerStepPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = SelectSerStepActivity.class,
        complete = false,
        library = true
)
public class SelectSerStepActivityModule {

    private final NewSerTicketViewModel newSerTicketViewModel;

    public SelectSerStepActivityModule(NewSerTicketViewModel newSerTicketViewModel) {
        this.newSerTicketViewModel = newSerTicketViewModel;
    }
}
