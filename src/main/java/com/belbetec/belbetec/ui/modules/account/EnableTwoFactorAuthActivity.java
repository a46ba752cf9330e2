/*
 * Screen that turns on two factor authentication, driven by EnableTwoFactorAuthPresenter through
 * its View callbacks. onCreate builds the wait view and the toolbar, then attaches to the
 * presenter. The presenter supplies the sending email and shows or hides the wait view. The enable
 * button only forwards the tap.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.EnableTwoFactorAuthActivityModule;
import com.belbetec.belbetec.presentation.modules.account.EnableTwoFactorAuthPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns on two factor authentication: shows the address the codes will be sent to and an activate
 * button.
 */
public class EnableTwoFactorAuthActivity extends BaseActivity implements EnableTwoFactorAuthPresenter.View {

    /**
     * Injected. It must be set when onCreate calls attachView.
     */
    @Inject
    EnableTwoFactorAuthPresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the formatted sentence that names the address the codes go to.
     */
    @BindView(R.id.enable_two_factor_auth_lblSendingEmail)
    TextView lblInfo;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before attachView, so an early showWaitView from the presenter has a wait view
        // to show.
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.label_two_factor_auth),
                ToolBarManager.LeftOption.BACK);
        presenter.attachView(this);
    }

    @Override
    public void fillTwoFactorAuthInfoWithSendingEmail(String sendingEmail) {
        // The string resource takes the email as its format argument.
        lblInfo.setText(getString(R.string.enable_two_factor_auth_sending_email, sendingEmail));
    }

    @OnClick(R.id.enable_two_factor_auth_btnEnable)
    public void clickedEnable() {
        presenter.clickedEnable();
    }

    /**
     * Lets the presenter close the screen.
     */
    @Override
    public void finishView() {
        finish();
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
    protected int getLayoutId() {
        return R.layout.activity_enable_two_factor_auth;
    }

    @Override
    protected List<Object> getModules() {
        // A new list on each call, holding only this screen's module.
        List<Object> modules = new ArrayList<>();
        modules.add(new EnableTwoFactorAuthActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_enable_two_factor_auth);
    }
}
