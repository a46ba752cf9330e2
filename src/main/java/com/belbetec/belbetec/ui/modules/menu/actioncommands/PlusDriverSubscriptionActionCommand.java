package com.belbetec.belbetec.ui.modules.menu.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Opens the Plus Driver subscription (number plate and payment) for a user not yet subscribed.
 * The screen is named by class name so the menu does not depend on that screen's code.
 */
public class PlusDriverSubscriptionActionCommand implements ActionCommand {

    private static final String TARGET_ACTIVITY = "com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverNumberPlateSubscriptionPaymentActivity";

    private final Activity activity;

    public PlusDriverSubscriptionActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        activity.startActivity(new Intent().setClassName(activity, TARGET_ACTIVITY));
    }
}
