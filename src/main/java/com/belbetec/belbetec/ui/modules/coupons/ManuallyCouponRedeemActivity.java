/*
 * Lets the user type a coupon code, passes each edit and the redeem tap to an injected presenter,
 * and renders what the presenter sends back. The coupon code and wallet id come from the launching
 * Intent and are handed to the DI module that getModules builds. Edits made through setCouponCode
 * are marked with editFromCode so that the text-change handler does not echo them back to the
 * presenter. Codes read from the field have their spaces removed before they reach the presenter.
 */
package com.belbetec.belbetec.ui.modules.coupons;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.ManuallyCouponRedeemActivityModule;
import com.belbetec.belbetec.presentation.modules.coupons.ManuallyCouponRedeemPresenter;
import com.belbetec.belbetec.presentation.modules.coupons.viewmodels.CouponViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardUtil;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ManuallyCouponRedeemActivity extends BaseActivity implements ManuallyCouponRedeemPresenter.View {

    public static final String PARAM_COUPON_CODE = "param_coupon_code";
    public static final String PARAM_WALLET_ID = "param_wallet_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.btnRedeemCoupon)
    Button btnRedeemCoupon;

    @BindView(R.id.txtCouponCode)
    EditText txtCouponCode;

    @BindView(R.id.txtCouponAmount)
    TextView txtCouponAmount;

    @BindView(R.id.txtCouponExpires)
    TextView txtCouponExpires;

    @BindView(R.id.txtRedeenCouponInfo)
    TextView txtRedeenCouponInfo;

    @BindView(R.id.lblCouponCode)
    TextView lblCouponCode;

    @BindView(R.id.lblGiftParkMinutes)
    TextView lblGiftParkMinutes;

    @BindView(R.id.lnlCoupon)
    ViewGroup lnlCoupon;

    @Inject
    ManuallyCouponRedeemPresenter presenter;

    private WaitView waitView;
    private ToolBarManager toolBarManager;

    /**
     * This flag is true only while setCouponCode is rewriting the field. The text watcher fires
     * synchronously during that replace, and onChangeTxtCouponCode checks the flag to skip it.
     */
    boolean editFromCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();

        configureToolbar();

        // The presenter is attached last, after the wait view and toolbar exist, so any callback
        // it makes right away finds them ready.
        presenter.attachView(this);
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK_WHITE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manually_coupon_redeem;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> result = new LinkedList<>();
        // Both values come from the Intent extras; a missing code arrives as null and a missing
        // wallet id as -1.
        result.add(new ManuallyCouponRedeemActivityModule(getParamCouponCode(), getParamWalletId()));
        return result;
    }

    private String getParamCouponCode() {
        return getIntent().getStringExtra(PARAM_COUPON_CODE);
    }

    private Long getParamWalletId() {
        // getLongExtra returns a primitive long that is boxed to Long, so this never yields null.
        return getIntent().getLongExtra(PARAM_WALLET_ID, -1);
    }

    @Override
    public void fillUrlForRedeemCouponInfo(String url) {
        txtRedeenCouponInfo.setText(String.format(getString(R.string.coupon_explanation), url));
    }

    @Override
    public void fillValidCouponInfo(CouponViewModel viewModel) {
        txtCouponAmount.setText(viewModel.getAmount());
        lblCouponCode.setText(viewModel.getCouponCodeFormatted());
        txtCouponExpires.setText(String.format(getString(R.string.cupuon_expires_on), viewModel.getExpireDate()));
        lblGiftParkMinutes.setText(Html.fromHtml(getString(R.string.giftParkMinutes, viewModel.getBusinessName())));
        // Full opacity, an activated button and a deactivated input mark the coupon as accepted.
        // The keyboard is hidden because typing is finished.
        lnlCoupon.setAlpha(1.0f);
        btnRedeemCoupon.setActivated(true);
        txtCouponCode.setActivated(false);
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void setCouponCode(String couponCode) {
        editFromCode = true;
        // Replacing the whole range of the existing Editable updates the text in place.
        // editFromCode is reset right afterwards, so later typing by the user is forwarded again.
        Editable editable = txtCouponCode.getEditableText();
        editable.replace(0, editable.length(), couponCode);
        editFromCode = false;
    }

    @Override
    public void enableRedeemCouponButton(boolean enabled){
        btnRedeemCoupon.setEnabled(enabled);
    }

    @OnTextChanged(R.id.txtCouponCode)
    public void onChangeTxtCouponCode(){
        // For example, setCouponCode("AB12") sets the flag, so the resulting change is ignored. A
        // keystroke from the user arrives with the flag false and is reported.
        if (!editFromCode) {
            presenter.couponCodeChange(getCouponCodeFromTextView());
        }
    }

    @OnClick(R.id.btnRedeemCoupon)
    void onClickBtnRedeemCoupon(){
        presenter.redeemCouponCode(getCouponCodeFromTextView());
    }

    private String getCouponCodeFromTextView() {
        // Only space characters are removed, so "AB 12 CD" becomes "AB12CD". The same
        // normalisation applies to both live edits and the redeem tap.
        return txtCouponCode.getText().toString().replace(" ", "");
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_manually_redeem_coupon);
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
