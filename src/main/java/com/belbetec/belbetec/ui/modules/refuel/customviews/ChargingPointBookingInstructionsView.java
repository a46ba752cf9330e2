/*
 * Displays booking instructions with an advice text. Every constructor inflates the layout and
 * binds both labels through initView, and fillData copies the two strings from the view model into
 * them.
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
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointBookingInstructionsViewModel;

public class ChargingPointBookingInstructionsView extends RelativeLayout {

  /**
   * These are required bindings, so the inflated instructions layout must contain views with these
   * ids or binding fails when the view is built.
   */
  @BindView(R.id.lblInstructions) TextView lblInstructions;
  @BindView(R.id.lblInstructionsAdvice) TextView lblInstructionsAdvice;

  public ChargingPointBookingInstructionsView(Context context) {
    super(context);
    initView(context, null);
  }

  public ChargingPointBookingInstructionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public ChargingPointBookingInstructionsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public ChargingPointBookingInstructionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attributeSet) {
    View view = inflate(context, R.layout.customview_charging_point_instructions, this);
    ButterKnife.bind(this, view);
  }

  /**
   * Both texts are overwritten on each call and no visibility is changed, so refilling replaces
   * the earlier instructions.
   */
  public void fillData(ChargingPointBookingInstructionsViewModel viewModel) {
    lblInstructions.setText(viewModel.getInstructions());
    lblInstructionsAdvice.setText(viewModel.getInstructionsAdvice());
  }
}
