package com.belbetec.belbetec.domain.executor;

import java.util.Map;

/**
 * Runs work off the main thread.
 */
public interface Executor {

    void run(Interactor interactor, Map<String, Object> params);

    void run(Runnable runnable);
}
