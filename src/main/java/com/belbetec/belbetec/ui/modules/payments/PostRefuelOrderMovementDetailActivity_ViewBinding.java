/*
 * Connects PostRefuelOrderMovementDetailActivity to its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields, then hooks the refund and
 * send-receipt buttons to the activity's click methods. unbind reverses this by nulling the fields
 * and removing the listeners. Construction must come before any use of the bound fields, and
 * unbind can succeed only once.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class PostRefuelOrderMovementDetailActivity_ViewBinding implements Unbinder {
  private PostRefuelOrderMovementDetailActivity target;

  private View btnRefundView;

  private View btnSendReceiptView;

  public PostRefuelOrderMovementDetailActivity_ViewBinding(
      PostRefuelOrderMovementDetailActivity target) {
    // With no explicit source view, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PostRefuelOrderMovementDetailActivity_ViewBinding(
      final PostRefuelOrderMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, instead of leaving a null field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtMovementDateTitle = Utils.findRequiredViewAsType(source, R.id.txtMovementDateTitle, "field 'txtMovementDateTitle'", TextView.class);
    target.txtPetrolStationName = Utils.findRequiredViewAsType(source, R.id.txtPetrolStationName, "field 'txtPetrolStationName'", TextView.class);
    target.txtMovementType = Utils.findRequiredViewAsType(source, R.id.txtMovementType, "field 'txtMovementType'", TextView.class);
    target.viewItemsContainer = Utils.findRequiredViewAsType(source, R.id.viewItemsContainer, "field 'viewItemsContainer'", ViewGroup.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
    // The refund view is looked up once and serves both as the btnRefund field and as the click
    // target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnRefund, "field 'btnRefund' and method 'refundClicked'");
    target.btnRefund = Utils.castView(view, R.id.btnRefund, "field 'btnRefund'", ViewGroup.class);
    // Kept so that unbind can detach the listener later.
    btnRefundView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a double
    // tap does not reach refundClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundClicked();
      }
    });
    // The send-receipt button has no field in the activity; only this binding holds its view, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    btnSendReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostRefuelOrderMovementDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtMovementDateTitle = null;
    target.txtPetrolStationName = null;
    target.txtMovementType = null;
    target.viewItemsContainer = null;
    target.txtTotalPrice = null;
    target.btnRefund = null;

    // Listeners are removed so the buttons no longer reach the activity after unbinding.
    btnRefundView.setOnClickListener(null);
    btnRefundView = null;
    btnSendReceiptView.setOnClickListener(null);
    btnSendReceiptView = null;
  }
}
