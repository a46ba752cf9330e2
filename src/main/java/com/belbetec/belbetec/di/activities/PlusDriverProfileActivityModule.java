package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetPlusDriverSubscriptionsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverProfilePresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverProfilePresenterImp;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverProfileActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = PlusDriverProfileActivity.class,
        includes = GetPlusDriverSubscriptionsUseCaseModule.class,
        complete = false,
        library = true
)
public class PlusDriverProfileActivityModule {

    @Provides
    PlusDriverProfilePresenter providePlusDriverProfilePresenter(PlusDriverProfilePresenterImp plusDriverProfilePresenter) {
        return plusDriverProfilePresenter;
    }
}
