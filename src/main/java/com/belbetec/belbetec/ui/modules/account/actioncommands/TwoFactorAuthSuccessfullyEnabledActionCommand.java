/*
 * Opens TwoFactorAuthSuccessfullyEnabledActivity from the activity supplied at construction each
 * time execute runs, with no extras on the intent.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.TwoFactorAuthSuccessfullyEnabledActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

public class TwoFactorAuthSuccessfullyEnabledActionCommand implements ActionCommand {

    private Activity activity;

    /**
     * The context must be an Activity, because the cast here throws ClassCastException at
     * construction for any other Context type, before execute is ever reached.
     */
    public TwoFactorAuthSuccessfullyEnabledActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, TwoFactorAuthSuccessfullyEnabledActivity.class);
        activity.startActivity(intent);
    }
}
