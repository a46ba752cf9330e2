package com.belbetec.belbetec.data.datasources.device.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Reads device facts from the Android framework. No advertising-id service is linked into the
 * app, so getAdversingId reports none.
 */
public class AndroidDeviceInfoDataSource implements DeviceInfoDataSource {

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
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public String getDeviceIdentifier() {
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
}
