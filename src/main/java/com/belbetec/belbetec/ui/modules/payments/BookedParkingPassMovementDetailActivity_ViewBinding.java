/*
 * Connects BookedParkingPassMovementDetailActivity's fields and click handlers to the views found
 * under a source view. The constructor looks up each required id, assigns the text views, author
 * view and toolbar, and gives the two buttons debounced click listeners that call the activity.
 * The button views are kept here so that unbind can detach their listeners. unbind clears every
 * field and may run only once.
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

public class BookedParkingPassMovementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private BookedParkingPassMovementDetailActivity target;

  /**
   * Button views are kept only so that unbind can remove their click listeners.
   */
  private View view2131296638;

  private View view2131296700;

  public BookedParkingPassMovementDetailActivity_ViewBinding(
      BookedParkingPassMovementDetailActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookedParkingPassMovementDetailActivity_ViewBinding(
      final BookedParkingPassMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtMovementType = Utils.findRequiredViewAsType(source, R.id.txtMovementType, "field 'txtMovementType'", TextView.class);
    target.txtParkingName = Utils.findRequiredViewAsType(source, R.id.txtParkingName, "field 'txtParkingName'", TextView.class);
    target.txtNumPasses = Utils.findRequiredViewAsType(source, R.id.txtNumPasses, "field 'txtNumPasses'", TextView.class);
    // The author section is cast to its custom view type, and a view of any other type fails the
    // lookup.
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    target.txtNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtNumberPlate, "field 'txtNumberPlate'", TextView.class);
    target.txtBrandAndModel = Utils.findRequiredViewAsType(source, R.id.txtBrandAndModel, "field 'txtBrandAndModel'", TextView.class);
    // This button has no field, only a handler, so it is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    view2131296700 = view;
    // The click is debounced, so rapid repeat taps do not each send a receipt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInfoAboutParking, "method 'infoAboutParkingClicked'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoAboutParkingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookedParkingPassMovementDetailActivity target = this.target;
    // A second unbind throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are nulled so that the activity no longer holds its views.
    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtMovementType = null;
    target.txtParkingName = null;
    target.txtNumPasses = null;
    target.viewWalletMovementAuthor = null;
    target.txtNumberPlate = null;
    target.txtBrandAndModel = null;

    // Click listeners are removed before each button reference is dropped.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
