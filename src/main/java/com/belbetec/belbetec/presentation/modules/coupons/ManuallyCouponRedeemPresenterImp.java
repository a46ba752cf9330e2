/*
 * Runs the manual coupon flow around one piece of state, shownCoupon. attachView fills the help
 * page address and looks up any handed-in code at once. redeemCouponCode looks a code up unless it
 * matches the coupon already shown, and then redeems that coupon instead. A successful lookup
 * stores its coupon, while a failed lookup or any edit clears it. A redeem always follows a lookup
 * of the same code. Success passes the coupon's amount to the confirmation command; failure
 * re-enables the button and hands the error to the shared handler.
 */
package com.belbetec.belbetec.presentation.modules.coupons;

import android.content.Context;

import com.belbetec.belbetec.config.RedeemCouponWebPageHelper;
import com.belbetec.belbetec.domain.entities.Coupon;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetCouponUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RedeemCouponUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.coupons.viewmodels.CouponViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.coupons.actioncommands.RedeemCouponCompleteActionCommand;

import java.text.DateFormat;
import java.util.Locale;

/**
 * Redeems a coupon typed (or handed to the screen) by the user, in two steps: the first press
 * looks the coupon up and shows it; pressing again with the same code redeems it into the wallet
 * given to the screen (-1: the user's default wallet) and opens the confirmation. Editing the
 * code starts over.
 */
public class ManuallyCouponRedeemPresenterImp extends BasePresenterImp<ManuallyCouponRedeemPresenter.View>
        implements ManuallyCouponRedeemPresenter {

    /**
     * formatCode puts a space before every index that is a positive multiple of this, so codes of
     * four or fewer characters get no space.
     */
    private static final int CODE_GROUP_LENGTH = 4;

    private ManuallyCouponRedeemPresenter.View view;
    private final GetCouponUseCase getCouponUseCase;
    private final RedeemCouponUseCase redeemCouponUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final RedeemCouponWebPageHelper redeemCouponWebPageHelper;
    private final Context activityContext;
    private final String couponCode;
    /**
     * Null when no usable wallet was given; the constructor maps negative ids to null.
     */
    private final Long walletId;
    /**
     * Coupon from the last successful lookup; cleared by any edit or failed lookup, and compared
     * with the typed code to choose between lookup and redeem.
     */
    private Coupon shownCoupon;

    public ManuallyCouponRedeemPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetCouponUseCase getCouponUseCase, RedeemCouponUseCase redeemCouponUseCase,
            CurrencyCollaborator currencyCollaborator, RedeemCouponWebPageHelper redeemCouponWebPageHelper,
            Context activityContext, String couponCode, Long walletId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getCouponUseCase = getCouponUseCase;
        this.redeemCouponUseCase = redeemCouponUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.redeemCouponWebPageHelper = redeemCouponWebPageHelper;
        this.activityContext = activityContext;
        this.couponCode = couponCode;
        // Null and negative ids both become null, e.g. -1 gives null, while 0 stays 0 and 7 stays
        // 7; the null is passed to the redeem use case as is.
        this.walletId = walletId != null && walletId >= 0 ? walletId : null;
    }

    @Override
    public void attachView(ManuallyCouponRedeemPresenter.View view) {
        this.view = view;
        // Filled on every attach, before the code is checked, so the address shows even when no
        // code was given.
        view.fillUrlForRedeemCouponInfo(redeemCouponWebPageHelper.getRedeemCouponWebPageUrl());
        // Spaces are removed, so "ABCD 1234" is looked up as "ABCD1234"; a null code counts as
        // empty.
        String code = couponCode == null ? "" : couponCode.replace(" ", "");
        // With no code the button stays disabled and no lookup runs.
        if (code.isEmpty()) {
            view.enableRedeemCouponButton(false);
            return;
        }
        view.setCouponCode(code);
        view.enableRedeemCouponButton(true);
        // The lookup starts at once, so after it succeeds a single press with the same code goes
        // straight to redeem.
        lookUpCoupon(code);
    }

    @Override
    public void couponCodeChange(String couponCode) {
        // Dropping the shown coupon makes the next press look the code up again instead of
        // redeeming a coupon for a different code.
        shownCoupon = null;
        // Any non-empty text enables the button, even spaces only; whether the code is valid is
        // decided by the lookup.
        view.enableRedeemCouponButton(couponCode != null && !couponCode.isEmpty());
    }

    @Override
    public void redeemCouponCode(String couponCode) {
        if (couponCode == null || couponCode.isEmpty()) {
            return;
        }
        // Only an equal code redeems, ignoring case: shown "ABCD1234" and typed "abcd1234" match,
        // but typed "ABCD 1234" triggers another lookup.
        if (shownCoupon != null && couponCode.equalsIgnoreCase(shownCoupon.getCode())) {
            redeem(shownCoupon);
        } else {
            lookUpCoupon(couponCode);
        }
    }

    private void lookUpCoupon(String code) {
        // Both callbacks hide the wait view, so each show here is paired with one hide.
        view.showWaitView();
        getCouponUseCase.execute(code, new GetCouponUseCase.Callback() {
            @Override
            public void getCouponOk(Coupon coupon) {
                view.hideWaitView();
                shownCoupon = coupon;
                view.fillValidCouponInfo(createViewModel(coupon));
            }

            @Override
            public void getCouponError(DomainError error) {
                view.hideWaitView();
                // Cleared so a press after a failed lookup looks up again rather than redeeming an
                // older coupon.
                shownCoupon = null;
                handleDomainError(error);
            }
        });
    }

    private void redeem(Coupon coupon) {
        view.showWaitView();
        // The button is disabled while the request is pending, so it cannot be pressed again until
        // the error path re-enables it.
        view.enableRedeemCouponButton(false);
        redeemCouponUseCase.execute(coupon.getCode(), walletId, new RedeemCouponUseCase.Callback() {
            @Override
            public void redeemCouponOk() {
                view.hideWaitView();
                // The amount comes from the coupon passed in, not from shownCoupon; on success the
                // button stays disabled.
                new RedeemCouponCompleteActionCommand(activityContext, coupon.getAmountMoney()).execute();
            }

            @Override
            public void redeemCouponError(DomainError error) {
                view.hideWaitView();
                // shownCoupon is kept, so a retry with the same code redeems directly without
                // another lookup.
                view.enableRedeemCouponButton(true);
                handleDomainError(error);
            }
        });
    }

    private CouponViewModel createViewModel(Coupon coupon) {
        // Missing amount, expiration date or business name each become an empty string rather than
        // null.
        String amount = coupon.getAmountMoney() == null ? ""
                : currencyCollaborator.getMoneyAmountFormattedWithSymbol(coupon.getAmountMoney());
        // Uses the short date style of the device's default locale, so the layout varies by
        // locale.
        String expireDate = coupon.getExpirationDate() == null ? ""
                : DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(coupon.getExpirationDate());
        return new CouponViewModel(amount, formatCode(coupon.getCode()), expireDate,
                coupon.getBusinessName() == null ? "" : coupon.getBusinessName());
    }

    /**
     * "ABCD12345" is shown as "ABCD 1234 5".
     */
    private String formatCode(String code) {
        if (code == null) {
            return "";
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            // For a 12-character code, spaces go before indices 4 and 8, giving three groups of
            // four with no trailing space.
            if (i > 0 && i % CODE_GROUP_LENGTH == 0) {
                formatted.append(' ');
            }
            formatted.append(code.charAt(i));
        }
        return formatted.toString();
    }
}
