/*
 * Runs the rate-the-app popup. attachView checks whether the user has already dealt with the
 * request; if so the popup finishes at once, otherwise a screen view is logged and the popup is
 * shown. Choosing a face sends a satisfaction event and switches to the help-us-to-improve or the
 * rate layout. Not-show-again, rate and help-us-to-improve each save the attended flag, and both
 * save callbacks finish the popup whether the save succeeds or fails. Close and no-thanks finish
 * without saving, so the request can appear again.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.app.Activity;
import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.GetRateRequestAttendedUseCase;
import com.belbetec.belbetec.domain.usecases.account.SaveRateRequestAttendedUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.UserDataViewModel;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.trackers.AnalyticsTracker;
import com.belbetec.belbetec.util.trackers.EventTracker;

import javax.inject.Inject;

public class RateAppPresenterImp extends BasePresenterImp<RateAppPresenter.View>
    implements RateAppPresenter {

  /**
   * Subject line passed to the contact-support command when the user chooses to help improve the
   * app.
   */
  public static final String SUBJECT_FEEDBACK_APP = "Feedback APP";
  private RateAppPresenter.View view;
  private final GetRateRequestAttendedUseCase getRateRequestAttendedUseCase;
  private final SaveRateRequestAttendedUseCase saveRateRequestAttendedUseCase;
  private final EventTracker eventTracker;
  private AnalyticsTracker analyticsTracker;
  /**
   * Cast to Activity when the screen view is logged, so the qualified binding must supply an
   * Activity.
   */
  private Context activityContext;
  private final ActionCommandFactory actionCommandFactory;
  private final Identity identity;

  @Inject
  public RateAppPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView view,
      ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
      AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase, GetRateRequestAttendedUseCase getRateRequestAttendedUseCase,
      SaveRateRequestAttendedUseCase saveRateRequestAttendedUseCase,
      EventTracker eventTracker, AnalyticsTracker analyticsTracker, @ActivityContext Context activityContext,
      Identity identity) {
    super(sdkErrorResolver, view, errorTranslator, actionCommandFactory,
        authFlowColaborator, logoutUseCase);
    this.getRateRequestAttendedUseCase = getRateRequestAttendedUseCase;
    this.saveRateRequestAttendedUseCase = saveRateRequestAttendedUseCase;
    this.eventTracker = eventTracker;
    this.analyticsTracker = analyticsTracker;
    this.activityContext = activityContext;
    this.actionCommandFactory = actionCommandFactory;
    this.identity = identity;
  }

  @Override public void attachView(RateAppPresenter.View view) {
    this.view = view;
    // The attended check starts as soon as a view is attached; there is no separate start step.
    checkRateRaquestAttended();
  }

  private void checkRateRaquestAttended() {
    getRateRequestAttendedUseCase.execute(new GetRateRequestAttendedUseCase.Callback() {
      @Override public void getRateRequestAttendedOk(Boolean wasAttended) {
        // A true flag means the request was already handled, so the popup closes without being
        // shown.
        if (wasAttended) {
          view.finishRateApp();
        } else {
          // The screen view is logged only when the popup is actually going to be shown.
          analyticsTracker.sendScreenView((Activity) activityContext,
                  R.string.analytics_rate_app);
          view.showPopup();
        }
      }

      @Override public void getRateRequestAttendedError(DomainError domainError) {
        // A failure to read the flag is treated like an attended request: the popup is closed
        // rather than shown.
        view.finishRateApp();
      }
    });
  }

  private void saveRateRequestAttended() {
    saveRateRequestAttendedUseCase.execute(new SaveRateRequestAttendedUseCase.Callback() {
      // The popup is finished only here and in the error callback, so the save-and-close actions
      // wait for the save to report back.
      @Override public void saveRateRequestAttendedOk() {
        view.finishRateApp();
      }

      // A failed save still closes the popup, so the request may be shown again later.
      @Override public void saveRateRequestAttendedError(DomainError domainError) {
        view.finishRateApp();
      }
    });
  }

  /**
   * The face label is a string resource id sent as the event's label.
   */
  private void sendSatisfactionLevel(int faceLabelId) {
    eventTracker.sendRateAppEvent(faceLabelId);
  }

  @Override public void clickedFaceSad() {
    // Sad and normal both open the help-us-to-improve layout and differ only in the flag passed to
    // the view.
    view.showHelpUsToImproveLayout(true);
    sendSatisfactionLevel(R.string.analytics_event_label_sad);
  }

  @Override public void clickedFaceNormal() {
    view.showHelpUsToImproveLayout(false);
    sendSatisfactionLevel(R.string.analytics_event_label_normal);
  }

  @Override public void clickedFaceHappy() {
    // Only the happy face leads to the rate layout.
    view.showRateLayout();
    sendSatisfactionLevel(R.string.analytics_event_label_happy);
  }

  @Override public void clickedNotShowAgain() {
    // Nothing finishes the popup here; the save callbacks do that.
    saveRateRequestAttended();
  }

  @Override public void clickedClose() {
    view.finishRateApp();
  }

  @Override public void clickedRateApp() {
    // The go-to-store event is sent first, then the save starts and the store command runs without
    // waiting for the save callback.
    sendSatisfactionLevel(R.string.analytics_event_label_go_store);
    saveRateRequestAttended();
    actionCommandFactory.createLaunchAppUpdateInStoreCommand().execute();
  }

  @Override public void clickedHelpUsToImprove() {
    // The support request carries the subject constant and the current user's identity data, then
    // the flag is saved so the request is not repeated.
    actionCommandFactory
        .createContactSupportActionCommand(SUBJECT_FEEDBACK_APP, new UserDataViewModel(identity.getIdentity()))
        .execute();
    saveRateRequestAttended();
  }

  @Override public void clickedNoThanks() {
    // No-thanks does not save the flag, so unlike not-show-again the popup can return.
    view.finishRateApp();
  }
}
