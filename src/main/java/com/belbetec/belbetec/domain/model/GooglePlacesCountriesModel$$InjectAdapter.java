/*
 * Binding that supplies GooglePlacesCountriesModel to the object graph. attach must run first,
 * because it asks the Linker for the Identity binding. getDependencies reports that binding as
 * needed by get, and get builds a model from whatever identity.get() returns.
 */
package com.belbetec.belbetec.domain.model;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This code is generated using dagger-compiler.  Do not modify by hand.
 */
public final class GooglePlacesCountriesModel$$InjectAdapter extends Binding<GooglePlacesCountriesModel> {
  private Binding<Identity> identity;

  public GooglePlacesCountriesModel$$InjectAdapter() {
    super("com.belbetec.belbetec.domain.model.GooglePlacesCountriesModel", "members/com.belbetec.belbetec.domain.model.GooglePlacesCountriesModel", false, GooglePlacesCountriesModel.class);
  }

  @Override
  public void attach(Linker linker) {
    identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", GooglePlacesCountriesModel.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(identity);
  }

  @Override
  public GooglePlacesCountriesModel get() {
    // Each call creates a new model; whether the Identity is shared depends on that binding.
    return new GooglePlacesCountriesModel(identity.get());
  }

}
