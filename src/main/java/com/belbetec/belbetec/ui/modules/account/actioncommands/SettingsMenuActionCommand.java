/*
 * Starts SettingsMenuActivity with a plain explicit intent when executed.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.SettingsMenuActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Opens SettingsMenuActivity from the calling activity.
 */
public class SettingsMenuActionCommand implements ActionCommand {

    private final Activity activity;

    public SettingsMenuActionCommand(@ActivityContext Context context) {
        // The injected context must be an Activity, or this cast throws ClassCastException at
        // construction.
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        activity.startActivity(new Intent(activity, SettingsMenuActivity.class));
    }
}
