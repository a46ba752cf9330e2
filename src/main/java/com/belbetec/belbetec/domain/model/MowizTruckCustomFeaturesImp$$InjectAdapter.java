/*
 * Binding for MowizTruckCustomFeaturesImp, which has no constructor dependencies. It therefore
 * overrides only get, which returns a new instance on each call.
 */
package com.belbetec.belbetec.domain.model;

import dagger.internal.Binding;

/**
 * This code is generated using dagger-compiler.  Do not modify by hand.
 */
public final class MowizTruckCustomFeaturesImp$$InjectAdapter extends Binding<MowizTruckCustomFeaturesImp> {

  public MowizTruckCustomFeaturesImp$$InjectAdapter() {
    super("com.belbetec.belbetec.domain.model.MowizTruckCustomFeaturesImp", "members/com.belbetec.belbetec.domain.model.MowizTruckCustomFeaturesImp", false, MowizTruckCustomFeaturesImp.class);
  }

  @Override
  public MowizTruckCustomFeaturesImp get() {
    return new MowizTruckCustomFeaturesImp();
  }

}
