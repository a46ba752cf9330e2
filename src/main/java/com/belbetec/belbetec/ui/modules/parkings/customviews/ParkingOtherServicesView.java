/*
 * Shows a list of parking services as stacked item rows and hides itself when the list is empty.
 * Every constructor inflates the same layout and binds the container. fillWithServices then sets
 * the visibility and rebuilds the container, creating one ParkingOtherServicesItemView per service
 * in list order.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingServiceViewModel;

import java.util.List;

public class ParkingOtherServicesView extends RelativeLayout {

    @BindView(R.id.parking_other_services_servicesContainer)
    LinearLayout servicesContainer;

    public ParkingOtherServicesView(Context context) {
        super(context);
        initView(context);
    }

    public ParkingOtherServicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ParkingOtherServicesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ParkingOtherServicesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_parking_other_services, this);
        ButterKnife.bind(this, view);
    }

    public void fillWithServices(List<ParkingServiceViewModel> services) {
        // A null list throws here. An empty list sets the view to GONE, so it takes no space, and
        // leaves any earlier rows in the container.
        if (services.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            fillContainerWithOtherServiceViews(services);
        }
    }

    private void fillContainerWithOtherServiceViews(List<ParkingServiceViewModel> services) {
        // Clears rows from an earlier call so a new fill replaces the rows instead of adding to
        // them: filling with three services and then with two leaves two rows.
        servicesContainer.removeAllViews();
        for (ParkingServiceViewModel service : services) {
            ParkingOtherServicesItemView otherServicesItemView = new ParkingOtherServicesItemView(getContext(), service);
            servicesContainer.addView(otherServicesItemView);
        }
    }
}
