/*
 * Looks up the child views of a BookedParkingPassCell inside a source view and stores them in the
 * cell's fields. It routes clicks on the more button, the open button and the main container to
 * the cell's three click methods. unbind reverses this by nulling the six fields and detaching the
 * three listeners, whose views are kept here because the cell has no field for them. unbind works
 * only once, since it clears the target first.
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

public class BookedParkingPassCell_ViewBinding implements Unbinder {
  private BookedParkingPassCell target;

  /**
   * Kept only so unbind can detach the listener from the more button.
   */
  private View viewBtnMore;

  private View viewBtnOpen;

  private View viewMainContainer;

  public BookedParkingPassCell_ViewBinding(BookedParkingPassCell target) {
    // Uses the cell itself as the search root, which fits a cell that inflates its own layout into
    // itself.
    this(target, target);
  }

  public BookedParkingPassCell_ViewBinding(final BookedParkingPassCell target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a TextView; the quoted text names
    // the field in that error.
    target.txtParkingName = Utils.findRequiredViewAsType(source, R.id.cell_booked_parking_pass_txtParkingName, "field 'txtParkingName'", TextView.class);
    target.txtNumPasses = Utils.findRequiredViewAsType(source, R.id.cell_booked_parking_pass_txtNumPasses, "field 'txtNumPasses'", TextView.class);
    target.apertureMethodForContractCellView = Utils.findRequiredViewAsType(source, R.id.cell_booked_parking_pass_apertureMethodForContractCellView, "field 'apertureMethodForContractCellView'", ApertureMethodForContractCellView.class);
    target.openContainer = Utils.findRequiredViewAsType(source, R.id.cell_booked_parking_pass_openContainer, "field 'openContainer'", ViewGroup.class);
    target.doorSelector = Utils.findRequiredViewAsType(source, R.id.cell_booked_parking_pass_doorSelector, "field 'doorSelector'", DoorSelector.class);
    target.imgParkingIcon = Utils.findRequiredViewAsType(source, R.id.cell_booked_parking_pass_imgParkingIcon, "field 'imgParkingIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cell_booked_parking_pass_btnMore, "method 'onMoreButtonClicked'");
    viewBtnMore = view;
    // The debouncing listener ignores a click that arrives before the previous one is released, so
    // a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_booked_parking_pass_btnOpen, "method 'onOpenButtonClicked'");
    viewBtnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenButtonClicked();
      }
    });
    // The main container's click goes to onTitleButtonClicked, which the cell passes on as a
    // whole-cell click.
    view = Utils.findRequiredView(source, R.id.cell_booked_parking_pass_mainContainer, "method 'onTitleButtonClicked'");
    viewMainContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookedParkingPassCell target = this.target;
    // Clearing target before the work below means a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtParkingName = null;
    target.txtNumPasses = null;
    target.apertureMethodForContractCellView = null;
    target.openContainer = null;
    target.doorSelector = null;
    target.imgParkingIcon = null;

    // Removing the listeners drops the anonymous listeners' hold on the old cell, so these views
    // stop calling it.
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;
    viewMainContainer.setOnClickListener(null);
    viewMainContainer = null;
  }
}
