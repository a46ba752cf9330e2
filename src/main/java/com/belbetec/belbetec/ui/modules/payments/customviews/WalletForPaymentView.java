/*
 * Shows the wallet chosen for a payment, its balance, the status panels (select a wallet, no pay
 * method, load error) and a footer with fast recharge tiers and a pay button supplied by the host.
 * Construction injects the presenter through the hosting BaseActivity, inflates and binds the
 * layout, shows the shimmer wait view and attaches itself to the presenter. From then on the
 * presenter drives the screen through the View interface methods. User clicks go to the presenter
 * first, and its notify and sendClickEventToListener callbacks are relayed to the host's
 * listeners. Footer changes run through performAnimations, where one ValueAnimator carries every
 * named track but applies only the requested ones.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.WalletForPaymentViewModule;
import com.belbetec.belbetec.domain.entities.Currency;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.payments.WalletForPaymentPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletForPaymentViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class WalletForPaymentView extends RelativeLayout implements WalletForPaymentPresenter.View {
    /**
     * Shared by every footer animation run, so all tracks started together by one
     * performAnimations call also finish together.
     */
    public static final long ANIMATIONS_DURATION_IN_MILLIS = 450;

    /**
     * These fields are filled by ButterKnife.bind(this) in init. They are null before that call
     * and again after the binding is unbound.
     */
    @BindView(R.id.custom_view_wallet_for_payment_waitViewContainer) ViewGroup waitViewContainer;
    @BindView(R.id.custom_view_wallet_for_payment_waitViewShimmer) ShimmerFrameLayout waitViewShimmer;
    @BindView(R.id.custom_view_wallet_for_payment_imgWalletIcon) ImageView imgWalletIcon;
    @BindView(R.id.custom_view_wallet_for_payment_lblWalletName) TextView lblWalletName;
    @BindView(R.id.custom_view_wallet_for_payment_lblWalletAmount) TextView lblWalletAmount;
    @BindView(R.id.custom_view_wallet_for_payment_btnChangeWallet) Button btnChangeWallet;
    @BindView(R.id.custom_view_wallet_for_payment_viewMainContainer) ViewGroup viewMainContainer;

    // Footers.
    @BindView(R.id.custom_view_wallet_for_payment_viewFooterContainer) ViewGroup viewFooterContainer;
    /**
     * Holds only the host's pay button, which setPayButtonView swaps in. Its height is driven by
     * the EXPAND_PAY_BUTTON and COLLAPSE_PAY_BUTTON tracks.
     */
    @BindView(R.id.custom_view_wallet_for_payment_viewPayButtonContainer) ViewGroup viewPayButtonContainer;

    // Recharge.
    @BindView(R.id.custom_view_wallet_for_payment_viewWalletFastRecharge) WalletFastRechargeView walletFastRechargeView;

    // Rest of status.
    @BindView(R.id.custom_view_wallet_for_payment_viewSelectWallet) View viewSelectWallet;
    @BindView(R.id.custom_view_wallet_for_payment_viewNotPayMethod) View viewNotPayMethod;

    /**
     * Made visible on RECHARGE_TIER_SELECTED, and its alpha is animated by the SELECTED_TIER fade
     * tracks.
     */
    @BindView(R.id.custom_view_wallet_for_payment_viewSelectedTierForRecharge) View viewSelectedTierForRecharge;
    @BindView(R.id.custom_view_wallet_for_payment_lblSelectedTierForRecharge) TextView lblSelectedTierForRecharge;

    @BindView(R.id.custom_view_wallet_for_payment_viewLoadWalletError) View viewLoadWalletError;
    @BindView(R.id.custom_view_wallet_for_payment_txtLoadWalletError) TextView txtLoadWalletError;

    /**
     * Set by initDi before the layout is inflated; init attaches this view to it as its last step.
     */
    @Inject public WalletForPaymentPresenter presenter;

    // Listeners.
    private ChangeListener changeListener;
    /**
     * Null until setPayButtonView. It is called only when the presenter answers a pay button click
     * with sendClickEventToListener.
     */
    private WalletForPaymentButtonClickListener walletForPaymentButtonClickListener;
    /**
     * While this is null, updateFooterStatus ignores every transition.
     */
    private WalletForPaymentPayButtonView payButtonView;
    // Listeners.

    // External component creation/initialization.
    public WalletForPaymentView(Context context) {
        // Each of the three constructors ends in init, so the view behaves the same whether it is
        // built from XML or from code.
        super(context);
        init(context);
    }
    public WalletForPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public WalletForPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Must come first because the rest of init uses the presenter. It casts the context to
        // BaseActivity, so creating this view with any other context throws ClassCastException.
        initDi();

        // Binding has to follow inflation, because the bound ids exist only once the layout has
        // been added to this view.
        inflate(context, R.layout.custom_view_wallet_for_payment, this);
        ButterKnife.bind(this);

        // Starts in the loading state before the presenter is attached; the presenter leaves it
        // through hideWaitView.
        showWaitView();
        // Attached last, so any callback the presenter makes at once finds the views already
        // bound.
        presenter.attachView(this);
    }

    void initDi() {
        // Extends the activity's graph with this view's module and then injects the @Inject
        // presenter field.
        List<Object> modules = new ArrayList<>();
        modules.add(new WalletForPaymentViewModule());
        ((BaseActivity) getContext()).plus(modules).inject(this);
    }
    // External component creation/initialization.

    // Public methods.
    public void initWithAmountToPay(Money moneyToPay) {
        // Only forwards the amount; the view keeps no copy of it.
        presenter.initWithAmountToPay(moneyToPay);
    }

    public void initWithCurrencyForPostpayment(Currency currency) {
        presenter.initWithCurrencyForPostpayment(currency);
    }
    // Public methods.

    // View implementation - Generic.
    @Override
    public void hideAllViews() {
        // Resets the status panels and footer parts to GONE but leaves the wait view alone.
        // Heights and alphas set by earlier animations are not reset either.
        viewMainContainer.setVisibility(GONE);

        viewSelectWallet.setVisibility(GONE);
        viewLoadWalletError.setVisibility(GONE);
        viewNotPayMethod.setVisibility(GONE);

        btnChangeWallet.setVisibility(GONE);

        viewFooterContainer.setVisibility(GONE);
        walletFastRechargeView.setVisibility(GONE);
        viewSelectedTierForRecharge.setVisibility(GONE);
        viewPayButtonContainer.setVisibility(GONE);
    }

    @Override
    public void fillWalletInfo(WalletForPaymentViewModel walletForPaymentViewModel) {
        // The icon is a resource id taken from the view model. The main container is revealed only
        // once all three values are set.
        imgWalletIcon.setImageResource(walletForPaymentViewModel.getIconForWallet());
        lblWalletName.setText(walletForPaymentViewModel.getWalletName());
        lblWalletAmount.setText(walletForPaymentViewModel.getBalanceInfo());

        viewMainContainer.setVisibility(VISIBLE);
    }

    @Override
    public void showChangeWalletButton() {
        btnChangeWallet.setVisibility(VISIBLE);
    }

    @Override
    public void hideChangeWalletButton() {
        btnChangeWallet.setVisibility(GONE);
    }

    @Override
    public void fillRechargeTiers(List<Money> rechargeTiersList) {
        // The click listener is replaced on each call and passes the tapped Money straight to the
        // presenter.
        walletFastRechargeView.fillView(rechargeTiersList);
        walletFastRechargeView.setClickListener(money -> presenter.clickedRechargeTier(money));
    }

    @Override
    public void showInvalidWalletStatus() {
        // Only shows this panel; hiding the other panels is left to hideAllViews.
        viewSelectWallet.setVisibility(VISIBLE);
    }

    @Override
    public void showNotPayMethodStatus() {
        viewNotPayMethod.setVisibility(VISIBLE);
    }

    @Override
    public void fillSelectedTier(String formattedTier) {
        // Sets only the text. The panel's visibility and fade-in come from
        // updateFooterStatus(RECHARGE_TIER_SELECTED).
        lblSelectedTierForRecharge.setText(formattedTier);
    }

    @OnClick(R.id.custom_view_wallet_for_payment_btnSelectedTierForRecharge)
    public void clickedSelectedTierForRecharge() {
        presenter.clickedSelectedTierForRecharge();
    }

    @OnClick(R.id.custom_view_wallet_for_payment_btnAddPayMethod)
    public void clickedAddPayMethod() {
        presenter.clickedAddPayMethod();
    }

    /**
     * Both the button in the select-wallet panel and the change-wallet button lead to the same
     * presenter call.
     */
    @OnClick({R.id.custom_view_wallet_for_payment_btnSelectWallet, R.id.custom_view_wallet_for_payment_btnChangeWallet })
    public void clickedChangeWallet() {
        presenter.clickedChangeSelectedWallet();
    }

    @OnClick(R.id.custom_view_wallet_for_payment_btnTryAgain)
    public void clickedRecoverableError() {
        presenter.clickedRetry();
    }

    @Override
    public void showRecoverableError(String msgError) {
        txtLoadWalletError.setText(msgError);
        // The message is set before the panel appears, so it never shows stale text.
        viewLoadWalletError.setVisibility(VISIBLE);
    }

    @Override
    public void showWaitView() {
        waitViewContainer.setVisibility(VISIBLE);
        // The shimmer starts and stops together with the container's visibility, so it does not
        // run while hidden.
        waitViewShimmer.startShimmer();
    }

    @Override
    public void hideWaitView() {
        waitViewContainer.setVisibility(GONE);
        waitViewShimmer.stopShimmer();
    }
    // View implementation - Generic.

    // Selected data methods.
    public Long getSelectedWalletId() {
        // Both getters read the presenter's current selection; this view stores none itself.
        return presenter.getSelectedWalletId();
    }

    public Money getSelectedAmountForRecharge() {
        return presenter.getSelectedAmountForRecharge();
    }
    // Selected data methods.

    // State change methods.
    @Override
    public void notifyCanPay() {
        // With no ChangeListener the event is dropped and not queued, so a listener set later does
        // not learn the current state.
        if (changeListener != null) {
            changeListener.canPay();
        }
    }

    @Override
    public void notifyCanPayWithRecharge() {
        if (changeListener != null) {
            changeListener.canPayWithRecharge();
        }
    }

    @Override
    public void notifyCanNotPay(NotCanPayReason notCanPayReason) {
        if (changeListener != null) {
            changeListener.canNotPay(notCanPayReason);
        }
    }
    // State change methods.

    // Footer methods.
    @Override
    public void updateFooterStatus(FooterTransition footerTransition) {
        // Transitions requested before setPayButtonView are lost unless the presenter sends them
        // again.
        if (payButtonView != null) {
            switch (footerTransition) {
                case SHOW_PAY_BUTTON:
                    // The containers are made visible before the animation, so their heights grow
                    // from 0 to the pay height in view.
                    payButtonView.showTextForPay();

                    viewPayButtonContainer.setVisibility(VISIBLE);
                    viewFooterContainer.setVisibility(VISIBLE);

                    performAnimations(FooterAnimation.EXPAND_FOOTER_FOR_PAY,
                            FooterAnimation.EXPAND_PAY_BUTTON);
                    break;

                case SHOW_FAST_RECHARGE_VIEW:
                    payButtonView.showTextForRechargeAndPay();

                    viewPayButtonContainer.setVisibility(VISIBLE);
                    walletFastRechargeView.setVisibility(VISIBLE);
                    // The alpha is restored to 1 because an earlier FADE_OUT_FAST_RECHARGE can
                    // leave this view VISIBLE with alpha 0.
                    walletFastRechargeView.setAlpha(1);
                    viewFooterContainer.setVisibility(VISIBLE);

                    performAnimations(FooterAnimation.EXPAND_FOOTER_FOR_SELECT_TIER_AND_PAY,
                            FooterAnimation.EXPAND_PAY_BUTTON);
                    break;

                case RECHARGE_TIER_SELECTED:
                    // The footer grows from the select-tier height to the tier-selected height as
                    // the tier fades in. The fast recharge view fades out but stays VISIBLE at
                    // alpha 0.
                    viewSelectedTierForRecharge.setVisibility(VISIBLE);

                    performAnimations(FooterAnimation.EXPAND_FOOTER_FOR_TIER_SELECTED,
                            FooterAnimation.FADE_IN_SELECTED_TIER,
                            FooterAnimation.FADE_OUT_FAST_RECHARGE);
                    break;

                case RECHARGE_TIER_UNSELECTED:

                    // The reverse of RECHARGE_TIER_SELECTED; the selected tier panel is left
                    // VISIBLE at alpha 0, not set to GONE.
                    performAnimations(FooterAnimation.EXPAND_FOOTER_FOR_TIER_UNSELECTED,
                            FooterAnimation.FADE_OUT_SELECTED_TIER,
                            FooterAnimation.FADE_IN_FAST_RECHARGE);
                    break;
            }
        }
    }

    /**
     * Each constant's toString() names one animator track. The same name is used when building the
     * track and when reading it, and each track drives one view's height or alpha.
     */
    public enum FooterAnimation {
        EXPAND_FOOTER_FOR_PAY,
        EXPAND_FOOTER_FOR_SELECT_TIER_AND_PAY,
        EXPAND_FOOTER_FOR_TIER_UNSELECTED,
        EXPAND_FOOTER_FOR_TIER_SELECTED,
        EXPAND_PAY_BUTTON,
        COLLAPSE_PAY_BUTTON,
        FADE_IN_SELECTED_TIER,
        FADE_OUT_SELECTED_TIER,
        FADE_IN_FAST_RECHARGE,
        FADE_OUT_FAST_RECHARGE
    }

    public void performAnimations(FooterAnimation... footerAnimations ) {
        // The dimensions are read in pixels on every call, so the three footer sizes come from
        // resources each time.
        int heigthForPay = getContext().getResources()
                .getDimensionPixelSize(R.dimen.wallet_view_footer_heigth_for_pay);
        int heigthForSelectTier = getContext().getResources()
                .getDimensionPixelSize(R.dimen.wallet_view_footer_heigth_for_select_tier);
        int heigthForTierSelected = getContext().getResources()
                .getDimensionPixelSize(R.dimen.wallet_view_footer_heigth_for_tier_selected);

        // All ten tracks are built on every run and share one fraction. For example, with
        // heigthForPay of 120 px, at fraction 0.5 EXPAND_PAY_BUTTON gives 60 and
        // COLLAPSE_PAY_BUTTON also gives 60, but only the requested ones are applied.
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt(FooterAnimation.EXPAND_FOOTER_FOR_PAY.toString(),
                        0, heigthForPay),
                PropertyValuesHolder.ofInt(FooterAnimation.EXPAND_FOOTER_FOR_SELECT_TIER_AND_PAY.toString(),
                        0, heigthForSelectTier),
                PropertyValuesHolder.ofInt(FooterAnimation.EXPAND_FOOTER_FOR_TIER_SELECTED.toString(),
                        heigthForSelectTier, heigthForTierSelected),
                PropertyValuesHolder.ofInt(FooterAnimation.EXPAND_FOOTER_FOR_TIER_UNSELECTED.toString(),
                        heigthForTierSelected, heigthForSelectTier),
                PropertyValuesHolder.ofInt(FooterAnimation.EXPAND_PAY_BUTTON.toString(),
                        0, heigthForPay),
                PropertyValuesHolder.ofInt(FooterAnimation.COLLAPSE_PAY_BUTTON.toString(),
                        heigthForPay, 0),
                PropertyValuesHolder.ofFloat(FooterAnimation.FADE_IN_SELECTED_TIER.toString(),
                        0, 1),
                PropertyValuesHolder.ofFloat(FooterAnimation.FADE_OUT_SELECTED_TIER.toString(),
                        1, 0),
                PropertyValuesHolder.ofFloat(FooterAnimation.FADE_IN_FAST_RECHARGE.toString(),
                        0, 1),
                PropertyValuesHolder.ofFloat(FooterAnimation.FADE_OUT_FAST_RECHARGE.toString(),
                        1, 0));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateHeigthForView(animation, FooterAnimation.EXPAND_FOOTER_FOR_PAY, viewFooterContainer);
                updateHeigthForView(animation, FooterAnimation.EXPAND_FOOTER_FOR_SELECT_TIER_AND_PAY, viewFooterContainer);
                updateHeigthForView(animation, FooterAnimation.EXPAND_FOOTER_FOR_TIER_UNSELECTED, viewFooterContainer);
                updateHeigthForView(animation, FooterAnimation.EXPAND_FOOTER_FOR_TIER_SELECTED, viewFooterContainer);
                updateHeigthForView(animation, FooterAnimation.EXPAND_PAY_BUTTON, viewPayButtonContainer);
                updateHeigthForView(animation, FooterAnimation.COLLAPSE_PAY_BUTTON, viewPayButtonContainer);
                updateAlphaForView(animation, FooterAnimation.FADE_IN_SELECTED_TIER, viewSelectedTierForRecharge);
                updateAlphaForView(animation, FooterAnimation.FADE_OUT_SELECTED_TIER, viewSelectedTierForRecharge);
                updateAlphaForView(animation, FooterAnimation.FADE_IN_FAST_RECHARGE, walletFastRechargeView);
                updateAlphaForView(animation, FooterAnimation.FADE_OUT_FAST_RECHARGE, walletFastRechargeView);
            }

            private void updateHeigthForView(ValueAnimator animation,
                                             FooterAnimation footerAnimation, View view) {
                // Unrequested tracks never touch a view. For example, SHOW_PAY_BUTTON asks for
                // EXPAND_FOOTER_FOR_PAY and EXPAND_PAY_BUTTON, so only the footer and pay button
                // heights change.
                if (Arrays.asList(footerAnimations).contains(footerAnimation)) {
                    // ofInt tracks yield Integer and ofFloat tracks yield Float, so each cast must
                    // match how the track was built.
                    int heigthValue = (Integer) animation.getAnimatedValue(footerAnimation.toString());

                    // Changing the height alone would not trigger a new layout; setLayoutParams
                    // makes the change take effect on each frame.
                    view.getLayoutParams().height = heigthValue;
                    view.setLayoutParams(view.getLayoutParams());
                }
            }

            private void updateAlphaForView(ValueAnimator animation,
                                            FooterAnimation footerAnimation, View view) {
                if (Arrays.asList(footerAnimations).contains(footerAnimation)) {
                    float alphaValue = (Float) animation.getAnimatedValue(footerAnimation.toString());

                    view.setAlpha(alphaValue);
                }
            }
        });
        // With the accelerate-decelerate interpolator, heights and alphas move slowly at the ends
        // and fastest in the middle of the 450 ms.
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(ANIMATIONS_DURATION_IN_MILLIS);
        valueAnimator.start();
    }
    // Footer methods.

    // Listener methods.
    public void setChangeListener(ChangeListener changeListener) {
        // Replaces any earlier listener; passing null turns the notify callbacks into no-ops.
        this.changeListener = changeListener;
    }

    public void setPayButtonView(WalletForPaymentPayButtonView payButtonView,
                                 WalletForPaymentButtonClickListener walletForPaymentButtonClickListener) {
        this.payButtonView = payButtonView;
        this.walletForPaymentButtonClickListener = walletForPaymentButtonClickListener;

        // A click on the pay button goes to the presenter, which decides whether to call
        // sendClickEventToListener.
        payButtonView.setClickListener(() -> presenter.walletForPaymentButtonClicked());
        // Clearing the container first means only the latest pay button is ever hosted.
        viewPayButtonContainer.removeAllViews();
        viewPayButtonContainer.addView(payButtonView);

        // The presenter is told only after the new button is in place, so a footer update it
        // triggers finds payButtonView set.
        presenter.payButtonChanged();
    }

    @Override
    public void sendClickEventToListener() {
        // A click reported when no host listener is set is simply dropped.
        if (walletForPaymentButtonClickListener != null) {
            walletForPaymentButtonClickListener.onButtonClick();
        }
    }
    // Listener methods.

    // Dependent Views flow methods.
    public void setAllowWalletsFromCache(boolean allowWalletsFromCache) {
        presenter.setAllowWalletsFromCache(allowWalletsFromCache);
    }
    // Dependent Views flow methods.

    // Inner classes, interfaces, etc.
    public enum NotCanPayReason {
        NEED_TO_RECHARGE,
        NOT_PAY_METHOD,
        INVALID_WALLET,
        UNKNOWN
    }

    /**
     * Exactly one of these three methods is called per notification, matching notifyCanNotPay,
     * notifyCanPay or notifyCanPayWithRecharge.
     */
    public interface ChangeListener {
        void canNotPay(NotCanPayReason notCanPayReason);
        void canPay();
        void canPayWithRecharge();
    }

    public interface WalletForPaymentButtonClickListener  {
        void onButtonClick();
    }
    // Inner classes, interfaces, etc.
}
