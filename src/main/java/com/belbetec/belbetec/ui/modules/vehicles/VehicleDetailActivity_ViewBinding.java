/*
 * Binds VehicleDetailActivity's annotated view fields and click handlers to views in a source
 * view, and clears them again in unbind. Each required view is looked up by id; a missing or
 * wrongly typed view fails with the quoted field or method description. The click listeners are
 * debouncing and call the activity's handler methods. The views that receive them are kept in
 * fields so unbind can detach them. unbind nulls every bound field on the activity and may run
 * only once.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;
import com.belbetec.belbetec.ui.modules.vehicles.customviews.GoAndParkSwitchView;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
  private VehicleDetailActivity target;

  /**
   * Views kept only so unbind can detach their click listeners; the delete, inspection and
   * edit-area views have no field on the activity.
   */
  private View txtGoAndParkWalletContainerView;

  private View txtGoAndParkWalletView;

  private View btnDeleteVehicleView;

  private View btnRequestItvDateView;

  private View viewEditVehicleClickableAreaView;

  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
    // The one-argument form searches the activity window's decor view, so lookups cover the whole
    // window content, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDetailActivity_ViewBinding(final VehicleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewUseTypeRenting = Utils.findRequiredViewAsType(source, R.id.viewUseTypeRenting, "field 'viewUseTypeRenting'", TextView.class);
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.viewEnvironmentalLabelInfo = Utils.findRequiredViewAsType(source, R.id.viewEnvironmentalLabelInfo, "field 'viewEnvironmentalLabelInfo'", ViewGroup.class);
    // viewEnvironmentalLabelIcon is declared as a plain View, so no type check or cast is needed.
    target.viewEnvironmentalLabelIcon = Utils.findRequiredView(source, R.id.viewEnvironmentalLabelIcon, "field 'viewEnvironmentalLabelIcon'");
    target.lblEnvironmentalLabelName = Utils.findRequiredViewAsType(source, R.id.lblEnvironmentalLabelName, "field 'lblEnvironmentalLabelName'", TextView.class);
    target.lblBrandAndModel = Utils.findRequiredViewAsType(source, R.id.lblBrandAndModel, "field 'lblBrandAndModel'", TextView.class);
    target.lblAlias = Utils.findRequiredViewAsType(source, R.id.lblAlias, "field 'lblAlias'", TextView.class);
    target.lblEmptyAlias = Utils.findRequiredViewAsType(source, R.id.lblEmptyAlias, "field 'lblEmptyAlias'", TextView.class);
    target.goAndParkSwitchView = Utils.findRequiredViewAsType(source, R.id.goAndParkSwitchView, "field 'goAndParkSwitchView'", GoAndParkSwitchView.class);
    // The wallet container is also a plain View field, so the found view is assigned directly
    // without castView.
    view = Utils.findRequiredView(source, R.id.txtGoAndParkWalletContainer, "field 'txtGoAndParkWalletContainer' and method 'lnlGoAndParkWalletClicked'");
    target.txtGoAndParkWalletContainer = view;
    txtGoAndParkWalletContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnlGoAndParkWalletClicked();
      }
    });
    // Both wallet views call lnlGoAndParkWalletClicked, giving the whole row a single handler.
    view = Utils.findRequiredView(source, R.id.txtGoAndParkWallet, "field 'txtGoAndParkWallet' and method 'lnlGoAndParkWalletClicked'");
    target.txtGoAndParkWallet = Utils.castView(view, R.id.txtGoAndParkWallet, "field 'txtGoAndParkWallet'", TextView.class);
    txtGoAndParkWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnlGoAndParkWalletClicked();
      }
    });
    target.comboUseType = Utils.findRequiredViewAsType(source, R.id.comboUseType, "field 'comboUseType'", ComboDisplayerView.class);
    target.comboFuelType = Utils.findRequiredViewAsType(source, R.id.comboFuelType, "field 'comboFuelType'", ComboDisplayerView.class);
    target.btnRequestItvDateContainer = Utils.findRequiredViewAsType(source, R.id.btnRequestItvDateContainer, "field 'btnRequestItvDateContainer'", ViewGroup.class);
    // The delete, inspection and edit-area views are click sources only; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.btnDeleteVehicle, "method 'btnDeleteVehicleClicked'");
    btnDeleteVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteVehicleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRequestItvDate, "method 'bbtnRequestItvDateClicked'");
    btnRequestItvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bbtnRequestItvDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEditVehicleClickableArea, "method 'btnEditVehicleClicked'");
    viewEditVehicleClickableAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEditVehicleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // A second unbind throws because target is already null; target is cleared before the fields
    // so a repeat call is caught at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so the activity no longer refers to these
    // views after unbind.
    target.rootView = null;
    target.toolbar = null;
    target.viewUseTypeRenting = null;
    target.lblNumberPlate = null;
    target.viewEnvironmentalLabelInfo = null;
    target.viewEnvironmentalLabelIcon = null;
    target.lblEnvironmentalLabelName = null;
    target.lblBrandAndModel = null;
    target.lblAlias = null;
    target.lblEmptyAlias = null;
    target.goAndParkSwitchView = null;
    target.txtGoAndParkWalletContainer = null;
    target.txtGoAndParkWallet = null;
    target.comboUseType = null;
    target.comboFuelType = null;
    target.btnRequestItvDateContainer = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    txtGoAndParkWalletContainerView.setOnClickListener(null);
    txtGoAndParkWalletContainerView = null;
    txtGoAndParkWalletView.setOnClickListener(null);
    txtGoAndParkWalletView = null;
    btnDeleteVehicleView.setOnClickListener(null);
    btnDeleteVehicleView = null;
    btnRequestItvDateView.setOnClickListener(null);
    btnRequestItvDateView = null;
    viewEditVehicleClickableAreaView.setOnClickListener(null);
    viewEditVehicleClickableAreaView = null;
  }
}
