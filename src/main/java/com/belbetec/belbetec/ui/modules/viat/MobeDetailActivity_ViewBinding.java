/*
 * Binds MobeDetailActivity's annotated fields to views found in a source view, and wires the
 * transits button to clickedViatTransits. The constructor fills every field and keeps the button
 * reference. Later, unbind nulls the fields and removes the listener, and it may run only once per
 * binding.
 */
package com.belbetec.belbetec.ui.modules.viat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;

public class MobeDetailActivity_ViewBinding implements Unbinder {
  private MobeDetailActivity target;

  private View btnViatTransitsView;

  public MobeDetailActivity_ViewBinding(MobeDetailActivity target) {
    // When only the activity is given, the window's decor view is the source, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MobeDetailActivity_ViewBinding(final MobeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from source or the view has another type, and
    // the error message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.txtMobePan = Utils.findRequiredViewAsType(source, R.id.txtMobePan, "field 'txtMobePan'", TextView.class);
    target.txtStartFee = Utils.findRequiredViewAsType(source, R.id.txtStartFee, "field 'txtStartFee'", TextView.class);
    target.txtNextFee = Utils.findRequiredViewAsType(source, R.id.txtNextFee, "field 'txtNextFee'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtStatusExplain = Utils.findRequiredViewAsType(source, R.id.txtStatusExplain, "field 'txtStatusExplain'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.comboDisplayerWallet = Utils.findRequiredViewAsType(source, R.id.comboDisplayeWallet, "field 'comboDisplayerWallet'", ComboDisplayerView.class);
    target.comboDisplayerVehicle = Utils.findRequiredViewAsType(source, R.id.comboDisplayeVehicle, "field 'comboDisplayerVehicle'", ComboDisplayerView.class);
    // No field is bound to the button, so it is only looked up, and the local reference is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnViatTransits, "method 'clickedViatTransits'");
    btnViatTransitsView = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so one tap
    // reaches clickedViatTransits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedViatTransits();
      }
    });
  }

  @Override
  public void unbind() {
    MobeDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootView = null;
    target.txtMobePan = null;
    target.txtStartFee = null;
    target.txtNextFee = null;
    target.txtStatus = null;
    target.txtStatusExplain = null;
    target.imgStatus = null;
    target.comboDisplayerWallet = null;
    target.comboDisplayerVehicle = null;

    btnViatTransitsView.setOnClickListener(null);
    btnViatTransitsView = null;
  }
}
