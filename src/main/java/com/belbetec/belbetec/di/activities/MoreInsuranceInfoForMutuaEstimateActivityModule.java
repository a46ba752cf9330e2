/*
 * Binds the presenter for MoreInsuranceInfoForMutuaEstimateActivity. The estimate's id string,
 * fixed at construction, is combined with the get and save estimate use cases from the two
 * included modules. Error handling, messaging, auth, date formatting and the activity Context are
 * expected from the surrounding graph, since complete = false lets them go unbound here. library =
 * true stops Dagger from rejecting included bindings that the activity never requests directly.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetMutuaEstimateUseCaseModule;
import com.belbetec.belbetec.di.usecases.SaveMutuaEstimateUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.mutua.GetMutuaEstimateUseCase;
import com.belbetec.belbetec.domain.usecases.mutua.SaveMutuaEstimateUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.mutua.MoreInsuranceInfoForMutuaEstimatePresenter;
import com.belbetec.belbetec.presentation.modules.mutua.MoreInsuranceInfoForMutuaEstimatePresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.mutua.MoreInsuranceInfoForMutuaEstimateActivity;
import com.belbetec.belbetec.ui.modules.mutua.actioncommands.MutuaEstimateActionCommandFactory;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values MoreInsuranceInfoForMutuaEstimateActivity opens with; the presenter it
 * provides is built with them.
 */
@Module(
        includes = {
                GetMutuaEstimateUseCaseModule.class,
                SaveMutuaEstimateUseCaseModule.class
        },
        injects = MoreInsuranceInfoForMutuaEstimateActivity.class,
        complete = false,
        library = true
)
public class MoreInsuranceInfoForMutuaEstimateActivityModule {

    // Identifies the estimate handed to the presenter. It is final, so showing a different
    // estimate needs a new module instance.
    private final String mutuaEstimateIdd;

    public MoreInsuranceInfoForMutuaEstimateActivityModule(String mutuaEstimateIdd) {
        this.mutuaEstimateIdd = mutuaEstimateIdd;
    }

    // Each call builds a new presenter. The Context parameter carries the ActivityContext
    // qualifier, so it resolves only against a binding declared with that same qualifier, not
    // against a plain Context.
    @Provides
    MoreInsuranceInfoForMutuaEstimatePresenter provideMoreInsuranceInfoForMutuaEstimatePresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMutuaEstimateUseCase getMutuaEstimateUseCase, SaveMutuaEstimateUseCase saveMutuaEstimateUseCase,
            MutuaEstimateActionCommandFactory mutuaEstimateActionCommandFactory, @ActivityContext Context context,
            DateFormatColaborator dateFormatColaborator) {
        // Nothing here checks the id, so a null or empty string reaches the presenter unchanged.
        return new MoreInsuranceInfoForMutuaEstimatePresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getMutuaEstimateUseCase, saveMutuaEstimateUseCase,
                mutuaEstimateActionCommandFactory, context, dateFormatColaborator, mutuaEstimateIdd);
    }
}
