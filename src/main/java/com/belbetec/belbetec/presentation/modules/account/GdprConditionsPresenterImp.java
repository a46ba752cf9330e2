/*
 * Drives the GDPR consent screen. attachView stores the view and fills it from the view model, and
 * user actions then either accept everything at once or step through slides that set three
 * advertising consent flags. Both paths end in acceptGdprConditionsWithCustomConfig, which shows a
 * wait view and submits the conditions version. On success it saves the collected flags and
 * finishes the view; on error it passes the DomainError to handleDomainError. Every handler uses
 * the view field, so attachView must run before any click method.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.account.AcceptGdprConditionsUseCase;
import com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import javax.inject.Inject;

public class GdprConditionsPresenterImp extends BasePresenterImp<GdprConditionsPresenter.View> implements GdprConditionsPresenter {

    private final AcceptGdprConditionsUseCase acceptGdprConditionsUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final GdprConditionsViewModel gdprConditionsViewModel;
    private GdprConditionsPresenter.View view;
    private EventTracker eventTracker;

    /**
     * The three consent flags stay null until clickedAccept or the matching step method sets them.
     * They are read only when acceptance succeeds, so the values held at that moment are the ones
     * saved.
     */
    public Boolean profileForAdvertising;
    public Boolean sendAdvertisingNotifications;
    public Boolean shareAdvertisingDataWithThirdParties;
    private EditPrivacyPreferencesUseCase editPrivacyPreferencesUseCase;
    private StringLoader stringLoader;

    @Inject
    public GdprConditionsPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                      AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase, AcceptGdprConditionsUseCase acceptGdprConditionsUseCase, EditPrivacyPreferencesUseCase editPrivacyPreferencesUseCase,
                                      EventTracker eventTracker, StringLoader stringLoader, GdprConditionsViewModel gdprConditionsViewModel) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.acceptGdprConditionsUseCase = acceptGdprConditionsUseCase;
        this.editPrivacyPreferencesUseCase = editPrivacyPreferencesUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.gdprConditionsViewModel = gdprConditionsViewModel;
        this.eventTracker = eventTracker;
        this.stringLoader = stringLoader;
    }

    @Override
    public void attachView(GdprConditionsPresenter.View view) {
        this.view = view;
        // The same view model also supplies the terms URL and the version submitted on acceptance.
        this.view.fillGrpdConditions(gdprConditionsViewModel);
    }

    @Override
    public void clickedFullTermsLink() {
        actionCommandFactory.createLaunchUrlInBrowserCommand(gdprConditionsViewModel.getUrl()).execute();
    }

    @Override
    public void clickedAccept() {
        // Accept-all sets every flag to true before submitting, so the saved preferences record
        // full consent.
        sendAdvertisingNotifications = true;
        profileForAdvertising = true;
        shareAdvertisingDataWithThirdParties = true;

        trackClickAcceptAll();

        acceptGdprConditionsWithCustomConfig();
    }

    private void trackClickAcceptAll() {
        eventTracker.sendGdprClickAcceptAllConditions();
    }

    @Override
    public void clickedConfigGdprOptions() {
        // Opens the step-by-step path, in which acceptAdvertising, acceptProfiling and
        // acceptThirdParties fill the flags on later slides.
        view.showNextSlide();

        trackClickConfigurePrivacy();
    }

    private void trackClickConfigurePrivacy() {
        eventTracker.sendGdprClickConfigurePrivacySettings();
    }

    private void acceptGdprConditionsWithCustomConfig() {
        // Both callbacks hide the wait view, so it does not stay on screen after either outcome.
        view.showWaitView();

        acceptGdprConditionsUseCase.execute(gdprConditionsViewModel.getVersion(), new AcceptGdprConditionsUseCase.Callback() {
            @Override
            public void gdprConditionsAcceptedOk() {
                view.hideWaitView();
                // Preferences are saved only after the conditions are accepted. finishView is
                // called right after the save starts, without waiting for its result.
                savePrivacyPreferencesInBackground();
                view.finishView();
            }

            @Override
            public void gdprConditionsAcceptError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    private void savePrivacyPreferencesInBackground() {
        // Both outcomes of the save are ignored here, so a failed save shows nothing to the user.
        editPrivacyPreferencesUseCase.execute(sendAdvertisingNotifications, profileForAdvertising, shareAdvertisingDataWithThirdParties, new EditPrivacyPreferencesUseCase.Callback() {
            @Override
            public void editPrivacyPreferencesError(DomainError error) {

            }

            @Override
            public void editPrivacyPreferencesOk(PrivacyPreferences privacyPreferences) {

            }
        });
    }

    @Override
    public void acceptGpdr(boolean accept) {
        // Declining the GDPR slide opens the support URL instead of advancing, so the consent
        // slides are not reached from this branch.
        if (accept) {
            view.showNextSlide();

            eventTracker.sendGdprClickAcceptOnlyGdpr();
        } else {
            contactWithSupportForGdpr();

            eventTracker.sendGdprClickDeclineOnlyGdpr();
        }
    }

    @Override
    public void acceptAdvertising(boolean accept) {
        // This step and acceptProfiling only store their flag and advance; nothing is submitted
        // until acceptThirdParties.
        sendAdvertisingNotifications = accept;
        view.showNextSlide();

        if(accept) {
            eventTracker.sendGdprClickAcceptCommunications();
        } else {
            eventTracker.sendGdprClickDeclineCommunications();
        }
    }

    @Override
    public void acceptProfiling(boolean accept) {
        profileForAdvertising = accept;
        view.showNextSlide();

        if(accept) {
            eventTracker.sendGdprClickAcceptProfiling();
        } else {
            eventTracker.sendGdprClickDeclineProfiling();
        }
    }

    @Override
    public void acceptThirdParties(boolean accept) {
        shareAdvertisingDataWithThirdParties = accept;
        // The third-parties step is the final one: it stores its flag and submits at once, sending
        // whatever the other two flags hold at that time. For example, accept, decline, accept
        // across the three steps saves notifications true, profiling false and third parties true.
        acceptGdprConditionsWithCustomConfig();

        if(accept) {
            eventTracker.sendGdprClickAcceptThirdParties();
        } else {
            eventTracker.sendGdprClickDeclineThirdParties();
        }
    }

    @Override
    public void clickedContactSupport() {
        contactWithSupportForGdpr();

        eventTracker.sendGdprClickContactSupport();
    }

    private void contactWithSupportForGdpr() {
        // The support link comes from a string resource id rather than from the view model.
        actionCommandFactory.createLaunchUrlInBrowserCommand(R.string.GDPR_CONTACT_SUPPORT_URL).execute();
    }
}
