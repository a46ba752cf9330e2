/*
 * Holds the last user preferences returned by the use cases plus the list of languages, and drives
 * the view from them. onStart fetches both. Every change, whether a switch or a language, goes
 * through save, which sends all three values with only one altered and then repaints from
 * userPreferences via fillValues. On success userPreferences is replaced by the returned object;
 * on failure the old one is kept, which is how the view snaps back. A failed initial load passes
 * handleDomainError a callback that closes the screen.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.entities.Language;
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
import com.belbetec.belbetec.presentation.modules.account.viewmodels.LanguageViewModel;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.UserPreferencesViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the user's email-offers and ticket-notification switches and the language of their mails,
 * reloaded on every start. A toggle saves both switches; they are locked while it is saved and
 * go back to the stored values if it fails. The language button lists the languages to choose from.
 */
public class UserPreferencesPresenterImp extends BasePresenterImp<UserPreferencesPresenter.View> implements UserPreferencesPresenter {

    private UserPreferencesPresenter.View view;
    private final GetUserPreferencesUseCase getUserPreferencesUseCase;
    private final EditUserPreferencesUseCase editUserPreferencesUseCase;
    /**
     * Null until the first successful load; changedCheckNews, changedCheckTicketNotifications and
     * clickedLanguageForMails return early while it is null.
     */
    private UserPreferences userPreferences;
    private List<Language> languages = new ArrayList<>();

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
            public void getUserPreferencesOk(UserPreferences preferences, List<Language> languageList) {
                view.hideWaitView();
                userPreferences = preferences;
                // A null list from the use case is replaced by an empty one, so fillValues and
                // clickedLanguageForMails can loop over it without checks.
                languages = languageList != null ? languageList : new ArrayList<>();
                fillValues();
            }

            @Override
            public void getUserPreferencesError(DomainError error) {
                view.hideWaitView();
                // The callback given to handleDomainError closes the screen, since there are no
                // preferences to show.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void clickedLanguageForMails() {
        if (userPreferences == null) {
            return;
        }
        List<LanguageViewModel> viewModels = new ArrayList<>();
        for (Language language : languages) {
            // A language is marked selected when its code equals the stored language code; the
            // rows keep the order of languages, so a picked position maps straight back into that
            // list.
            viewModels.add(new LanguageViewModel(language.getName(), language.getCode().equals(userPreferences.getLanguage())));
        }
        view.showLanguagesForMails(viewModels);
    }

    @Override
    public void selectedLanguageForMails(int position) {
        // Keeps both switch values and sends only the language code at the chosen position.
        save(userPreferences.isEmailEnabled(), userPreferences.isPushEnabled(), languages.get(position).getCode());
    }

    @Override
    public void changedCheckNews(boolean news) {
        if (userPreferences == null) {
            return;
        }
        // Only the news switch changes; the ticket switch and the language are resent from the
        // stored preferences.
        save(news, userPreferences.isPushEnabled(), userPreferences.getLanguage());
    }

    @Override
    public void changedCheckTicketNotifications(boolean ticketNotifications) {
        if (userPreferences == null) {
            return;
        }
        // Only the ticket switch changes; the email switch and the language come from the stored
        // preferences.
        save(userPreferences.isEmailEnabled(), ticketNotifications, userPreferences.getLanguage());
    }

    private void save(boolean news, boolean ticketNotifications, String language) {
        // The switches show the requested values right away, before the response arrives.
        view.updateSwitchNews(false, news);
        view.updateSwitchNotifications(false, ticketNotifications);
        editUserPreferencesUseCase.execute(news, ticketNotifications, language, new EditUserPreferencesUseCase.Callback() {
            @Override
            public void editUserPreferencesOk(UserPreferences preferences) {
                // The saved object returned by the use case replaces the local copy before
                // repainting.
                userPreferences = preferences;
                fillValues();
            }

            @Override
            public void editUserPreferencesError(DomainError error) {
                // Repainting happens before handleDomainError, using the unchanged
                // userPreferences.
                fillValues();
                handleDomainError(error);
            }
        });
    }

    private void fillValues() {
        // Falls back to the raw code when no language matches. With "en" stored and an entry
        // ("en", "English") in the list, the view shows "English"; if several entries share the
        // code, the last one wins.
        String emailLanguageName = userPreferences.getLanguage();
        for (Language language : languages) {
            if (language.getCode().equals(userPreferences.getLanguage())) {
                emailLanguageName = language.getName();
            }
        }
        view.fillUserPreferencesValues(new UserPreferencesViewModel(userPreferences.isEmailEnabled(),
                userPreferences.isPushEnabled(), emailLanguageName));
    }
}
