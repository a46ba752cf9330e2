/*
 * Opens EditUserDataActivity from the activity supplied at construction each time execute runs,
 * with no extras on the intent.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.EditUserDataActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

import javax.inject.Inject;

public class EditUserDataActionCommand implements ActionCommand {

    private Activity activity;

    /**
     * The injectable constructor needs the activity-scoped context; a non-Activity context fails
     * the cast here with ClassCastException.
     */
    @Inject
    public EditUserDataActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, EditUserDataActivity.class);
        activity.startActivity(intent);
    }
}
