/*
 * Dagger binding that constructs DeepLinkUrlCreator from the Context and Config bindings the
 * linker resolves in attach. getDependencies lists both as constructor dependencies, and get
 * builds a fresh instance on each call, so attach must have run first.
 */
package com.belbetec.belbetec.data.datasources.device.deeplink;

import android.content.Context;

import com.belbetec.belbetec.config.Config;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DeepLinkUrlCreator$$InjectAdapter extends Binding<DeepLinkUrlCreator> {
  private Binding<Context> context;
  private Binding<Config> config;

  public DeepLinkUrlCreator$$InjectAdapter() {
    // The provide key and members-injection key are built from the class name; false means the
    // binding is not a singleton.
    super("com.belbetec.belbetec.data.datasources.device.deeplink.DeepLinkUrlCreator", "members/com.belbetec.belbetec.data.datasources.device.deeplink.DeepLinkUrlCreator", false, DeepLinkUrlCreator.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", DeepLinkUrlCreator.class, getClass().getClassLoader());
    config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", DeepLinkUrlCreator.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(config);
  }

  @Override
  public DeepLinkUrlCreator get() {
    DeepLinkUrlCreator result = new DeepLinkUrlCreator(context.get(), config.get());
    return result;
  }
}
