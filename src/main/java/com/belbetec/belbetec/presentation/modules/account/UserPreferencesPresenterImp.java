package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.entities.UserPreferences;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.account.EditUserPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetUserPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.UserPreferencesViewModel;

import javax.inject.Inject;

/**
 * Shows the user's email-offers and ticket-notification switches and the language of their mails,
 * reloaded on every start. A toggle saves both switches; they are locked while it is saved and
 * go back to the stored values if it fails.
 */
public class UserPreferencesPresenterImp extends BasePresenterImp<UserPreferencesPresenter.View> implements UserPreferencesPresenter {

    private UserPreferencesPresenter.View view;
    private final GetUserPreferencesUseCase getUserPreferencesUseCase;
    private final EditUserPreferencesUseCase editUserPreferencesUseCase;
    private UserPreferences userPreferences;
    private String emailLanguageName;

    @Inject
    public UserPreferencesPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetUserPreferencesUseCase getUserPreferencesUseCase, EditUserPreferencesUseCase editUserPreferencesUseCase) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getUserPreferencesUseCase = getUserPreferencesUseCase;
        this.editUserPreferencesUseCase = editUserPreferencesUseCase;
    }

    @Override
    public void attachView(UserPreferencesPresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getUserPreferencesUseCase.execute(new GetUserPreferencesUseCase.Callback() {
            @Override
            public void getUserPreferencesOk(UserPreferences preferences, String languageName) {
                view.hideWaitView();
                userPreferences = preferences;
                emailLanguageName = languageName;
                fillValues();
            }

            @Override
            public void getUserPreferencesError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    /**
     * No screen to choose the mail language exists in the app, so the button only shows it.
     */
    @Override
    public void clickedLanguageForMails() {
    }

    @Override
    public void changedCheckNews(boolean news) {
        if (userPreferences == null) {
            return;
        }
        save(news, userPreferences.isPushEnabled());
    }

    @Override
    public void changedCheckTicketNotifications(boolean ticketNotifications) {
        if (userPreferences == null) {
            return;
        }
        save(userPreferences.isEmailEnabled(), ticketNotifications);
    }

    private void save(boolean news, boolean ticketNotifications) {
        view.updateSwitchNews(false, news);
        view.updateSwitchNotifications(false, ticketNotifications);
        editUserPreferencesUseCase.execute(news, ticketNotifications, new EditUserPreferencesUseCase.Callback() {
            @Override
            public void editUserPreferencesOk(UserPreferences preferences) {
                userPreferences = preferences;
                fillValues();
            }

            @Override
            public void editUserPreferencesError(DomainError error) {
                fillValues();
                handleDomainError(error);
            }
        });
    }

    private void fillValues() {
        view.fillUserPreferencesValues(new UserPreferencesViewModel(userPreferences.isEmailEnabled(),
                userPreferences.isPushEnabled(), emailLanguageName));
    }
}
