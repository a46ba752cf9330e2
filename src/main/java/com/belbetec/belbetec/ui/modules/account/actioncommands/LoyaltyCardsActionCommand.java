/*
 * Opens LoyaltyCardsActivity from the activity supplied at construction each time execute runs,
 * with no extras on the intent.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.LoyaltyCardsActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

public class LoyaltyCardsActionCommand implements ActionCommand {

    private Activity activity;

    /**
     * The context must be an Activity; any other Context type makes this cast throw
     * ClassCastException at construction.
     */
    public LoyaltyCardsActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, LoyaltyCardsActivity.class);
        activity.startActivity(intent);
    }
}
