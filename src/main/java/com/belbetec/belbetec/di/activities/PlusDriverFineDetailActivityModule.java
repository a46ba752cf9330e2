/*
 * Supplies PlusDriverFineDetailActivity with a presenter built around one fine object held by the
 * module. It includes no use-case modules, so all eight resolved parameters of the provider must
 * be bound in the graph this module extends. The fine itself never becomes a graph binding and
 * reaches only the presenter.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverFineDetailPresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverFineDetailPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverFineDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values PlusDriverFineDetailActivity opens with; the presenter it provides is built with them.
 */
@Module(
        injects = PlusDriverFineDetailActivity.class,
        complete = false,
        library = true
)
public class PlusDriverFineDetailActivityModule {

    /**
     * Held by reference: whatever object is passed in is the one the presenter gets, with no null
     * check.
     */
    private final PlusDriverFine fine;

    /**
     * Must be constructed explicitly with the fine, since Dagger cannot supply that value.
     */
    public PlusDriverFineDetailActivityModule(PlusDriverFine fine) {
        this.fine = fine;
    }

    /**
     * Constructs the implementation directly so the fine can be appended after the collaborators
     * Dagger resolves. Argument order follows the implementation's constructor.
     */
    @Provides
    PlusDriverFineDetailPresenter providePlusDriverFineDetailPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator) {
        // A fresh presenter is made per injection, and all of them share the single fine instance
        // held here.
        return new PlusDriverFineDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                currencyCollaborator, dateFormatColaborator, fine);
    }
}
