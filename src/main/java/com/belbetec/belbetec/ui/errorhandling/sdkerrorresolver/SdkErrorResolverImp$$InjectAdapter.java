/*
 * Builds SdkErrorResolverImp instances for Dagger 1's object graph. attach looks up one binding
 * for each constructor argument through the Linker. getDependencies reports those four bindings to
 * the graph, and get reads each one and passes the values to the constructor. attach must run
 * before get, because the binding fields stay null until then.
 */
package com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver;

import android.content.Context;

import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link SdkErrorResolverImp}'s constructor
 */
public final class SdkErrorResolverImp$$InjectAdapter extends Binding<SdkErrorResolverImp>  {
  /**
   * Filled by attach and read by get; the four fields follow the constructor's argument order.
   */
  private Binding<Context> context;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;

  public SdkErrorResolverImp$$InjectAdapter() {
    // The first key is the provide key and the second is the members-injection key; false marks
    // the binding as not a singleton.
    super("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolverImp", "members/com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolverImp", false, SdkErrorResolverImp.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // This key carries the ActivityContext qualifier, so only a Context bound under that qualifier
    // matches it; the constructor later casts the value to Activity.
    context = (Binding<Context>)linker.requestBinding("@com.belbetec.belbetec.di.ActivityContext()/android.content.Context", SdkErrorResolverImp.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>)linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", SdkErrorResolverImp.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>)linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", SdkErrorResolverImp.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>)linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", SdkErrorResolverImp.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the provision set is filled; the constructor takes every dependency, so there are no
    // members-injection bindings to report.
    getBindings.add(context);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
  }

  @Override
  public SdkErrorResolverImp get() {
    // Each call builds a fresh resolver from the current values of the four bindings.
    SdkErrorResolverImp result = new SdkErrorResolverImp(context.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get());
    return result;
  }

}
