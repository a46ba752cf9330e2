/*
 * Base screen for a paged tutorial with login, registration and social sign-in buttons, each of
 * which forwards to TutorialPresenter. onCreate builds the wait view and the pager adapter, then
 * attaches the presenter. The presenter calls back to show or hide the wait view or to reveal the
 * Ibux partner logo in the adapter. Page selections are reported to EventTracker, and activity
 * results are passed through to the presenter.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.TutorialActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.TutorialPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.auth.adapters.TutorialAdapter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.util.trackers.EventTracker;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Declared abstract, so only concrete subclasses can be launched; each of them inherits this
 * layout, these modules and the button handling.
 */
public abstract class CommonTutorialActivity extends BaseActivity implements TutorialPresenter.View {

    @Inject
    TutorialPresenter tutorialPresenter;

    @BindView(R.id.view_pager_tutorial)
    ViewPager pager;
    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.rootView)
    ViewGroup rootView;

    @Inject
    EventTracker eventTracker;

    private TutorialAdapter tutorialAdapter;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        initAdapter();
        // Attached after the adapter exists, because showIbuxPartnerLogo dereferences
        // tutorialAdapter and the presenter may call it once attached.
        tutorialPresenter.attachView(this);
    }

    private void initAdapter() {
        tutorialAdapter = new TutorialAdapter(getSupportFragmentManager());
        pager.setAdapter(tutorialAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                eventTracker.sendWelcomeTutorialPagerScrolled(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager already has its adapter when it is handed to the indicator, which draws one
        // marker per adapter page.
        pageIndicator.setViewPager(pager);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> activityModules = new LinkedList<>();
        activityModules.add(new TutorialActivityModule());
        return activityModules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_welcome);
    }

    @OnClick(R.id.btnLogin)
    public void btnLoginOnclick() {
        tutorialPresenter.clickedLogin();
    }

    @OnClick(R.id.btnRegister)
    public void btnRegisterOnClick() {
        tutorialPresenter.clickedRegister();
    }

    @OnClick(R.id.btnSocialLoginFacebook)
    public void btnSocialLoginFacebookOnClick() {
        tutorialPresenter.onFacebookButtonTapped();
    }

    @OnClick(R.id.btnSocialLoginGoogle)
    public void btnSocialLoginGoogleOnClick() {
        tutorialPresenter.onGooglePlusButtonTapped();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded unfiltered, so the presenter must ignore request codes it did
        // not start itself.
        super.onActivityResult(requestCode, resultCode, data);
        tutorialPresenter.onActivityResult(requestCode, resultCode, data);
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
    public void showIbuxPartnerLogo() {
        tutorialAdapter.showIbuxLogo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_tutorial_activity;
    }
}
