/*
 * Sets ConfirmParkSiteAddresView's label and button fields from views found under a source view,
 * and sends button clicks to clickedBtnConfirm. unbind undoes this, and it may run only once.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ConfirmParkSiteAddresView_ViewBinding implements Unbinder {
  private ConfirmParkSiteAddresView target;

  private View btnConfirmView;

  public ConfirmParkSiteAddresView_ViewBinding(ConfirmParkSiteAddresView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  public ConfirmParkSiteAddresView_ViewBinding(final ConfirmParkSiteAddresView target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view has another
    // type.
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.confirm_park_site_address_lblAddress, "field 'lblAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_park_site_address_btnConfirm, "field 'btnConfirm' and method 'clickedBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.confirm_park_site_address_btnConfirm, "field 'btnConfirm'", Button.class);
    // Kept so unbind can remove the listener after the target's field is nulled.
    btnConfirmView = view;
    // Debounced, so a quick double tap calls clickedBtnConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedBtnConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmParkSiteAddresView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAddress = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
