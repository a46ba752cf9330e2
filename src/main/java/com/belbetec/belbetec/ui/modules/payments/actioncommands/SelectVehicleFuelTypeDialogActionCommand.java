/*
 * Opens the fuel-type picker dialog over the given activity and passes the user's choice to a
 * Callback. execute looks the dialog up by its class-name tag and creates it with the current fuel
 * type only when none exists. It shows the dialog unless it is already visible, so repeated calls
 * do not stack copies.
 */
package com.belbetec.belbetec.ui.modules.payments.actioncommands;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleFuelTypeDialogFragment;

public class SelectVehicleFuelTypeDialogActionCommand implements ActionCommand {

    private final Callback callback;
    private final Activity activity;
    private Vehicle.FuelType fuelType;

    public SelectVehicleFuelTypeDialogActionCommand(Activity activity,
                                                    Vehicle.FuelType fuelType,
                                                    Callback callback) {
        this.activity = activity;
        this.fuelType = fuelType;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The activity must be a BaseActivity, since any other Activity makes this cast throw
        // ClassCastException.
        BaseActivity baseActivity = (BaseActivity) this.activity;
        FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
        SelectVehicleFuelTypeDialogFragment dialogFragment = (SelectVehicleFuelTypeDialogFragment) fragmentManager
                .findFragmentByTag(SelectVehicleFuelTypeDialogFragment.class.getName());
        // A fragment found by tag is reused unchanged, so only a newly created one receives the
        // current fuel type and the delegate.
        if (dialogFragment == null) {
            dialogFragment = SelectVehicleFuelTypeDialogFragment.newInstance(fuelType);
            // Inside the lambda, fuelType is the user's selection, which shadows the field.
            dialogFragment.setSelectVehicleFuelTypeDelegate(fuelType -> callback.fuelTypeSelected(fuelType));
        }

        // Skips show for a dialog that is already on screen, so it is never added twice under the
        // same tag.
        if (!dialogFragment.isVisible()) {
            dialogFragment.show(fragmentManager, SelectVehicleFuelTypeDialogFragment.class.getName());
        }
    }

    /**
     * Receives the fuel type chosen in the dialog.
     */
    public interface Callback {
        void fuelTypeSelected(Vehicle.FuelType fuelType);
    }

}
