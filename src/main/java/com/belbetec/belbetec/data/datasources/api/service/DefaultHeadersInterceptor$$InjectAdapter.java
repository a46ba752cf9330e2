/*
 * Dagger binding that builds DefaultHeadersInterceptor. attach asks the linker for the app data
 * source, device info data source and config bindings, getDependencies reports them as
 * construction dependencies, and get constructs an interceptor from their current values. attach
 * must run before get, since get dereferences the fields that attach fills.
 */
package com.belbetec.belbetec.data.datasources.api.service;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.data.datasources.app.AppDataSource;
import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DefaultHeadersInterceptor$$InjectAdapter extends Binding<DefaultHeadersInterceptor> {
  private Binding<AppDataSource> appDataSource;
  private Binding<DeviceInfoDataSource> deviceInfoDataSource;
  private Binding<Config> config;

  public DefaultHeadersInterceptor$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, and get itself constructs a new
    // interceptor on every call.
    super("com.belbetec.belbetec.data.datasources.api.service.DefaultHeadersInterceptor", "members/com.belbetec.belbetec.data.datasources.api.service.DefaultHeadersInterceptor", false, DefaultHeadersInterceptor.class);
  }

  @Override
  public void attach(Linker linker) {
    appDataSource = (Binding<AppDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.app.AppDataSource", DefaultHeadersInterceptor.class, getClass().getClassLoader());
    deviceInfoDataSource = (Binding<DeviceInfoDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource", DefaultHeadersInterceptor.class, getClass().getClassLoader());
    config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", DefaultHeadersInterceptor.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into getBindings and none into injectMembersBindings, because the interceptor
    // receives them through its constructor rather than by field injection.
    getBindings.add(appDataSource);
    getBindings.add(deviceInfoDataSource);
    getBindings.add(config);
  }

  @Override
  public DefaultHeadersInterceptor get() {
    DefaultHeadersInterceptor result = new DefaultHeadersInterceptor(appDataSource.get(), deviceInfoDataSource.get(), config.get());
    return result;
  }
}
