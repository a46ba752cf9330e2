/*
 * Supplies AddVehicleInteractor instances to a Dagger 1 object graph. attach resolves bindings for
 * the main thread, the executor, the vehicles repository and identity, plus a members binding for
 * BaseInteractor. getDependencies reports them to the graph. get constructs a new interactor from
 * those four values and applies superclass member injection. attach must run before get, because
 * the binding fields are null until then.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.VehiclesRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<AddVehicleInteractor>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 *  -  Injecting the fields of AddVehicleInteractor and of its supertypes.
 *  -  Providing the AddVehicleInteractor to the application.
 */
public final class AddVehicleInteractor$$InjectAdapter extends Binding<AddVehicleInteractor> {
  /**
   * Filled by attach and consumed by get, in the same order as AddVehicleInteractor's constructor
   * parameters.
   */
  private Binding<MainThread> mainThread;
  private Binding<Executor> bgExecutor;
  private Binding<VehiclesRepository> vechiclesRepository;
  private Binding<Identity> identity;
  private Binding<BaseInteractor> supertype;

  public AddVehicleInteractor$$InjectAdapter() {
    // false marks the binding as not a singleton, so every get call yields a new interactor.
    super("com.belbetec.belbetec.domain.usecases.vehicles.AddVehicleInteractor", "members/com.belbetec.belbetec.domain.usecases.vehicles.AddVehicleInteractor", false, AddVehicleInteractor.class);
  }

  /**
   * Used internally to initialize the fields of this binding.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mainThread = (Binding<MainThread>) linker.requestBinding("com.belbetec.belbetec.domain.executor.MainThread", AddVehicleInteractor.class, getClass().getClassLoader());
    bgExecutor = (Binding<Executor>) linker.requestBinding("com.belbetec.belbetec.domain.executor.Executor", AddVehicleInteractor.class, getClass().getClassLoader());
    vechiclesRepository = (Binding<VehiclesRepository>) linker.requestBinding("com.belbetec.belbetec.repository.VehiclesRepository", AddVehicleInteractor.class, getClass().getClassLoader());
    identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", AddVehicleInteractor.class, getClass().getClassLoader());
    // The "members/" key asks only for injection into BaseInteractor's members, not for building a
    // BaseInteractor.
    supertype = (Binding<BaseInteractor>) linker.requestBinding("members/com.belbetec.belbetec.domain.usecases.base.BaseInteractor", AddVehicleInteractor.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor inputs are reported separately from the members binding, so the graph can
    // validate both paths.
    getBindings.add(mainThread);
    getBindings.add(bgExecutor);
    getBindings.add(vechiclesRepository);
    getBindings.add(identity);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddVehicleInteractor get() {
    // Argument order must match the constructor: main thread, executor, repository, identity.
    AddVehicleInteractor result = new AddVehicleInteractor(mainThread.get(), bgExecutor.get(), vechiclesRepository.get(), identity.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddVehicleInteractor object) {
    supertype.injectMembers(object);
  }

}
