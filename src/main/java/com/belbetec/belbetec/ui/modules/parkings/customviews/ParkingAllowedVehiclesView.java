/*
 * Shows a grid of allowed-vehicle item views plus a dimensions text, or hides itself when there
 * are none. fillWithVehicles rebuilds the grid from the list, then registers a one-shot layout
 * listener. Once the grid has been measured, that listener splits the grid's width evenly among
 * the columns by setting each child's width. The dimensions text is set last.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingAllowedVehicleViewModel;
import com.belbetec.belbetec.ui.modules.parkings.customview.ParkingAllowedVehicleItemView;

import java.util.List;

public class ParkingAllowedVehiclesView extends RelativeLayout {

    @BindView(R.id.parking_allowed_vehicles_gridContainer) GridLayout gridContainer;
    @BindView(R.id.parking_allowed_vehicles_dimensions) TextView txtDimensions;

    public ParkingAllowedVehiclesView(Context context) {
        super(context);
        initView(context);
    }

    public ParkingAllowedVehiclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ParkingAllowedVehiclesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ParkingAllowedVehiclesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View mainView = inflate(context, R.layout.view_parking_allowed_vehicles, this);
        ButterKnife.bind(this, mainView);
    }

    public void fillWithVehicles(List<ParkingAllowedVehicleViewModel> vehicles, String dimensions) {
        // An empty list hides the whole view and leaves any earlier grid items and dimensions text
        // in place; a null list throws at isEmpty.
        if (vehicles.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            fillContainerWithVehicleItemViews(vehicles);
            fixGridContainerColumns();
            fillParkingAllowedDimensions(dimensions);
        }
    }

    private void fillContainerWithVehicleItemViews(List<ParkingAllowedVehicleViewModel> vehicles) {
        // Cleared first so a repeated call replaces the items instead of appending to them.
        gridContainer.removeAllViews();
        for (ParkingAllowedVehicleViewModel model : vehicles) {
            ParkingAllowedVehicleItemView view = new ParkingAllowedVehicleItemView(getContext(), model);
            gridContainer.addView(view);
        }
    }

    /**
     * Widths can only be read after layout, so the resizing runs inside a global-layout callback
     * rather than at once.
     */
    private void fixGridContainerColumns() {
        gridContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newGridWidth = gridContainer.getMeasuredWidth();
                // A zero measured width means the grid has not been measured yet. The
                // minimum-width dimension is used instead, and the grid is switched to wrap its
                // content.
                if (newGridWidth == 0) {
                    newGridWidth = getContext().getResources().getDimensionPixelSize(R.dimen.allowed_vehicles_view_min_width);
                    gridContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                for (int i = 0; i < gridContainer.getChildCount(); i++) {
                    View view = gridContainer.getChildAt(i);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Integer division: a 600 px grid with 3 columns gives each child 200 px, and
                    // 601 px still gives 200, the remainder being dropped.
                    params.width = newGridWidth / gridContainer.getColumnCount();
                    view.setLayoutParams(params);
                }

                // Removed after the first run so the widths are set once per fillWithVehicles
                // call; each call adds a fresh listener.
                gridContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void fillParkingAllowedDimensions(String dimensions) {
        txtDimensions.setText(dimensions);
    }

}
