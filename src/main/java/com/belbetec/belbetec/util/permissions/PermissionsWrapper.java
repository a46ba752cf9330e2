package com.belbetec.belbetec.util.permissions;

/**
 * Runtime permission checks and the location permission request with its one-time rationale.
 */
public interface PermissionsWrapper {

    boolean hasPermission(String permission);

    void requestLocationPermissionWithRationaleExplain(Callback callback);

    interface Callback {
        void requestPermissionResponse(boolean granted);
    }
}
