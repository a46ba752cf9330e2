package com.belbetec.belbetec.ui.notifications;

import android.content.Intent;

/**
 * Spreads screen-level events to the views inside the screen.
 */
public interface UiNotifications {

    /**
     * A screen got a successful result with data from an activity it started.
     */
    void notifyActivityResult(Intent data);
}
