/*
 * Opens the login screen. It can pass login details or already-registered details as extras,
 * depending on which constructor built the command. The other value stays null, and the
 * single-activity constructor leaves both null.
 */
package com.belbetec.belbetec.ui.modules.auth.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.belbetec.presentation.modules.auth.viewmodels.AlreadyRegisteredInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.ui.modules.auth.LoginActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

public class LoginActionCommand implements ActionCommand {

    private Activity activity;
    /**
     * At most one of these two fields is set, because no constructor takes both.
     */
    private LoginInfo loginInfo = null;
    private AlreadyRegisteredInfo alreadyRegisteredInfo = null;

    /**
     * Opens the login screen with no prefilled data: both extras are sent as null.
     */
    public LoginActionCommand(Activity activity) {
        this.activity = activity;
    }

    public LoginActionCommand(Activity activity, LoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    public LoginActionCommand(Activity activity, AlreadyRegisteredInfo alreadyRegisteredInfo) {
        this.activity = activity;
        this.alreadyRegisteredInfo = alreadyRegisteredInfo;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Both extras are always put, even when null, so the login screen reads null under any key
        // that was not set.
        intent.putExtra("PARAM_ALREADY_REGISTER_INFO", alreadyRegisteredInfo);
        intent.putExtra("PARAM_LOGIN_INFO", loginInfo);
        activity.startActivity(intent);
    }
}
