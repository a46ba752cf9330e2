package com.belbetec.belbetec.ui.modules.tab.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

/**
 * Connects LocationPermisionRationaleFragment to its layout. The constructor requires the root
 * view and the explanation label, and wires the understood button to onClickBtnClose through a
 * debounced listener. unbind clears these and may be called only once.
 */
public class LocationPermisionRationaleFragment_ViewBinding implements Unbinder {
  private LocationPermisionRationaleFragment target;

  private View view2131297559;

  public LocationPermisionRationaleFragment_ViewBinding(final LocationPermisionRationaleFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_location_permissions_rationale_rootView, "field 'rootView'", ViewGroup.class);
    target.lblExplain = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_location_permissions_rationale_lblExplain, "field 'lblExplain'", TextView.class);
    // A missing button id fails here at binding time instead of when the button is clicked.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_location_permissions_rationale_btnUnderstood, "method 'onClickBtnClose'");
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    LocationPermisionRationaleFragment target = this.target;
    // A second call throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.lblExplain = null;

    view2131297559.setOnClickListener(null);
    view2131297559 = null;
  }
}
