/*
 * Row showing a number plate and its count of fines, both taken from a view model in fillData.
 * Tapping the row passes that plate string to the registered ClickListener. Each constructor
 * inflates the layout and binds the two labels. The view model from the last fillData call is kept
 * so the click handler can read the plate, which means fillData must run before a tap is reported.
 */
package com.belbetec.belbetec.ui.modules.plusdriver.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.PlusDriverFinesForNumberPlateCellViewModel;

public class PlusDriverFinesForNumberPlateCell extends RelativeLayout {

  @BindView(R.id.cell_plus_driver_fine_for_number_plate_lblNumberPlate)
  TextView lblNumberPlate;
  @BindView(R.id.cell_plus_driver_fine_for_number_plate_lblNumOfFines)
  TextView lblNumOfFines;

  private PlusDriverFinesForNumberPlateCellViewModel plusDriverFinesForNumberPlateCellViewModel;
  private PlusDriverFinesForNumberPlateCell.ClickListener clickListener;
  /**
   * Lets the host react to a tap, receiving only the plate string.
   */
  public interface ClickListener {
    void cellClicked(String numberPlate);
  }

  public PlusDriverFinesForNumberPlateCell(Context context) {
    super(context);
    initView(context);
  }

  public PlusDriverFinesForNumberPlateCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PlusDriverFinesForNumberPlateCell(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public PlusDriverFinesForNumberPlateCell(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    initView(context);
  }

  /**
   * Binding must follow inflation, because the labels are children added by the inflate call.
   */
  private void initView(Context context) {
    inflate(context, R.layout.cell_plus_driver_fines_for_number_plate, this);
    ButterKnife.bind(this);
  }

  public void fillData(PlusDriverFinesForNumberPlateCellViewModel plusDriverFinesForNumberPlateCellViewModel) {
    this.plusDriverFinesForNumberPlateCellViewModel = plusDriverFinesForNumberPlateCellViewModel;

    lblNumberPlate.setText(plusDriverFinesForNumberPlateCellViewModel.getNumberPlate());
    lblNumOfFines.setText(plusDriverFinesForNumberPlateCellViewModel.getNumOfFines());
  }

  public void setClickListener(PlusDriverFinesForNumberPlateCell.ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @OnClick(R.id.cell_plus_driver_fine_for_number_plate_rootView)
  public void cellClicked() {
    // With no listener set, the tap does nothing. The plate is read from the stored view model at
    // tap time, not from the label.
    if (clickListener != null) clickListener.cellClicked(plusDriverFinesForNumberPlateCellViewModel.getNumberPlate());
  }
}
