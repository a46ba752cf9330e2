/*
 * Runs the screen where a two-factor code is entered, with DisableTwoFactorAuthPresenter deciding
 * what to do with it. The code view reports two events. A resend-mail click becomes
 * clickedResendCode. A filled-in code is submitted the same way as the Next button, so the code
 * reaches clickedNext either by itself or by tap. The presenter answers through the View methods
 * here: it shows the email the code went to, clears the entered code, toggles a modal wait view
 * and closes the screen.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.DisableTwoFactorAuthActivityModule;
import com.belbetec.belbetec.presentation.modules.account.DisableTwoFactorAuthPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.contracts.customview.AddTwoFactorAuthCodeView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DisableTwoFactorAuthActivity extends BaseActivity implements DisableTwoFactorAuthPresenter.View {

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.addTwoFactorAuthCodeView)
    AddTwoFactorAuthCodeView addTwoFactorAuthCodeView;

    @Inject
    DisableTwoFactorAuthPresenter presenter;

    private WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disable_two_factor_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        configureToolbar();

        // Attached after initView, so the code view's listeners and the wait view exist before the
        // presenter can call fillTwoFactorAuthInfoWithSendingEmail or showWaitView.
        presenter.attachView(this);
    }

    private void initView() {
        this.waitView = new ModalWaitViewImp(this);

        addTwoFactorAuthCodeView.setResendMailClickListener(this::showResendButtonClicked);
        // Filling the code submits it at once with the same call as the Next button. Both paths
        // read getAuthCode at the moment they fire, so a filled code followed by a tap on Next
        // sends the code twice.
        addTwoFactorAuthCodeView.setCodeTwoFactorAuthFillViewListener(new AddTwoFactorAuthCodeView.CodeTwoFactorAuthFillViewListener() {
            @Override
            public void codeFilled() {
                presenter.clickedNext(addTwoFactorAuthCodeView.getAuthCode());
            }
        });
    }

    private void showResendButtonClicked() {
        presenter.clickedResendCode();
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar)
                .configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<>(Arrays.asList(new DisableTwoFactorAuthActivityModule()));
    }

    @OnClick(R.id.btnNext)
    public void btnNextClicked() {
        // A manual submit path, for when the user taps Next instead of relying on the fill
        // listener.
        presenter.clickedNext(addTwoFactorAuthCodeView.getAuthCode());
    }

    @Override
    public void showWaitView() {
        this.waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        this.waitView.hide(rootView);
    }

    @Override
    public void fillTwoFactorAuthInfoWithSendingEmail(String email) {
        addTwoFactorAuthCodeView.showEmailWithCodeSent(email);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the keyboard is hidden so it does not stay
        // open after leaving.
        super.onBackPressed();

        hideKeyBoard();
    }

    @Override
    public void clearTwoFactorAuthCodeView() {
        // The presenter requests the clearing; the code view performs the actual reset.
        addTwoFactorAuthCodeView.clearTwoFactorAuthCodeView();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_disable_two_factor_auth);
    }
}
