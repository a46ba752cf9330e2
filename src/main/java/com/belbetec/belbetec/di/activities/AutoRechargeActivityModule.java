/*
 * Builds the auto-recharge presenter for one wallet inside a Dagger 1 object graph. The module
 * holds the wallet id it was constructed with. When AutoRechargeActivity is injected, Dagger calls
 * the provider, which combines graph-resolved collaborators, the two use cases from the included
 * modules and that id. The id must be right when the module is created, because it cannot change
 * afterwards.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.EditAutoRechargeConfigUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetAutoRechargeConfigUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.EditAutoRechargeConfigUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetAutoRechargeConfigUseCase;
import com.belbetec.belbetec.presentation.modules.account.AutoRechargePresenter;
import com.belbetec.belbetec.presentation.modules.account.AutoRechargePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.customviews.AmountSelector;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.AutoRechargeActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

/**
 * AmountSelector is listed beside the activity, so the same graph can inject that view too.
 * Complete = false lets the error, message and logout bindings come from the graph this module
 * joins.
 */
@Module(
        injects = {AutoRechargeActivity.class, AmountSelector.class},
        includes = {GetAutoRechargeConfigUseCaseModule.class, EditAutoRechargeConfigUseCaseModule.class},
        complete = false,
        library = true
)
public class AutoRechargeActivityModule {

    // Set once and never validated, so a null id passes straight through to the presenter.
    private final Long walletId;

    public AutoRechargeActivityModule(Long walletId) {
        this.walletId = walletId;
    }

    // Unscoped, so every request builds a fresh AutoRechargePresenterImp, and the wallet id is the
    // only argument Dagger does not resolve.
    @Provides
    AutoRechargePresenter provideAutoRechargePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetAutoRechargeConfigUseCase getAutoRechargeConfigUseCase,
            EditAutoRechargeConfigUseCase editAutoRechargeConfigUseCase) {
        return new AutoRechargePresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getAutoRechargeConfigUseCase,
                editAutoRechargeConfigUseCase, walletId);
    }
}
