/*
 * Runs interactors and plain Runnables on a fixed pool of five threads, created once in the
 * constructor and kept for the object's life. Tasks beyond five running at once wait in the pool's
 * queue. Interactor runs are wrapped so that any Throwable is logged through the injected logger
 * and printed instead of reaching the caller, which returns as soon as the task is queued.
 */
package com.belbetec.belbetec.domain.executor;

import com.belbetec.belbetec.util.logger.CrashlyticsExceptionLogger;
import com.belbetec.belbetec.util.logger.ExceptionLogger;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

/**
 * Executor that allows to run an action with a pool of 5 background threads.
 * Errors thrown by the interactor are logged and not propagated.
 */

public class BackgroundExecutor implements Executor {

  private static final int MAX_THREADS = 5;
  private ExceptionLogger exceptionLogger = null;

  private ThreadPoolExecutor threadPoolExecutor = null;

  @Inject public BackgroundExecutor(CrashlyticsExceptionLogger exceptionLogger) {
    this.exceptionLogger = exceptionLogger;
    // Executors.newFixedThreadPool returns a ThreadPoolExecutor in the JDK, which makes this cast
    // succeed and lets getThreadPoolExecutor expose the pool.
    threadPoolExecutor =
        (ThreadPoolExecutor) Executors.newFixedThreadPool(MAX_THREADS);
  }

  @Override public void run(final Interactor interactor, final Map<String, Object> params) {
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

  /**
   * No wrapper here: submit keeps any exception the runnable throws inside the returned Future,
   * which is dropped, so it is not logged.
   */
  @Override
  public void run(Runnable runnable) {
    threadPoolExecutor.submit(runnable);
  }

  public ThreadPoolExecutor getThreadPoolExecutor() {
    return threadPoolExecutor;
  }
}
