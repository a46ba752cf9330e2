/*
 * Binds the refuel ticket cell's five text views to its fields and sends clicks on its main
 * container to mainContainerClicked; unbind reverses both. The container is not stored on the
 * cell, unlike the text views, so this class keeps its own reference to it. If the source view
 * lacks any of the ids, construction throws.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RefuelTicketCell_ViewBinding implements Unbinder {
  private RefuelTicketCell target;

  private View mainContainerView;

  public RefuelTicketCell_ViewBinding(RefuelTicketCell target) {
    // Uses the cell as both the target and the view to search, which works because the cell has
    // already inflated its layout into itself.
    this(target, target);
  }

  public RefuelTicketCell_ViewBinding(final RefuelTicketCell target, View source) {
    this.target = target;

    View view;
    target.txtPetrolStationName = Utils.findRequiredViewAsType(source, R.id.cell_refuel_ticket_txtPetrolStationName, "field 'txtPetrolStationName'", TextView.class);
    target.txtPetrolStationAddress = Utils.findRequiredViewAsType(source, R.id.cell_refuel_ticket_txtPetrolStationAddress, "field 'txtPetrolStationAddress'", TextView.class);
    target.txtPetrolStationProduct = Utils.findRequiredViewAsType(source, R.id.cell_refuel_ticket_txtPetrolStationProduct, "field 'txtPetrolStationProduct'", TextView.class);
    target.txtRefuelAmount = Utils.findRequiredViewAsType(source, R.id.cell_refuel_ticket_txtRefuelAmount, "field 'txtRefuelAmount'", TextView.class);
    target.txtExpiresDate = Utils.findRequiredViewAsType(source, R.id.cell_refuel_ticket_txtExpiresDate, "field 'txtExpiresDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_refuel_ticket_mainContainer, "method 'mainContainerClicked'");
    mainContainerView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach the cell.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mainContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefuelTicketCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling target before the fields means a second unbind fails at the check above.
    this.target = null;

    target.txtPetrolStationName = null;
    target.txtPetrolStationAddress = null;
    target.txtPetrolStationProduct = null;
    target.txtRefuelAmount = null;
    target.txtExpiresDate = null;

    mainContainerView.setOnClickListener(null);
    mainContainerView = null;
  }
}
