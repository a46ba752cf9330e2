/*
 * Notification preferences screen with a switch for email offers, a switch for ticket
 * notifications, and a button that picks the language for emails. onCreate builds a modal wait
 * view, sets the toolbar and attaches to the presenter. onStart calls presenter.onStart each time
 * the screen becomes visible. The presenter pushes values through fillUserPreferencesValues and
 * the update methods, and shows choices through showLanguagesForMails. User actions go back as
 * changedCheckNews, changedCheckTicketNotifications and selectedLanguageForMails. Each switch has
 * a tag under R.id.edit_from_code that tells user toggles from changes made in code, so the
 * presenter's own updates are not sent back to it.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.UserPreferencesActivityModule;
import com.belbetec.belbetec.presentation.modules.account.UserPreferencesPresenter;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.LanguageViewModel;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.UserPreferencesViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.account.cells.SelectLanguageCell;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class UserPreferencesActivity extends BaseActivity implements UserPreferencesPresenter.View {

    @Inject
    UserPreferencesPresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switchNews)
    Switch switchNews;
    @BindView(R.id.switchTicketNotifications)
    Switch switchTicketNotifications;
    @BindView(R.id.btnLanguageForMails)
    Button btnLanguageForMails;

    /**
     * Null until initView runs in onCreate, so showWaitView and hideWaitView need onCreate to have
     * finished.
     */
    WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before attachView, so the wait view exists if the presenter shows it straight away.
        initView();
        configureToolbar();
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the presenter can
        // refresh the values.
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.notifications), ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<>(Arrays.asList(new UserPreferencesActivityModule()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_preferences;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_user_preferences);
    }

    @Override
    public void fillUserPreferencesValues(UserPreferencesViewModel userPreferencesViewModel) {
        // Both switches are made clickable when real values arrive, so a switch dimmed by an
        // earlier update becomes usable again.
        updateSwitchNews(true, userPreferencesViewModel.isActiveEmailOffers());
        updateSwitchNotifications(true, userPreferencesViewModel.isActiveTicketNotification());
        btnLanguageForMails.setText(userPreferencesViewModel.getEmailLanguage());
    }

    @OnClick(R.id.btnLanguageForMails)
    public void onClickLanguageForMails() {
        presenter.clickedLanguageForMails();
    }

    @OnCheckedChanged(R.id.switchNews)
    public void onClickChkNews() {
        // It is necessary to avoid triggering this click when the state changes from the code.
        if (Boolean.FALSE.equals(switchNews.getTag(R.id.edit_from_code))) {
            // Reached only while the tag is FALSE. Before updateSwitchNews first runs, the tag is
            // null, Boolean.FALSE.equals(null) is false, and a toggle is not forwarded.
            presenter.changedCheckNews(switchNews.isChecked());
        }
    }

    @Override
    public void updateSwitchNews(boolean clickable, boolean news) {
        switchNews.setClickable(clickable);
        // A switch that is not clickable is shown at half opacity; a clickable one is shown fully
        // opaque.
        switchNews.setAlpha(clickable ? 1 : 0.5f);
        // setChecked calls the checked-change listener right away when the state changes, so the
        // tag must be true around it. Resetting the tag first would send the presenter's own value
        // back to it.
        switchNews.setTag(R.id.edit_from_code, true);
        switchNews.setChecked(news);
        switchNews.setTag(R.id.edit_from_code, false);
    }

    @OnCheckedChanged(R.id.switchTicketNotifications)
    public void onClickSwitchNotifications() {
        // It is necessary to avoid triggering this click when the state changes from the code.
        if (Boolean.FALSE.equals(switchTicketNotifications.getTag(R.id.edit_from_code))) {
            // Same guard as for the news switch; the value sent is the switch's state after the
            // toggle.
            presenter.changedCheckTicketNotifications(switchTicketNotifications.isChecked());
        }
    }

    @Override
    public void updateSwitchNotifications(boolean clickable, boolean notifications) {
        switchTicketNotifications.setClickable(clickable);
        switchTicketNotifications.setAlpha(clickable ? 1 : 0.5f);
        // Tagging around setChecked keeps this change from coming back through
        // onClickSwitchNotifications.
        switchTicketNotifications.setTag(R.id.edit_from_code, true);
        switchTicketNotifications.setChecked(notifications);
        switchTicketNotifications.setTag(R.id.edit_from_code, false);
    }

    @Override
    public void showLanguagesForMails(List<LanguageViewModel> languages) {
        // Cells in a plain list, where their selected state stays as the view model sets it.
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Built before the loop so each cell's listener can capture the dialog and dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(list).create();
        // An empty list still opens a dialog, with no cells in it.
        for (int i = 0; i < languages.size(); i++) {
            SelectLanguageCell cell = new SelectLanguageCell(this);
            cell.fillData(languages.get(i));
            // Copied into a fresh local on each pass so the lambda captures this cell's index; the
            // third cell reports 2, its place in languages.
            int position = i;
            cell.setOnClickListener(clicked -> {
                // The dialog closes before the presenter hears of the choice, so whatever the
                // presenter shows next is not behind it.
                dialog.dismiss();
                presenter.selectedLanguageForMails(position);
            });
            list.addView(cell);
        }
        dialog.show();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        // rootView is the container the modal wait view covers; hideWaitView must pass the same
        // view.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }
}
