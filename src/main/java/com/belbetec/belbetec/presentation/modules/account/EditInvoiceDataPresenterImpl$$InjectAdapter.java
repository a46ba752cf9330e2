/*
 * Supplies EditInvoiceDataPresenterImpl instances to a Dagger 1 object graph. attach looks up one
 * Binding per constructor argument, plus a members binding for BasePresenterImp, from the Linker
 * by string key. getDependencies reports those bindings so the graph can check them. get reads
 * each binding in constructor order, builds the presenter and then runs injectMembers, which hands
 * field injection to the superclass binding. attach must run before the other three methods,
 * because every Binding field stays null until it does.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.usecases.account.EditInvoiceDataUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetInvoiceDataUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EditInvoiceDataPresenterImpl$$InjectAdapter extends Binding<EditInvoiceDataPresenterImpl> {
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<GetInvoiceDataUseCase> getInvoiceDataUseCase;
  private Binding<EditInvoiceDataUseCase> editInvoiceDataUseCase;
  private Binding<ViewModelFactory> viewModelFactory;
  private Binding<GetWalletUseCase> getWalletUseCase;
  /**
   * Keyed only by "java.lang.Long" with no qualifier, so the presenter receives whatever
   * unqualified Long the graph provides as its wallet id.
   */
  private Binding<Long> walletId;
  private Binding<BasePresenterImp> supertype;

  public EditInvoiceDataPresenterImpl$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key (prefixed "members/"), false
    // for not singleton so each get builds a new presenter, and the class that requires these
    // bindings.
    super("com.belbetec.belbetec.presentation.modules.account.EditInvoiceDataPresenterImpl", "members/com.belbetec.belbetec.presentation.modules.account.EditInvoiceDataPresenterImpl", false, EditInvoiceDataPresenterImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request passes the key as a fully qualified type name, the presenter class as the
    // requester for error reporting, and this adapter's class loader.
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    getInvoiceDataUseCase = (Binding<GetInvoiceDataUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.GetInvoiceDataUseCase", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    editInvoiceDataUseCase = (Binding<EditInvoiceDataUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.EditInvoiceDataUseCase", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    getWalletUseCase = (Binding<GetWalletUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    walletId = (Binding<Long>) linker.requestBinding("java.lang.Long", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader());
    // The "members/" key asks for field injection of BasePresenterImp, not for a provider of it,
    // so it is applied to an existing object.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", EditInvoiceDataPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go in getBindings; the superclass field injection goes in
    // injectMembersBindings, matching how get and injectMembers use them.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(getInvoiceDataUseCase);
    getBindings.add(editInvoiceDataUseCase);
    getBindings.add(viewModelFactory);
    getBindings.add(getWalletUseCase);
    getBindings.add(walletId);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditInvoiceDataPresenterImpl get() {
    // Arguments follow the @Inject constructor's parameter order, so adding or reordering a
    // parameter there means changing both attach and this call.
    EditInvoiceDataPresenterImpl result = new EditInvoiceDataPresenterImpl(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getInvoiceDataUseCase.get(), editInvoiceDataUseCase.get(), viewModelFactory.get(), getWalletUseCase.get(), walletId.get());
    // Fields declared with @Inject in the superclass are filled here, before the instance is
    // returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditInvoiceDataPresenterImpl object) {
    // Only the superclass binding is applied, so @Inject fields declared directly on the presenter
    // would not be injected.
    supertype.injectMembers(object);
  }

}
