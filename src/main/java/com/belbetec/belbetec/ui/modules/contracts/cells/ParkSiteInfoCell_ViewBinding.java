/*
 * Connects the park-site cell's views to its fields and sends clicks on its main container to
 * onTitleButtonClicked; unbind undoes both. The one-argument constructor searches the cell itself,
 * and the two-argument one searches any given source view. Every lookup is required, so a layout
 * that lacks one of the ids throws when the binding is built.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForVehicleContractView;

public class ParkSiteInfoCell_ViewBinding implements Unbinder {
  private ParkSiteInfoCell target;

  private View mainContainerView;

  public ParkSiteInfoCell_ViewBinding(ParkSiteInfoCell target) {
    this(target, target);
  }

  public ParkSiteInfoCell_ViewBinding(final ParkSiteInfoCell target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cell_park_site_info_mainContainer, "field 'mainContainer' and method 'onTitleButtonClicked'");
    target.mainContainer = Utils.castView(view, R.id.cell_park_site_info_mainContainer, "field 'mainContainer'", ViewGroup.class);
    // The container is also kept here so that unbind can detach its click listener after the
    // cell's fields are cleared.
    mainContainerView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onTitleButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleButtonClicked();
      }
    });
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.cell_park_site_info_lblTitle, "field 'lblTitle'", TextView.class);
    target.lblParkDate = Utils.findRequiredViewAsType(source, R.id.cell_park_site_info_lblParkDate, "field 'lblParkDate'", TextView.class);
    target.whereIsMyCarView = Utils.findRequiredViewAsType(source, R.id.cell_park_site_info_whereIsMyCar, "field 'whereIsMyCarView'", WhereIsMyCarForVehicleContractView.class);
  }

  @Override
  public void unbind() {
    ParkSiteInfoCell target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mainContainer = null;
    target.lblTitle = null;
    target.lblParkDate = null;
    target.whereIsMyCarView = null;

    mainContainerView.setOnClickListener(null);
    mainContainerView = null;
  }
}
