/*
 * Dagger binding that supplies CrashlyticsExceptionLogger. attach must run first to obtain the
 * Config binding from the linker, getDependencies reports that binding, and get builds a new
 * logger from the resolved Config on each call.
 */
package com.belbetec.belbetec.util.logger;

import com.belbetec.belbetec.config.Config;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CrashlyticsExceptionLogger$$InjectAdapter extends Binding<CrashlyticsExceptionLogger> {
  private Binding<Config> config;

  public CrashlyticsExceptionLogger$$InjectAdapter() {
    // Registers under the class's provide key and members key; the false flag marks the binding as
    // not a singleton.
    super("com.belbetec.belbetec.util.logger.CrashlyticsExceptionLogger", "members/com.belbetec.belbetec.util.logger.CrashlyticsExceptionLogger", false, CrashlyticsExceptionLogger.class);
  }

  @Override
  public void attach(Linker linker) {
    config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", CrashlyticsExceptionLogger.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembers, Set<Binding<?>> injectParameters) {
    injectMembers.add(config);
  }

  @Override
  public CrashlyticsExceptionLogger get() {
    CrashlyticsExceptionLogger result = new CrashlyticsExceptionLogger(config.get());
    return result;
  }
}
