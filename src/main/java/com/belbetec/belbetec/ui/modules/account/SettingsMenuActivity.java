/*
 * Settings menu screen that shows the application version and hands taps on its notifications and
 * privacy buttons to the presenter. onCreate runs the base setup, gives the toolbar a settings
 * title and a back option, and then attaches itself to the injected presenter, which fills in the
 * version through fillVersionName. The overrides supply the layout, the dependency module and the
 * analytics screen name to BaseActivity. The two @OnClick methods only forward to the presenter
 * and hold no logic of their own.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SettingsMenuActivityModule;
import com.belbetec.belbetec.presentation.modules.account.SettingsMenuPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SettingsMenuActivity extends BaseActivity implements SettingsMenuPresenter.View {

    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtAplicationVersion)
    TextView txtAplicationVersion;

    @Inject
    SettingsMenuPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // configureToolbar reads the toolbar field, so it relies on the views being bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        configureToolbar();
        // Attached last, so any callback the presenter makes at once finds the toolbar already set
        // up.
        presenter.attachView(this);
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.settings), ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void fillVersionName(String versionName, int versionCode) {
        // app_version gets the name and the integer code as its two format arguments, for example
        // "2.1" and 45.
        txtAplicationVersion.setText(getString(R.string.app_version, versionName, versionCode));
    }

    @Override
    protected List<Object> getModules() {
        // Wrapping Arrays.asList in an ArrayList gives a list that can still grow.
        return new ArrayList<>(Arrays.asList(new SettingsMenuActivityModule()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_menu;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_settings_menu);
    }

    @OnClick(R.id.btnNotifications)
    public void clickedBtnNotifications() {
        presenter.clickedNotifications();
    }

    @OnClick(R.id.btnPrivacyPreferences)
    public void clickedBtnPrivacyPreferences() {
        presenter.clickedPrivacyPreferences();
    }
}
