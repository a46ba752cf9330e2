/*
 * Confirmation screen shown once two-factor authentication is enabled. It has no bound fields. The
 * OK button and the close button both call the presenter's clickedFinish, and the presenter closes
 * the screen through finishView. The overrides give BaseActivity its layout, dependency module and
 * analytics name.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;

import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.TwoFactorAuthSuccessfullyEnabledActivityModule;
import com.belbetec.belbetec.presentation.modules.account.TwoFactorAuthSuccessfullyEnabledPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TwoFactorAuthSuccessfullyEnabledActivity extends BaseActivity
        implements TwoFactorAuthSuccessfullyEnabledPresenter.View {

    @Inject
    TwoFactorAuthSuccessfullyEnabledPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No toolbar or view setup happens here, so attaching is the only step after the base
        // setup.
        presenter.attachView(this);
    }

    /**
     * Both ids share one handler, so either button gives the same result.
     */
    @OnClick({R.id.two_factor_auth_successfully_enabled_btnOk, R.id.btnClose})
    public void clickedFinish() {
        presenter.clickedFinish();
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<>(Arrays.asList(new TwoFactorAuthSuccessfullyEnabledActivityModule()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_factor_auth_successfully_enabled;
    }

    @Override
    public void finishView() {
        // Called by the presenter, so the presenter decides when the screen closes.
        finish();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_activation_two_factor_auth_successfully);
    }

}
