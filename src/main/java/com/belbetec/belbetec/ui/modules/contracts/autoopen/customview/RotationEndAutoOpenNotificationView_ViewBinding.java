/*
 * Binds a RotationEndAutoOpenNotificationView to its inflated layout. The constructor, reached
 * through ButterKnife.bind in the view, resolves every annotated id under the source view into the
 * view's fields with a type check, then wires both the close and the see-in-glovebox buttons to
 * the view's closeClicked. unbind clears the target, nulls every bound field and removes both
 * button listeners, and may only be called once.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RotationEndAutoOpenNotificationView_ViewBinding implements Unbinder {
  private RotationEndAutoOpenNotificationView target;

  /**
   * Holds the close button for unbind; the next field holds the see-in-glovebox button, which also
   * calls closeClicked.
   */
  private View view2131299613;

  private View view2131299614;

  public RotationEndAutoOpenNotificationView_ViewBinding(
      RotationEndAutoOpenNotificationView target) {
    // The view is its own root, so lookups search its inflated children.
    this(target, target);
  }

  public RotationEndAutoOpenNotificationView_ViewBinding(
      final RotationEndAutoOpenNotificationView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw with the quoted field name in
    // the message, so the layout must contain every one of these ids.
    target.noAvailableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_noAvailableContractInfoContainer, "field 'noAvailableContractInfoContainer'", ViewGroup.class);
    target.availableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_availableContractInfoContainer, "field 'availableContractInfoContainer'", ViewGroup.class);
    target.lblStartTime = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblStartTime, "field 'lblStartTime'", TextView.class);
    target.lblStartDate = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblStartDate, "field 'lblStartDate'", TextView.class);
    target.lblEndTime = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblEndTime, "field 'lblEndTime'", TextView.class);
    target.lblEndDate = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblEndDate, "field 'lblEndDate'", TextView.class);
    target.lblPaidAmountForPark = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblPaidAmountForPark, "field 'lblPaidAmountForPark'", TextView.class);
    target.lblStayAmount = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblStayAmount, "field 'lblStayAmount'", TextView.class);
    target.lblServiceAmountDesc = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblServiceAmountDesc, "field 'lblServiceAmountDesc'", TextView.class);
    target.lblServiceAmount = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblServiceAmount, "field 'lblServiceAmount'", TextView.class);
    target.lblTotalAmount = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_lblTotalAmount, "field 'lblTotalAmount'", TextView.class);
    target.viewBaseAmount = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_viewBaseAmount, "field 'viewBaseAmount'", ViewGroup.class);
    target.viewServiceAmount = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_viewServiceAmount, "field 'viewServiceAmount'", ViewGroup.class);
    // The email label is looked up by the txtEmailSend id and stored as lblEmailSend; the view's
    // initView writes to it right after bind returns, so this lookup must succeed first.
    target.lblEmailSend = Utils.findRequiredViewAsType(source, R.id.view_rotation_end_auto_open_txtEmailSend, "field 'lblEmailSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_rotation_end_auto_open_btnClose, "method 'closeClicked'");
    view2131299613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    // This button's description names closeClicked too, matching the single method bound to both
    // ids; the debouncing listener drops a repeat tap that arrives before it re-enables.
    view = Utils.findRequiredView(source, R.id.view_rotation_end_auto_open_btnSeeInGlovebox, "method 'closeClicked'");
    view2131299614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RotationEndAutoOpenNotificationView target = this.target;
    // this.target is set to null right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAvailableContractInfoContainer = null;
    target.availableContractInfoContainer = null;
    target.lblStartTime = null;
    target.lblStartDate = null;
    target.lblEndTime = null;
    target.lblEndDate = null;
    target.lblPaidAmountForPark = null;
    target.lblStayAmount = null;
    target.lblServiceAmountDesc = null;
    target.lblServiceAmount = null;
    target.lblTotalAmount = null;
    target.viewBaseAmount = null;
    target.viewServiceAmount = null;
    target.lblEmailSend = null;

    // Detaching the listeners keeps the buttons from calling into the unbound view, whose fields
    // are now null.
    view2131299613.setOnClickListener(null);
    view2131299613 = null;
    view2131299614.setOnClickListener(null);
    view2131299614 = null;
  }
}
