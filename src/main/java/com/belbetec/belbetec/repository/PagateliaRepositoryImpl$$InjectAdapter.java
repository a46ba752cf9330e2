/*
 * Builds PagateliaRepositoryImpl for the Dagger 1 object graph. attach asks the Linker for the
 * four bindings the constructor needs, getDependencies reports them so the graph can link them,
 * and get takes an instance from each binding and passes it to the constructor. attach must run
 * before get, because until then the four binding fields are null.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;
import com.belbetec.belbetec.repository.validablemodels.PagateliaMobeValidator;
import com.belbetec.belbetec.repository.validablemodels.WalletMovementValidator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PagateliaRepositoryImpl$$InjectAdapter extends Binding<PagateliaRepositoryImpl> {
  private Binding<ApiDataSource> apiDataSource;

  private Binding<EntityArrayValidator> entityArrayValidator;

  private Binding<PagateliaMobeValidator> pagateliaMobeValidator;

  private Binding<WalletMovementValidator> walletMovementValidator;

  public PagateliaRepositoryImpl$$InjectAdapter() {
    // The provide key is the class name, and the members key is the same name with the members/
    // prefix. The false flag marks the binding as not a singleton, and get builds a new repository
    // on every call.
    super(
        "com.belbetec.belbetec.repository.PagateliaRepositoryImpl",
        "members/com.belbetec.belbetec.repository.PagateliaRepositoryImpl",
        false,
        PagateliaRepositoryImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified name. PagateliaRepositoryImpl is named as the
    // requester, and this class's own loader is used to find the binding.
    apiDataSource = (Binding<ApiDataSource>) linker.requestBinding(
        "com.belbetec.belbetec.data.datasources.api.ApiDataSource", PagateliaRepositoryImpl.class,
        getClass().getClassLoader());
    entityArrayValidator = (Binding<EntityArrayValidator>) linker.requestBinding(
        "com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator", PagateliaRepositoryImpl.class,
        getClass().getClassLoader());
    pagateliaMobeValidator = (Binding<PagateliaMobeValidator>) linker.requestBinding(
        "com.belbetec.belbetec.repository.validablemodels.PagateliaMobeValidator", PagateliaRepositoryImpl.class,
        getClass().getClassLoader());
    walletMovementValidator = (Binding<WalletMovementValidator>) linker.requestBinding(
        "com.belbetec.belbetec.repository.validablemodels.WalletMovementValidator", PagateliaRepositoryImpl.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the provision set is filled. Nothing goes into injectMembersBindings because the
    // repository receives all its dependencies through the constructor.
    getBindings.add(apiDataSource);
    getBindings.add(entityArrayValidator);
    getBindings.add(pagateliaMobeValidator);
    getBindings.add(walletMovementValidator);
  }

  @Override
  public PagateliaRepositoryImpl get() {
    // Argument order must match the @Inject constructor's parameter order.
    PagateliaRepositoryImpl result =
        new PagateliaRepositoryImpl(apiDataSource.get(), entityArrayValidator.get(), pagateliaMobeValidator.get(), walletMovementValidator.get());
    return result;
  }
}
