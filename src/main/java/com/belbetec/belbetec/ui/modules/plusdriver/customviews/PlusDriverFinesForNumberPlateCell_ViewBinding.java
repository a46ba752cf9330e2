/*
 * Binds the fines-per-plate cell's two labels to its layout and wires a tap on the row's root view
 * to cellClicked. unbind clears the labels and removes the click listener.
 */
package com.belbetec.belbetec.ui.modules.plusdriver.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class PlusDriverFinesForNumberPlateCell_ViewBinding implements Unbinder {
  private PlusDriverFinesForNumberPlateCell target;

  private View rootView;

  public PlusDriverFinesForNumberPlateCell_ViewBinding(PlusDriverFinesForNumberPlateCell target) {
    this(target, target);
  }

  public PlusDriverFinesForNumberPlateCell_ViewBinding(final PlusDriverFinesForNumberPlateCell target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view isn't a TextView.
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.cell_plus_driver_fine_for_number_plate_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.lblNumOfFines = Utils.findRequiredViewAsType(source, R.id.cell_plus_driver_fine_for_number_plate_lblNumOfFines, "field 'lblNumOfFines'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cell_plus_driver_fine_for_number_plate_rootView, "method 'cellClicked'");
    rootView = view;
    // The debouncing listener drops a second tap that comes before the main thread re-enables
    // clicks, so a quick double tap fires cellClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cellClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlusDriverFinesForNumberPlateCell target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblNumberPlate = null;
    target.lblNumOfFines = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
