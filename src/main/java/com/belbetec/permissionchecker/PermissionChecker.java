package com.belbetec.permissionchecker;

import android.app.Activity;

/**
 * Checks runtime permissions and asks the user for them. It lives as long as the app, so the
 * screen in front feeds it: attachActivity/detachActivity as it comes and goes, and the answers
 * of permission requests through onRequestPermissionsResult.
 */
public interface PermissionChecker {

    /**
     * Tells through the callback whether permission is granted. When it is not and onlyCheck is
     * false, the user is asked first and the callback gets the answer.
     */
    void isPermissionGrantedAsync(String permission, boolean onlyCheck, Callback callback);

    void attachActivity(Activity activity);

    void detachActivity(Activity activity);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    interface Callback {
        void requestPermissionResponse(boolean granted);
    }
}
