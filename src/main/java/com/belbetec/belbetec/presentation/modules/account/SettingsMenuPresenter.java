/*
 * Contract for the settings menu: the view forwards two taps, and the presenter pushes back the
 * version text.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the settings menu.
 */
public interface SettingsMenuPresenter extends Presenter<SettingsMenuPresenter.View> {
    void clickedNotifications();
    void clickedPrivacyPreferences();

    interface View {
        void fillVersionName(String versionName, int versionCode);
    }
}
