/*
 * Binding that supplies Identity. attach looks up the UserRepository binding through the Linker,
 * and getDependencies lists it so it is ready before use. get constructs a new Identity around the
 * repository that binding yields; calling get before attach throws NullPointerException because
 * the field is still null.
 */
package com.belbetec.belbetec.domain.model;

import com.belbetec.belbetec.repository.UserRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This code is generated using dagger-compiler.  Do not modify by hand.
 */
public final class Identity$$InjectAdapter extends Binding<Identity> {
  private Binding<UserRepository> userRepository;

  public Identity$$InjectAdapter() {
    super("com.belbetec.belbetec.domain.model.Identity", "members/com.belbetec.belbetec.domain.model.Identity", false, Identity.class);
  }

  @Override
  public void attach(Linker linker) {
    userRepository = (Binding<UserRepository>) linker.requestBinding("com.belbetec.belbetec.repository.UserRepository", Identity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userRepository);
  }

  @Override
  public Identity get() {
    return new Identity(userRepository.get());
  }

}
