/*
 * Shows the change-password form and hands its input to ChangePasswordPresenter, which drives the
 * screen back through the View methods this activity implements. onCreate prepares the wait view
 * and the toolbar before attaching the presenter. The button handler passes the three text fields
 * straight to the presenter, which decides whether they are acceptable.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.ChangePasswordActivityModule;
import com.belbetec.belbetec.presentation.modules.account.ChangePasswordPresenter;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.components.waitview.WaitViewImp;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordPresenter.View {

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.inputCurrentPassword)
    EditText inputCurrentPassword;

    @BindView(R.id.inputNewPassword)
    EditText inputNewPassword;

    @BindView(R.id.inputRepeatPassword)
    EditText inputRepeatPassword;

    @Inject
    ChangePasswordPresenter presenter;

    /**
     * Created in initView rather than injected, so showWaitView and hideWaitView must not be
     * called before onCreate has run.
     */
    WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        configureToolbar();

        // Attaching last means that any call the presenter makes on attach finds waitView and the
        // toolbar already set up.
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new WaitViewImp(this);
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar)
                .configureToolbar(this, getString(R.string.change_password), ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        // Returns a mutable ArrayList rather than the fixed-size list from Arrays.asList, so the
        // module list can still be added to.
        return new ArrayList<>(Arrays.asList(new ChangePasswordActivityModule()));
    }

    @OnClick(R.id.btnChangePassword)
    public void onClickChangePassword() {
        // Sends the raw text of all three fields, including empty strings for blank fields.
        // toString is needed because getText returns an Editable.
        presenter.clickedChangedPassword(inputCurrentPassword.getText().toString(),
                inputNewPassword.getText().toString(),
                inputRepeatPassword.getText().toString());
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
    public void finishView() {
        // Closes the activity only when the presenter asks for it; the presenter decides when.
        finish();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_edit_password);
    }
}
