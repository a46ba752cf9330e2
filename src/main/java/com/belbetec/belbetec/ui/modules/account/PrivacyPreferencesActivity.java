/*
 * Screen with three advertising consent switches and a privacy policy link, acting as the passive
 * view of PrivacyPreferencesPresenter. The presenter sets the switches through
 * fillPrivacyPreferencesValues, and each user toggle sends all three current states back through
 * preferencesChanged. A view tag tells switch changes made by code apart from user toggles. While
 * an edit is saved, showWaitViewForEdit locks and dims the switches until hideWaitViewForEdit.
 * presenter.onStart runs on each start, after attachView has been called from onCreate.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PrivacyPreferencesActivityModule;
import com.belbetec.belbetec.presentation.modules.account.PrivacyPreferencesPresenter;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.PrivacyPreferencesViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PrivacyPreferencesActivity extends BaseActivity implements PrivacyPreferencesPresenter.View {

    @Inject PrivacyPreferencesPresenter presenter;

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.switchEndAdvertisingNotifications) Switch switchEndAdvertisingNotifications;
    @BindView(R.id.switchProfileForAdvertising) Switch switchProfileForAdvertising;
    @BindView(R.id.switchShareAdvertisingDataWithThirdParties) Switch switchShareAdvertisingDataWithThirdParties;

    WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        configureToolbar();

        // attachView comes after the wait view and toolbar are built, so callbacks made while
        // attaching find them ready.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded on every start, including returns to this screen, not only on first creation.
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // Toolbar titled with the customice_privacy string, with a back arrow.
        toolBarManager.configureToolbar(this, getString(R.string.customice_privacy), ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<>(Arrays.asList(
                new PrivacyPreferencesActivityModule()));
    }


    @Override
    protected String getTrackingScreenName() {
        return this.getString(R.string.analytics_name_privacy_preferences);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_privacy_preferences;
    }

    @Override
    public void fillPrivacyPreferencesValues(PrivacyPreferencesViewModel preferencesViewModel) {
        // Each switch goes through updateSwitch, so filling in values is not sent back to the
        // presenter as a user change.
        updateSwitch(switchEndAdvertisingNotifications, preferencesViewModel.isActiveSendAdvertisingNotifications());
        updateSwitch(switchProfileForAdvertising, preferencesViewModel.isActiveProfileForAdvertising());
        updateSwitch(switchShareAdvertisingDataWithThirdParties, preferencesViewModel.isActiveShareAdvertisingDataWithThirdParties());
    }

    // The tag marks programmatic changes so onSwitchChanged ignores them
    private void updateSwitch(Switch switchView, boolean isActive) {
        // The tag is true while setChecked runs because setChecked calls the checked-change
        // listener at once; it goes back to false afterwards so later user toggles pass the check.
        switchView.setTag(R.id.edit_from_code, true);
        switchView.setChecked(isActive);
        switchView.setTag(R.id.edit_from_code, false);
    }

    @OnCheckedChanged({R.id.switchEndAdvertisingNotifications, R.id.switchProfileForAdvertising, R.id.switchShareAdvertisingDataWithThirdParties})
    public void onSwitchChanged(CompoundButton switchView, boolean isChecked) {
        // Only a tag of FALSE counts as a user change: the tag is true during updateSwitch, and a
        // switch never passed through updateSwitch has a null tag, so its toggles are not
        // forwarded either.
        if (Boolean.FALSE.equals(switchView.getTag(R.id.edit_from_code))) {
            // All three states are sent, not just the toggled one; turning on the profile switch
            // while the other two are off sends (false, true, false).
            presenter.preferencesChanged(switchEndAdvertisingNotifications.isChecked(),
                                                  switchProfileForAdvertising.isChecked(),
                                                  switchShareAdvertisingDataWithThirdParties.isChecked());
        }
    }

    @OnClick(R.id.btnPrivacyPolicy)
    public void privacyPolicyClicked() {
        presenter.privacyPolicyClicked();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override public void showWaitView() {
        waitView.show(rootView);
    }

    @Override public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override public void showWaitViewForEdit() {
        // Lock used during an edit: the switches stop taking taps and are dimmed, while the full
        // modal wait view is kept for showWaitView.
        enableSwitch(switchEndAdvertisingNotifications, false);
        enableSwitch(switchProfileForAdvertising, false);
        enableSwitch(switchShareAdvertisingDataWithThirdParties, false);
    }

    @Override public void hideWaitViewForEdit() {
        enableSwitch(switchEndAdvertisingNotifications, true);
        enableSwitch(switchProfileForAdvertising, true);
        enableSwitch(switchShareAdvertisingDataWithThirdParties, true);
    }

    /**
     * Only clickability and alpha change; hideWaitViewForEdit restores both.
     */
    private void enableSwitch(Switch switchView, boolean enable) {
        switchView.setClickable(enable);
        // Half opacity while locked, full opacity when enabled again.
        switchView.setAlpha(enable ? 1f : 0.5f);
    }

}
