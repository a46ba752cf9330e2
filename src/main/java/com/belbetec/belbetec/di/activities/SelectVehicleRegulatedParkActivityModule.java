/*
 * Dagger 1 module for vehicle selection on the regulated park screen. It holds a
 * NewSerTicketViewModel and provides SelectVehiclePresenter as a
 * SelectVehiclePresenterRegulatedParkImp. Besides the view model, that presenter takes
 * graph-supplied dependencies, including a second MessageView qualified with BottomMessageView and
 * a StringLoader.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.BottomMessageView;
import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.park.SelectVehiclePresenterRegulatedParkImp;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.park.SelectVehicleRegulatedParkActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

/**
 * Incomplete, so dependencies such as StringLoader and both MessageViews must be bound elsewhere
 * in the graph. Library, so unused bindings are tolerated. It injects only
 * SelectVehicleRegulatedParkActivity.
 */
@Module(complete = false,
        library = true,
        includes = {GetMyVehiclesUseCaseModule.class},
        injects = SelectVehicleRegulatedParkActivity.class)
public class SelectVehicleRegulatedParkActivityModule {

    // Assigned once in the constructor and shared by every presenter built from this module
    // instance.
    private NewSerTicketViewModel newSerTicketViewModel;

    public SelectVehicleRegulatedParkActivityModule(NewSerTicketViewModel newSerTicketViewModel) {
        this.newSerTicketViewModel = newSerTicketViewModel;
    }

    // Each call builds a new presenter. The view model is passed eighth, between
    // getMyVehiclesUseCase and viewModelFactory. bottomMessageView needs its qualifier so it
    // resolves to a different MessageView than the unqualified messageView parameter.
    @Provides
    SelectVehiclePresenter providesSelectVehiclePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                          ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                                          LogoutUseCase logoutUseCase, GetMyVehiclesUseCase getMyVehiclesUseCase, ViewModelFactory viewModelFactory,
                                                          @BottomMessageView MessageView bottomMessageView, StringLoader stringLoader) {

        return new SelectVehiclePresenterRegulatedParkImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getMyVehiclesUseCase, newSerTicketViewModel, viewModelFactory, bottomMessageView, stringLoader);
    }
}
