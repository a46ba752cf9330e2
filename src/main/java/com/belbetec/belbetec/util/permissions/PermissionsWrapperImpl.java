/*
 * Checks runtime permissions and asks for them through PermissionChecker, reporting each answer
 * asynchronously to the caller's Callback. A location request may first show a rationale dialog,
 * once, and then ask for fine location only when that dialog is dismissed. On Android 10, a
 * granted foreground request is followed by a background location request. Whether the rationale
 * is due depends on the app flavour, the current grant and two flags in KeyChainDataSource.
 */
package com.belbetec.belbetec.util.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.belbetec.belbetec.data.datasources.app.AppDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.tab.customviews.LocationPermisionRationaleFragment;
import com.belbetec.permissionchecker.PermissionChecker;

import javax.inject.Inject;

public class PermissionsWrapperImpl implements PermissionsWrapper {

    private PermissionChecker permissionChecker;
    private Context context;
    private KeyChainDataSource keyChainDataSource;
    private AppDataSource appDataSource;

    private static final String LOCATION_PERMISSIONS_RATIONALE_FRAGMENT
            = "location_permissions_rationale_fragment";

    @Inject
    public PermissionsWrapperImpl(@ActivityContext Context context,
                                  PermissionChecker permissionChecker,
                                  KeyChainDataSource keyChainDataSource,
                                  AppDataSource appDataSource) {
        this.context = context;
        this.permissionChecker = permissionChecker;
        this.keyChainDataSource = keyChainDataSource;
        this.appDataSource = appDataSource;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Uses the application context; any result other than PERMISSION_GRANTED counts as not
        // granted.
        return ActivityCompat.checkSelfPermission(context.getApplicationContext(),
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The rationale is due only when the flavour is not MOWIZ, fine location is not granted, the
     * what's-new screen was never shown and the stored rationale flag is false. If reading that
     * flag throws, it stays true, so the method returns false and the permission is requested
     * directly.
     */
    private boolean shouldShowLocationPermissionRationale() {
        if (appDataSource.getAppFlavour() != AppDataSource.AppFlavour.MOWIZ
                && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !keyChainDataSource.isWhatsNewShowedForAnyVersion()){
            boolean locationRationaleShowed = true;
            try {
                locationRationaleShowed = keyChainDataSource
                        .isLocationRationaleShowed(new NotNullCriteria());
            } catch (KeyChainDataSourceError ignored) {
            }
            return !locationRationaleShowed;
        }
        return false;
    }

    @Override
    public void requestLocationPermissionWithRationaleExplain(Callback callback) {
        // Both branches end in a fine location request; on the rationale branch that request waits
        // until the dialog is dismissed.
        if (shouldShowLocationPermissionRationale()) {
            showLocationPermissionRationalePopup(callback);
        } else {
            performPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION, callback);
        }
    }

    private void showLocationPermissionRationalePopup(final Callback callback) {
        // The cast throws if the injected context is not a BaseActivity.
        FragmentManager fm = BaseActivity.class.cast(context).getSupportFragmentManager();
        LocationPermisionRationaleFragment locationPermisionRationaleFragment =
                (LocationPermisionRationaleFragment) fm
                        .findFragmentByTag(LOCATION_PERMISSIONS_RATIONALE_FRAGMENT);
        // A fragment already held under the tag is reused as it is. Only a newly created one gets
        // a dismiss delegate, so the callback passed now is attached only in that case.
        if (locationPermisionRationaleFragment == null) {
            locationPermisionRationaleFragment = LocationPermisionRationaleFragment.newInstance();
            locationPermisionRationaleFragment.setDissmissDelegate(new LocationPermisionRationaleFragment.DissmissDelegate() {
                @Override
                public void onDissmiss() {
                    performForegroundLocationPermissionRequest(callback);
                }
            });
        }
        // Skips showing when the dialog is already visible, so no second copy is added.
        if (!locationPermisionRationaleFragment.isVisible()) {
            locationPermisionRationaleFragment
                    .show(fm, LOCATION_PERMISSIONS_RATIONALE_FRAGMENT);
        }
        // The flag is stored as soon as the dialog is shown, not when it is dismissed. A failed
        // write is ignored, so the rationale can appear again on a later request.
        saveLocationPermissionRationaleShowed();
    }

    private void performForegroundLocationPermissionRequest(final Callback callback) {
        performPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION, new Callback() {
            @Override
            public void requestPermissionResponse(boolean granted) {
                // Only API level 29 exactly follows a grant with a background request; on other
                // levels, or on refusal, the foreground answer goes straight to the caller.
                if (granted && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    performBackgroundLocationPermissionRequest(callback);
                } else {
                    callback.requestPermissionResponse(granted);
                }
            }
        });
    }

    private void performBackgroundLocationPermissionRequest(final Callback callback) {
        performPermissionRequest(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                new Callback() {
                    @Override
                    public void requestPermissionResponse(boolean granted) {
                        // Reports true whatever the background answer is; this request only runs
                        // after fine location was granted.
                        callback.requestPermissionResponse(true);
                    }
                });
    }

    private void saveLocationPermissionRationaleShowed() {
        try {
            keyChainDataSource.setLocationRationaleShowed();
        } catch (KeyChainDataSourceError ignored) {
        }
    }

    private void performPermissionRequest(String permission, final Callback callback){
        // Adapts PermissionChecker's callback to this class's Callback, passing the granted flag
        // through unchanged.
        permissionChecker
                .isPermissionGrantedAsync(permission,
                        false, new PermissionChecker.Callback() {
                            @Override
                            public void requestPermissionResponse(boolean granted) {
                                callback.requestPermissionResponse(granted);
                            }
                        });
    }

}
