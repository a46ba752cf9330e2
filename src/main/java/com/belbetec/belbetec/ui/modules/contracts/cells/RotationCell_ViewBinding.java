/*
 * Connects the rotation cell's eight view fields to ids in the source view and sends clicks on
 * three more views (more button, open button, main container) to the cell's handlers; unbind
 * clears all of them. The three clickable views are not cell fields, so their references live here
 * only so their listeners can be removed later. Every lookup is required, so the layout must
 * contain all eleven ids or construction throws.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.doorselector.DoorSelector;
import com.belbetec.belbetec.ui.components.customviews.livetime.LiveTimeView;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForParkingView;

public class RotationCell_ViewBinding implements Unbinder {
  private RotationCell target;

  private View moreButtonView;

  private View openButtonView;

  private View mainContainerView;

  public RotationCell_ViewBinding(RotationCell target) {
    // Searches the cell itself, which works because the cell inflates its layout into its own
    // view.
    this(target, target);
  }

  public RotationCell_ViewBinding(final RotationCell target, View source) {
    this.target = target;

    View view;
    target.imgParkingIcon = Utils.findRequiredViewAsType(source, R.id.cell_rotation_imgParkingIcon, "field 'imgParkingIcon'", ImageView.class);
    target.txtParkingName = Utils.findRequiredViewAsType(source, R.id.cell_rotation_txtParkingName, "field 'txtParkingName'", TextView.class);
    // The aperture-method view type is in the same package as the cell, so it needs no import
    // here.
    target.apertureMethodForContractCellView = Utils.findRequiredViewAsType(source, R.id.cell_rotation_apertureMethodForContractCellView, "field 'apertureMethodForContractCellView'", ApertureMethodForContractCellView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.cell_rotation_txtStartDate, "field 'txtStartDate'", TextView.class);
    target.liveTimeView = Utils.findRequiredViewAsType(source, R.id.cell_rotation_liveTimeView, "field 'liveTimeView'", LiveTimeView.class);
    target.openContainer = Utils.findRequiredViewAsType(source, R.id.cell_rotation_openContainer, "field 'openContainer'", ViewGroup.class);
    target.doorSelector = Utils.findRequiredViewAsType(source, R.id.cell_rotation_doorSelector, "field 'doorSelector'", DoorSelector.class);
    target.whereIsMyCarForParkingView = Utils.findRequiredViewAsType(source, R.id.cell_rotation_whereIsMyCarForParkingView, "field 'whereIsMyCarForParkingView'", WhereIsMyCarForParkingView.class);
    // The same local view variable is reused for each clickable view, so each reference is stored
    // in its own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.cell_rotation_btnMore, "method 'onMoreButtonClicked'");
    moreButtonView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach the cell's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_rotation_btnOpen, "method 'onOpenButtonClicked'");
    openButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_rotation_mainContainer, "method 'onTitleButtonClicked'");
    mainContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RotationCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes a second unbind throw the exception above instead of a null
    // dereference on the click views.
    this.target = null;

    target.imgParkingIcon = null;
    target.txtParkingName = null;
    target.apertureMethodForContractCellView = null;
    target.txtStartDate = null;
    target.liveTimeView = null;
    target.openContainer = null;
    target.doorSelector = null;
    target.whereIsMyCarForParkingView = null;

    // Detaching the listeners drops the anonymous classes' references to the cell, which they hold
    // through the final target parameter.
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    openButtonView.setOnClickListener(null);
    openButtonView = null;
    mainContainerView.setOnClickListener(null);
    mainContainerView = null;
  }
}
