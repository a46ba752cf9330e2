package com.belbetec.belbetec.util.trackers;

import android.app.Activity;

/**
 * Reports which screen the user is looking at.
 */
public interface AnalyticsTracker {

    void sendScreenView(Activity activity, String screenName);

    void sendScreenView(Activity activity, int screenNameResource);
}
