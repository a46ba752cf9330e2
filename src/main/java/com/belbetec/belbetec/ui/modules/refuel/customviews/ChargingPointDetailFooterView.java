/*
 * Footer of a charging point detail screen that switches between a loading shimmer and content.
 * The content shows either a date-selection button or the dates that are available. showWaitView
 * hides the content and starts the shimmer. Each status method first calls hideWaitView, which
 * stops the shimmer and restores the content, and then chooses whether the button or the
 * availability block is visible. Clicks on book and on the dates go to an optional Listener.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointBookingAvailabilityViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ChargingPointDetailFooterView extends RelativeLayout {

  @BindView(R.id.customview_charging_point_detail_footer_waitViewShimmer) ShimmerFrameLayout waitViewShimmer;
  @BindView(R.id.customview_charging_point_detail_footer_btnSelectDates) Button btnSelectDates;
  @BindView(R.id.customview_charging_point_detail_footer_lblDates) TextView lblDates;
  @BindView(R.id.customview_charging_point_detail_footer_viewAvailabilty) RelativeLayout viewAvailabilty;
  @BindView(R.id.customview_charging_point_detail_footer_viewContent) LinearLayout viewContent;
  /**
   * Can stay null; both click handlers check it, so clicks made before setListener do nothing.
   */
  private Listener listener;

  public ChargingPointDetailFooterView(Context context) {
    super(context);
    initView(context, null);
  }

  public ChargingPointDetailFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public ChargingPointDetailFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public ChargingPointDetailFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attributeSet) {
    View view = inflate(context, R.layout.customview_charging_point_detail_footer, this);
    ButterKnife.bind(this, view);
  }

  /**
   * The content stays hidden until one of the three status methods is called.
   */
  public void showWaitView() {
    viewContent.setVisibility(GONE);
    waitViewShimmer.setVisibility(VISIBLE);
    waitViewShimmer.startShimmer();
  }

  /**
   * One button serves two states: here it offers a check of availability, and in
   * showNoAvailability it offers to change dates. In both cases a click ends in clickedSetDates.
   */
  public void showCheckAvailabilityStatus() {
    hideWaitView();
    viewAvailabilty.setVisibility(GONE);
    btnSelectDates.setVisibility(VISIBLE);
    btnSelectDates.setText(R.string.check_availability);
  }

  public void showNoAvailability() {
    hideWaitView();
    viewAvailabilty.setVisibility(GONE);
    btnSelectDates.setVisibility(VISIBLE);
    btnSelectDates.setText(R.string.change_dates);
  }

  /**
   * Hides the button, shows the availability block and fills in the dates already formatted by the
   * view model.
   */
  public void showAvailability(ChargingPointBookingAvailabilityViewModel viewModel) {
    hideWaitView();
    btnSelectDates.setVisibility(GONE);
    viewAvailabilty.setVisibility(VISIBLE);
    lblDates.setText(viewModel.getDatesFormatted());
  }

  private void hideWaitView() {
    // The shimmer animation is stopped before the view is hidden, so it does not keep running
    // while invisible.
    waitViewShimmer.stopShimmer();
    waitViewShimmer.setVisibility(GONE);
    viewContent.setVisibility(VISIBLE);
  }

  @OnClick(R.id.customview_charging_point_detail_footer_btnBook) public void clickedBook() {
    if (listener != null)
      listener.clickedBook();
  }

  /**
   * Both the select-dates button and the dates view lead here, so tapping the shown dates also
   * starts a change of dates.
   */
  @OnClick({R.id.customview_charging_point_detail_footer_btnSelectDates, R.id.customview_charging_point_detail_footer_viewDates})
  public void clickedSetDates() {
    if (listener != null)
      listener.clickedSetDates();
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Callbacks for the two user actions this footer offers; they are called from click handlers on
   * the main thread.
   */
  public interface Listener {
    void clickedBook();

    void clickedSetDates();
  }
}
