/*
 * Connects a SeasonTicketContractCell to its views. The constructor finds each required view under
 * source, assigns it to the cell's package-private fields and installs click listeners that call
 * the cell's handler methods. The three clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears the cell's view fields and may be called only once per
 * binding.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.doorselector.DoorSelector;

public class SeasonTicketContractCell_ViewBinding implements Unbinder {
  private SeasonTicketContractCell target;

  private View view2131296970;

  private View view2131296966;

  private View view2131296967;

  /**
   * With a single argument the view tree searched is the cell itself, which fits the cell
   * inflating its layout into itself.
   */
  public SeasonTicketContractCell_ViewBinding(SeasonTicketContractCell target) {
    this(target, target);
  }

  public SeasonTicketContractCell_ViewBinding(final SeasonTicketContractCell target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field or method in that error.
    target.imgParkingIcon = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_contract_imgParkingIcon, "field 'imgParkingIcon'", ImageView.class);
    target.txtParkingName = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_contract_txtParkingName, "field 'txtParkingName'", TextView.class);
    target.txtSeasonTicketDescription = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_contract_txtSeasonTicketDescription, "field 'txtSeasonTicketDescription'", TextView.class);
    target.txtTimetable = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_contract_txtTimetable, "field 'txtTimetable'", TextView.class);
    target.apertureMethodForContractCellView = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_contract_apertureMethodForContractCellView, "field 'apertureMethodForContractCellView'", ApertureMethodForContractCellView.class);
    // mainContainer is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and stored so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.cell_season_ticket_contract_mainContainer, "field 'mainContainer' and method 'onTitleButtonClicked'");
    target.mainContainer = Utils.castView(view, R.id.cell_season_ticket_contract_mainContainer, "field 'mainContainer'", ViewGroup.class);
    view2131296970 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onTitleButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleButtonClicked();
      }
    });
    target.openContainer = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_contract_openContainer, "field 'openContainer'", ViewGroup.class);
    target.doorSelector = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_contract_doorSelector, "field 'doorSelector'", DoorSelector.class);
    // btnMore and btnOpen have no field in the cell. Only their handlers are bound, and each view
    // is kept here just to clear its listener in unbind.
    view = Utils.findRequiredView(source, R.id.cell_season_ticket_contract_btnMore, "method 'onMoreButtonClicked'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_season_ticket_contract_btnOpen, "method 'onOpenButtonClicked'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeasonTicketContractCell target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgParkingIcon = null;
    target.txtParkingName = null;
    target.txtSeasonTicketDescription = null;
    target.txtTimetable = null;
    target.apertureMethodForContractCellView = null;
    target.mainContainer = null;
    target.openContainer = null;
    target.doorSelector = null;

    // Removing the listeners stops these views, which may outlive the binding, from calling back
    // into the cell after unbind.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
