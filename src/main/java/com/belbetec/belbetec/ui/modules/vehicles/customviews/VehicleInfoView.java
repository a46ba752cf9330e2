/*
 * Shows one vehicle's number plate, brand and model, alias, environmental label and renting marker
 * inside a RelativeLayout. Every constructor inflates the same layout into this view and binds the
 * fields, so fillData can then be called with a VehicleInfoViewModel. fillData sets each optional
 * section from the model's show flags.
 */
package com.belbetec.belbetec.ui.modules.vehicles.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;

public class VehicleInfoView extends RelativeLayout {

    @BindView(R.id.view_vehicle_info_lblNumberPlate)
    TextView lblNumberPlate;

    @BindView(R.id.view_vehicle_info_lblAlias)
    TextView lblAlias;

    @BindView(R.id.view_vehicle_info_lblVehicleInfo)
    TextView lblVehicleInfo;

    @BindView(R.id.view_vehicle_info_viewUseTypeRenting)
    View viewUseTypeRenting;

    @BindView(R.id.view_vehicle_info_viewEnvironmentalLabelInfo)
    View viewEnvironmentalLabelInfo;

    @BindView(R.id.view_vehicle_info_viewEnvironmentalLabelIcon)
    View viewEnrironmentalLabelIcon;

    @BindView(R.id.view_vehicle_info_lblEnvironmentaLabelName)
    TextView lblEnrironmentalLabelName;

    public VehicleInfoView(Context context) {
        super(context);
        initView();
    }

    public VehicleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VehicleInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VehicleInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Binding has to come after inflation, because the annotated fields are looked up among the
     * children that inflate just attached to this view.
     */
    private void initView() {
        inflate(getContext(), R.layout.custom_view_vehicle_info, this);
        ButterKnife.bind(this);
    }

    /**
     * Every optional part is set in both branches of its check. So when the view is filled again
     * with another model, it never keeps a visibility left over from the previous one.
     */
    public void fillData(VehicleInfoViewModel viewModel) {
        lblNumberPlate.setText(viewModel.getNumberPlate());
        lblVehicleInfo.setText(viewModel.getBrandAndModel());

        if (viewModel.showEnvironmentalLabel()) {
            viewEnvironmentalLabelInfo.setVisibility(VISIBLE);
            // The label icon is applied as a background drawable from the model's resource id. The
            // icon and name are only updated while the section is shown.
            viewEnrironmentalLabelIcon.setBackgroundResource(viewModel.getEnvironmentalLabelDrawableId());
            lblEnrironmentalLabelName.setText(viewModel.getEnvironmentalLabelName());
        } else {
            viewEnvironmentalLabelInfo.setVisibility(GONE);
        }

        fillAlias(viewModel);

        viewUseTypeRenting.setVisibility(viewModel.showUseTypeRentingView() ? VISIBLE : GONE);
    }

    private void fillAlias(VehicleInfoViewModel viewModel) {
        if (viewModel.showAlias()) {
            lblAlias.setVisibility(VISIBLE);
            lblAlias.setText(viewModel.getAlias());
        } else {
            lblAlias.setVisibility(GONE);
        }
    }
}
