/*
 * Shows one product as a card cell with its name, description, online price, an optional original
 * price, and a selected or unselected look. The constructor inflates the layout into the cell
 * itself and binds the labels and containers by id. fillData must run after construction to fill
 * them. Each call rewrites the texts, the original-price visibility and the card style, so a
 * reused cell does not keep its previous product's look.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationProductCellViewModel;
import com.google.android.material.card.MaterialCardView;

public class VehicleInspectionStationProductCell extends RelativeLayout {


    @BindView(R.id.cell_vehicle_inspection_station_product_lblName)
    TextView lblName;

    @BindView(R.id.cell_vehicle_inspection_station_product_lblDescription)
    TextView lblDescription;

    @BindView(R.id.cell_vehicle_inspection_station_product_lblOnlinePrice)
    TextView lblOnlinePrice;

    @BindView(R.id.cell_vehicle_inspection_station_product_lblOriginalPrice)
    TextView lblOriginalPrice;

    @BindView(R.id.cell_vehicle_inspection_station_product_viewOriginalPrice)
    LinearLayout viewOriginalPrice;

    @BindView(R.id.cell_select_vehicle_for_itv_rootView)
    MaterialCardView rootView;

    public VehicleInspectionStationProductCell(Context context) {
        super(context);
        // Passing this as the root attaches the layout's children directly to this RelativeLayout;
        // it must run before binding so the ids can be found.
        inflate(context, R.layout.cell_vehicle_inspection_station_product,this);
        // Resolves every @BindView field from this view's children; a required id missing from the
        // layout makes binding throw.
        ButterKnife.bind(this);
    }

    public void fillData(VehicleInspectionStationProductCellViewModel product, boolean isProductSelected) {

        lblOnlinePrice.setText(product.getOnlinePrice());

        // When there is no original price, the whole container is set to GONE so it takes no
        // space.
        if (product.showOriginalPrice()) {
            viewOriginalPrice.setVisibility(VISIBLE);
            lblOriginalPrice.setText(product.getOriginalPrice());
        } else {
            viewOriginalPrice.setVisibility(GONE);
        }

        lblName.setText(product.getName());
        lblDescription.setText(product.getDescription());

        // Selected: blue stroke and elevation 0, so the card looks flat. Unselected: grey20 stroke
        // and an elevation of separator_4dp, which getDimension returns in pixels.
        rootView.setStrokeColor(isProductSelected ? ContextCompat.getColor(getContext(),R.color.blue) : ContextCompat.getColor(getContext(),R.color.grey20));
        rootView.setCardElevation(isProductSelected ? 0 : getContext().getResources().getDimension(R.dimen.separator_4dp));
    }

}
