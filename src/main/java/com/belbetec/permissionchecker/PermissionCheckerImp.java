package com.belbetec.permissionchecker;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for permissions through the activity currently in front. Each request gets its own request
 * code, so answers reach the callback that asked. Without an activity in front a missing
 * permission is reported as not granted.
 */
public class PermissionCheckerImp implements PermissionChecker {

    /**
     * Request codes handed out start here, clear of the small codes screens use for their own
     * activity results.
     */
    private static final int FIRST_REQUEST_CODE = 0x4000;
    private static final int LAST_REQUEST_CODE = 0xFFFF;

    private Activity activity;
    private int nextRequestCode = FIRST_REQUEST_CODE;
    private final Map<Integer, Callback> pendingRequests = new HashMap<>();

    public PermissionCheckerImp() {
    }

    @Override
    public void isPermissionGrantedAsync(String permission, boolean onlyCheck, Callback callback) {
        Activity current = activity;
        if (current != null && ContextCompat.checkSelfPermission(current, permission)
                == PackageManager.PERMISSION_GRANTED) {
            callback.requestPermissionResponse(true);
            return;
        }
        if (onlyCheck || current == null) {
            callback.requestPermissionResponse(false);
            return;
        }
        int requestCode = takeRequestCode();
        pendingRequests.put(requestCode, callback);
        ActivityCompat.requestPermissions(current, new String[]{permission}, requestCode);
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void detachActivity(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = pendingRequests.remove(requestCode);
        if (callback == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
        }
        callback.requestPermissionResponse(granted);
    }

    private int takeRequestCode() {
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode >= LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        return requestCode;
    }
}
