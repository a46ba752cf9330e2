/*
 * Screen telling the user that two-factor authentication must be enabled. onCreate sets a toolbar
 * with no title and a back option, then attaches to the injected presenter. The presenter fills
 * the explanation text with the email address through fillTwoFactorAuthInfoWithSendingEmail and
 * closes the screen through finishView. The enable button only forwards to the presenter. The
 * overrides give BaseActivity its layout, dependency module and analytics name.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.TwoFactorAuthNeedsToBeEnabledActivityModule;
import com.belbetec.belbetec.presentation.modules.account.TwoFactorAuthNeedsToBeEnabledPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TwoFactorAuthNeedsToBeEnabledActivity extends BaseActivity
        implements TwoFactorAuthNeedsToBeEnabledPresenter.View{

    @BindView(R.id.lbl_2fa_explain)
    TextView lbl2faExplain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    TwoFactorAuthNeedsToBeEnabledPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar();
        // Attached after the toolbar is set, so the presenter's first callbacks find the screen
        // ready.
        presenter.attachView(this);
    }

    private void configureToolbar() {
        // An empty title leaves only the back arrow showing in the toolbar.
        new ToolBarManager(toolbar).configureToolbar(this, "", ToolBarManager.LeftOption.BACK);

    }

    @OnClick(R.id.btnActive)
    public void clickedEnable2fa() {
        // The presenter decides what enabling does; this method adds nothing.
        presenter.clickedEnable2fa();
    }

    @Override
    public void fillTwoFactorAuthInfoWithSendingEmail(String email) {
        // getString first puts the email into the format string, then Html.fromHtml turns the
        // resource's markup into styled text for the label.
        lbl2faExplain.setText(Html.fromHtml(getString(R.string.explain_login_2fa, email)));
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<>(Arrays.asList(new TwoFactorAuthNeedsToBeEnabledActivityModule()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_factor_auth_needs_to_be_enable;
    }

    @Override
    public void finishView() {
        // Lets the presenter end the screen without holding a reference to the activity.
        finish();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_two_factor_auth_needs_to_be_enable);
    }
}
