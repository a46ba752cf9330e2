package com.belbetec.belbetec.domain.usecases.base;

import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.Interactor;
import com.belbetec.belbetec.domain.executor.MainThread;

import java.util.Map;

/**
 * Base of every use case implementation: runOnBackground hands the interactor to the executor,
 * which calls run on a background thread; results go back through getMainThread().post.
 */
public abstract class BaseInteractor implements Interactor {

    private final MainThread mainThread;
    private final Executor executor;

    public BaseInteractor(MainThread mainThread, Executor executor) {
        this.mainThread = mainThread;
        this.executor = executor;
    }

    protected void runOnBackground(Map<String, Object> params) {
        executor.run(this, params);
    }

    protected MainThread getMainThread() {
        return mainThread;
    }
}
