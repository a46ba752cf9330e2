/*
 * Opens DisableTwoFactorAuthActivity from the activity supplied at construction each time execute
 * runs, with no extras on the intent.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.DisableTwoFactorAuthActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

public class DisableTwoFactorAuthActionCommand implements ActionCommand {

    private Activity activity;

    /**
     * The context is cast to Activity here, so any other Context type fails with
     * ClassCastException at construction rather than in execute.
     */
    public DisableTwoFactorAuthActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, DisableTwoFactorAuthActivity.class);
        activity.startActivity(intent);
    }
}
