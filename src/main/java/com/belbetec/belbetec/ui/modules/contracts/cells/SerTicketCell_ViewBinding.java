/*
 * Connects a SerTicketCell to its views. The constructor finds the text views, the buttons and the
 * custom views under source, assigns them to the cell's fields and makes the extend button, the
 * finalize button and the main container call the cell's handlers. Those three clickable views are
 * kept so that unbind can detach their listeners after it clears the cell's fields. A binding can
 * be unbound only once.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForVehicleContractView;
import com.belbetec.belbetec.ui.modules.contracts.customview.SerTicketTimeLeftView;

public class SerTicketCell_ViewBinding implements Unbinder {
  private SerTicketCell target;

  private View view2131297028;

  private View view2131297029;

  private View view2131297030;

  /**
   * The single-argument form searches the cell's own view tree.
   */
  public SerTicketCell_ViewBinding(SerTicketCell target) {
    this(target, target);
  }

  public SerTicketCell_ViewBinding(final SerTicketCell target, View source) {
    this.target = target;

    View view;
    target.txtZone = Utils.findRequiredViewAsType(source, R.id.cell_ser_ticket_txtZone, "field 'txtZone'", TextView.class);
    target.txtNumberPlate = Utils.findRequiredViewAsType(source, R.id.cell_ser_ticket_txtNumberPlate, "field 'txtNumberPlate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.cell_ser_ticket_txtEndDate, "field 'txtEndDate'", TextView.class);
    // Both buttons are fields and click targets at once. Each is found once, cast to Button for
    // the field, and stored for unbind; a missing view or one of the wrong type throws an error
    // that names the field.
    view = Utils.findRequiredView(source, R.id.cell_ser_ticket_btnExtendTicket, "field 'btnExtendTicket' and method 'btnExtendTicketClicked'");
    target.btnExtendTicket = Utils.castView(view, R.id.cell_ser_ticket_btnExtendTicket, "field 'btnExtendTicket'", Button.class);
    view2131297028 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on extend triggers only
    // one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtendTicketClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_ser_ticket_btnFinalizeTicket, "field 'btnFinalizeTicket' and method 'btnFinalizeTicketClicked'");
    target.btnFinalizeTicket = Utils.castView(view, R.id.cell_ser_ticket_btnFinalizeTicket, "field 'btnFinalizeTicket'", Button.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinalizeTicketClicked();
      }
    });
    // These two views are only assigned to fields and get no click handling here.
    target.serTicketTimeLeftView = Utils.findRequiredViewAsType(source, R.id.cell_ser_ticket_serTicketTimeLeftView, "field 'serTicketTimeLeftView'", SerTicketTimeLeftView.class);
    target.whereIsMyCarForVehicleContractView = Utils.findRequiredViewAsType(source, R.id.cell_ser_ticket_whereIsMyCar, "field 'whereIsMyCarForVehicleContractView'", WhereIsMyCarForVehicleContractView.class);
    // mainContainer has a click handler but no field in the cell, so the view is kept only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.cell_ser_ticket_mainContainer, "method 'mainContainerClicked'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SerTicketCell target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtZone = null;
    target.txtNumberPlate = null;
    target.txtEndDate = null;
    target.btnExtendTicket = null;
    target.btnFinalizeTicket = null;
    target.serTicketTimeLeftView = null;
    target.whereIsMyCarForVehicleContractView = null;

    // Clearing the listeners keeps the buttons and the container from calling into the cell after
    // unbind.
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
  }
}
