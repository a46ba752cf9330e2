/*
 * Connects the unpark movement detail screen to its layout. The constructor looks up each field's
 * view by id under a source view and routes send-receipt taps to sendReceiptClicked. Unbind
 * detaches that listener and nulls every bound field. It expects the layout to be in place when
 * constructed and allows a single unbind.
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

public class UnparkMovementDetailActivity_ViewBinding implements Unbinder {
  private UnparkMovementDetailActivity target;

  /**
   * Kept so unbind can clear the button's click listener.
   */
  private View view2131296700;

  public UnparkMovementDetailActivity_ViewBinding(UnparkMovementDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnparkMovementDetailActivity_ViewBinding(final UnparkMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    // An id that is not found, or a view of another type, makes this throw with the quoted field
    // name in the message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtUnparkMovementZoneName = Utils.findRequiredViewAsType(source, R.id.txtUnparkMovementZoneName, "field 'txtUnparkMovementZoneName'", TextView.class);
    target.txtUnparkMovementCity = Utils.findRequiredViewAsType(source, R.id.txtUnparkMovementCity, "field 'txtUnparkMovementCity'", TextView.class);
    target.txtUnparkMovementStartDate = Utils.findRequiredViewAsType(source, R.id.txtUnparkMovementStartDate, "field 'txtUnparkMovementStartDate'", TextView.class);
    target.txtUnparkMovementEndDate = Utils.findRequiredViewAsType(source, R.id.txtUnparkMovementEndDate, "field 'txtUnparkMovementEndDate'", TextView.class);
    target.txtUnparkMovementDuration = Utils.findRequiredViewAsType(source, R.id.txtUnparkMovementDuration, "field 'txtUnparkMovementDuration'", TextView.class);
    // This screen binds a NotConsumedTime view, and it has no title field as the ticket binding
    // does.
    target.txtUnparkMovementNotConsumedTime = Utils.findRequiredViewAsType(source, R.id.txtUnparkMovementNotConsumedTime, "field 'txtUnparkMovementNotConsumedTime'", TextView.class);
    target.txtUnparkMovementNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtUnparkMovementNumberPlate, "field 'txtUnparkMovementNumberPlate'", TextView.class);
    target.txtUnparkMovementBrandAndModel = Utils.findRequiredViewAsType(source, R.id.txtUnparkMovementBrandAndModel, "field 'txtUnparkMovementBrandAndModel'", TextView.class);
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    view2131296700 = view;
    // Debounced so a quick second tap is ignored rather than calling sendReceiptClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnparkMovementDetailActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the screen from keeping views alive after unbind.
    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtUnparkMovementZoneName = null;
    target.txtUnparkMovementCity = null;
    target.txtUnparkMovementStartDate = null;
    target.txtUnparkMovementEndDate = null;
    target.txtUnparkMovementDuration = null;
    target.txtUnparkMovementNotConsumedTime = null;
    target.txtUnparkMovementNumberPlate = null;
    target.txtUnparkMovementBrandAndModel = null;
    target.viewWalletMovementAuthor = null;

    // The anonymous listener captures target, so removing it drops the button's hold on the
    // screen.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
