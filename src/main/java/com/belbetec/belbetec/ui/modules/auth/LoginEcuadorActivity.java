/*
 * Login screen of the Ecuador flow: it hands the typed email and password, or a tap on recover, to
 * LoginEcuadorPresenter. It shows a modal wait view over rootView whenever the presenter asks for
 * one. It takes no intent extras, so its module is built with no arguments.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.LoginEcuadorActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.LoginEcuadorPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Login of the Ecuador welcome: email and password, and a link to recover the password on the
 * partner's web site.
 */
public class LoginEcuadorActivity extends BaseActivity implements LoginEcuadorPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.txtEmail)
    EditText txtEmail;

    @BindView(R.id.txtPassword)
    EditText txtPassword;

    @Inject
    LoginEcuadorPresenter presenter;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
        // waitView is created before the view is attached, so the presenter can call showWaitView
        // as soon as it has the view.
        presenter.attachView(this);
    }

    @OnClick(R.id.btnLogin)
    public void onClickLogin() {
        // The field text is sent as typed, without trimming; empty fields arrive as empty strings.
        presenter.clikedLogin(txtEmail.getText().toString(), txtPassword.getText().toString());
    }

    @OnClick(R.id.btnRecoverPassword)
    public void onClickRecover() {
        // No field text is passed; recovery here does not use the typed email.
        presenter.clickedRecover();
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new LoginEcuadorActivityModule());
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_ecuador;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_login_ecuador);
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }
}
