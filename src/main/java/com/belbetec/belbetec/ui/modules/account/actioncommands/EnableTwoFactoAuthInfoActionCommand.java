/*
 * Opens EnableTwoFactorAuthInfoActivity from the activity supplied at construction each time
 * execute runs, with no extras on the intent.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.EnableTwoFactorAuthInfoActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

public class EnableTwoFactoAuthInfoActionCommand implements ActionCommand {

    private Activity activity;

    /**
     * The context must be an Activity: the cast throws ClassCastException at construction for any
     * other Context, before execute can run.
     */
    public EnableTwoFactoAuthInfoActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, EnableTwoFactorAuthInfoActivity.class);
        activity.startActivity(intent);
    }
}
