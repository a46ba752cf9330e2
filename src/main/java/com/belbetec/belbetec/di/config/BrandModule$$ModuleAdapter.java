/*
 * Lets the dependency graph use BrandModule by registering five bindings, each serving one
 * interface with the instance of its MowizTruck implementation. All five adapters follow the same
 * lifecycle: the constructor records the key, singleton flag and provider method, attach asks the
 * linker for the implementation's binding, getDependencies reports it so the graph can check it is
 * bound, and get hands that instance to the module's provider method. The adapters share only the
 * one BrandModule object passed to getBindings.
 */
package com.belbetec.belbetec.di.config;

import com.belbetec.belbetec.config.BrandConfig;
import com.belbetec.belbetec.config.MowizTruckConfigImp;
import com.belbetec.belbetec.config.MowizTruckRedeemCouponWebPageHelperImp;
import com.belbetec.belbetec.config.MowizTruckTermOfServiceUrlHelperImp;
import com.belbetec.belbetec.config.RedeemCouponWebPageHelper;
import com.belbetec.belbetec.config.TermOfServiceUrlHelper;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.model.MowizTruckCustomFeaturesImp;
import com.belbetec.belbetec.domain.usecases.auth.model.CountryModel;
import com.belbetec.belbetec.domain.usecases.auth.model.MowizTruckCountryModelImp;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class BrandModule$$ModuleAdapter extends ModuleAdapter<BrandModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * The module includes no other modules, so every implementation key requested below must be
   * bound elsewhere in the graph or be injectable on its own.
   */
  private static final Class<?>[] INCLUDES = { };

  public BrandModule$$ModuleAdapter() {
    // complete false allows the implementation keys to come from outside this module; library true
    // keeps these bindings from being reported as errors when nothing uses them.
    super(BrandModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override
  public BrandModule newModule() {
    return new BrandModule();
  }

  @Override
  public void getBindings(BindingsGroup map, BrandModule module) {
    // Each key string must match the interface's qualified name exactly; these are plain strings,
    // so renaming or moving a type needs the matching string changed by hand here and in the
    // requestBinding call.
    map.contributeProvidesBinding("com.belbetec.belbetec.config.BrandConfig", new ProvideBrandConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.domain.model.CustomFeatures", new ProvideCustomFeaturesProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.domain.usecases.auth.model.CountryModel", new ProvideCountryModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.config.TermOfServiceUrlHelper", new ProvideTermOfServiceUrlHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.config.RedeemCouponWebPageHelper", new ProvideRedeemCouponWebPageHelperProvidesAdapter(module));
  }

  /**
   * The other four adapters below follow this same pattern, differing only in the interface,
   * implementation key and provider method.
   */
  public static final class ProvideBrandConfigProvidesAdapter extends ProvidesBinding<BrandConfig> {
    private final BrandModule module;
    /**
     * Null until attach runs; get dereferences it, so linking must happen before the first get.
     */
    private Binding<MowizTruckConfigImp> brandConfig;

    public ProvideBrandConfigProvidesAdapter(BrandModule module) {
      // true and setLibrary(true) mirror the @Singleton and library = true on BrandModule; keep
      // them in step when editing the module.
      super("com.belbetec.belbetec.config.BrandConfig", true, "com.belbetec.belbetec.di.config.BrandModule", "provideBrandConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // BrandModule.class is passed as the requester, so a failure to resolve this key is reported
      // against BrandModule.
      brandConfig = (Binding<MowizTruckConfigImp>) linker.requestBinding("com.belbetec.belbetec.config.MowizTruckConfigImp", BrandModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets the graph check that MowizTruckConfigImp can be bound before
      // anything asks for BrandConfig.
      getBindings.add(brandConfig);
    }

    @Override
    public BrandConfig get() {
      // The module returns the argument unchanged, so BrandConfig and MowizTruckConfigImp yield
      // the same object; the singleton flag makes the graph keep the first instance.
      return module.provideBrandConfig(brandConfig.get());
    }
  }

  public static final class ProvideCustomFeaturesProvidesAdapter extends ProvidesBinding<CustomFeatures> {
    private final BrandModule module;
    private Binding<MowizTruckCustomFeaturesImp> customFeaturesImp;

    public ProvideCustomFeaturesProvidesAdapter(BrandModule module) {
      super("com.belbetec.belbetec.domain.model.CustomFeatures", true, "com.belbetec.belbetec.di.config.BrandModule", "provideCustomFeatures");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The implementation key here lives in the domain.model package, not the config package used
      // by the BrandConfig adapter.
      customFeaturesImp = (Binding<MowizTruckCustomFeaturesImp>) linker.requestBinding("com.belbetec.belbetec.domain.model.MowizTruckCustomFeaturesImp", BrandModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(customFeaturesImp);
    }

    @Override
    public CustomFeatures get() {
      // A new MowizTruckCustomFeaturesImp is created on each call to this get only if its own
      // binding is unscoped; the singleton caching of CustomFeatures happens outside this method.
      return module.provideCustomFeatures(customFeaturesImp.get());
    }
  }

  public static final class ProvideCountryModelProvidesAdapter extends ProvidesBinding<CountryModel> {
    private final BrandModule module;
    private Binding<MowizTruckCountryModelImp> mowizTruckCountryModelImp;

    public ProvideCountryModelProvidesAdapter(BrandModule module) {
      super("com.belbetec.belbetec.domain.usecases.auth.model.CountryModel", true, "com.belbetec.belbetec.di.config.BrandModule", "provideCountryModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key points to the auth model package, matching the import of
      // MowizTruckCountryModelImp.
      mowizTruckCountryModelImp = (Binding<MowizTruckCountryModelImp>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.model.MowizTruckCountryModelImp", BrandModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(mowizTruckCountryModelImp);
    }

    @Override
    public CountryModel get() {
      return module.provideCountryModel(mowizTruckCountryModelImp.get());
    }
  }

  public static final class ProvideTermOfServiceUrlHelperProvidesAdapter extends ProvidesBinding<TermOfServiceUrlHelper> {
    private final BrandModule module;
    private Binding<MowizTruckTermOfServiceUrlHelperImp> termOfServiceUrlHelperImp;

    public ProvideTermOfServiceUrlHelperProvidesAdapter(BrandModule module) {
      super("com.belbetec.belbetec.config.TermOfServiceUrlHelper", true, "com.belbetec.belbetec.di.config.BrandModule", "provideTermOfServiceUrlHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // If this class is moved out of the config package, both this string and the import must
      // change together.
      termOfServiceUrlHelperImp = (Binding<MowizTruckTermOfServiceUrlHelperImp>) linker.requestBinding("com.belbetec.belbetec.config.MowizTruckTermOfServiceUrlHelperImp", BrandModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(termOfServiceUrlHelperImp);
    }

    @Override
    public TermOfServiceUrlHelper get() {
      return module.provideTermOfServiceUrlHelper(termOfServiceUrlHelperImp.get());
    }
  }

  public static final class ProvideRedeemCouponWebPageHelperProvidesAdapter extends ProvidesBinding<RedeemCouponWebPageHelper> {
    private final BrandModule module;
    private Binding<MowizTruckRedeemCouponWebPageHelperImp> redeemCouponWebPageHelperHelperImp;

    public ProvideRedeemCouponWebPageHelperProvidesAdapter(BrandModule module) {
      super("com.belbetec.belbetec.config.RedeemCouponWebPageHelper", true, "com.belbetec.belbetec.di.config.BrandModule", "provideRedeemCouponWebPageHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The field name keeps its doubled Helper; the name plays no part in resolution, only the
      // key string does.
      redeemCouponWebPageHelperHelperImp = (Binding<MowizTruckRedeemCouponWebPageHelperImp>) linker.requestBinding("com.belbetec.belbetec.config.MowizTruckRedeemCouponWebPageHelperImp", BrandModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(redeemCouponWebPageHelperHelperImp);
    }

    @Override
    public RedeemCouponWebPageHelper get() {
      // Like the other adapters, this passes the resolved instance straight through, so the
      // interface and implementation share one object for this request.
      return module.provideRedeemCouponWebPageHelper(redeemCouponWebPageHelperHelperImp.get());
    }
  }
}
