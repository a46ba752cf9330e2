/*
 * Sets ConfirmParkSiteView's five view fields from views under a source view. It also connects two
 * click targets, the Madrid Central label and the confirm button, to the target's handler methods.
 * Each lookup throws IllegalStateException naming the field if its id is missing or the view has
 * another type. unbind clears every field and both listeners, and it may run only once.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.madridcentral.MadridCentralLabelView;

public class ConfirmParkSiteView_ViewBinding implements Unbinder {
  private ConfirmParkSiteView target;

  private View madridCentralView;

  private View btnConfirmView;

  public ConfirmParkSiteView_ViewBinding(ConfirmParkSiteView target) {
    // The target serves as its own lookup root.
    this(target, target);
  }

  public ConfirmParkSiteView_ViewBinding(final ConfirmParkSiteView target, View source) {
    this.target = target;

    View view;
    target.lblZone = Utils.findRequiredViewAsType(source, R.id.confirm_park_site_lblZone, "field 'lblZone'", TextView.class);
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.confirm_park_site_lblAddress, "field 'lblAddress'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.confirm_park_site_viewMadridCentral, "field 'madridCentralLabelView' and method 'clickedMadridCentralInfo'");
    target.madridCentralLabelView = Utils.castView(view, R.id.confirm_park_site_viewMadridCentral, "field 'madridCentralLabelView'", MadridCentralLabelView.class);
    // Stored so unbind can detach this listener; the target's field is cleared separately.
    madridCentralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedMadridCentralInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_park_site_btnConfirm, "field 'btnConfirm' and method 'clickedBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.confirm_park_site_btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Debounced like the label's listener, so a quick double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedBtnConfirm();
      }
    });
    target.imgSerLogo = Utils.findRequiredViewAsType(source, R.id.confirm_park_site_imgSerLogo, "field 'imgSerLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmParkSiteView target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblZone = null;
    target.lblAddress = null;
    target.madridCentralLabelView = null;
    target.btnConfirm = null;
    target.imgSerLogo = null;

    // Removing the listeners drops their hold on the old target, so these views no longer call
    // into it.
    madridCentralView.setOnClickListener(null);
    madridCentralView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
