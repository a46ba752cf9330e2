/*
 * Wraps each successful activity result Intent in an ActivityResultNotification and posts it on
 * the shared bus, so any view subscribed to that bus can receive it.
 */
package com.belbetec.belbetec.ui.notifications;

import android.content.Intent;

import com.belbetec.belbetec.domain.bus.SharedBus;
import com.belbetec.belbetec.ui.notifications.activityresult.ActivityResultNotification;

import javax.inject.Inject;

/**
 * Posts the events on SharedBus.
 */
public class UiNotificationsImp implements UiNotifications {

    private final SharedBus sharedBus;

    @Inject
    public UiNotificationsImp(SharedBus sharedBus) {
        this.sharedBus = sharedBus;
    }

    @Override
    public void notifyActivityResult(Intent data) {
        sharedBus.post(new ActivityResultNotification(data));
    }
}
