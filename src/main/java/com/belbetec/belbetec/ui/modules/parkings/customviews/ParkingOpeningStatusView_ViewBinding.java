/*
 * Connects a ParkingOpeningStatusView to its inflated layout through ButterKnife. The constructor
 * finds the root view and the status text, stores them in the target's fields and sends debounced
 * clicks on the root to viewClicked. unbind undoes all of this and may run only once.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ParkingOpeningStatusView_ViewBinding implements Unbinder {
  private ParkingOpeningStatusView target;

  private View view7f090cca;

  public ParkingOpeningStatusView_ViewBinding(ParkingOpeningStatusView target) {
    // Uses the target itself as the view to search, so the target must already hold its inflated
    // layout.
    this(target, target);
  }

  public ParkingOpeningStatusView_ViewBinding(final ParkingOpeningStatusView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_parking_opening_status_rootView, "field 'rootView' and method 'viewClicked'");
    target.rootView = Utils.castView(view, R.id.view_parking_opening_status_rootView, "field 'rootView'", ViewGroup.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    view7f090cca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
    target.txtOpeningStatus = Utils.findRequiredViewAsType(source, R.id.view_parking_opening_status_txtOpeningStatus, "field 'txtOpeningStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkingOpeningStatusView target = this.target;
    // A second unbind throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.txtOpeningStatus = null;

    view7f090cca.setOnClickListener(null);
    view7f090cca = null;
  }
}
