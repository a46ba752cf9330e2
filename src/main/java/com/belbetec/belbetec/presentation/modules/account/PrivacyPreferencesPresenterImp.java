/*
 * Drives the privacy-preferences screen. onStart loads the push, SMS and email flags through
 * GetPrivacyPreferencesUseCase and shows them, and each change saves all three through
 * EditPrivacyPreferencesUseCase and redraws from the returned result. The last loaded or saved
 * PrivacyPreferences is kept in a field so that a failed save can restore the screen. attachView
 * must come first, because every path calls the view. A load failure shows the error and closes
 * the screen once its button is pressed, a save failure only shows the error, and the privacy link
 * opens a country-specific terms URL.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.config.TermOfServiceUrlHelper;
import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.PrivacyPreferencesViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

public class PrivacyPreferencesPresenterImp extends BasePresenterImp<PrivacyPreferencesPresenter.View> implements PrivacyPreferencesPresenter {


  /**
   * Set only by attachView; every use case callback dereferences it, so it must be attached before
   * onStart or preferencesChanged.
   */
  private PrivacyPreferencesPresenter.View view;
  private final GetPrivacyPreferencesUseCase getPrivacyPreferencesUseCase;
  private final EditPrivacyPreferencesUseCase editPrivacyPreferencesUseCase;
  /**
   * Null until the first successful load or save; each success replaces it with the values the use
   * case returned.
   */
  private PrivacyPreferences privacyPreferences;
  private ActionCommandFactory actionCommandFactory;
  private Identity identity;
  private TermOfServiceUrlHelper termOfServiceUrlHelper;

  @Inject
  public PrivacyPreferencesPresenterImp(SdkErrorResolver sdkErrorResolver,
                                        MessageView messageView,
                                        ErrorTranslator errorTranslator,
                                        ActionCommandFactory actionCommandFactory,
                                        AuthFlowColaborator authFlowColaborator,
                                        LogoutUseCase logoutUseCase,
                                        GetPrivacyPreferencesUseCase getPrivacyPreferencesUseCase,
                                        EditPrivacyPreferencesUseCase editPrivacyPreferencesUseCase,
                                        Identity identity, TermOfServiceUrlHelper termOfServiceUrlHelper) {
    // The first six collaborators go to the base class, which supplies handleDomainError;
    // actionCommandFactory is also kept here for launching URLs.
    super(sdkErrorResolver, messageView, errorTranslator,
        actionCommandFactory, authFlowColaborator, logoutUseCase);
    this.getPrivacyPreferencesUseCase = getPrivacyPreferencesUseCase;
    this.editPrivacyPreferencesUseCase = editPrivacyPreferencesUseCase;
    this.actionCommandFactory = actionCommandFactory;
    this.identity = identity;
    this.termOfServiceUrlHelper = termOfServiceUrlHelper;
  }

  @Override
  public void attachView(PrivacyPreferencesPresenter.View view) {
    this.view = view;
  }

  @Override
  public void onStart() {
    // The preferences are reloaded on every onStart, so returning to the screen shows fresh
    // values.
    getUserPreferencesFromDomain();
  }

  private void getUserPreferencesFromDomain() {
    // The wait view is shown before the request and hidden in both the success and error
    // callbacks.
    view.showWaitView();
    getPrivacyPreferencesUseCase.execute(new GetPrivacyPreferencesUseCase.Callback() {
      @Override
      public void getPrivacyPreferencesOk(PrivacyPreferences privacyPreferences) {
        PrivacyPreferencesPresenterImp.this.privacyPreferences = privacyPreferences;
        // The field is updated before drawing so that it always matches what the screen shows,
        // which the edit error path relies on.
        view.fillPrivacyPreferencesValues(new PrivacyPreferencesViewModel(privacyPreferences));
        view.hideWaitView();
      }

      @Override
      public void getPrivacyPreferencesError(DomainError domainError) {
        // The wait view is hidden before error handling, so it is gone whether or not the screen
        // is later finished.
        view.hideWaitView();
        // Without loaded values the screen has nothing to show, so this error path closes it after
        // the user acknowledges the message.
        handleDomainErrorAndFinish(domainError);
      }
    });
  }

  @Override
  public void preferencesChanged(boolean pushPreference, boolean smsPreference, boolean emailPreference) {
    // Saving uses its own edit wait view, separate from the one shown while loading.
    view.showWaitViewForEdit();
    editPrivacyPreferencesUseCase.execute(
        pushPreference, smsPreference, emailPreference,
        new EditPrivacyPreferencesUseCase.Callback() {

          @Override
          public void editPrivacyPreferencesOk(PrivacyPreferences privacyPreferences) {
            // The screen is redrawn from the values the use case returns rather than from the
            // user's toggles, so it reflects what was actually saved.
            PrivacyPreferencesPresenterImp.this.privacyPreferences = privacyPreferences;
            view.fillPrivacyPreferencesValues(new PrivacyPreferencesViewModel(privacyPreferences));
            view.hideWaitViewForEdit();
          }

          @Override
          public void editPrivacyPreferencesError(DomainError domainError) {
            // Redraws the last loaded or saved values, undoing the user's toggles, and then reports
            // the error. If no load or save has succeeded yet, privacyPreferences is still
            // null here.
            view.fillPrivacyPreferencesValues(new PrivacyPreferencesViewModel(privacyPreferences));
            view.hideWaitViewForEdit();
            // Unlike a load failure, a save failure leaves the screen open with the restored
            // values.
            handleDomainError(domainError);
          }
        });
  }

  @Override
  public void privacyPolicyClicked() {
    // The URL is chosen by the country of the current identity, so it depends on the user's
    // account data.
    String privacyOfServiceUrl = termOfServiceUrlHelper.getTermsOfServiceUrl(
            identity.getIdentity().getCountry());
    actionCommandFactory.createLaunchUrlInBrowserCommand(privacyOfServiceUrl).execute();
  }

  private void handleDomainErrorAndFinish(DomainError domainError) {
    // The callback runs when the user presses the message's button and only then closes the view.
    handleDomainError(domainError, new MessageView.ButtonClickedCallback() {
      @Override public void onButtonClicked() {
        view.finishView();
      }
    });
  }
}
