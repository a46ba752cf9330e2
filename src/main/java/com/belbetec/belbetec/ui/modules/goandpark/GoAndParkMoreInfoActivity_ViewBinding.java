/*
 * Wires a GoAndParkMoreInfoActivity to its views. The constructor finds the toolbar and the
 * see-vehicles button in the given root and assigns the toolbar to the activity. It gives the
 * button a debounced click listener that calls seeAndConsultVehiclesClicked. unbind reverses both
 * steps and drops the activity reference.
 */
package com.belbetec.belbetec.ui.modules.goandpark;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class GoAndParkMoreInfoActivity_ViewBinding implements Unbinder {
  private GoAndParkMoreInfoActivity target;

  private View view7f090653;

  public GoAndParkMoreInfoActivity_ViewBinding(GoAndParkMoreInfoActivity target) {
    // With no explicit root, the window's decor view is searched, which spans the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public GoAndParkMoreInfoActivity_ViewBinding(final GoAndParkMoreInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.goandpark_more_info_btnSeeVehicles, "method 'seeAndConsultVehiclesClicked'");
    view7f090653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAndConsultVehiclesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoAndParkMoreInfoActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view7f090653.setOnClickListener(null);
    view7f090653 = null;
  }
}
