/*
 * Starts AccountActivity with a plain explicit intent when executed.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.AccountActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Opens AccountActivity from the calling activity.
 */
public class AccountActionCommand implements ActionCommand {

    private final Activity activity;

    /**
     * The injected context must be an Activity. Any other Context fails this cast with
     * ClassCastException at construction.
     */
    public AccountActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }
}
