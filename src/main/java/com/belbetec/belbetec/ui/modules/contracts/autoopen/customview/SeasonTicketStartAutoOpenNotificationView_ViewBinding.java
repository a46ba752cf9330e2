/*
 * Looks up the child views of a SeasonTicketStartAutoOpenNotificationView inside a source view,
 * stores them in the target's fields, and routes clicks on its close and see-in-glovebox buttons
 * to the target's handler methods. The constructor does all lookups and wiring at once, and unbind
 * reverses it: it nulls the fields and detaches both click listeners. The button views are kept in
 * this object's own fields because the target has no field for them. unbind works only once,
 * because it clears the target reference before anything else.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SeasonTicketStartAutoOpenNotificationView_ViewBinding implements Unbinder {
  private SeasonTicketStartAutoOpenNotificationView target;

  /**
   * Held only so unbind can remove the close button's click listener later.
   */
  private View viewBtnClose;

  private View viewBtnSeeInGlovebox;

  public SeasonTicketStartAutoOpenNotificationView_ViewBinding(SeasonTicketStartAutoOpenNotificationView target) {
    // Searches the target itself for its children, which fits a custom view that has already
    // inflated its own layout into itself.
    this(target, target);
  }

  public SeasonTicketStartAutoOpenNotificationView_ViewBinding(final SeasonTicketStartAutoOpenNotificationView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has a different type, and the
    // quoted text names the field in that error; so the layout must contain every id listed here.
    target.viewNoAvailableContractInfo = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_start_auto_open_noAvailableContractInfoContainer, "field 'viewNoAvailableContractInfo'", LinearLayout.class);
    target.lblEnterToParking = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_start_auto_open_lblEnterToParking, "field 'lblEnterToParking'", TextView.class);
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_start_auto_open_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.lblBrandAndModel = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_start_auto_open_lblBrandAndModel, "field 'lblBrandAndModel'", TextView.class);
    target.lblSeasonTicketName = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_ticket_start_auto_open_lblSeasonTicketName, "field 'lblSeasonTicketName'", TextView.class);
    target.viewAvailableContractInfo = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_start_auto_open_availableContractInfoContainer, "field 'viewAvailableContractInfo'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_start_auto_open_scrollView, "field 'scrollView'", ScrollView.class);
    target.viewFooterContainer = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_start_auto_open_viewFooterContainer, "field 'viewFooterContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.view_season_ticket_start_auto_open_btnClose, "method 'closeClicked'");
    viewBtnClose = view;
    // Uses ButterKnife's debouncing listener, which ignores a second click that arrives before the
    // first has been released, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The close handler receives the clicked view, while the glovebox handler below takes no
        // argument.
        target.closeClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_season_ticket_start_auto_open_btnSeeInGlovebox, "method 'seeInGloveboxClicked'");
    viewBtnSeeInGlovebox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.seeInGloveboxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeasonTicketStartAutoOpenNotificationView target = this.target;
    // Because target is cleared first, a second call to unbind reaches this check and throws
    // instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoAvailableContractInfo = null;
    target.lblEnterToParking = null;
    target.lblNumberPlate = null;
    target.lblBrandAndModel = null;
    target.lblSeasonTicketName = null;
    target.viewAvailableContractInfo = null;
    target.scrollView = null;
    target.viewFooterContainer = null;

    // Detaching the listeners drops the anonymous listeners' hold on the old target, so the
    // buttons no longer call into it.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnSeeInGlovebox.setOnClickListener(null);
    viewBtnSeeInGlovebox = null;
  }
}
