/*
 * Fills the four view fields of a WalletMovementCell by looking up their ids under a source view,
 * and clears them again on unbind. Any missing id makes the lookup fail at bind time, naming the
 * field in the message.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class WalletMovementCell_ViewBinding implements Unbinder {
  private WalletMovementCell target;

  /**
   * With a single argument the cell itself is the root searched for the child views, which fits a
   * cell that inflates its layout into itself.
   */
  public WalletMovementCell_ViewBinding(WalletMovementCell target) {
    this(target, target);
  }

  public WalletMovementCell_ViewBinding(WalletMovementCell target, View source) {
    this.target = target;

    // bgView is looked up as a plain View, so no type check is applied. The three labels are
    // checked against TextView.
    target.bgView = Utils.findRequiredView(source, R.id.cell_movement_bg, "field 'bgView'");
    target.lblMovementTitle = Utils.findRequiredViewAsType(source, R.id.cell_wallet_movement_title, "field 'lblMovementTitle'", TextView.class);
    target.lblMovementDescription = Utils.findRequiredViewAsType(source, R.id.cell_wallet_movement_description, "field 'lblMovementDescription'", TextView.class);
    target.lblMovementAmount = Utils.findRequiredViewAsType(source, R.id.cell_wallet_movement_amount, "field 'lblMovementAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletMovementCell target = this.target;
    // A second unbind throws instead of passing silently. Clearing target first makes any later
    // call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgView = null;
    target.lblMovementTitle = null;
    target.lblMovementDescription = null;
    target.lblMovementAmount = null;
  }
}
