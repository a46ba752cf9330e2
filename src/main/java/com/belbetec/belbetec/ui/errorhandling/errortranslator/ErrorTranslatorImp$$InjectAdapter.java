/*
 * Supplies ErrorTranslatorImp instances to a Dagger 1 object graph. attach asks the Linker for a
 * binding for each of the five constructor dependencies, getDependencies reports those bindings to
 * the graph, and get builds a translator from their values, so attach must run before get.
 */
package com.belbetec.belbetec.ui.errorhandling.errortranslator;

import android.content.Context;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.util.MinutesItemizer;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ErrorTranslatorImp$$InjectAdapter extends Binding<ErrorTranslatorImp> {
  /**
   * Each dependency binding stays null until attach runs, and get dereferences all five.
   */
  private Binding<Context> context;
  private Binding<MinutesItemizer> minutesItemizer;
  private Binding<CurrencyCollaborator> currencyCollaborator;
  private Binding<Config> config;
  private Binding<Identity> identity;

  public ErrorTranslatorImp$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each call to get constructs a fresh
    // translator.
    super("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslatorImp", "members/com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslatorImp", false, ErrorTranslatorImp.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are plain fully qualified type names with no qualifier, and ErrorTranslatorImp.class is
    // recorded as the type requiring them.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ErrorTranslatorImp.class, getClass().getClassLoader());
    minutesItemizer = (Binding<MinutesItemizer>) linker.requestBinding("com.belbetec.belbetec.util.MinutesItemizer", ErrorTranslatorImp.class, getClass().getClassLoader());
    currencyCollaborator = (Binding<CurrencyCollaborator>) linker.requestBinding("com.belbetec.belbetec.presentation.CurrencyCollaborator", ErrorTranslatorImp.class, getClass().getClassLoader());
    config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", ErrorTranslatorImp.class, getClass().getClassLoader());
    identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", ErrorTranslatorImp.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the first set because they are constructor arguments; nothing is added for
    // member injection.
    getBindings.add(context);
    getBindings.add(minutesItemizer);
    getBindings.add(currencyCollaborator);
    getBindings.add(config);
    getBindings.add(identity);
  }

  @Override
  public ErrorTranslatorImp get() {
    // Argument order must match the constructor's parameter order.
    return new ErrorTranslatorImp(context.get(), minutesItemizer.get(), currencyCollaborator.get(), config.get(), identity.get());
  }

}
