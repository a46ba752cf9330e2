/*
 * Starts ChangePasswordActivity with an explicit intent that carries no extras.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.ChangePasswordActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Opens ChangePasswordActivity from the calling activity.
 */
public class ChangePasswordActionCommand implements ActionCommand {

    private Activity activity;

    public ChangePasswordActionCommand(@ActivityContext Context context) {
        // The injected context must be an Activity, or this cast throws ClassCastException when
        // the command is built.
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }
}
