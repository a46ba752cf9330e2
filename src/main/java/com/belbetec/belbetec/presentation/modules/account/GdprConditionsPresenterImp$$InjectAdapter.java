/*
 * Builds GdprConditionsPresenterImp instances for a Dagger 1 object graph. attach resolves one
 * Binding per constructor argument, plus a members binding for BasePresenterImp. getDependencies
 * reports these to the graph, split into constructor dependencies and member-injection
 * dependencies. get constructs the presenter from the resolved values and then runs member
 * injection through the supertype binding. attach must run before get or injectMembers, because
 * both read the fields it sets.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.usecases.account.AcceptGdprConditionsUseCase;
import com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GdprConditionsPresenterImp$$InjectAdapter extends Binding<GdprConditionsPresenterImp> {
  /**
   * Each Binding field matches one constructor parameter of GdprConditionsPresenterImp, in the
   * order get passes them. A new parameter needs a field here and matching entries in attach,
   * getDependencies and get.
   */
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<AcceptGdprConditionsUseCase> acceptGdprConditionsUseCase;
  private Binding<EditPrivacyPreferencesUseCase> editPrivacyPreferencesUseCase;
  private Binding<EventTracker> eventTracker;
  private Binding<StringLoader> stringLoader;
  private Binding<GdprConditionsViewModel> gdprConditionsViewModel;
  /**
   * Members binding for BasePresenterImp, used only to inject the superclass's fields after
   * construction; it is never a constructor argument.
   */
  private Binding<BasePresenterImp> supertype;

  /**
   * The provide key is the class name and the members key carries the "members/" prefix. The false
   * flag marks the binding as not a singleton, so each get call builds a new presenter.
   */
  public GdprConditionsPresenterImp$$InjectAdapter() {
    super("com.belbetec.belbetec.presentation.modules.account.GdprConditionsPresenterImp", "members/com.belbetec.belbetec.presentation.modules.account.GdprConditionsPresenterImp", false, GdprConditionsPresenterImp.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request uses the dependency's fully qualified name as key and names
    // GdprConditionsPresenterImp as the requirer, so an unresolved dependency is reported against
    // this presenter.
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    acceptGdprConditionsUseCase = (Binding<AcceptGdprConditionsUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.AcceptGdprConditionsUseCase", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    editPrivacyPreferencesUseCase = (Binding<EditPrivacyPreferencesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesUseCase", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    eventTracker = (Binding<EventTracker>) linker.requestBinding("com.belbetec.belbetec.util.trackers.EventTracker", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    stringLoader = (Binding<StringLoader>) linker.requestBinding("com.belbetec.belbetec.util.stringloader.StringLoader", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    gdprConditionsViewModel = (Binding<GdprConditionsViewModel>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel", GdprConditionsPresenterImp.class, getClass().getClassLoader());
    // The members key asks only for field injection of BasePresenterImp. The false flag lets that
    // class have no injectable members, and the true flag marks it as a library binding.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", GdprConditionsPresenterImp.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into getBindings so the graph can supply them before get runs.
    // The supertype goes into injectMembersBindings because it only serves field injection.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(acceptGdprConditionsUseCase);
    getBindings.add(editPrivacyPreferencesUseCase);
    getBindings.add(eventTracker);
    getBindings.add(stringLoader);
    getBindings.add(gdprConditionsViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GdprConditionsPresenterImp get() {
    // Each dependency binding is asked for its value during this call, and the values are passed
    // in the constructor's parameter order.
    GdprConditionsPresenterImp result = new GdprConditionsPresenterImp(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), acceptGdprConditionsUseCase.get(), editPrivacyPreferencesUseCase.get(), eventTracker.get(), stringLoader.get(), gdprConditionsViewModel.get());
    // Member injection runs after construction, so superclass fields are set before the presenter
    // is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GdprConditionsPresenterImp object) {
    // Only BasePresenterImp members are injected here; the presenter's own dependencies already
    // arrived through its constructor.
    supertype.injectMembers(object);
  }

}
