/*
 * Connects ManuallyCouponRedeemActivity's annotated fields to views found in its layout, and
 * routes redeem-button clicks and coupon-field text changes to the activity's handler methods. The
 * constructor looks up each view as required and fails if any is absent. It keeps the two views
 * that carry listeners so that unbind can detach them later. unbind clears the activity's view
 * fields, removes the click listener and the text watcher, and can run only once.
 */
package com.belbetec.belbetec.ui.modules.coupons;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ManuallyCouponRedeemActivity_ViewBinding implements Unbinder {
  private ManuallyCouponRedeemActivity target;

  private View btnRedeemCouponView;

  private View txtCouponCodeView;

  private TextWatcher txtCouponCodeTextWatcher;

  public ManuallyCouponRedeemActivity_ViewBinding(ManuallyCouponRedeemActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManuallyCouponRedeemActivity_ViewBinding(final ManuallyCouponRedeemActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // The description string ends up in the exception message when the id is not found or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnRedeemCoupon, "field 'btnRedeemCoupon' and method 'onClickBtnRedeemCoupon'");
    target.btnRedeemCoupon = Utils.castView(view, R.id.btnRedeemCoupon, "field 'btnRedeemCoupon'", Button.class);
    btnRedeemCouponView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onClickBtnRedeemCoupon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRedeemCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCouponCode, "field 'txtCouponCode' and method 'onChangeTxtCouponCode'");
    target.txtCouponCode = Utils.castView(view, R.id.txtCouponCode, "field 'txtCouponCode'", EditText.class);
    txtCouponCodeView = view;
    // Only onTextChanged forwards anything. It fires for every change, whether typed or set from
    // code, which is why the activity filters out its own programmatic edits.
    txtCouponCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChangeTxtCouponCode();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtCouponCodeTextWatcher);
    target.txtCouponAmount = Utils.findRequiredViewAsType(source, R.id.txtCouponAmount, "field 'txtCouponAmount'", TextView.class);
    target.txtCouponExpires = Utils.findRequiredViewAsType(source, R.id.txtCouponExpires, "field 'txtCouponExpires'", TextView.class);
    target.txtRedeenCouponInfo = Utils.findRequiredViewAsType(source, R.id.txtRedeenCouponInfo, "field 'txtRedeenCouponInfo'", TextView.class);
    target.lblCouponCode = Utils.findRequiredViewAsType(source, R.id.lblCouponCode, "field 'lblCouponCode'", TextView.class);
    target.lblGiftParkMinutes = Utils.findRequiredViewAsType(source, R.id.lblGiftParkMinutes, "field 'lblGiftParkMinutes'", TextView.class);
    target.lnlCoupon = Utils.findRequiredViewAsType(source, R.id.lnlCoupon, "field 'lnlCoupon'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ManuallyCouponRedeemActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootView = null;
    target.btnRedeemCoupon = null;
    target.txtCouponCode = null;
    target.txtCouponAmount = null;
    target.txtCouponExpires = null;
    target.txtRedeenCouponInfo = null;
    target.lblCouponCode = null;
    target.lblGiftParkMinutes = null;
    target.lnlCoupon = null;

    // The saved view references are used here because the activity's fields were nulled just
    // above.
    btnRedeemCouponView.setOnClickListener(null);
    btnRedeemCouponView = null;
    ((TextView) txtCouponCodeView).removeTextChangedListener(txtCouponCodeTextWatcher);
    txtCouponCodeTextWatcher = null;
    txtCouponCodeView = null;
  }
}
