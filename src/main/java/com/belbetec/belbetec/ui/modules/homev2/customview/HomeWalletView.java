/*
 * Shows the user's wallet on the home screen as a pill-shaped card that a HomeWalletPresenter
 * fills in. Construction inflates the layout, binds the child views, injects the presenter through
 * the hosting activity and attaches the view to it, in that order. The presenter then picks one of
 * three states: a single wallet amount, a multi-wallet icon with name and optional amount, or
 * hidden. While the view is in a window, an observer on the activity lifecycle forwards start
 * events to the presenter, and taps on the root are forwarded too.
 */
package com.belbetec.belbetec.ui.modules.homev2.customview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.HomeWalletViewModule;
import com.belbetec.belbetec.presentation.modules.homev2.views.HomeWalletPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.HomeWalletViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class HomeWalletView extends RelativeLayout implements HomeWalletPresenter.View {

    @Inject
    HomeWalletPresenter presenter;

    @BindView(R.id.home_wallet_rootView)
    View rootView;
    @BindView(R.id.home_wallet_lblSingleWalletAmount)
    TextView lblSingleWalletAmount;
    @BindView(R.id.home_wallet_lblMultiWalletAmount)
    TextView lblMultiWalletAmount;
    @BindView(R.id.home_wallet_imgMultiWalletIcon)
    ImageView imgMultiWalletIcon;
    @BindView(R.id.home_wallet_lblWalletName)
    TextView lblWalletName;
    @BindView(R.id.home_wallet_singleWalletContainer)
    ViewGroup singleWalletContaine;
    @BindView(R.id.home_wallet_multiWalletContainer)
    ViewGroup multiWalletContainer;
    private DefaultLifecycleObserver lifecycleObserver;

    public HomeWalletView(Context context) {
        super(context);
        initView(context);
    }

    public HomeWalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeWalletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HomeWalletView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * All four constructors end here. Binding and injection come before attachView because the
     * show methods read the bound fields, and presenter stays null until injected.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_home_wallet, this);
        ButterKnife.bind(this, this);
        initDi();
        configureOutlineProvider();
        presenter.attachView(this);
    }

    /**
     * Gives the view a rounded-rectangle outline whose corner radius is the full height. For a
     * view 40 px tall and 200 px wide the radius is 40, more than half the height, so both short
     * ends come out fully rounded. Width and height are read from the view on each getOutline call
     * rather than fixed here.
     */
    private void configureOutlineProvider() {
        this.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight());
            }
        });
    }

    /**
     * Requires the context to be a BaseActivity; any other context fails the cast. The activity's
     * plus receives a one-element module list holding HomeWalletViewModule, and the object it
     * returns injects this view, which sets presenter.
     */
    private void initDi() {
        BaseActivity baseActivity = (BaseActivity) this.getContext();
        List<Object> modules = new LinkedList<>();
        modules.add(new HomeWalletViewModule());
        baseActivity.plus(modules).inject(this);
    }

    /**
     * Single-wallet state. It makes the whole view visible again in case hideView ran earlier,
     * shows only the single container and fills its amount text.
     */
    @Override
    public void showSingleWalletInfo(HomeWalletViewModel viewModel) {
        setVisibility(VISIBLE);
        singleWalletContaine.setVisibility(VISIBLE);
        multiWalletContainer.setVisibility(GONE);

        lblSingleWalletAmount.setText(viewModel.getAmountFormatedWithCurrency());
    }

    /**
     * Multi-wallet state. As in the single state, the view itself is made visible first so that it
     * recovers from hideView.
     */
    @Override
    public void showMultiWalletInfo(HomeWalletViewModel viewModel) {
        setVisibility(VISIBLE);
        singleWalletContaine.setVisibility(GONE);
        multiWalletContainer.setVisibility(VISIBLE);

        imgMultiWalletIcon.setImageResource(viewModel.getWalletIcon());
        lblWalletName.setText(viewModel.getWalletName());
        // With the balance hidden the wallet name may take two lines instead of one, and the
        // amount label is removed from layout.
        if (viewModel.showBalance()) {
            lblWalletName.setMaxLines(1);
            lblMultiWalletAmount.setVisibility(VISIBLE);
            lblMultiWalletAmount.setText(viewModel.getAmountFormatedWithCurrency());
        } else {
            lblWalletName.setMaxLines(2);
            lblMultiWalletAmount.setVisibility(GONE);
        }
    }

    @Override
    public void hideView() {
        setVisibility(GONE);
    }

    /**
     * Taps anywhere on the root view go to the presenter; the listener that calls this method is
     * set during binding.
     */
    @OnClick(R.id.home_wallet_rootView)
    public void walletClicked() {
        presenter.walletClicked();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addActivityLifeCycleObserver();
    }

    /**
     * A new observer is registered each time the view enters a window. A lifecycle registry
     * replays events up to its current state, so adding the observer while the activity is already
     * started calls presenter.onStart at once, and again on each later start.
     */
    private void addActivityLifeCycleObserver() {
        lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
                presenter.onStart();
            }
        };
        // Requires the context to be an AppCompatActivity, since its lifecycle is the one
        // observed.
        AppCompatActivity context = (AppCompatActivity) getContext();
        context.getLifecycle().addObserver(lifecycleObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeLifeCycleObserver();
    }

    private void removeLifeCycleObserver() {
        // The null check makes a detach without a matching attach, or a second detach, do nothing;
        // clearing the field afterwards keeps that true.
        if (lifecycleObserver != null) {
            AppCompatActivity context = (AppCompatActivity) getContext();
            context.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
    }
}
