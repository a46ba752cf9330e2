/*
 * Builds the location search presenter for SelectSearchLocationFragment from just two use cases:
 * place search and suggested vehicle inspection places, each supplied by one of the two included
 * modules. Unlike the activity modules around it, this presenter takes no error handling or logout
 * collaborators. The module carries no state from construction, so it needs no constructor
 * arguments.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetVehicleInspectionPlacesSuggestedUseCaseModule;
import com.belbetec.belbetec.di.usecases.SearchPlacesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.location.GetVehicleInspectionPlacesSuggestedUseCase;
import com.belbetec.belbetec.domain.usecases.location.SearchPlacesUseCase;
import com.belbetec.belbetec.presentation.modules.itv.SelectSearchLocationPresenter;
import com.belbetec.belbetec.presentation.modules.itv.SelectSearchLocationPresenterImp;
import com.belbetec.belbetec.ui.modules.itv.SelectSearchLocationFragment;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = SelectSearchLocationFragment.class,
        includes = {SearchPlacesUseCaseModule.class, GetVehicleInspectionPlacesSuggestedUseCaseModule.class},
        complete = false,
        library = true
)
public class SelectSearchLocationFragmentModule {

    @Provides
    SelectSearchLocationPresenter provideSelectSearchLocationPresenter(SearchPlacesUseCase searchPlacesUseCase,
            GetVehicleInspectionPlacesSuggestedUseCase getVehicleInspectionPlacesSuggestedUseCase) {
        return new SelectSearchLocationPresenterImp(searchPlacesUseCase, getVehicleInspectionPlacesSuggestedUseCase);
    }
}
