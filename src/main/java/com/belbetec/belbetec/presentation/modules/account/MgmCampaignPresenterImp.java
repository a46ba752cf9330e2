/*
 * Attach starts one load: GetMgmCampaignUseCase receives the three UTM values given to the
 * constructor and returns the campaign plus an invitation deep link. Both are wrapped in an
 * MgmCampaignViewModel and handed to the view. The three button handlers read only that view
 * model, so each returns early until the load succeeds. Sharing and copying build commands on the
 * activity context with texts from StringLoader, and the conditions open through a command from
 * the factory.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.remoteconfig.MgmCampaign;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.account.GetMgmCampaignUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.MgmCampaignViewModel;
import com.belbetec.belbetec.ui.modules.account.actioncommands.CopyToClipboardActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.ShareTextActionCommand;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import javax.inject.Inject;

/**
 * Invite a friend: loads the campaign and the user's invitation link (built from the referral code
 * and the UTM values the screen was opened with), then shares it, copies it or opens the
 * campaign's conditions. A load error is shown and closes the screen.
 */
public class MgmCampaignPresenterImp extends BasePresenterImp<MgmCampaignPresenter.View> implements MgmCampaignPresenter {

    private MgmCampaignPresenter.View view;
    /**
     * Also passed to the base presenter and kept here to build the browser command for the
     * conditions.
     */
    private final ActionCommandFactory actionCommandFactory;
    private final GetMgmCampaignUseCase getMgmCampaignUseCase;
    private final StringLoader stringLoader;
    private final Context activityContext;
    /**
     * The three UTM values are passed unchanged to the use case on each load.
     */
    private final String utmSource;
    private final String utmMedium;
    private final String utmCampaign;
    /**
     * Null until the campaign is loaded; the buttons do nothing before that.
     */
    private MgmCampaignViewModel mgmCampaignViewModel;

    @Inject
    public MgmCampaignPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                   ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                   LogoutUseCase logoutUseCase, GetMgmCampaignUseCase getMgmCampaignUseCase,
                                   StringLoader stringLoader, @ActivityContext Context activityContext,
                                   String utmSource, String utmMedium, String utmCampaign) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.actionCommandFactory = actionCommandFactory;
        this.getMgmCampaignUseCase = getMgmCampaignUseCase;
        this.stringLoader = stringLoader;
        this.activityContext = activityContext;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
    }

    @Override
    public void attachView(MgmCampaignPresenter.View view) {
        this.view = view;
        loadMgmCampaign();
    }

    private void loadMgmCampaign() {
        // The wait view stays up until one of the callbacks hides it.
        view.showWaitView();
        getMgmCampaignUseCase.execute(utmSource, utmMedium, utmCampaign, new GetMgmCampaignUseCase.Callback() {
            @Override
            public void getMgmCampaignOk(MgmCampaign mgmCampaign, String invitationDeepLink) {
                view.hideWaitView();
                // The view model is stored before the view is filled, so the buttons work as soon
                // as the data appears.
                mgmCampaignViewModel = new MgmCampaignViewModel(mgmCampaign, invitationDeepLink);
                view.fillMgmCampaign(mgmCampaignViewModel);
            }

            @Override
            public void getMgmCampaignError(DomainError error) {
                view.hideWaitView();
                // A failed load goes to the shared handler with finishView as its follow-up, and
                // the view model stays null.
                handleDomainError(error, view::finishView);
            }
        });
    }

    @Override
    public void clickedBtnShare() {
        if (mgmCampaignViewModel == null) {
            return;
        }
        // The share subject is the invite_friend text, and the body is mgm_share_text formatted
        // with the deep link.
        new ShareTextActionCommand(activityContext, stringLoader.getStringFromResource(R.string.invite_friend),
                stringLoader.getStringFromResource(R.string.mgm_share_text, mgmCampaignViewModel.getDeepLink())).execute();
    }

    @Override
    public void clickedSeeConditions() {
        // Does nothing when the campaign has no terms URL, as well as before loading.
        if (mgmCampaignViewModel == null || !mgmCampaignViewModel.hasTermsUrl()) {
            return;
        }
        actionCommandFactory.createLaunchUrlInBrowserCommand(mgmCampaignViewModel.getTermsUrl()).execute();
    }

    @Override
    public void clickedCopyReferalToken() {
        if (mgmCampaignViewModel == null) {
            return;
        }
        // The copied text is the deep link itself, labelled with the invite_friend text. The
        // confirmation is shown after the copy command runs.
        new CopyToClipboardActionCommand(activityContext, stringLoader.getStringFromResource(R.string.invite_friend),
                mgmCampaignViewModel.getDeepLink()).execute();
        view.showPromoCodeCopiedMessage();
    }
}
