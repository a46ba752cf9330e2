/*
 * Dagger 1 binding that builds a new CrtmCardReaderImp on each request. attach looks up the three
 * constructor dependencies from the linker, getDependencies reports them so the graph can be
 * checked and linked, and get resolves each one and passes the results to the constructor. attach
 * must run before get, because the dependency fields stay null until it does.
 */
package com.belbetec.belbetec.data.crtmreader;

import android.content.Context;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding that injects the dependencies of a {@link CrtmCardReaderImp}.
 */
public final class CrtmCardReaderImp$$InjectAdapter extends Binding<CrtmCardReaderImp> {
  /**
   * Requested under the ActivityContext-qualified key, so it resolves to the Context bound with
   * that annotation.
   */
  private Binding<Context> activity;
  private Binding<DeviceInfoDataSource> deviceInfoDataSource;
  private Binding<Config> config;

  public CrtmCardReaderImp$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get builds a fresh reader.
    super("com.belbetec.belbetec.data.crtmreader.CrtmCardReaderImp", "members/com.belbetec.belbetec.data.crtmreader.CrtmCardReaderImp", false, CrtmCardReaderImp.class);
  }

  @Override
  public void attach(Linker linker) {
    activity = (Binding<Context>) linker.requestBinding("@com.belbetec.belbetec.di.ActivityContext()/android.content.Context", CrtmCardReaderImp.class, getClass().getClassLoader());
    deviceInfoDataSource = (Binding<DeviceInfoDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource", CrtmCardReaderImp.class, getClass().getClassLoader());
    config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", CrtmCardReaderImp.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(activity);
    getBindings.add(deviceInfoDataSource);
    getBindings.add(config);
  }

  @Override
  public CrtmCardReaderImp get() {
    return new CrtmCardReaderImp(activity.get(), deviceInfoDataSource.get(), config.get());
  }

}
