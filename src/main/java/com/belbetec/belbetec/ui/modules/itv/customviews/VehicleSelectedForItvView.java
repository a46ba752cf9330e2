/*
 * Shows the vehicle chosen for the inspection: number plate, brand and model, fuel and body type,
 * and an optional environmental label with icon and name. It also passes taps on its edit button
 * to a listener. Every constructor calls initView, so the layout is inflated and bound whether the
 * view is built in code or from XML. Callers fill it with fillData and register a listener with
 * setOnClickListener. Inside this class, OnClickListener means the nested interface, so
 * setOnClickListener takes that type and overloads View's method rather than overriding it.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleSelectedForItvViewModel;

public class VehicleSelectedForItvView extends RelativeLayout {

    @BindView(R.id.view_vehicle_selected_for_itv_lblVehicleInfo)
    TextView lblVehicleInfo;

    @BindView(R.id.view_vehicle_selected_for_itv_lblNumberPlate)
    TextView lblNumberPlate;

    @BindView(R.id.view_vehicle_selected_for_itv_lblBodyAndFuelType)
    TextView lblBodyAndFuelType;


    @BindView(R.id.view_vehicle_selected_for_itv_viewEnvironmentalLabelInfo)
    View viewEnvironmentalLabelInfo;

    @BindView(R.id.view_vehicle_selected_for_itv_viewEnvironmentalLabelIcon)
    View viewEnrironmentalLabelIcon;

    @BindView(R.id.view_vehicle_selected_for_itv_lblEnvironmentaLabelName)
    TextView lblEnrironmentalLabelName;

    /**
     * Stays null until setOnClickListener is called; edit taps before then are ignored.
     */
    private OnClickListener onClickListener;

    /**
     * A one-method callback that is only told that edit was pressed; it does not receive the view.
     */
    public interface OnClickListener {
        void editVehicleClicked();
    }

    public VehicleSelectedForItvView(Context context) {
        super(context);
        initView(context);
    }

    public VehicleSelectedForItvView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleSelectedForItvView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VehicleSelectedForItvView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * With this as the root, inflate attaches the layout to this view and returns it, so binding
     * against the result finds the children.
     */
    private View initView(Context context) {
        View view = inflate(context, R.layout.view_vehicle_selected_for_itv,this);
        ButterKnife.bind(this,view);
        return view;
    }

    public void fillData(VehicleSelectedForItvViewModel viewModelVehicleSelected) {

        lblNumberPlate.setText(viewModelVehicleSelected.getNumberPlate());
        lblVehicleInfo.setText(viewModelVehicleSelected.getBrandAndModel());
        lblBodyAndFuelType.setText(viewModelVehicleSelected.getFuelAndBodyType());

        // The model decides whether the label shows. When it does, the icon is set as a background
        // from a drawable resource id, and the name is set alongside it.
        if (viewModelVehicleSelected.showEnvironmentalLabel()) {
            viewEnvironmentalLabelInfo.setVisibility(VISIBLE);
            viewEnrironmentalLabelIcon.setBackgroundResource(viewModelVehicleSelected.getEnvironmentalLabelDrawableId());
            lblEnrironmentalLabelName.setText(viewModelVehicleSelected.getEnvironmentalLabelName());
        } else {
            // GONE hides the icon and name together because both sit inside this container.
            viewEnvironmentalLabelInfo.setVisibility(GONE);
        }
    }

    /**
     * The binding class attaches this method to the edit button through a debouncing click
     * listener.
     */
    @OnClick(R.id.view_vehicle_selected_for_itv_btnEditVehicle)
    public void editVehicleClicked() {
        if (onClickListener != null) {
            onClickListener.editVehicleClicked();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
