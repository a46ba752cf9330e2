/*
 * Wires SerTicketDetailActivity's annotated fields and click methods to the views of its layout.
 * The constructor finds each required view by id under the source view and assigns it to a field.
 * It attaches debounced listeners that call the finalize, extend and go-to-address methods, and it
 * keeps those three views in fields. unbind nulls every field, removes the three listeners and
 * throws if it is called after the bindings are already cleared.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.contracts.customview.SerTicketTimeLeftView;

public class SerTicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  private SerTicketDetailActivity target;

  /**
   * Finalize button holding the finalizeTicketClicked listener; kept so unbind can remove it.
   */
  private View view7f0909ee;

  /**
   * Extend button holding the extendTicketClicked listener; kept so unbind can remove it.
   */
  private View view7f0909ed;

  /**
   * Go-to-address button holding the goToParkAddressClicked listener; kept so unbind can remove
   * it.
   */
  private View view7f0909ef;

  public SerTicketDetailActivity_ViewBinding(SerTicketDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SerTicketDetailActivity_ViewBinding(SerTicketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing or the
    // view is not of the requested type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtZoneName = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtZoneName, "field 'txtZoneName'", TextView.class);
    target.txtParkAddress = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtParkAddress, "field 'txtParkAddress'", TextView.class);
    // One lookup serves both the btnFinalizeTicket field and its click method, so the field and
    // the listener share a single view.
    view = Utils.findRequiredView(source, R.id.ser_ticket_detail_btnFinalizeTicket, "field 'btnFinalizeTicket' and method 'finalizeTicketClicked'");
    target.btnFinalizeTicket = Utils.castView(view, R.id.ser_ticket_detail_btnFinalizeTicket, "field 'btnFinalizeTicket'", Button.class);
    view7f0909ee = view;
    // Debounced listener: rapid repeat taps on finalize reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finalizeTicketClicked();
      }
    });
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtEndTime, "field 'txtEndTime'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtEndDate, "field 'txtEndDate'", TextView.class);
    target.txtVehicleDescription = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtVehicleDescription, "field 'txtVehicleDescription'", TextView.class);
    // Same pattern as the finalize button: the field assignment and the click binding share one
    // lookup.
    view = Utils.findRequiredView(source, R.id.ser_ticket_detail_btnExtendTicket, "field 'btnExtendTicket' and method 'extendTicketClicked'");
    target.btnExtendTicket = Utils.castView(view, R.id.ser_ticket_detail_btnExtendTicket, "field 'btnExtendTicket'", Button.class);
    view7f0909ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extendTicketClicked();
      }
    });
    target.txtRateName = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtRateName, "field 'txtRateName'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
    target.txtStartStopAdvice = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtStartStopAdvice, "field 'txtStartStopAdvice'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_txtStartDate, "field 'txtStartDate'", TextView.class);
    target.serTicketTimeLeftView = Utils.findRequiredViewAsType(source, R.id.ser_ticket_detail_serTicketTimeLeftView, "field 'serTicketTimeLeftView'", SerTicketTimeLeftView.class);
    // The go-to-address button is bound only for its click and is assigned to no field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.ser_ticket_detail_btnGoToParkAddress, "method 'goToParkAddressClicked'");
    view7f0909ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToParkAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SerTicketDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtZoneName = null;
    target.txtParkAddress = null;
    target.btnFinalizeTicket = null;
    target.txtEndTime = null;
    target.txtEndDate = null;
    target.txtVehicleDescription = null;
    target.btnExtendTicket = null;
    target.txtRateName = null;
    target.txtTotalPrice = null;
    target.txtStartStopAdvice = null;
    target.txtStartDate = null;
    target.serTicketTimeLeftView = null;

    // Detaching the three listeners releases their references to target, so the views stop
    // pointing at the activity.
    view7f0909ee.setOnClickListener(null);
    view7f0909ee = null;
    view7f0909ed.setOnClickListener(null);
    view7f0909ed = null;
    view7f0909ef.setOnClickListener(null);
    view7f0909ef = null;
  }
}
