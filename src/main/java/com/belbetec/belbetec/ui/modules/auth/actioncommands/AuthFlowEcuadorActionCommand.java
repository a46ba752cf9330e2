/*
 * Sends the user to the Ecuador welcome screen as a fresh start. It clears the current task and
 * then finishes the calling activity together with the activities below it that share its
 * affinity.
 */
package com.belbetec.belbetec.ui.modules.auth.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.auth.WelcomeEcuadorActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

import javax.inject.Inject;

public class AuthFlowEcuadorActionCommand implements ActionCommand {
    // Activity
    private Activity activity;

    @Inject
    public AuthFlowEcuadorActionCommand(@ActivityContext Context context) {
        // The injected activity context must really be an Activity, or this cast throws
        // ClassCastException.
        activity = ((Activity) context);
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, WelcomeEcuadorActivity.class);
        // With NEW_TASK, CLEAR_TASK empties the task before the welcome screen starts, so Back
        // cannot return to the earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
