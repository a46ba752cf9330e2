/*
 * Supplies the Mgm campaign screen's presenter to a Dagger 1 graph. The three utm strings are
 * captured at construction. They become the last three presenter arguments, after the
 * graph-provided collaborators and the campaign use case from GetMgmCampaignUseCaseModule.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetMgmCampaignUseCaseModule;
import com.belbetec.belbetec.domain.usecases.account.GetMgmCampaignUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.MgmCampaignPresenter;
import com.belbetec.belbetec.presentation.modules.account.MgmCampaignPresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.MgmCampaignActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = MgmCampaignActivity.class,
        includes = GetMgmCampaignUseCaseModule.class,
        complete = false,
        library = true
)
public class MgmCampaignActivityModule {

    private final String utmSource;
    private final String utmMedium;
    private final String utmCampaign;

    /**
     * All three are plain Strings with no checks, so null or empty values pass through as they
     * are.
     */
    public MgmCampaignActivityModule(String utmSource, String utmMedium, String utmCampaign) {
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
    }

    /**
     * Each call creates a new presenter. The Context must come from a binding qualified with
     * ActivityContext; a plain Context binding is not used here.
     */
    @Provides
    MgmCampaignPresenter provideMgmCampaignPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase, GetMgmCampaignUseCase getMgmCampaignUseCase,
            StringLoader stringLoader, @ActivityContext Context activityContext) {
        // Source, medium and campaign share one type, so the compiler cannot catch them being
        // swapped. This order must match the parameter order of MgmCampaignPresenterImp's
        // constructor.
        return new MgmCampaignPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getMgmCampaignUseCase,
                stringLoader, activityContext, utmSource, utmMedium, utmCampaign);
    }
}
