/*
 * Hosts a screen whose content area is swapped between a MobeListView and a MobePromoView when the
 * presenter asks. Both views are built with the source view passed in the launching intent.
 * onCreate prepares the modal wait view and the toolbar before attaching the presenter, which then
 * drives the screen through the View callbacks. The same intent extra also feeds the dependency
 * module returned by getModules.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.ViatMenuActivityModule;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.viat.customviews.MobeListView;
import com.belbetec.belbetec.ui.modules.viat.customviews.MobePromoView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ViatMenuActivity extends BaseActivity implements ViatMenuPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.containerView)
    ViewGroup containerView;

    @Inject
    ViatMenuPresenter presenter;

    /**
     * Intent extra key: the caller puts a ViatMenuPresenter.SourceView under it, and
     * getParamSourceView reads it back.
     */
    public static final String PARAM_SOURCE_VIEW = "PARAM_SOURCE_VIEW";

    private ModalWaitViewImp waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        configureToolbar();
        // Attached last so that waitView and the toolbar already exist if the presenter calls
        // showWaitView or a show method as soon as it is attached; a call before initView would
        // hit a null waitView.
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.via_t), ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void showMobeMenuView() {
        // Clearing first keeps a single child in the container, so switching between the menu and
        // promo views replaces one with the other instead of stacking them.
        containerView.removeAllViews();

        MobeListView mobeListView = new MobeListView(this, getParamSourceView());
        containerView.addView(mobeListView);
    }

    @Override
    public void showMobePromoView() {
        containerView.removeAllViews();

        MobePromoView promoView = new MobePromoView(this, getParamSourceView());
        containerView.addView(promoView);
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<>(Arrays.asList(
                new ViatMenuActivityModule(getParamSourceView())
        ));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viat_menu;
    }

    /**
     * Reads the extra afresh on every call and returns null when the intent carries no such extra;
     * the cast throws if the extra holds a different Serializable type.
     */
    private ViatMenuPresenter.SourceView getParamSourceView() {
        return (ViatMenuPresenter.SourceView) getIntent().getSerializableExtra(PARAM_SOURCE_VIEW);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_viat_menu);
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
