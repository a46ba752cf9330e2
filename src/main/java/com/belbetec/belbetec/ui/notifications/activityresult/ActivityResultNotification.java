package com.belbetec.belbetec.ui.notifications.activityresult;

import android.content.Intent;

/**
 * Posted on SharedBus when a screen gets a successful activity result with data (e.g. a picked
 * image), so views inside the screen can take it.
 */
public class ActivityResultNotification {

    private final Intent intentData;

    public ActivityResultNotification(Intent intentData) {
        this.intentData = intentData;
    }

    public Intent getIntentData() {
        return intentData;
    }
}
