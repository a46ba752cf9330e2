/*
 * Offers directions to a fixed coordinate. It first checks that some app can handle a geo URI,
 * then builds a chooser listing every map app found. Google Maps, if present, is placed first with
 * a driving-navigation intent. If no app can take the request, a message with an OK button is
 * shown instead.
 */
package com.belbetec.belbetec.ui.modules.base.actioncommands;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

public class DirectionsActionCommand implements ActionCommand {
    /**
     * Package name compared against each resolved activity to single out Google Maps.
     */
    public static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";
    // Activity
    private Activity activity;
    // Component
    private MessageView messageView;
    private StringLoader stringLoader;
    // Params zone
    private double latitude;
    private double longitude;
    private String title;

    public DirectionsActionCommand(Activity activity, MessageView messageView, StringLoader stringLoader, double latitude, double longitude) {
        this.messageView = messageView;
        this.stringLoader = stringLoader;
        this.latitude = latitude;
        this.longitude = longitude;
        this.activity = activity;
        // Default chooser title; the six-argument constructor overwrites it after this runs.
        this.title = stringLoader.getStringFromResource(R.string.continue_with);
    }

    public DirectionsActionCommand(Activity activity, MessageView messageView, StringLoader stringLoader, double latitude, double longitude, String titleCustomer) {
        this(activity, messageView, stringLoader, latitude, longitude);
        // Runs after the delegated constructor, so this custom title replaces the default one.
        this.title = titleCustomer;
    }

    @Override
    public void execute() {
        // %s formats each double with its plain decimal text; for example, -0.18 and -78.47 give
        // "geo:-0.18,-78.47?q=-0.18,-78.47", so the point is both centred and marked.
        Uri gmmIntentUri = Uri.parse(String.format("geo:%s,%s?q=%s,%s", latitude, longitude, latitude, longitude));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // resolveActivity returns null when no installed activity accepts the geo intent, which
        // leads straight to the message.
        if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
            launchIntentChooser(mapIntent);
        } else {
            showMessage();
        }
    }

    private void launchIntentChooser(Intent intent) {
        List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(intent, 0);
        // A second guard: the message is also shown when the query itself lists no activities.
        if (resolveInfoList.isEmpty()) {
            showMessage();
        } else {
            Intent chooser = createCustomIntentChooser(resolveInfoList, intent);
            activity.startActivity(chooser);
        }
    }

    /**
     * Builds one intent per resolved app. The first list entry becomes the chooser's base intent,
     * and the rest go in as extra initial intents. For example, apps [A, Google Maps, B] give the
     * list [navigation, A, B]: navigation is the base intent and [A, B] are extra. Without Google
     * Maps, A becomes the base intent.
     */
    private Intent createCustomIntentChooser(List<ResolveInfo> resolveInfoList, Intent intent) {
        List<Intent> mapsIntentList = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            // Entries without activityInfo are skipped, so they add no option.
            if (resolveInfo.activityInfo != null) {
                if (GOOGLE_MAPS_PACKAGE.equals(resolveInfo.activityInfo.packageName)) {
                    mapsIntentList.add(0, createGoogleMapsNavigationIntent()); //Put Google maps as the first list option
                    continue;
                }
                mapsIntentList.add(createCustomIntent(intent, resolveInfo.activityInfo.packageName));
            }
        }
        // Taking index 0 and then removing it keeps the base intent from appearing twice among the
        // initial intents.
        Intent chooserIntent = Intent.createChooser(mapsIntentList.get(0), title);
        mapsIntentList.remove(0);
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                mapsIntentList.toArray(new Parcelable[mapsIntentList.size()])
        );
        return chooserIntent;
    }

    private Intent createCustomIntent(Intent intent, String packageName) {
        // Cloning keeps the original action and geo URI, and pins the copy to a single app.
        Intent newIntent = (Intent) intent.clone();
        newIntent.setPackage(packageName);
        return newIntent;
    }

    private Intent createGoogleMapsNavigationIntent() {
        // Builds a Google Maps navigation URI; mode=d asks for driving directions.
        Uri intentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, intentUri);
        mapIntent.setPackage(GOOGLE_MAPS_PACKAGE);
        return mapIntent;
    }

    /**
     * Message shown on both failure paths of execute.
     */
    private void showMessage() {
        messageView.setMessage(R.string.any_map_app_installed);
        messageView.addButton(R.string.ok);
        messageView.show();
    }
}
