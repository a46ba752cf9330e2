package com.belbetec.belbetec.domain.executor;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

/**
 * Posts to the Android main looper.
 */
public class MainThreadImp implements MainThread {

    private final Handler handler;

    @Inject
    public MainThreadImp() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
