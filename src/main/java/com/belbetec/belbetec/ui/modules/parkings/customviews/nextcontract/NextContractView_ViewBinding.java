/*
 * Wires NextContractView to its layout. It finds the required container view, stores it in the
 * target's contractViewCellContainer, and makes its clicks call clickedContractView through a
 * debouncing listener. unbind reverses this once by clearing the field and the listener; a second
 * unbind throws IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews.nextcontract;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class NextContractView_ViewBinding implements Unbinder {
  private NextContractView target;

  /**
   * Holds the container separately so unbind can still remove its click listener after the
   * target's field is nulled.
   */
  private View view2131298362;

  public NextContractView_ViewBinding(NextContractView target) {
    // The target view also serves as the source for the view lookup.
    this(target, target);
  }

  public NextContractView_ViewBinding(final NextContractView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_contract_contractViewCellContainer, "field 'contractViewCellContainer' and method 'clickedContractView'");
    target.contractViewCellContainer = Utils.castView(view, R.id.next_contract_contractViewCellContainer, "field 'contractViewCellContainer'", ViewGroup.class);
    view2131298362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedContractView();
      }
    });
  }

  @Override
  public void unbind() {
    NextContractView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractViewCellContainer = null;

    view2131298362.setOnClickListener(null);
    view2131298362 = null;
  }
}
