package com.belbetec.belbetec.domain.executor;

import java.util.Map;

/**
 * A unit of domain work that an Executor runs on a background thread.
 */
public interface Interactor {

    void run(Map<String, Object> params);
}
