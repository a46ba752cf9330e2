/*
 * Sets the nine view fields of MadridCentralVehiclesCell from views found under a source view, and
 * wires clicks on the search-parkings container to searchParkingsClicked. Every lookup runs in the
 * constructor, so binding fails at once with IllegalStateException naming the first field whose id
 * is missing or whose view has the wrong type. unbind nulls each field, detaches the one click
 * listener and refuses to run twice.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class MadridCentralVehiclesCell_ViewBinding implements Unbinder {
  private MadridCentralVehiclesCell target;

  private View btnSearchParkingsView;

  public MadridCentralVehiclesCell_ViewBinding(MadridCentralVehiclesCell target) {
    // The cell serves as its own lookup root, matching the ButterKnife.bind(this) call in the
    // cell.
    this(target, target);
  }

  public MadridCentralVehiclesCell_ViewBinding(final MadridCentralVehiclesCell target,
      View source) {
    this.target = target;

    View view;
    // The quoted string only describes the field in the exception message.
    target.txtNumberPlates = Utils.findRequiredViewAsType(source, R.id.madrid_central_vehicles_txtNumberPlates, "field 'txtNumberPlates'", TextView.class);
    target.txtEnvironmentalLabel = Utils.findRequiredViewAsType(source, R.id.madrid_central_vehicles_txtEnvironmentalLabel, "field 'txtEnvironmentalLabel'", TextView.class);
    target.txtExplain = Utils.findRequiredViewAsType(source, R.id.madrid_central_vehicles_txtExplain, "field 'txtExplain'", TextView.class);
    // The five images are looked up by separate ids, even though fillData toggles B and C
    // together.
    target.imgEnvironmentalLabelB = Utils.findRequiredViewAsType(source, R.id.madrid_central_vehicles_imgEnvironmentalLabelB, "field 'imgEnvironmentalLabelB'", ImageView.class);
    target.imgEnvironmentalLabelC = Utils.findRequiredViewAsType(source, R.id.madrid_central_vehicles_imgEnvironmentalLabelC, "field 'imgEnvironmentalLabelC'", ImageView.class);
    target.imgEnvironmentalLabelEco = Utils.findRequiredViewAsType(source, R.id.madrid_central_vehicles_imgEnvironmentalLabelEco, "field 'imgEnvironmentalLabelEco'", ImageView.class);
    target.imgEnvironmentalLabelZero = Utils.findRequiredViewAsType(source, R.id.madrid_central_vehicles_imgEnvironmentalLabelZero, "field 'imgEnvironmentalLabelZero'", ImageView.class);
    target.imgEnvironmentalLabelNoLabel = Utils.findRequiredViewAsType(source, R.id.madrid_central_vehicles_imgEnvironmentalLabelNoLabel, "field 'imgEnvironmentalLabelNoLabel'", ImageView.class);
    // Found as a plain View because it is both a field and a click source. castView then requires
    // a ViewGroup, so any container type in the row layout satisfies the field.
    view = Utils.findRequiredView(source, R.id.madrid_central_vehicles_btnSearchParkings, "field 'btnSearchParkings' and method 'searchParkingsClicked'");
    target.btnSearchParkings = Utils.castView(view, R.id.madrid_central_vehicles_btnSearchParkings, "field 'btnSearchParkings'", ViewGroup.class);
    // Kept for unbind, which must clear the listener after the target's field is nulled.
    btnSearchParkingsView = view;
    // Debounced, so a quick double tap calls searchParkingsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchParkingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MadridCentralVehiclesCell target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNumberPlates = null;
    target.txtEnvironmentalLabel = null;
    target.txtExplain = null;
    target.imgEnvironmentalLabelB = null;
    target.imgEnvironmentalLabelC = null;
    target.imgEnvironmentalLabelEco = null;
    target.imgEnvironmentalLabelZero = null;
    target.imgEnvironmentalLabelNoLabel = null;
    target.btnSearchParkings = null;

    // Detaching the listener removes its hold on the old cell.
    btnSearchParkingsView.setOnClickListener(null);
    btnSearchParkingsView = null;
  }
}
