/*
 * Shows a compact summary of one charging point: name, address, power, plugs and an optional
 * distance row. The host fills it through the fill methods and shows or hides the distance row
 * with showDistanceView and hideDistanceView. Expand and book taps reach the host through its
 * Listener. All child views are bound once in initView during construction, so they exist before
 * any public method is called. Unlike the full panel, this view sets the address as plain text and
 * takes the distance as an already formatted string.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointDetailViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointPowerViewModel;

import java.util.List;

public class ChargingPointDetailViewMini extends RelativeLayout {

    /**
     * Taps on the up arrow or book button are dropped while no listener is set.
     */
    public interface Listener {

        void clickedExpand();
        void clickedBook();
    }

    @BindView(R.id.view_charging_point_detail_mini_lblName)
    TextView lblName;
    @BindView(R.id.view_charging_point_detail_mini_lblAddress)
    TextView lblAddress;
    @BindView(R.id.view_charging_point_detail_mini_viewPower)
    ChargingPointPowerView viewPower;
    @BindView(R.id.view_charging_point_detail_mini_chargingPlugsSliderView)
    ChargingPlugsSliderView plugsSliderView;
    @BindView(R.id.view_charging_point_detail_mini_viewDistance)
    View viewDistance;
    @BindView(R.id.view_charging_point_detail_mini_lblDistance)
    TextView lblDistance;

    private Listener listener;

    public ChargingPointDetailViewMini(Context context) {
        super(context);
        initView(context, null);
    }

    public ChargingPointDetailViewMini(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChargingPointDetailViewMini(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ChargingPointDetailViewMini(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this layout itself and binding
     * covers the whole tree. The attrs parameter is not used.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.customview_charging_point_detail_mini_info, this, true);
        ButterKnife.bind(this, view);
    }
    
    /**
     * Reads only the name and address from the view model; power and plugs arrive through their
     * own methods.
     */
    public void fillChargingPointInfo(ChargingPointDetailViewModel chargingPointDetailViewModel) {
        lblName.setText(chargingPointDetailViewModel.getName());
        lblAddress.setText(chargingPointDetailViewModel.getAddress());
    }

    public void fillChargingPointPowerInfo(ChargingPointPowerViewModel chargingPointPowerViewModel) {
        viewPower.fillData(chargingPointPowerViewModel);
    }

    public void fillChargingPlugsInfo(List<ChargingPlugViewModel> chargingPlugViewModelList) {
        plugsSliderView.fillData(chargingPlugViewModelList);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Bound by id to the up arrow; it does nothing until a listener is set.
     */
    @OnClick(R.id.view_charging_point_detail_miniArrowUp)
    public void clickedExpand() {
        if (listener != null)
            listener.clickedExpand();
    }

    @OnClick(R.id.view_charging_point_detail_mini_btnBook)
    public void clickedBook() {
        if (listener != null)
            listener.clickedBook();
    }

    /**
     * GONE removes the whole distance row, label included, from the layout.
     */
    public void hideDistanceView() {
        viewDistance.setVisibility(GONE);
    }

    /**
     * Shows the row before setting the text, so a row hidden earlier reappears with the new value.
     * The string is displayed exactly as given, with no formatting here.
     */
    public void showDistanceView(String distance) {
        viewDistance.setVisibility(VISIBLE);
        lblDistance.setText(distance);
    }
}
