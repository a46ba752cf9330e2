/*
 * Screen showing a referral campaign as the passive view of MgmCampaignPresenter: a title, a
 * description, an optional image and a share link. The three UTM values come from intent extras
 * and are handed to the screen's module when modules are requested, so they must be on the
 * launching intent. Taps on share, on conditions and on the copy-link views go to the presenter.
 * The presenter pushes content back through fillMgmCampaign, the copy toast, the wait view and
 * finishView.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MgmCampaignActivityModule;
import com.belbetec.belbetec.presentation.modules.account.MgmCampaignPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MgmCampaignActivity extends BaseActivity implements MgmCampaignPresenter.View {

    /**
     * Intent extra keys; whoever launches this screen puts the UTM values under these keys.
     */
    public static final String PARAM_UTM_SOURCE = "param_utm_source";
    public static final String PARAM_UTM_MEDIUM = "param_utm_medium";
    public static final String PARAM_UTM_CAMPAIGN = "param_utm_campaign";

    private ToolBarManager toolBarManager;

    @Inject ImageLoader imageLoader;

    @Inject MgmCampaignPresenter presenter;

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txtPromoCampaignTitle) TextView txtPromoCampaignTitle;
    @BindView(R.id.txtPromoCampaignDescription) TextView txtPromoCampaignDescription;
    @BindView(R.id.txtDeepLink) TextView txtDeepLink;
    @BindView(R.id.imgPromoCampaign) ImageView imgPromoCampaign;
    @BindView(R.id.btnSeeConditions) Button btnSeeConditions;

    WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // attachView runs last, after the wait view and toolbar exist, so any callback made while
        // attaching can use them.
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        // Here the toolbar is configured inside initView, with the invite-friend title and a back
        // arrow.
        configureToolbar();
    }

    private void configureToolbar() {
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.invite_friend), ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        // The module receives the three UTM extras; any extra absent from the intent is passed as
        // null.
        return new ArrayList<>(Arrays.asList(
                new MgmCampaignActivityModule(getParamUtmSource(), getParamUtmMedium(), getParamUtmCampaign())
        ));
    }

    private String getParamUtmSource() {
        return getIntent().getStringExtra(PARAM_UTM_SOURCE);
    }

    private String getParamUtmMedium() {
        return getIntent().getStringExtra(PARAM_UTM_MEDIUM);
    }

    private String getParamUtmCampaign() {
        return getIntent().getStringExtra(PARAM_UTM_CAMPAIGN);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_mgm_campaign);
    }

    @OnClick(R.id.btnShare)
    public void clickedBtnShare() {
        presenter.clickedBtnShare();
    }

    @OnClick(R.id.btnSeeConditions)
    public void clickedSeeConditions() {
        presenter.clickedSeeConditions();
    }

    /**
     * The link text and its label both copy the token, so a tap on either gives the same result.
     */
    @OnClick({R.id.txtDeepLink, R.id.txtReferalTokenLabel})
    public void clickedCopyReferalToken() {
        presenter.clickedCopyReferalToken();
    }

    @Override
    public void fillMgmCampaign(MgmCampaignViewModel viewModel) {
        // GONE rather than INVISIBLE, so the button leaves no gap when the campaign has no terms
        // URL.
        btnSeeConditions.setVisibility(viewModel.hasTermsUrl() ? View.VISIBLE : View.GONE);
        txtPromoCampaignTitle.setText(viewModel.getTitle());
        txtPromoCampaignDescription.setText(viewModel.getDescription());
        // The load is skipped when StringUtils.isEmpty reports the URL empty, and the image view
        // stays as it was.
        if (!StringUtils.isEmpty(viewModel.getImageUrl())) {
            imageLoader.loadImageNoPlaceHolder(viewModel.getImageUrl(), imgPromoCampaign, this);
        }

        txtDeepLink.setText(viewModel.getDeepLink());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promo_screen_campaign;
    }

    @Override public void finishView() {
        finish();
    }

    @Override public void showPromoCodeCopiedMessage() {
        // Short toast confirming that the link was copied.
        Toast.makeText(this, R.string.promo_register_deeplink_copied, Toast.LENGTH_SHORT).show();
    }

    @Override public void showWaitView() {
        // Shown over rootView; hideWaitView removes it from the same view.
        waitView.show(rootView);
    }

    @Override public void hideWaitView() {
        waitView.hide(rootView);
    }

}
