/*
 * Lets the Dagger 1 object graph build UserRepositoryImp through its constructor. attach() must
 * run first: it asks the Linker for one binding per constructor dependency, keyed by fully
 * qualified type name. getDependencies() then reports those six bindings to the graph. get() takes
 * one value from each binding and passes them to the constructor in its declared parameter order.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;
import com.belbetec.belbetec.repository.validablemodels.ProvinceValidator;
import com.belbetec.belbetec.repository.validablemodels.UserValidator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class UserRepositoryImp$$InjectAdapter extends Binding<UserRepositoryImp> {
  /**
   * Each of these fields stays null until attach() runs, so calling get() before linking would
   * throw a NullPointerException.
   */
  private Binding<KeyChainDataSource> keyChainDataSource;
  private Binding<ApiDataSource> apiDataSource;
  private Binding<UserValidator> userValidator;
  private Binding<ProvinceValidator> provinceValidator;
  private Binding<EntityArrayValidator> entityArrayValidator;
  private Binding<LocalTimeDataSource> localTimeDataSource;

  /**
   * Registers this binding under the UserRepositoryImp provide key and its members key. The false
   * flag marks it as not a singleton, so this binding itself does not cache the repository it
   * creates.
   */
  public UserRepositoryImp$$InjectAdapter() {
    super("com.belbetec.belbetec.repository.UserRepositoryImp", "members/com.belbetec.belbetec.repository.UserRepositoryImp", false, UserRepositoryImp.class);
  }

  @Override
  public void attach(Linker linker) {
    // UserRepositoryImp.class is passed as the requesting class for every dependency, and the
    // adapter's own class loader is used to load the requested types.
    keyChainDataSource = (Binding<KeyChainDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource", UserRepositoryImp.class, getClass().getClassLoader());
    apiDataSource = (Binding<ApiDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.api.ApiDataSource", UserRepositoryImp.class, getClass().getClassLoader());
    userValidator = (Binding<UserValidator>) linker.requestBinding("com.belbetec.belbetec.repository.validablemodels.UserValidator", UserRepositoryImp.class, getClass().getClassLoader());
    provinceValidator = (Binding<ProvinceValidator>) linker.requestBinding("com.belbetec.belbetec.repository.validablemodels.ProvinceValidator", UserRepositoryImp.class, getClass().getClassLoader());
    entityArrayValidator = (Binding<EntityArrayValidator>) linker.requestBinding("com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator", UserRepositoryImp.class, getClass().getClassLoader());
    localTimeDataSource = (Binding<LocalTimeDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource", UserRepositoryImp.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(keyChainDataSource);
    getBindings.add(apiDataSource);
    getBindings.add(userValidator);
    getBindings.add(provinceValidator);
    getBindings.add(entityArrayValidator);
    getBindings.add(localTimeDataSource);
  }

  @Override
  public UserRepositoryImp get() {
    // Calls get() on every dependency binding each time a repository is requested; the argument
    // order must match the UserRepositoryImp constructor exactly.
    return new UserRepositoryImp(keyChainDataSource.get(), apiDataSource.get(), userValidator.get(), provinceValidator.get(), entityArrayValidator.get(), localTimeDataSource.get());
  }
}
