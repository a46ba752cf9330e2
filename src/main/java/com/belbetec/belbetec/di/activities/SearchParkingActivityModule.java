/*
 * Wires SearchParkingActivity's presenter in two steps inside this module. The first provider
 * exposes SearchParkingsInteractor as the SearchParkingsUseCase binding. The second consumes that
 * binding together with the shared collaborators and the two values the module was built with.
 * GetLastUserPositionUseCaseModule joins the graph with this module, while CustomFeatures,
 * StringLoader, ParkingPriceCollaborator and others must be bound elsewhere because complete is
 * false.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetLastUserPositionUseCaseModule;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.SearchParkingsInteractor;
import com.belbetec.belbetec.domain.usecases.parkings.SearchParkingsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.SearchParkingPresenter;
import com.belbetec.belbetec.presentation.modules.parkings.SearchParkingPresenterImp;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingPriceCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.SearchParkingActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

/**
 * Carries what SearchParkingActivity opens with (AENA parkings only, a promotional code) to its
 * presenter.
 */
@Module(
        includes = GetLastUserPositionUseCaseModule.class,
        injects = SearchParkingActivity.class,
        complete = false,
        library = true
)
public class SearchParkingActivityModule {

    /**
     * Fixed at construction; the module does not interpret it and only forwards it as the
     * second-to-last presenter argument.
     */
    private final boolean onlyAenaParkings;
    /**
     * Can be null, since the constructor accepts any String and stores it without checks; it is
     * passed last.
     */
    private final String promoCode;

    public SearchParkingActivityModule(boolean onlyAenaParkings, String promoCode) {
        this.onlyAenaParkings = onlyAenaParkings;
        this.promoCode = promoCode;
    }

    /**
     * Dagger builds SearchParkingsInteractor through its injectable constructor, and this method
     * narrows it to the interface. The presenter provider below requests SearchParkingsUseCase, so
     * removing this method leaves that parameter unresolved unless another module binds it.
     */
    @Provides
    SearchParkingsUseCase provideSearchParkingsUseCase(SearchParkingsInteractor interactor) {
        return interactor;
    }

    @Provides
    SearchParkingPresenter provideSearchParkingPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                         ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                         AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                         SearchParkingsUseCase searchParkingsUseCase,
                                                         GetLastUserPositionUseCase getLastUserPositionUseCase,
                                                         CustomFeatures customFeatures, CurrencyCollaborator currencyCollaborator,
                                                         DateFormatColaborator dateFormatColaborator, StringLoader stringLoader,
                                                         ParkingPriceCollaborator parkingPriceCollaborator) {
        // Fifteen positional arguments, ending in onlyAenaParkings and then promoCode. For
        // example, a module built with (true, null) yields a presenter constructed with true and
        // null in those last two slots.
        return new SearchParkingPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, searchParkingsUseCase, getLastUserPositionUseCase, customFeatures,
                currencyCollaborator, dateFormatColaborator, stringLoader, parkingPriceCollaborator, onlyAenaParkings, promoCode);
    }
}
