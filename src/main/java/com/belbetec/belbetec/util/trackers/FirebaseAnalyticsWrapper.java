/*
 * Reports screen views by writing one log line per view through Logger under the Analytics tag.
 * The resource-id overload resolves the name from the activity and passes it to the text overload,
 * so both share one set of checks.
 */
package com.belbetec.belbetec.util.trackers;

import android.app.Activity;

import com.belbetec.belbetec.util.logger.Logger;

import javax.inject.Inject;

/**
 * AnalyticsTracker of the app. Screen views go to the app log; no analytics service is contacted.
 */
public class FirebaseAnalyticsWrapper implements AnalyticsTracker {

    static final String TAG = "Analytics";

    @Inject
    public FirebaseAnalyticsWrapper() {
    }

    @Override
    public void sendScreenView(Activity activity, String screenName) {
        // A null activity or a null or empty name drops the view, and no log line is written.
        if (activity == null || screenName == null || screenName.isEmpty()) {
            return;
        }
        // Example: name "Home" from an activity of class MainActivity logs "screen_view
        // screen_name=Home screen_class=MainActivity".
        Logger.log(TAG, "screen_view screen_name=" + screenName
                + " screen_class=" + activity.getClass().getSimpleName());
    }

    @Override
    public void sendScreenView(Activity activity, int screenNameResource) {
        if (activity == null) {
            return;
        }
        // An empty string resource is then dropped by the text overload's check.
        sendScreenView(activity, activity.getString(screenNameResource));
    }
}
