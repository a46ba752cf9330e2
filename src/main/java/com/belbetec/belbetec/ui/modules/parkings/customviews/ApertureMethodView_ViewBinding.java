/*
 * Connects ApertureMethodView's fields and its three tap handlers to views found under a given
 * root, and undoes that on unbind. The constructor looks up each view by id and stores it on the
 * target where a field exists. It installs click listeners on the get-Viat view, the enter-now
 * button and the disclosure button, which forward to clickedGetViat, clickedEnterNow and
 * clickedBtnOpenWithCamDisclosure. The clickable views are kept here so unbind can detach their
 * listeners after clearing every field; unbind may run only once.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ApertureMethodView_ViewBinding implements Unbinder {
  /**
   * View being bound; unbind nulls it to mark the binding as cleared.
   */
  private ApertureMethodView target;

  /**
   * These three views carry click listeners and are kept only so unbind can remove them.
   */
  private View getViatViewClick;

  private View enterNowViewClick;

  private View disclosureViewClick;

  @UiThread
  public ApertureMethodView_ViewBinding(ApertureMethodView target) {
    // Uses the view itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public ApertureMethodView_ViewBinding(final ApertureMethodView target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_imgIcon, "field 'imgIcon'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_lblTitle, "field 'lblTitle'", TextView.class);
    target.lblSubtile = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_lblSubtile, "field 'lblSubtile'", TextView.class);
    // One lookup serves both the viewGetViat field and its click listener.
    view = Utils.findRequiredView(source, R.id.customview_aperture_method_viewGetViat, "field 'viewGetViat' and method 'clickedGetViat'");
    target.viewGetViat = view;
    getViatViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedGetViat();
      }
    });
    target.viewDetailedInfoOpenWithCam = Utils.findRequiredView(source, R.id.customview_aperture_method_moreInfoOpenWithCam, "field 'viewDetailedInfoOpenWithCam'");
    target.viewDetailedInfoOpenWithCamDisclosure = Utils.findRequiredView(source, R.id.customview_aperture_method_viewMoreInfoOpenWithCamDisclosure, "field 'viewDetailedInfoOpenWithCamDisclosure'");
    target.viewDetailedInfoOpenWithApp = Utils.findRequiredView(source, R.id.customview_aperture_method_moreInfoOpenWithApp, "field 'viewDetailedInfoOpenWithApp'");
    target.viewDetailedInfoOpenWithAppForRotation = Utils.findRequiredView(source, R.id.customview_aperture_method_moreInfoOpenWithAppForRotation, "field 'viewDetailedInfoOpenWithAppForRotation'");
    view = Utils.findRequiredView(source, R.id.customview_aperture_method_btnEnterNow, "field 'btnEnterNow' and method 'clickedEnterNow'");
    // castView checks that the found view is a Button and fails with a message naming the field if
    // it is not.
    target.btnEnterNow = Utils.castView(view, R.id.customview_aperture_method_btnEnterNow, "field 'btnEnterNow'", Button.class);
    enterNowViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEnterNow();
      }
    });
    // The disclosure button has no field on the target; it is looked up only to attach the
    // listener, and the reference kept here is the only one.
    view = Utils.findRequiredView(source, R.id.customview_aperture_method_moreInfoOpenBtnDisclosure, "method 'clickedBtnOpenWithCamDisclosure'");
    disclosureViewClick = view;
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
    ApertureMethodView target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.lblTitle = null;
    target.lblSubtile = null;
    target.viewGetViat = null;
    target.viewDetailedInfoOpenWithCam = null;
    target.viewDetailedInfoOpenWithCamDisclosure = null;
    target.viewDetailedInfoOpenWithApp = null;
    target.viewDetailedInfoOpenWithAppForRotation = null;
    target.btnEnterNow = null;

    // Listeners are removed through the references kept at bind time, because the target's fields
    // were just cleared.
    getViatViewClick.setOnClickListener(null);
    getViatViewClick = null;
    enterNowViewClick.setOnClickListener(null);
    enterNowViewClick = null;
    disclosureViewClick.setOnClickListener(null);
    disclosureViewClick = null;
  }
}
