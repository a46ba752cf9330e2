/*
 * Lets the user enter the two-factor code that completes a login, and hands the typed code or a
 * resend request to LoginWithTwoFactorAuthCodePresenter. The LoginInfo extra is read in getModules
 * and given to LoginWithTwoFactorAuthCodeActivityModule, so the presenter is built around it. The
 * presenter then drives the view: it sets the label naming the email that got the code, empties
 * the code field, and shows or hides the modal wait view.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.LoginWithTwoFactorAuthCodeActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.LoginWithTwoFactorAuthCodePresenter;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Takes the two-factor code mailed to the user to finish a login. Opened by
 * LoginWithTwoFactorAuthCodeActionCommand with the login info of that login.
 */
public class LoginWithTwoFactorAuthCodeActivity extends BaseActivity implements LoginWithTwoFactorAuthCodePresenter.View {

    public static final String PARAM_LOGIN_INFO = "PARAM_LOGIN_INFO";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.lblEmailWithCodeSent)
    TextView lblEmailWithCodeSent;

    @BindView(R.id.txtTwoFactorAuthCode)
    EditText txtTwoFactorAuthCode;

    @Inject
    LoginWithTwoFactorAuthCodePresenter presenter;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
        // Attached last, after waitView exists and super.onCreate has bound the views, so any View
        // call the presenter makes right away finds everything in place.
        presenter.attachView(this);
    }

    @OnClick(R.id.btnNext)
    public void onClickNext() {
        presenter.clickedNext(txtTwoFactorAuthCode.getText().toString());
    }

    @OnEditorAction(R.id.txtTwoFactorAuthCode)
    protected boolean txtTwoFactorAuthCodeEditorAction(int actionId) {
        // The keyboard's Done action submits the code just like the Next button; other actions
        // return false and keep their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClickNext();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnResendCode)
    public void onClickResendCode() {
        presenter.clickedResendCode();
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // Cast from the Serializable extra; if the extra is missing, the module gets null.
        modules.add(new LoginWithTwoFactorAuthCodeActivityModule((LoginInfo) getIntent().getSerializableExtra(PARAM_LOGIN_INFO)));
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_with_two_factor_auth_code;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_login_with_two_factor_auth_code);
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    public void fillTwoFactorAuthInfoWithSendingEmail(String email) {
        // The email fills the format argument of the string resource, so the wording comes from
        // resources and only the address varies.
        lblEmailWithCodeSent.setText(getString(R.string.two_factor_auth_code_sent_to, email));
    }

    @Override
    public void clearTwoFactorAuthCodeView() {
        txtTwoFactorAuthCode.setText("");
    }
}
