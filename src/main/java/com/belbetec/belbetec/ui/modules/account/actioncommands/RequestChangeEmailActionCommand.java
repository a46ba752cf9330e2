/*
 * Starts RequestChangeEmailActivity with an explicit intent that carries no extras.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.RequestChangeEmailActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Opens RequestChangeEmailActivity from the calling activity.
 */
public class RequestChangeEmailActionCommand implements ActionCommand {

    private Activity activity;

    public RequestChangeEmailActionCommand(@ActivityContext Context context) {
        // The injected context must be an Activity, or this cast throws ClassCastException when
        // the command is built.
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, RequestChangeEmailActivity.class);
        activity.startActivity(intent);
    }
}
