/*
 * Opens the use-type picker dialog over the given activity and forwards the selected use type to a
 * Callback. execute reuses any dialog already registered under its class-name tag and otherwise
 * creates one seeded with the current use type. It calls show only when that dialog is not
 * visible, so repeated taps open a single copy.
 */
package com.belbetec.belbetec.ui.modules.payments.actioncommands;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleUseTypeDialogFragment;

public class SelectVehicleUseTypeDialogActionCommand implements ActionCommand {

    private final Activity activity;
    private final Callback callback;
    private Vehicle.UseType useType;

    public SelectVehicleUseTypeDialogActionCommand(Activity activity,
                                                   Vehicle.UseType useType,
                                                   Callback callback) {
        this.activity = activity;
        this.useType = useType;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The cast requires a BaseActivity, and any other Activity type throws ClassCastException
        // here.
        BaseActivity baseActivity = (BaseActivity) this.activity;
        FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
        SelectVehicleUseTypeDialogFragment dialogFragment = (SelectVehicleUseTypeDialogFragment) fragmentManager
                .findFragmentByTag(SelectVehicleUseTypeDialogFragment.class.getName());
        // Only a newly created dialog gets the initial use type and the delegate, while one found
        // by tag keeps the settings it already has.
        if (dialogFragment == null) {
            dialogFragment = SelectVehicleUseTypeDialogFragment.newInstance(useType);
            // The lambda parameter useType is the user's pick, not the field it shadows.
            dialogFragment.setSelectVehicleUseTypeDelegate(useType -> callback.useTypeSelected(useType));
        }

        // Skips show for a dialog that is already displayed, so the fragment manager never
        // receives a duplicate.
        if (!dialogFragment.isVisible()) {
            dialogFragment.show(fragmentManager, SelectVehicleUseTypeDialogFragment.class.getName());
        }
    }

    /**
     * Receives the use type chosen in the dialog.
     */
    public interface Callback {
        void useTypeSelected(Vehicle.UseType useType);
    }
}
