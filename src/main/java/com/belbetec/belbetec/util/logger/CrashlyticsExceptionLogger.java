/*
 * Sends reported throwables to Firebase Crashlytics, but only while the injected Config's
 * activeCrashlytics check returns true; otherwise log drops them.
 */
package com.belbetec.belbetec.util.logger;

import com.belbetec.belbetec.config.Config;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public class CrashlyticsExceptionLogger implements ExceptionLogger {

    private Config config;

    @Inject
    public CrashlyticsExceptionLogger(Config config) {
        this.config = config;
    }

    @Override
    public void log(Throwable ex) {
        if (config.activeCrashlytics()) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

}
