/*
 * Fills the view with the app version once, as soon as it is attached, and turns each menu tap
 * into a new action command built on the activity context. The view reference is not kept, so
 * nothing is sent to it after attachView.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.app.AppDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.actioncommands.PrivacyPreferencesActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.UserPreferencesActionCommand;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Settings menu: shows the installed version and opens the notification and privacy settings.
 */
public class SettingsMenuPresenterImp extends BasePresenterImp<SettingsMenuPresenter.View> implements SettingsMenuPresenter {

    private final AppDataSource appDataSource;
    /**
     * Activity-scoped context, injected with the ActivityContext qualifier, that each action
     * command is built with.
     */
    private final Context activityContext;

    @Inject
    public SettingsMenuPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                    ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                    LogoutUseCase logoutUseCase, AppDataSource appDataSource,
                                    @ActivityContext Context activityContext) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.appDataSource = appDataSource;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(SettingsMenuPresenter.View view) {
        // Version name and code are both read from the app data source at attach time; nothing
        // refreshes them later.
        view.fillVersionName(appDataSource.getAppVersionString(), appDataSource.getAppVersionCode());
    }

    @Override
    public void clickedNotifications() {
        // A fresh command is created per tap; no command instance is kept between clicks.
        new UserPreferencesActionCommand(activityContext).execute();
    }

    @Override
    public void clickedPrivacyPreferences() {
        // Same pattern as clickedNotifications, for the privacy preferences command.
        new PrivacyPreferencesActionCommand(activityContext).execute();
    }
}
