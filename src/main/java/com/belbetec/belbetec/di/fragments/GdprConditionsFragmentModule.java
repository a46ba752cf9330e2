/*
 * Provides the GDPR conditions presenter. It is built from shared error, message and auth
 * collaborators, use cases to accept the conditions and edit privacy preferences, an event
 * tracker, a string loader, and a view model fixed when this module is constructed. The two
 * included use-case modules supply the accept and edit use cases; other arguments come from
 * elsewhere in the graph, which complete = false allows. Because the view model is a constructor
 * argument, a new module must be created for each fragment's data before injection.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.AcceptGdprConditionsUseCaseModule;
import com.belbetec.belbetec.di.usecases.EditPrivacyPreferencesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.account.AcceptGdprConditionsUseCase;
import com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.GdprConditionsPresenter;
import com.belbetec.belbetec.presentation.modules.account.GdprConditionsPresenterImp;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.tab.customviews.GdprConditionsFragment;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = GdprConditionsFragment.class,
        includes = {
                AcceptGdprConditionsUseCaseModule.class,
                EditPrivacyPreferencesUseCaseModule.class
        },
        complete = false,
        library = true
)
public class GdprConditionsFragmentModule {

    // Held by reference and given to the presenter as its last argument; it is not copied or
    // checked for null here.
    private final GdprConditionsViewModel gdprConditionsViewModel;

    public GdprConditionsFragmentModule(GdprConditionsViewModel gdprConditionsViewModel) {
        this.gdprConditionsViewModel = gdprConditionsViewModel;
    }

    @Provides
    GdprConditionsPresenter provideGdprConditionsPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase, AcceptGdprConditionsUseCase acceptGdprConditionsUseCase,
            EditPrivacyPreferencesUseCase editPrivacyPreferencesUseCase, EventTracker eventTracker,
            StringLoader stringLoader) {
        // Unscoped, so each injection yields a new presenter built around the same view model
        // instance.
        return new GdprConditionsPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                acceptGdprConditionsUseCase, editPrivacyPreferencesUseCase, eventTracker,
                stringLoader, gdprConditionsViewModel);
    }
}
