/*
 * Connects the fields and click handlers of ChargingPointDetailViewMax to views in its inflated
 * layout, and removes those links on unbind. The constructor looks up each view by id in source,
 * casts it to the field's type and assigns it directly to the target's package-visible fields. A
 * missing or wrongly typed view raises an error that names the field. Both arrow buttons get click
 * listeners that call clickedClose on the target. unbind clears those fields and listeners so the
 * views stop referring to the target, and it may run only once.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.common.customview.GoToAddressView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ExpandableTextView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.SmallImageGalleryView;

public class ChargingPointDetailViewMax_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to tell whether the bindings are
   * still live.
   */
  private ChargingPointDetailViewMax target;

  /**
   * Kept only so unbind can remove the click listener from the down arrow.
   */
  private View maxArrowDownView;

  private View maxArrowBackView;

  /**
   * Uses the target itself as the root to search, which matches the view binding its own inflated
   * layout.
   */
  public ChargingPointDetailViewMax_ViewBinding(ChargingPointDetailViewMax target) {
    this(target, target);
  }

  public ChargingPointDetailViewMax_ViewBinding(final ChargingPointDetailViewMax target,
      View source) {
    this.target = target;

    View view;
    target.lblName = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_maxlblName, "field 'lblName'", TextView.class);
    target.goToAddressView = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_maxgoToAddressView, "field 'goToAddressView'", GoToAddressView.class);
    target.viewPower = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_mini_viewPower, "field 'viewPower'", ChargingPointPowerView.class);
    target.plugsSliderView = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_max_chargingPlugsSliderView, "field 'plugsSliderView'", ChargingPlugsSliderView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_max_ExpandableView, "field 'expandableTextView'", ExpandableTextView.class);
    target.smallImageGallery = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_max_smallImageGallery, "field 'smallImageGallery'", SmallImageGalleryView.class);
    target.chargingPointRatesView = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_max_ratesView, "field 'chargingPointRatesView'", ChargingPointRatesView.class);
    // Each arrow button is first looked up as a plain View because it fills both a field and a
    // click handler. The description names both so that an error message covers each use.
    view = Utils.findRequiredView(source, R.id.view_charging_point_detail_maxArrowDown, "field 'maxArrowDown' and method 'clickedClose'");
    target.maxArrowDown = Utils.castView(view, R.id.view_charging_point_detail_maxArrowDown, "field 'maxArrowDown'", ImageButton.class);
    maxArrowDownView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap produces one clickedClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_charging_point_detail_maxArrowBack, "field 'maxArrowBack' and method 'clickedClose'");
    target.maxArrowBack = Utils.castView(view, R.id.view_charging_point_detail_maxArrowBack, "field 'maxArrowBack'", ImageButton.class);
    maxArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedClose();
      }
    });
    target.chargingPointOpeningStatusView = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_max_chargingPointOpeningStatusView, "field 'chargingPointOpeningStatusView'", ChargingPointOpeningStatusView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second call finds null and throws IllegalStateException
    // instead of clearing twice.
    ChargingPointDetailViewMax target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblName = null;
    target.goToAddressView = null;
    target.viewPower = null;
    target.plugsSliderView = null;
    target.expandableTextView = null;
    target.smallImageGallery = null;
    target.chargingPointRatesView = null;
    target.maxArrowDown = null;
    target.maxArrowBack = null;
    target.chargingPointOpeningStatusView = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the buttons no
    // longer keep the view reachable.
    maxArrowDownView.setOnClickListener(null);
    maxArrowDownView = null;
    maxArrowBackView.setOnClickListener(null);
    maxArrowBackView = null;
  }
}
