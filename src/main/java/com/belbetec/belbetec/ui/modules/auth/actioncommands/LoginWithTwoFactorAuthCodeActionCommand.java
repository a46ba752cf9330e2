/*
 * Opens the two-factor code login screen. It forwards the login details under the same extra key
 * that the plain login command uses.
 */
package com.belbetec.belbetec.ui.modules.auth.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.ui.modules.auth.LoginWithTwoFactorAuthCodeActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

public class LoginWithTwoFactorAuthCodeActionCommand implements ActionCommand {

    private Activity activity;
    private LoginInfo loginInfo = null;

    public LoginWithTwoFactorAuthCodeActionCommand(Activity activity, LoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, LoginWithTwoFactorAuthCodeActivity.class);
        // Sent even when loginInfo is null, in which case the receiving screen reads null for this
        // key.
        intent.putExtra("PARAM_LOGIN_INFO", loginInfo);
        activity.startActivity(intent);
    }
}
