package com.belbetec.belbetec.domain.executor;

/**
 * Hands results back to the UI thread.
 */
public interface MainThread {

    void post(Runnable runnable);
}
