/*
 * Connects the parking-ticket movement detail screen to its layout. The constructor finds every
 * field's view by id under a source view and hooks the send-receipt button to the screen's
 * sendReceiptClicked, and unbind reverses all of it. Binding must come after the layout is in
 * place, and unbind must be called at most once.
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

public class SerTicketMovementDetailActivity_ViewBinding implements Unbinder {
  private SerTicketMovementDetailActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View view2131296700;

  public SerTicketMovementDetailActivity_ViewBinding(SerTicketMovementDetailActivity target) {
    // Defaults the search root to the window's decor view, which contains the content view once it
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SerTicketMovementDetailActivity_ViewBinding(final SerTicketMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found or the view has another type; the quoted text
    // names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    // Field and id names differ here: txtTicketMovementZone binds to the ZoneName id, and below
    // txtTicketMovementInitDate binds to the StartDate id.
    target.txtTicketMovementZone = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementZoneName, "field 'txtTicketMovementZone'", TextView.class);
    target.txtTicketMovementRate = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementRate, "field 'txtTicketMovementRate'", TextView.class);
    target.txtTicketMovementCity = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementCity, "field 'txtTicketMovementCity'", TextView.class);
    target.txtTicketMovementNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementNumberPlate, "field 'txtTicketMovementNumberPlate'", TextView.class);
    target.txtTicketMovementBrandAndModel = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementBrandAndModel, "field 'txtTicketMovementBrandAndModel'", TextView.class);
    target.txtTicketMovementInitDate = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementStartDate, "field 'txtTicketMovementInitDate'", TextView.class);
    target.txtTicketMovementEndDate = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementEndDate, "field 'txtTicketMovementEndDate'", TextView.class);
    target.txtTicketMovementDuration = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementDuration, "field 'txtTicketMovementDuration'", TextView.class);
    target.txtTicketMovementTitle = Utils.findRequiredViewAsType(source, R.id.txtTicketMovementTitle, "field 'txtTicketMovementTitle'", TextView.class);
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    view2131296700 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap calls sendReceiptClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SerTicketMovementDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the screen no longer references its views after teardown.
    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtTicketMovementZone = null;
    target.txtTicketMovementRate = null;
    target.txtTicketMovementCity = null;
    target.txtTicketMovementNumberPlate = null;
    target.txtTicketMovementBrandAndModel = null;
    target.txtTicketMovementInitDate = null;
    target.txtTicketMovementEndDate = null;
    target.txtTicketMovementDuration = null;
    target.txtTicketMovementTitle = null;
    target.viewWalletMovementAuthor = null;

    // Removing the listener drops the anonymous class, which captures target, from the button.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
