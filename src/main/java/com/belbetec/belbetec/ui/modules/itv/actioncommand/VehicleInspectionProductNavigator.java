package com.belbetec.belbetec.ui.modules.itv.actioncommand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.ui.modules.itv.VehicleInspectionStationProductListActivity;

import javax.inject.Inject;

/**
 * Takes a new inspection booking, once its station is chosen, to the next step: choosing one of
 * the station's products. The booking so far travels in the PARAM_NEW_VEHICLE_INSPECTION_BOOKING
 * extra.
 */
public class VehicleInspectionProductNavigator {

    public static final String PARAM_NEW_VEHICLE_INSPECTION_BOOKING = "param_new_vehicle_inspection_booking";

    private final Activity activity;

    @Inject
    public VehicleInspectionProductNavigator(@ActivityContext Context context) {
        this.activity = (Activity) context;
    }

    public void navigateToNextStep(NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel) {
        Intent intent = new Intent(activity, VehicleInspectionStationProductListActivity.class);
        intent.putExtra(PARAM_NEW_VEHICLE_INSPECTION_BOOKING, newVehicleInspectionBookingViewModel);
        activity.startActivity(intent);
    }
}
