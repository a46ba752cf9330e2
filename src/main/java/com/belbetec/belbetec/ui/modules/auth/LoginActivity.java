/*
 * Lets the user type an email and password to log in, or ask to recover the password, and hands
 * the field text to LoginPresenter. The presenter answers through the View methods, which fill the
 * fields and show or hide a modal wait view. The intent extras are read in getModules and passed
 * to LoginActivityModule, so the injected presenter is built with them. BaseActivity.onCreate
 * builds the graph from getModules, binds the views and injects the presenter before the rest of
 * this class's onCreate runs.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.LoginActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.LoginPresenter;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.AlreadyRegisteredInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Email and password login. Opened by LoginActionCommand, whose extras (either may be null) fill
 * the fields in.
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.View {

    /**
     * Intent extra keys. Both values are read as Serializable and cast, so whatever is put under
     * them must be an AlreadyRegisteredInfo and a LoginInfo respectively.
     */
    public static final String PARAM_ALREADY_REGISTER_INFO = "PARAM_ALREADY_REGISTER_INFO";
    public static final String PARAM_LOGIN_INFO = "PARAM_LOGIN_INFO";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.txtEmail)
    EditText txtEmail;

    @BindView(R.id.txtPassword)
    EditText txtPassword;

    @Inject
    LoginPresenter presenter;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate: the toolbar and presenter fields are set there by view
        // binding and injection, and would be null before it.
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
        presenter.attachView(this);
    }

    @OnClick(R.id.btnLogin)
    public void onClickLogin() {
        presenter.clickedLogin(txtEmail.getText().toString(), txtPassword.getText().toString());
    }

    @OnEditorAction(R.id.txtPassword)
    protected boolean txtPasswordEditorAction(int actionId) {
        // Only the keyboard's Done action submits; returning false for other actions leaves them
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClickLogin();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnRecoverPassword)
    public void onClickRecoverPassword() {
        // Only the email is sent; the password field plays no part in recovery.
        presenter.clickedRecoverPassword(txtEmail.getText().toString());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new LoginActivityModule(
                (AlreadyRegisteredInfo) getIntent().getSerializableExtra(PARAM_ALREADY_REGISTER_INFO),
                (LoginInfo) getIntent().getSerializableExtra(PARAM_LOGIN_INFO)));
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_login);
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
    public void fillEmail(String email) {
        txtEmail.setText(email);
    }

    @Override
    public void fillPassword(String password) {
        txtPassword.setText(password);
    }
}
