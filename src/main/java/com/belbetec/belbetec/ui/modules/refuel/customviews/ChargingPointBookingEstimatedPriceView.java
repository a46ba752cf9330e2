/*
 * Shows a booking's estimated price with optional cancellation and payment notes. fillData always
 * sets the price, then hides all four info labels through hideAll before turning on only the ones
 * the view model asks for. Because of that reset, what is visible depends only on the current view
 * model, not on earlier calls. All constructors route into initView for inflation and binding.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointBookingEstimatedPriceViewModel;

public class ChargingPointBookingEstimatedPriceView extends RelativeLayout {

  @BindView(R.id.charging_point_estimated_price_lblPrice) TextView lblPrice;
  @BindView(R.id.charging_point_estimated_price_lblCancelationInfo) TextView lblCancelationInfo;
  @BindView(R.id.charging_point_estimated_price_lblPaymentInfo) TextView lblPaymentInfo;
  @BindView(R.id.charging_point_estimated_price_lblIsCancelable) TextView lblIsCancelable;
  @BindView(R.id.charging_point_estimated_price_lblIsNotCancelable) TextView lblIsNotCancelable;

  public ChargingPointBookingEstimatedPriceView(Context context) {
    super(context);
    initView(context, null);
  }

  public ChargingPointBookingEstimatedPriceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public ChargingPointBookingEstimatedPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public ChargingPointBookingEstimatedPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attributeSet) {
    View view = inflate(context, R.layout.customview_charging_point_estimated_price, this);
    ButterKnife.bind(this, view);
  }

  public void fillData(ChargingPointBookingEstimatedPriceViewModel viewModel) {
    lblPrice.setText(viewModel.getEstimatedPrice());
    // Without this reset, a view filled first as cancelable and then as not cancelable would show
    // both lblIsCancelable and lblIsNotCancelable.
    hideAll();
    if (viewModel.showCancelationInfo())
      showCancelationInfo(viewModel);
    // The two flags are independent, so both notes, either one or neither may appear.
    if (viewModel.showPaymentInfo())
      showPaymentInfo();
  }

  private void hideAll() {
    lblCancelationInfo.setVisibility(GONE);
    lblPaymentInfo.setVisibility(GONE);
    lblIsCancelable.setVisibility(GONE);
    lblIsNotCancelable.setVisibility(GONE);
  }

  private void showPaymentInfo() {
    lblPaymentInfo.setVisibility(VISIBLE);
  }

  /**
   * Shows the cancellation heading plus exactly one of the cancelable and not-cancelable labels.
   * If isCancelable is true, lblIsCancelable appears with the limit text from the view model. If
   * it is false, lblIsNotCancelable appears and its text is left as the layout defines it.
   */
  private void showCancelationInfo(ChargingPointBookingEstimatedPriceViewModel viewModel) {
    lblCancelationInfo.setVisibility(VISIBLE);
    if (viewModel.isCancelable()) {
      lblIsCancelable.setVisibility(VISIBLE);
      lblIsCancelable.setText(viewModel.getCancelationLimitInfo());
    } else {
      lblIsNotCancelable.setVisibility(VISIBLE);
    }
  }
}
