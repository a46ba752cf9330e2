/*
 * Connects the detail activity's annotated fields and its directions click handler to the views in
 * its layout, and undoes that on unbind. The one-argument constructor looks views up from the
 * activity window's decor view. A required view that is missing or of the wrong type makes the
 * lookup throw. unbind clears the fields and the button listener, and it can run only once.
 */
package com.belbetec.belbetec.ui.modules.fines;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RetreatNotificationDetailActivity_ViewBinding implements Unbinder {
  private RetreatNotificationDetailActivity target;

  private View btnHowToGetThereView;

  public RetreatNotificationDetailActivity_ViewBinding(RetreatNotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetreatNotificationDetailActivity_ViewBinding(final RetreatNotificationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.lblVehicleLocationDescription = Utils.findRequiredViewAsType(source, R.id.lblVehicleLocationDescription, "field 'lblVehicleLocationDescription'", TextView.class);
    target.lblRetreatTitle = Utils.findRequiredViewAsType(source, R.id.lblRetreatTitle, "field 'lblRetreatTitle'", TextView.class);
    target.lblRetreatDescription = Utils.findRequiredViewAsType(source, R.id.lblRetreatDescription, "field 'lblRetreatDescription'", TextView.class);
    // The button is kept in a field only so that unbind can remove its listener, since the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnHowToGetThere, "method 'clickedHowToGetTher'");
    btnHowToGetThereView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap reaches clickedHowToGetTher once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedHowToGetTher();
      }
    });
  }

  @Override
  public void unbind() {
    RetreatNotificationDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootView = null;
    target.lblNumberPlate = null;
    target.lblVehicleLocationDescription = null;
    target.lblRetreatTitle = null;
    target.lblRetreatDescription = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the button.
    btnHowToGetThereView.setOnClickListener(null);
    btnHowToGetThereView = null;
  }
}
