/*
 * Binds `ParkingCurrentStayView`'s title field and routes clicks on the layout's root view to
 * `onViewClicked`, then undoes both in `unbind`. Both lookups are required and fail at
 * construction if the id is missing.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ParkingCurrentStayView_ViewBinding implements Unbinder {
  private ParkingCurrentStayView target;

  private View rootView;

  public ParkingCurrentStayView_ViewBinding(ParkingCurrentStayView target) {
    this(target, target);
  }

  public ParkingCurrentStayView_ViewBinding(final ParkingCurrentStayView target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.view_parking_current_stay_txtTitle, "field 'txtTitle'", TextView.class);
    // The root is bound only for its click; no target field holds it, so it is kept here so
    // `unbind` can detach the listener.
    view = Utils.findRequiredView(source, R.id.view_parking_current_stay_rootView, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParkingCurrentStayView target = this.target;
    // A second `unbind` throws because `target` was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
