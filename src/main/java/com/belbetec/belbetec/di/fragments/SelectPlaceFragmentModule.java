/*
 * Provides the place-search presenter for SelectPlaceFragment, together with the binding of
 * SearchPlacesUseCase to SearchPlacesInteractor, which the presenter provider then consumes. The
 * search mode is fixed when the module is constructed. It travels to the presenter with the shared
 * error, message, auth and logout collaborators and the CustomFeatures value from the graph. No
 * use-case module is included; the search use-case binding is made here directly.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.SearchPlacesInteractor;
import com.belbetec.belbetec.domain.usecases.parkings.SearchPlacesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.parkings.SelectPlacePresenter;
import com.belbetec.belbetec.presentation.modules.parkings.SelectPlacePresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.SelectPlaceFragment;
import dagger.Module;
import dagger.Provides;

/**
 * Carries the values SelectPlaceFragment opens with to its presenter.
 */
@Module(
        injects = SelectPlaceFragment.class,
        complete = false,
        library = true
)
public class SelectPlaceFragmentModule {

    /**
     * Mode the presenter searches in, a SearchMode of SelectPlacePresenter, passed on unchanged.
     */
    private final SelectPlacePresenter.SearchMode searchMode;

    public SelectPlaceFragmentModule(SelectPlacePresenter.SearchMode searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * Exposes the graph-built interactor under the use-case interface, so the presenter provider
     * below can request SearchPlacesUseCase by that type.
     */
    @Provides
    SearchPlacesUseCase provideSearchPlacesUseCase(SearchPlacesInteractor interactor) {
        return interactor;
    }

    @Provides
    SelectPlacePresenter provideSelectPlacePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                     ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                     AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                     SearchPlacesUseCase searchPlacesUseCase, CustomFeatures customFeatures) {
        // A new presenter is created on every injection, with searchMode appended after the
        // graph-supplied collaborators.
        return new SelectPlacePresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, searchPlacesUseCase, customFeatures, searchMode);
    }
}
