/*
 * Renders one fuel product row of a petrol station. fillData paints the name and description in
 * the product's colour and switches between a price label and a no-price label. It then passes the
 * station's prepaid flag and the caller's selection state to showCellAsSelected, which decides
 * whether the selection markers and extra elevation appear. Inflation and binding happen once in
 * the constructor, so fillData can be called again whenever the cell is reused for another
 * product.
 */
package com.belbetec.belbetec.ui.modules.refuel.cells;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PetrolStationProductViewModel;

public class PetrolStationProductCell extends RelativeLayout {

  @BindView(R.id.cell_petrol_station_product_rootView) ViewGroup rootView;
  @BindView(R.id.cell_petrol_station_product_txtName) TextView txtName;
  @BindView(R.id.cell_petrol_station_product_txtDescription) TextView txtDescription;
  @BindView(R.id.cell_petrol_station_product_txtPrice) TextView txtPrice;
  @BindView(R.id.cell_petrol_station_product_txtNoPrice) TextView txtNoPrice;
  @BindView(R.id.cell_petrol_station_product_imgNotSelected) ImageView imgNotSelected;
  @BindView(R.id.cell_petrol_station_product_imgSelected) ImageView imgSelected;
  
  public PetrolStationProductCell(Context context) {
    super(context);
    inflate(context, R.layout.cell_petrol_station_product, this);
    ButterKnife.bind(this);
  }

  /**
   * Each call sets visibility in both directions, so a reused cell keeps nothing from the product
   * it showed before.
   */
  public void fillData(PetrolStationProductViewModel petrolStationProductViewModel, boolean isSelected) {
    int color = petrolStationProductViewModel.getColorForProduct();
    txtName.setText(petrolStationProductViewModel.getName());
    txtName.setTextColor(color);
    txtName.setMaxLines(petrolStationProductViewModel.getMaxLinesForName());
    txtName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, petrolStationProductViewModel.getTextSizeForName());

    txtDescription.setText(petrolStationProductViewModel.getDescription());
    txtDescription.setTextColor(color);
    txtDescription.setVisibility(petrolStationProductViewModel.showDescription() ? View.VISIBLE : View.GONE);
    txtPrice.setVisibility(petrolStationProductViewModel.hasPrice() ? View.VISIBLE : View.GONE);
    // txtPrice and txtNoPrice are complementary: for any product exactly one of them is visible.
    txtNoPrice.setVisibility(petrolStationProductViewModel.hasPrice() ? View.GONE : View.VISIBLE);
    // Text is set only when a price exists; otherwise the hidden txtPrice keeps whatever text it
    // last had.
    if (petrolStationProductViewModel.hasPrice()) {
      txtPrice.setText(petrolStationProductViewModel.getPriceFormatted());
    }
    showCellAsSelected(petrolStationProductViewModel.isPetrolStationIsPrepaid(), isSelected);
  }

  /**
   * Selection is shown only for prepaid stations; for any other station both marker images are
   * hidden and elevation is reset, whatever isSelected says.
   */
  private void showCellAsSelected(boolean petrolStationIsPrepaid, boolean isSelected) {
    if (petrolStationIsPrepaid) {
      imgSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
      imgNotSelected.setVisibility(isSelected ? View.GONE : View.VISIBLE);
      // View.setElevation exists only from API 21, so older devices show selection through the
      // marker images alone.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // A selected prepaid product gets the lite_elevation dimension converted to pixels; when
        // it is deselected, elevation drops back to 0.
        rootView.setElevation(isSelected ? this.getContext().getResources().getDimension(R.dimen.lite_elevation) : 0);
      }
    } else {
      imgSelected.setVisibility(View.GONE);
      imgNotSelected.setVisibility(View.GONE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        rootView.setElevation(0);
      }
    }
  }
}
