/*
 * Connects `ParkingContractProductsView`'s fields and click handlers to views found under a source
 * view, and undoes this in `unbind`. Each lookup is required, so a missing id or a view of the
 * wrong class fails at construction, and the description string names the field in the error. The
 * three clickable views are kept in private fields so `unbind` can detach their listeners. Clicks
 * go through `DebouncingOnClickListener`, which ignores a repeat click that arrives before the
 * previous one has been handled.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ParkingContractProductsView_ViewBinding implements Unbinder {
  private ParkingContractProductsView target;

  private View lnlSeasonTicketView;
  private View btnSeasonTicketListView;
  private View btnOfferedPassesView;

  /**
   * The view inflates its layout into itself, so it serves as both the target and the root to
   * search.
   */
  public ParkingContractProductsView_ViewBinding(ParkingContractProductsView target) {
    this(target, target);
  }

  public ParkingContractProductsView_ViewBinding(final ParkingContractProductsView target,
      View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once, then cast and hooked.
    view = Utils.findRequiredView(source, R.id.parking_contract_products_lnlSeasonTicket, "field 'lnlSeasonTicket' and method 'seasonTicketsClicked'");
    target.lnlSeasonTicket = Utils.castView(view, R.id.parking_contract_products_lnlSeasonTicket, "field 'lnlSeasonTicket'", ViewGroup.class);
    // Kept only so `unbind` can remove the click listener later.
    lnlSeasonTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seasonTicketsClicked();
      }
    });
    // `findRequiredViewAsType` combines the lookup and the cast for views that need no click
    // handler.
    target.txtSeasonTicketMinorPrice = Utils.findRequiredViewAsType(source, R.id.parking_contract_products_txtSeasonTicketMinorPrice, "field 'txtSeasonTicketMinorPrice'", TextView.class);
    target.lnlContractProducts = Utils.findRequiredViewAsType(source, R.id.parking_contract_products_lnlContractProducts, "field 'lnlContractProducts'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.parking_contract_products_btnSeasonTicketContractList, "field 'btnSeasonTicketContractList' and method 'seasonTicketsClicked'");
    target.btnSeasonTicketContractList = Utils.castView(view, R.id.parking_contract_products_btnSeasonTicketContractList, "field 'btnSeasonTicketContractList'", ViewGroup.class);
    btnSeasonTicketListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seasonTicketsClicked();
      }
    });
    // The pass-list button is wired like the other two but calls the target's other click method.
    view = Utils.findRequiredView(source, R.id.parking_contract_products_btnOfferedParkingPassList, "field 'btnOfferedParkingPassList' and method 'offeredParkingPassesClicked'");
    target.btnOfferedParkingPassList = Utils.castView(view, R.id.parking_contract_products_btnOfferedParkingPassList, "field 'btnOfferedParkingPassList'", ViewGroup.class);
    btnOfferedPassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offeredParkingPassesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParkingContractProductsView target = this.target;
    // `target` is cleared first, so a second `unbind` hits this check and throws instead of
    // failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnlSeasonTicket = null;
    target.txtSeasonTicketMinorPrice = null;
    target.lnlContractProducts = null;
    target.btnSeasonTicketContractList = null;
    target.btnOfferedParkingPassList = null;

    // Removing the listeners drops the anonymous classes' references to the target view.
    lnlSeasonTicketView.setOnClickListener(null);
    lnlSeasonTicketView = null;
    btnSeasonTicketListView.setOnClickListener(null);
    btnSeasonTicketListView = null;
    btnOfferedPassesView.setOnClickListener(null);
    btnOfferedPassesView = null;
  }
}
