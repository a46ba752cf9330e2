/*
 * Dagger 1 binding that creates a new ApiDataSourceImp from seven dependencies on each get. attach
 * requests each dependency by its key from the linker, and getDependencies lists them all as get
 * bindings so the graph can be checked. get then resolves them and passes them to the constructor
 * in its parameter order. attach has to be called first, or get dereferences null fields.
 */
package com.belbetec.belbetec.data.datasources.api;

import android.content.Context;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.data.base64.Base64Encoder;
import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.data.filewriter.FileWriter;
import com.belbetec.belbetec.domain.usecases.common.model.ZoneDateTimeToIsoStringConverter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import okhttp3.Interceptor;

/**
 * Binding that injects the dependencies of a {@link ApiDataSourceImp}.
 */
public final class ApiDataSourceImp$$InjectAdapter extends Binding<ApiDataSourceImp> {
  private Binding<Config> config;
  /**
   * Requested by the bare Interceptor type key, so the graph's unqualified Interceptor binding is
   * the one used.
   */
  private Binding<Interceptor> defaultHeadersInterceptor;
  private Binding<Base64Encoder> base64Encoder;
  /**
   * Unqualified Context key, unlike the ActivityContext-qualified request made for the card
   * reader.
   */
  private Binding<Context> context;
  private Binding<DeviceInfoDataSource> deviceInfoDataSource;
  private Binding<FileWriter> fileWriter;
  private Binding<ZoneDateTimeToIsoStringConverter> zoneDateTimeToIsoStringConverter;

  public ApiDataSourceImp$$InjectAdapter() {
    // Not a singleton: each get returns a new data source and calls get on every dependency
    // binding again.
    super("com.belbetec.belbetec.data.datasources.api.ApiDataSourceImp", "members/com.belbetec.belbetec.data.datasources.api.ApiDataSourceImp", false, ApiDataSourceImp.class);
  }

  @Override
  public void attach(Linker linker) {
    config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", ApiDataSourceImp.class, getClass().getClassLoader());
    defaultHeadersInterceptor = (Binding<Interceptor>) linker.requestBinding("okhttp3.Interceptor", ApiDataSourceImp.class, getClass().getClassLoader());
    base64Encoder = (Binding<Base64Encoder>) linker.requestBinding("com.belbetec.belbetec.data.base64.Base64Encoder", ApiDataSourceImp.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ApiDataSourceImp.class, getClass().getClassLoader());
    deviceInfoDataSource = (Binding<DeviceInfoDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource", ApiDataSourceImp.class, getClass().getClassLoader());
    fileWriter = (Binding<FileWriter>) linker.requestBinding("com.belbetec.belbetec.data.filewriter.FileWriter", ApiDataSourceImp.class, getClass().getClassLoader());
    zoneDateTimeToIsoStringConverter = (Binding<ZoneDateTimeToIsoStringConverter>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.common.model.ZoneDateTimeToIsoStringConverter", ApiDataSourceImp.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // No members-injection bindings are added, so every dependency arrives through the
    // constructor.
    getBindings.add(config);
    getBindings.add(defaultHeadersInterceptor);
    getBindings.add(base64Encoder);
    getBindings.add(context);
    getBindings.add(deviceInfoDataSource);
    getBindings.add(fileWriter);
    getBindings.add(zoneDateTimeToIsoStringConverter);
  }

  @Override
  public ApiDataSourceImp get() {
    return new ApiDataSourceImp(config.get(), defaultHeadersInterceptor.get(), base64Encoder.get(), context.get(), deviceInfoDataSource.get(), fileWriter.get(), zoneDateTimeToIsoStringConverter.get());
  }

}
