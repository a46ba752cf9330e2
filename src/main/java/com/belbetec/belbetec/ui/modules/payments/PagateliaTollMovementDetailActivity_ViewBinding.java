/*
 * Binds PagateliaTollMovementDetailActivity to its inflated layout by copying fourteen required
 * views into the activity's fields and hooking btnSendReceipt to sendReceiptClicked; unbind
 * reverses this, once. A missing view, or one of the wrong class, makes construction throw with a
 * message naming the field or method from the quoted description. The button is held here rather
 * than on the activity, so unbind can still reach it.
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
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;

public class PagateliaTollMovementDetailActivity_ViewBinding implements Unbinder {
  private PagateliaTollMovementDetailActivity target;

  /**
   * The send-receipt button, kept only so unbind can remove its listener; the activity has no
   * field for it.
   */
  private View view7f0c02c0;

  public PagateliaTollMovementDetailActivity_ViewBinding(PagateliaTollMovementDetailActivity target) {
    // Searches the whole window from its decor view, so call it only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public PagateliaTollMovementDetailActivity_ViewBinding(final PagateliaTollMovementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each line looks the id up under source and casts it, failing with an IllegalStateException
    // if the view is absent or of another type. Every field listed here is non-null once the
    // constructor returns.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtPagateliaTollMovementTitle = Utils.findRequiredViewAsType(source, R.id.txtPagateliaTollMovementTitle, "field 'txtPagateliaTollMovementTitle'", TextView.class);
    target.txtPagateliaTollMovementDescription = Utils.findRequiredViewAsType(source, R.id.txtPagateliaTollMovementDescription, "field 'txtPagateliaTollMovementDescription'", TextView.class);
    target.txtPagateliaTollMovementMobePan = Utils.findRequiredViewAsType(source, R.id.txtPagateliaTollMovementMobePan, "field 'txtPagateliaTollMovementMobePan'", TextView.class);
    target.txtPagateliaTollMovementNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtPagateliaTollMovementNumberPlate, "field 'txtPagateliaTollMovementNumberPlate'", TextView.class);
    target.txtPagateliaTollMovementBrandAndModel = Utils.findRequiredViewAsType(source, R.id.txtPagateliaTollMovementBrandAndModel, "field 'txtPagateliaTollMovementBrandAndModel'", TextView.class);
    target.txtPagateliaTollMovementEntranceDate = Utils.findRequiredViewAsType(source, R.id.txtPagateliaTollMovementEntranceDate, "field 'txtPagateliaTollMovementEntranceDate'", TextView.class);
    target.txtPagateliaTollMovementExitDate = Utils.findRequiredViewAsType(source, R.id.txtPagateliaTollMovementExitDate, "field 'txtPagateliaTollMovementExitDate'", TextView.class);
    target.lnlPagateliaTollMovementVehicle = Utils.findRequiredViewAsType(source, R.id.lnlPagateliaTollMovementVehicle, "field 'lnlPagateliaTollMovementVehicle'", ViewGroup.class);
    target.lnlPagateliaTollMovementExitDate = Utils.findRequiredViewAsType(source, R.id.lnlPagateliaTollMovementExitDate, "field 'lnlPagateliaTollMovementExitDate'", ViewGroup.class);
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    view7f0c02c0 = view;
    // Debouncing suppresses rapid repeat taps. The anonymous listener holds target, hence the
    // cleanup in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PagateliaTollMovementDetailActivity target = this.target;
    // A second unbind throws: target is nulled right after this check, so the guard trips on any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen view fields go back to null, so the activity no longer references the released
    // views.
    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtPagateliaTollMovementTitle = null;
    target.txtPagateliaTollMovementDescription = null;
    target.txtPagateliaTollMovementMobePan = null;
    target.txtPagateliaTollMovementNumberPlate = null;
    target.txtPagateliaTollMovementBrandAndModel = null;
    target.txtPagateliaTollMovementEntranceDate = null;
    target.txtPagateliaTollMovementExitDate = null;
    target.lnlPagateliaTollMovementVehicle = null;
    target.lnlPagateliaTollMovementExitDate = null;
    target.viewWalletMovementAuthor = null;

    // Detaching the listener drops the button's reference to the activity, and the field is
    // cleared too.
    view7f0c02c0.setOnClickListener(null);
    view7f0c02c0 = null;
  }
}
