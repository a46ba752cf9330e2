/*
 * Answers each DeviceInfoDataSource question from the injected Context or from Build constants.
 * Nothing is cached, so every call reads its source again.
 */
package com.belbetec.belbetec.data.datasources.device.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Reads device facts from the Android framework. No advertising-id service is linked into the
 * app, so getAdversingId reports none.
 */
public class AndroidDeviceInfoDataSource implements DeviceInfoDataSource {

    /**
     * Usual places of a su binary; finding any one of them counts as rooted.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"
    };

    private final Context context;

    @Inject
    public AndroidDeviceInfoDataSource(Context context) {
        this.context = context;
    }

    @Override
    public String getAdversingId() {
        return null;
    }

    @Override
    public String getLocaleRfc3066() {
        // toLanguageTag joins language and region with a hyphen, e.g. es-ES, as the interface
        // documents.
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public String getDeviceIdentifier() {
        // ANDROID_ID from the secure settings, read through the context's content resolver; it
        // changes after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getDeviceDescriptionSlow() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }

    @Override
    public boolean hasNfcCapability() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    @Override
    public boolean isDeviceRooted() {
        // The build tag is checked first, so a test-keys build is flagged without touching the
        // file system.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // File.exists returns false when a path cannot be checked, so an unreadable location
            // counts as no su binary.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
