/*
 * Wires PlusDriverFineListActivity's presenter from one value fixed when the module is created,
 * the number plate, and collaborators resolved from the object graph.
 * GetPlusDriverFinesUseCaseModule supplies the fines use case. The activity-qualified Context and
 * the error, message, auth, currency and date-format collaborators have to be bound elsewhere in
 * the graph. The provider hands the number plate in as the final constructor argument.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetPlusDriverFinesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFinesUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverFineListPresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverFineListPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverFineListActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values PlusDriverFineListActivity opens with; the presenter it provides is built with them.
 */
@Module(
        includes = {
                GetPlusDriverFinesUseCaseModule.class
        },
        injects = PlusDriverFineListActivity.class,
        complete = false,
        library = true
)
public class PlusDriverFineListActivityModule {

    // Kept exactly as the string passed in, with no trimming, normalising or null check.
    private final String numberPlate;

    // Needs explicit construction before the graph is extended, because the plate is not something
    // Dagger can provide.
    public PlusDriverFineListActivityModule(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    // The @ActivityContext qualifier selects the Context bound under that annotation rather than
    // an unqualified Context binding. Removing it would change which binding Dagger looks for.
    @Provides
    PlusDriverFineListPresenter providePlusDriverFineListPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetPlusDriverFinesUseCase getPlusDriverFinesUseCase, CurrencyCollaborator currencyCollaborator,
            DateFormatColaborator dateFormatColaborator, @ActivityContext Context context) {
        // Arguments are positional and must track PlusDriverFineListPresenterImp's constructor,
        // with numberPlate last.
        return new PlusDriverFineListPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                getPlusDriverFinesUseCase, currencyCollaborator, dateFormatColaborator, context, numberPlate);
    }
}
