package com.belbetec.belbetec.ui.modules.auth.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.auth.TutorialActivity;

import javax.inject.Inject;

/**
 * Starts the logged-out flow of the configured brand: its welcome screen (TutorialActivity) becomes
 * the only activity left in the app.
 */
public class AuthFlowColaborator {

    private final Activity activity;

    @Inject
    public AuthFlowColaborator(@ActivityContext Context context) {
        // The injected context must be an Activity.
        this.activity = (Activity) context;
    }

    public void startAuthFlow() {
        Intent intent = new Intent(activity, TutorialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Also closes the activities below this one, so back cannot return to the logged zone.
        activity.finishAffinity();
    }
}
