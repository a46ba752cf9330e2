/*
 * Dagger binding that supplies PermissionsWrapperImpl. attach looks up four dependency bindings
 * through the linker, getDependencies reports them, and get passes their current values to the
 * constructor, building a new instance on each call. attach must run before get, because get reads
 * the bindings that attach stores.
 */
package com.belbetec.belbetec.util.permissions;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.app.AppDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.permissionchecker.PermissionChecker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PermissionsWrapperImpl$$InjectAdapter extends Binding<PermissionsWrapperImpl> {
  private Binding<Context> context;
  private Binding<PermissionChecker> permissionChecker;
  private Binding<KeyChainDataSource> keyChainDataSource;
  private Binding<AppDataSource> appDataSource;

  public PermissionsWrapperImpl$$InjectAdapter() {
    super("com.belbetec.belbetec.util.permissions.PermissionsWrapperImpl", "members/com.belbetec.belbetec.util.permissions.PermissionsWrapperImpl", false, PermissionsWrapperImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the ActivityContext qualifier, so the Context bound for that qualifier is
    // requested rather than an unqualified Context.
    context = (Binding<Context>) linker.requestBinding("@com.belbetec.belbetec.di.ActivityContext()/android.content.Context", PermissionsWrapperImpl.class, getClass().getClassLoader());
    permissionChecker = (Binding<PermissionChecker>) linker.requestBinding("com.belbetec.permissionchecker.PermissionChecker", PermissionsWrapperImpl.class, getClass().getClassLoader());
    keyChainDataSource = (Binding<KeyChainDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource", PermissionsWrapperImpl.class, getClass().getClassLoader());
    appDataSource = (Binding<AppDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.app.AppDataSource", PermissionsWrapperImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembers, Set<Binding<?>> injectParameters) {
    // All four bindings are listed as member dependencies; none are listed as parameters.
    injectMembers.add(context);
    injectMembers.add(permissionChecker);
    injectMembers.add(keyChainDataSource);
    injectMembers.add(appDataSource);
  }

  @Override
  public PermissionsWrapperImpl get() {
    // Argument order must match the constructor: context, permission checker, key-chain source,
    // app source.
    PermissionsWrapperImpl result = new PermissionsWrapperImpl(context.get(), permissionChecker.get(), keyChainDataSource.get(), appDataSource.get());
    return result;
  }
}
