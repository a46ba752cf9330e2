package com.belbetec.belbetec.ui.modules.auth.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

/**
 * Opens the logged zone (TabActivity on its home tab) as a fresh task, after a login or a
 * registration.
 */
public class LoggedZoneActionCommand implements ActionCommand {

    private final Activity activity;

    public LoggedZoneActionCommand(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, TabActivity.class);
        intent.putExtra(TabActivity.PARAM_INIT_TAB, TabActivity.Tab.HOME.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
