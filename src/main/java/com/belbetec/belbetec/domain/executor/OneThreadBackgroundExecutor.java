/*
 * Keeps the same contract as the five-thread executor, but with a single worker. Tasks therefore
 * run one at a time in the order they are submitted, and each waits for the previous one to
 * finish. Interactor failures are caught as Throwable, logged and printed; plain Runnables are
 * submitted as they are.
 */
package com.belbetec.belbetec.domain.executor;

import com.belbetec.belbetec.util.logger.CrashlyticsExceptionLogger;
import com.belbetec.belbetec.util.logger.ExceptionLogger;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

/**
 * Executor that allows to run an action with a background thread.
 * Errors thrown by the interactor are logged and not propagated.
 */

public class OneThreadBackgroundExecutor implements Executor {

  private static final int MAX_THREADS = 1;
  private ExceptionLogger exceptionLogger = null;

  private ThreadPoolExecutor threadPoolExecutor = null;

  @Inject public OneThreadBackgroundExecutor(CrashlyticsExceptionLogger exceptionLogger) {
    this.exceptionLogger = exceptionLogger;
    threadPoolExecutor =
        (ThreadPoolExecutor) Executors.newFixedThreadPool(MAX_THREADS);
  }

  @Override public void run(final Interactor interactor, final Map<String, Object> params) {
    // params is captured by reference, so changes made to the map after run returns but before the
    // task starts are seen by the interactor.
    threadPoolExecutor.submit(new Runnable() {
      @Override public void run() {
        try {
          interactor.run(params);
        } catch (Throwable e) {
          exceptionLogger.log(e);
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void run(Runnable runnable) {
    // Queued behind any pending interactor tasks; an exception it throws stays in the dropped
    // Future and is not logged.
    threadPoolExecutor.submit(runnable);
  }

  public ThreadPoolExecutor getThreadPoolExecutor() {
    return threadPoolExecutor;
  }
}
