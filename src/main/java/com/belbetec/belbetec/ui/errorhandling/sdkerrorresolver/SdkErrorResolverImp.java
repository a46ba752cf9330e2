/*
 * Turns certain domain errors about device state into recovery steps on the current Activity.
 * Bluetooth off opens the system enable dialog. Missing permissions show a message that leads to
 * the app settings, and NFC off leads to the NFC settings. Location services off show a message
 * whose OK and cancel both start a Google Play services settings check. tryToResolveDomainError
 * picks the path from the error kind and reports whether it handled the error. The Bluetooth and
 * location dialogs report back to the Activity's onActivityResult under the two request codes
 * defined here.
 */
package com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.provider.Settings;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import javax.inject.Inject;

public class SdkErrorResolverImp implements SdkErrorResolver {

    /**
     * Request codes for the Bluetooth and location dialogs; the host Activity must compare against
     * them in onActivityResult to tell the two results apart.
     */
    public static final int ACTIVITY_RESULT_REQUEST_ENABLE_BT = 1;
    public static final int ACTIVITY_RESULT_REQUEST_ENABLE_LOCATION = 2;

    private MessageView messageView;
    private Activity activity;
    private ErrorTranslator errorTranslator;
    /**
     * Replaced on every location attempt; the connection callbacks read this field, so they always
     * see the newest client.
     */
    private GoogleApiClient googleApiClient;
    private ActionCommandFactory actionCommandFactory;

    @Inject
    SdkErrorResolverImp(@ActivityContext Context context, MessageView messageView, ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory) {
        this.messageView = messageView;
        // The injected context must be an Activity, or this cast throws ClassCastException;
        // starting activities for a result needs an Activity.
        this.activity = (Activity)context;
        this.errorTranslator = errorTranslator;
        this.actionCommandFactory = actionCommandFactory;
    }

    @Override
    public boolean tryToResolveDomainError(DomainError domainError) {
        boolean wasResolved = false;

        // Only the SimpleDomainError kinds listed below are handled; any other error type or kind
        // returns false, which leaves the error to the caller.
        if (domainError instanceof SimpleDomainError) {
            SimpleDomainError simpleDomainError = (SimpleDomainError) domainError;
            switch (simpleDomainError.getKind()) {
                case BLUETOOTH_NOT_ACTIVE:
                    resolveBluetoothNotActiveError(domainError);
                    wasResolved = true;
                    break;
                case BLUETOOTH_PERMISSION_REQUIRED:
                // Three permission kinds share one path: a message whose OK leads to the app's
                // system settings.
                case BLUETOOTH_LOCATION_PERMISSION_REQUIRED:
                case NO_WRITE_FILE_PERMISSION:
                    resolveNotGrantedPermissionsError(domainError);
                    wasResolved = true;
                    break;
                case BLUETOOTH_LOCATION_SERVICE_DISABLED:
                    resolveLocationServiceDisabledError(domainError);
                    wasResolved = true;
                    break;
                case NFC_DISABLED:
                    resolveNfcDisabledError(domainError);
                    wasResolved = true;
                    break;
            }
        }

        return wasResolved;
    }

    private void resolveBluetoothNotActiveError(DomainError domainError) {
        // The domain error is not read here; the system dialog asks the user to turn Bluetooth on.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(enableBtIntent, ACTIVITY_RESULT_REQUEST_ENABLE_BT);
    }

    private void resolveLocationServiceDisabledError(DomainError domainError) {
        final String errorMessage = errorTranslator.getMessageFromError(domainError);
        messageView.setMessage(errorMessage);
        // OK and cancel run the same settings check, so dismissing the message still leads to the
        // location prompt.
        messageView.addButton(activity.getString(R.string.ok), new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                tryToEnableLocationService();
            }
        });
        messageView.addOnCancelCallback(new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                tryToEnableLocationService();
            }
        });
        messageView.show();
    }

    @Override
    public void tryToEnableLocationService() {
        // Each call disconnects the previous client and builds and connects a new one. The settings
        // check starts only from onConnected, once the connection is up.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        // A default LocationRequest is added so the settings check has a request
                        // to test the device settings against.
                        LocationRequest locationRequest = LocationRequest.create();
                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

                        // Marks location as required, which changes the resolution dialog the user
                        // sees.
                        builder.setAlwaysShow(true);

                        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                            @Override
                            public void onResult(LocationSettingsResult locationSettingsResult) {
                                final Status status = locationSettingsResult.getStatus();

                                // SUCCESS and any other code fall through with no action.
                                switch (status.getStatusCode()) {
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        try {
                                            // Opens the system dialog that can switch location on;
                                            // the outcome returns with
                                            // ACTIVITY_RESULT_REQUEST_ENABLE_LOCATION.
                                            status.startResolutionForResult(activity, ACTIVITY_RESULT_REQUEST_ENABLE_LOCATION);
                                        } catch (IntentSender.SendIntentException e) {
                                            // If the dialog cannot be launched, the same fallback
                                            // message as SETTINGS_CHANGE_UNAVAILABLE is shown.
                                            messageView.setMessage(activity.getString(R.string.error_location_enable_resolution));
                                            messageView.show();
                                        }
                                        break;
                                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                        messageView.setMessage(activity.getString(R.string.error_location_enable_resolution));
                                        messageView.show();
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        // Reconnects the same client; onConnected then runs the settings check
                        // again.
                        googleApiClient.connect();
                    }
                })
                .addApi(LocationServices.API).build();
        // connect returns at once, and onConnected runs later once the client is connected.
        googleApiClient.connect();
    }

    private void resolveNotGrantedPermissionsError(DomainError domainError) {
        String errorMessage = errorTranslator.getMessageFromError(domainError);
        messageView.setMessage(errorMessage);
        messageView.addButton(activity.getString(R.string.ok), new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                goToAppSettings();
            }
        });
        // The cancel button has no callback attached.
        messageView.addButton(activity.getString(R.string.cancel));
        messageView.show();
    }

    private void goToAppSettings() {
        // A new system-settings command is built and run on each OK click.
        actionCommandFactory.createSystemAppSettingsActionCommand().execute();
    }

    private void resolveNfcDisabledError(DomainError domainError) {
        String errorMessage = errorTranslator.getMessageFromError(domainError);
        messageView.setMessage(errorMessage);
        // As with location, OK and cancel both open the NFC settings screen.
        messageView.addButton(activity.getString(R.string.ok), new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            }
        });
        messageView.addOnCancelCallback(new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            }
        });
        messageView.show();
    }
}
