/*
 * Builds PrivacyPreferencesPresenterImp instances for Dagger's runtime object graph. The Linker
 * first calls attach, which looks up one Binding for each constructor argument plus a
 * members-injection binding for BasePresenterImp. getDependencies then reports these bindings so
 * the graph can be checked, and get pulls a value from each one, calls the ten-argument
 * constructor and passes the new object to injectMembers. Every field is null until attach has
 * run, so get and injectMembers only work after linking.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.config.TermOfServiceUrlHelper;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PrivacyPreferencesPresenterImp$$InjectAdapter extends Binding<PrivacyPreferencesPresenterImp>  {
  /**
   * Each binding field matches one constructor parameter by type; all are filled in attach and
   * read in get.
   */
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<GetPrivacyPreferencesUseCase> getPrivacyPreferencesUseCase;
  private Binding<EditPrivacyPreferencesUseCase> editPrivacyPreferencesUseCase;
  private Binding<Identity> identity;
  private Binding<TermOfServiceUrlHelper> termOfServiceUrlHelper;
  /**
   * Members-injection binding for the superclass: it injects fields BasePresenterImp declares
   * rather than constructing anything.
   */
  private Binding<BasePresenterImp> supertype;

  public PrivacyPreferencesPresenterImp$$InjectAdapter() {
    // The first key is used to provide the presenter and the "members/" key to inject an existing
    // one; false marks it as not a singleton, so each get builds a fresh presenter.
    super("com.belbetec.belbetec.presentation.modules.account.PrivacyPreferencesPresenterImp", "members/com.belbetec.belbetec.presentation.modules.account.PrivacyPreferencesPresenterImp", false, PrivacyPreferencesPresenterImp.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are plain fully qualified type names with no qualifier; passing the presenter class as
    // the requester lets a missing binding be reported against it, and this adapter's class loader
    // is used to load the type.
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    getPrivacyPreferencesUseCase = (Binding<GetPrivacyPreferencesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.GetPrivacyPreferencesUseCase", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    editPrivacyPreferencesUseCase = (Binding<EditPrivacyPreferencesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesUseCase", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    termOfServiceUrlHelper = (Binding<TermOfServiceUrlHelper>) linker.requestBinding("com.belbetec.belbetec.config.TermOfServiceUrlHelper", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader());
    // The two extra flags are mustHaveInjections false, so linking does not fail if
    // BasePresenterImp has nothing to inject, and library true, so the binding is not flagged when
    // unused.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", PrivacyPreferencesPresenterImp.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go in getBindings because get needs them before the object exists.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(getPrivacyPreferencesUseCase);
    getBindings.add(editPrivacyPreferencesUseCase);
    getBindings.add(identity);
    getBindings.add(termOfServiceUrlHelper);
    // The superclass binding is only used after construction, so it is reported as a
    // members-injection dependency instead.
    injectMembersBindings.add(supertype);
  }

  @Override
  public PrivacyPreferencesPresenterImp get() {
    // Arguments follow the constructor's parameter order; each get() call may build a new object
    // or return a shared one, depending on that dependency's own binding.
    PrivacyPreferencesPresenterImp result = new PrivacyPreferencesPresenterImp(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getPrivacyPreferencesUseCase.get(), editPrivacyPreferencesUseCase.get(), identity.get(), termOfServiceUrlHelper.get());
    // Members are injected only after construction, so any injected fields of BasePresenterImp are
    // set before the presenter is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PrivacyPreferencesPresenterImp object) {
    // The presenter declares no @Inject fields of its own, so member injection is delegated
    // entirely to the superclass binding.
    supertype.injectMembers(object);
  }

}
