/*
 * Lets the dependency graph use BrandAndEnvironmentConfigModule: the constructor passes on the
 * module's annotation settings, newModule creates the module and getBindings registers one binding
 * for BrandAndEnvironmentConfig. That binding must be linked before use: attach looks up the
 * MowizTruckProductionConfigImp binding, getDependencies reports it for validation, and get reads
 * its instance through the module's provider method.
 */
package com.belbetec.belbetec.di.config;

import com.belbetec.belbetec.config.BrandAndEnvironmentConfig;
import com.belbetec.belbetec.config.MowizTruckProductionConfigImp;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class BrandAndEnvironmentConfigModule$$ModuleAdapter extends ModuleAdapter<BrandAndEnvironmentConfigModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Any graph built with this module also loads BrandModule and EnvironmentModule.
   */
  private static final Class<?>[] INCLUDES = {
      BrandModule.class,
      EnvironmentModule.class,
  };

  public BrandAndEnvironmentConfigModule$$ModuleAdapter() {
    // complete false lets the module need keys it does not bind itself, such as
    // MowizTruckProductionConfigImp.
    super(BrandAndEnvironmentConfigModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override
  public BrandAndEnvironmentConfigModule newModule() {
    return new BrandAndEnvironmentConfigModule();
  }

  @Override
  public void getBindings(BindingsGroup map, BrandAndEnvironmentConfigModule module) {
    // The key is the interface's qualified name as a plain string, so moving or renaming the type
    // needs this string edited by hand.
    map.contributeProvidesBinding("com.belbetec.belbetec.config.BrandAndEnvironmentConfig", new ProvideBrandAndEnvironmentConfigProvidesAdapter(module));
  }

  public static final class ProvideBrandAndEnvironmentConfigProvidesAdapter extends ProvidesBinding<BrandAndEnvironmentConfig> {
    private final BrandAndEnvironmentConfigModule module;
    /**
     * Stays null until attach runs, so get called before linking would throw a
     * NullPointerException.
     */
    private Binding<MowizTruckProductionConfigImp> brandAndEnvironmentConfig;

    public ProvideBrandAndEnvironmentConfigProvidesAdapter(BrandAndEnvironmentConfigModule module) {
      // true mirrors the @Singleton on the provider method and setLibrary mirrors library = true;
      // keep both in step with the module.
      super("com.belbetec.belbetec.config.BrandAndEnvironmentConfig", true, "com.belbetec.belbetec.di.config.BrandAndEnvironmentConfigModule", "provideBrandAndEnvironmentConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      brandAndEnvironmentConfig = (Binding<MowizTruckProductionConfigImp>) linker.requestBinding("com.belbetec.belbetec.config.MowizTruckProductionConfigImp", BrandAndEnvironmentConfigModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(brandAndEnvironmentConfig);
    }

    @Override
    public BrandAndEnvironmentConfig get() {
      // The module returns the resolved instance unchanged; with the singleton flag, the graph
      // keeps the first result.
      return module.provideBrandAndEnvironmentConfig(brandAndEnvironmentConfig.get());
    }
  }
}
