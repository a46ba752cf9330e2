/*
 * Screen for editing two loyalty card numbers, acting as the passive view for
 * LoyaltyCardsPresenter. The activity forwards events to the presenter: the save click, the back
 * press and every text edit. The presenter drives the screen back through fillViewValues,
 * enableSaveButton and disableSaveButton, the wait view and finishView. Text watchers are attached
 * only when the presenter calls initCardNumbersChangesListener, and each edit reports both current
 * numbers together.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.LoyaltyCardsActivityModule;
import com.belbetec.belbetec.presentation.modules.account.LoyaltyCardsPresenter;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.LoyaltyCardsViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardUtil;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LoyaltyCardsActivity extends BaseActivity implements LoyaltyCardsPresenter.View {

    /**
     * Injected presenter; it must be set before onCreate reaches attachView, since every user
     * event is forwarded to it.
     */
    @Inject LoyaltyCardsPresenter presenter;

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txtRenfeCard) EditText txtRenfeCard;
    @BindView(R.id.txtCrtmCard) EditText txtCrtmCard;
    @BindView(R.id.btnSave) Button btnSave;

    WaitView waitView;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wait view and toolbar are set up before attachView, so any call the presenter makes
        // back into the view while attaching finds them ready.
        initView();
        configureToolbar();

        presenter.attachView(this);
    }

    private void initView() {
        // One modal wait view, created once and shown or hidden over rootView.
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // Empty title, with the back arrow as the left option.
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<>(Arrays.asList(
                new LoyaltyCardsActivityModule()));
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_loyalty_cards;
    }

    @Override
    protected String getTrackingScreenName() {
        return this.getString(R.string.analytics_loyalty_cards_screen_name);
    }

    @OnClick(R.id.btnSave)
    public void onClickBtnSave() {
        // The keyboard is hidden before the presenter saves, so it is closed whether the save ends
        // in the wait view or in finishView.
        KeyboardUtil.hideKeyboard(this);
        presenter.clickedSave();
    }

    @Override
    public void fillViewValues(LoyaltyCardsViewModel viewModel) {
        // If the watchers are already attached, these setText calls trigger them, and the filled
        // values are reported to the presenter as a change.
        txtRenfeCard.setText(viewModel.getRenfeCardNumber());
        txtCrtmCard.setText(viewModel.getCrtmCardNumber());
    }

    @Override
    public void initCardNumbersChangesListener() {
        initChangeListenerForField(txtRenfeCard);
        initChangeListenerForField(txtCrtmCard);
    }

    private void initChangeListenerForField(EditText txtField) {
        // Each call adds another watcher, so calling initCardNumbersChangesListener twice would
        // report every edit twice.
        txtField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read on every change, so the presenter always gets the full
                // pair; typing 7 into the Renfe field while the CRTM field holds 42 sends ("7",
                // "42").
                presenter.cardsNumbersChange(txtRenfeCard.getText().toString(), txtCrtmCard.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void enableSaveButton() {
        btnSave.setEnabled(true);
    }

    @Override
    public void disableSaveButton() {
        btnSave.setEnabled(false);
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

    @Override public void onBackPressed() {
        // super is not called, so back does not close the screen by itself; the presenter decides
        // and closes it through finishView.
        presenter.onBackPresed();
    }

}
