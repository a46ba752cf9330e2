package com.belbetec.belbetec.domain.usecases.contracts.model;

import com.belbetec.belbetec.domain.usecases.ser.model.SerTicketModel;
import com.belbetec.belbetec.repository.StayRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<ContractModel>} implementation which creates
 * {@code ContractModel} instances from its linked dependencies.
 */
public final class ContractModel$$InjectAdapter extends Binding<ContractModel> {
  private Binding<StayRepository> stayRepository;
  private Binding<SerTicketModel> serTicketModel;

  public ContractModel$$InjectAdapter() {
    // These keys are the fully qualified class name as a string. Renaming or moving ContractModel
    // means updating them, or lookups by this key will no longer match.
    super("com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel", "members/com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel", false, ContractModel.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Dependencies are looked up by class-name strings. Renaming or moving StayRepository or
    // SerTicketModel needs these strings changed too.
    stayRepository = (Binding<StayRepository>) linker.requestBinding("com.belbetec.belbetec.repository.StayRepository", ContractModel.class, getClass().getClassLoader());
    serTicketModel = (Binding<SerTicketModel>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.ser.model.SerTicketModel", ContractModel.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are constructor dependencies. Nothing is added for members injection because
    // ContractModel is built only through its constructor.
    getBindings.add(stayRepository);
    getBindings.add(serTicketModel);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public ContractModel get() {
    // Creates a new ContractModel on every call. attach must have run first, or the bindings are
    // still null.
    return new ContractModel(stayRepository.get(), serTicketModel.get());
  }

}
