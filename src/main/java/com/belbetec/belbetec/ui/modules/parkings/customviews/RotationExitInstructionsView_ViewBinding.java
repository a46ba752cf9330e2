/*
 * Binds RotationExitInstructionsView. Six views are looked up in source and assigned to the
 * target: two as plain Views and four cast to LinearLayout, ImageView or TextView. The disclosure
 * button's click is routed to clickedBtnOpenWithCamDisclosure, and unbind nulls those six fields
 * and removes the click listener. Each lookup is required, so a layout that lacks any of these ids
 * fails while binding.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RotationExitInstructionsView_ViewBinding implements Unbinder {
  private RotationExitInstructionsView target;

  /**
   * The disclosure button is not a field on the target, so it is held here only so that unbind can
   * remove its listener.
   */
  private View view7f090492;

  @UiThread
  public RotationExitInstructionsView_ViewBinding(RotationExitInstructionsView target) {
    this(target, target);
  }

  @UiThread
  public RotationExitInstructionsView_ViewBinding(final RotationExitInstructionsView target,
      View source) {
    this.target = target;

    View view;
    // These two stay untyped Views, since the target only changes their visibility.
    target.viewDetailedInfoOpenWithCam = Utils.findRequiredView(source, R.id.customview_rotation_exit_instructions_moreInfoOpenWithCam, "field 'viewDetailedInfoOpenWithCam'");
    target.viewDetailedInfoOpenWithCamDisclosure = Utils.findRequiredView(source, R.id.customview_rotation_exit_instructions_viewMoreInfoOpenWithCamDisclosure, "field 'viewDetailedInfoOpenWithCamDisclosure'");
    target.rotationExitWithAppCustomView = Utils.findRequiredViewAsType(source, R.id.rototion_exit_with_app_custom_view, "field 'rotationExitWithAppCustomView'", LinearLayout.class);
    target.rotationExitWithCamCustomView = Utils.findRequiredViewAsType(source, R.id.rototion_exit_with_cam_custom_view, "field 'rotationExitWithCamCustomView'", LinearLayout.class);
    target.imgIconGoAndPark = Utils.findRequiredViewAsType(source, R.id.rotation_exit_instructions_icon, "field 'imgIconGoAndPark'", ImageView.class);
    target.lblGoAndParkType = Utils.findRequiredViewAsType(source, R.id.rotation_exit_instructions_title, "field 'lblGoAndParkType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customview_rotation_exit_instructions_moreInfoOpenBtnDisclosure, "method 'clickedBtnOpenWithCamDisclosure'");
    view7f090492 = view;
    // Debouncing drops a tap that arrives too soon after an earlier one, which can keep a quick
    // double tap from toggling the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBtnOpenWithCamDisclosure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RotationExitInstructionsView target = this.target;
    // A repeated unbind throws here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDetailedInfoOpenWithCam = null;
    target.viewDetailedInfoOpenWithCamDisclosure = null;
    target.rotationExitWithAppCustomView = null;
    target.rotationExitWithCamCustomView = null;
    target.imgIconGoAndPark = null;
    target.lblGoAndParkType = null;

    // After unbind the target's fields are null, so removing the listener keeps a later tap from
    // calling a handler that uses them.
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
  }
}
