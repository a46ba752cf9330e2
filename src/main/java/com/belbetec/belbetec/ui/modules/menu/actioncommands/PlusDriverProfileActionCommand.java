package com.belbetec.belbetec.ui.modules.menu.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Opens the Plus Driver profile of a subscribed user.
 * The screen is named by class name so the menu does not depend on that screen's code.
 */
public class PlusDriverProfileActionCommand implements ActionCommand {

    private static final String TARGET_ACTIVITY = "com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverProfileActivity";

    private final Activity activity;

    public PlusDriverProfileActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        activity.startActivity(new Intent().setClassName(activity, TARGET_ACTIVITY));
    }
}
