package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;

/**
 * Ties FineMovementDetailActivity's annotated fields and its send-receipt handler to the views of
 * its layout, and releases them in unbind. The constructor resolves every field by id under
 * source, or under the activity's decor view in the one-argument form. Utils throws when a
 * required view is missing or cannot be cast. That makes a layout change that drops or retypes one
 * of these ids fail when the binding is created, not later on first use. unbind nulls each field
 * and removes the click listener, and it may run only once.
 */
public class FineMovementDetailActivity_ViewBinding implements Unbinder {
  private FineMovementDetailActivity target;

  /**
   * Retained only so unbind can remove the send-receipt click listener.
   */
  private View view7f0901bc;

  /**
   * Uses the decor view as root, so every id below must exist somewhere in the activity's window.
   */
  public FineMovementDetailActivity_ViewBinding(FineMovementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FineMovementDetailActivity_ViewBinding(final FineMovementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtFineMovementTitle = Utils.findRequiredViewAsType(source, R.id.txtFineMovementTitle, "field 'txtFineMovementTitle'", TextView.class);
    target.txtFineMovementBulletinNumber = Utils.findRequiredViewAsType(source, R.id.txtFineMovementBulletinNumber, "field 'txtFineMovementBulletinNumber'", TextView.class);
    // Bound without a type cast, matching the activity's plain View field for the issue-date row.
    target.viewFineIssueDate = Utils.findRequiredView(source, R.id.viewFineIssueDate, "field 'viewFineIssueDate'");
    target.txtFineIssueDate = Utils.findRequiredViewAsType(source, R.id.txtFineIssueDate, "field 'txtFineIssueDate'", TextView.class);
    // Must be a LinearLayout in the layout, or the typed lookup throws when the binding is
    // created.
    target.lnlFineMovementVehicleContainer = Utils.findRequiredViewAsType(source, R.id.lnlFineMovementVehicleContainer, "field 'lnlFineMovementVehicleContainer'", LinearLayout.class);
    target.txtFineMovementNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtFineMovementNumberPlate, "field 'txtFineMovementNumberPlate'", TextView.class);
    target.txtFineMovementBrandAndModel = Utils.findRequiredViewAsType(source, R.id.txtFineMovementBrandAndModel, "field 'txtFineMovementBrandAndModel'", TextView.class);
    target.txtFineMovementLocationTitle = Utils.findRequiredViewAsType(source, R.id.txtFineMovementLocationTitle, "field 'txtFineMovementLocationTitle'", TextView.class);
    target.txtFineMovementLocationDescription = Utils.findRequiredViewAsType(source, R.id.txtFineMovementLocationDescription, "field 'txtFineMovementLocationDescription'", TextView.class);
    target.txtFineMovementReportedFact = Utils.findRequiredViewAsType(source, R.id.txtFineMovementReportedFact, "field 'txtFineMovementReportedFact'", TextView.class);
    target.txtFineMovementLocalLawTitle = Utils.findRequiredViewAsType(source, R.id.txtFineMovementLocalLawTitle, "field 'txtFineMovementLocalLawTitle'", TextView.class);
    target.txtFineMovementLocalLaw = Utils.findRequiredViewAsType(source, R.id.txtFineMovementLocalLaw, "field 'txtFineMovementLocalLaw'", TextView.class);
    // The custom author view must have this id and class in the layout, since the base class fills
    // it later.
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    view7f0901bc = view;
    // The debouncing listener ignores rapid repeat taps, so sendReceiptClicked is not triggered
    // several times by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FineMovementDetailActivity target = this.target;
    // Guards against a second unbind, because target and the button reference are cleared on the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtFineMovementTitle = null;
    target.txtFineMovementBulletinNumber = null;
    target.viewFineIssueDate = null;
    target.txtFineIssueDate = null;
    target.lnlFineMovementVehicleContainer = null;
    target.txtFineMovementNumberPlate = null;
    target.txtFineMovementBrandAndModel = null;
    target.txtFineMovementLocationTitle = null;
    target.txtFineMovementLocationDescription = null;
    target.txtFineMovementReportedFact = null;
    target.txtFineMovementLocalLawTitle = null;
    target.txtFineMovementLocalLaw = null;
    target.viewWalletMovementAuthor = null;

    // Removing the listener drops the anonymous class's hold on the activity through target.
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
  }
}
