/*
 * Binds PlusDriverProfilePresenter to its implementation for PlusDriverProfileActivity. The
 * included modules pull in use cases for subscriptions, cancelling a subscription, fines and the
 * user's vehicles.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.CancelPlusDriverSubscriptionUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetPlusDriverFinesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetPlusDriverSubscriptionsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverProfilePresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverProfilePresenterImp;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverProfileActivity;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false lets unresolved dependencies be filled by the graph this module is added to.
 * library = true keeps Dagger from rejecting included bindings that nobody consumes.
 */
@Module(
        injects = PlusDriverProfileActivity.class,
        includes = {
                GetPlusDriverSubscriptionsUseCaseModule.class,
                CancelPlusDriverSubscriptionUseCaseModule.class,
                GetPlusDriverFinesUseCaseModule.class,
                GetMyVehiclesUseCaseModule.class
        },
        complete = false,
        library = true
)
public class PlusDriverProfileActivityModule {

    // Dagger creates the implementation through its own injectable constructor, and this method
    // only narrows it to the interface type.
    @Provides
    PlusDriverProfilePresenter providePlusDriverProfilePresenter(PlusDriverProfilePresenterImp plusDriverProfilePresenter) {
        return plusDriverProfilePresenter;
    }
}
