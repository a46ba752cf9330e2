/*
 * Checks that a background executor keeps running after one of its jobs throws, and that the
 * failure reaches crash reporting only when the config enables it. Each executor gets a logger
 * built on a config whose production part may be overridden, and reports are counted from
 * Robolectric's captured log under the crash-reporting tag.
 */
package com.belbetec.belbetec.util.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbetec.belbetec.config.ConfigImp;
import com.belbetec.belbetec.config.MowizTruckConfigImp;
import com.belbetec.belbetec.config.MowizTruckProductionConfigImp;
import com.belbetec.belbetec.domain.executor.BackgroundExecutor;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Crash reporting of the failures of background work, as the environment's config allows. */
@RunWith(RobolectricTestRunner.class)
public class CrashlyticsExceptionLoggerTest {

  private static BackgroundExecutor executorReporting(boolean crashReportsOn) {
    // The anonymous subclass replaces only activeCrashlytics, so the flag passed in decides
    // whether the logger reports.
    return new BackgroundExecutor(new CrashlyticsExceptionLogger(new ConfigImp(new MowizTruckConfigImp(),
        new MowizTruckProductionConfigImp() {
          @Override
          public boolean activeCrashlytics() {
            return crashReportsOn;
          }
        })));
  }

  /** Runs a job that fails, then one that doesn't, and waits until both are done. */
  private static void failThenRun(BackgroundExecutor executor, String failure) throws InterruptedException {
    AtomicBoolean nextRan = new AtomicBoolean();
    executor.run(params -> {
      throw new IllegalStateException(failure);
    }, null);
    executor.run(params -> nextRan.set(true), null);
    // shutdown lets both queued jobs finish but accepts no new ones; awaitTermination then blocks
    // up to 10 seconds and returns false if they haven't ended.
    executor.getThreadPoolExecutor().shutdown();
    assertTrue(executor.getThreadPoolExecutor().awaitTermination(10, TimeUnit.SECONDS));
    assertTrue("the executor goes on after a failure", nextRan.get());
  }

  private static List<ShadowLog.LogItem> crashReports() {
    return ShadowLog.getLogsForTag("FirebaseCrashlytics");
  }

  @Test
  public void aFailedBackgroundJobIsReportedOnlyWhereTheConfigTurnsCrashReportsOn() throws Exception {
    failThenRun(executorReporting(true), "booking sync failed");
    // Exactly one report, carrying the thrown exception's message, comes from the executor with
    // reporting on.
    assertEquals(1, crashReports().size());
    assertEquals("booking sync failed", crashReports().get(0).throwable.getMessage());

    failThenRun(executorReporting(false), "second failure");
    failThenRun(new BackgroundExecutor(new CrashlyticsExceptionLogger(
        new ConfigImp(new MowizTruckConfigImp(), new MowizTruckProductionConfigImp()))), "production failure");
    // The count stays at 1: neither the executor with reporting off nor the one on the unmodified
    // production config adds a report.
    assertEquals(1, crashReports().size());
  }
}
