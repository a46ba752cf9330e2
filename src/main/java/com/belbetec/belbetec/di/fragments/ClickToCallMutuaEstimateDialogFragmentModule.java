/*
 * Builds the presenter for the dialog that requests a call about a Mutua estimate. It combines
 * shared error, message and auth collaborators with the call-request use case, the current
 * Identity, the activity context, a Validator and the estimate id held by this module.
 * RequestMutuaEstimateCallUseCaseModule is included to supply the use case; Identity, Validator
 * and the rest must be bound elsewhere in the graph. The id is fixed per module instance, so each
 * dialog needs its own module.
 */
package com.belbetec.belbetec.di.fragments;

import android.content.Context;

import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.RequestMutuaEstimateCallUseCaseModule;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.mutua.RequestMutuaEstimateCallUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.mutua.ClickToCallMutuaEstimatePresenter;
import com.belbetec.belbetec.presentation.modules.mutua.ClickToCallMutuaEstimatePresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.mutua.ClickToCallMutuaEstimateDialogFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values ClickToCallMutuaEstimateDialogFragment opens with; the presenter it provides
 * is built with them.
 */
@Module(
        includes = {
                RequestMutuaEstimateCallUseCaseModule.class
        },
        injects = ClickToCallMutuaEstimateDialogFragment.class,
        complete = false,
        library = true
)
public class ClickToCallMutuaEstimateDialogFragmentModule {

    // Estimate id as a String, passed to the presenter as-is with no check for null or empty.
    private final String mutuaEstimateId;

    public ClickToCallMutuaEstimateDialogFragmentModule(String mutuaEstimateId) {
        this.mutuaEstimateId = mutuaEstimateId;
    }

    @Provides
    ClickToCallMutuaEstimatePresenter provideClickToCallMutuaEstimatePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            RequestMutuaEstimateCallUseCase requestMutuaEstimateCallUseCase, Identity identity,
            @ActivityContext Context context, Validator validator) {
        // There is no scope annotation, so every injection gets a new presenter; the estimate id
        // is appended after the arguments the graph supplies.
        return new ClickToCallMutuaEstimatePresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                requestMutuaEstimateCallUseCase, identity, context, validator, mutuaEstimateId);
    }
}
