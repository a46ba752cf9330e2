/*
 * Builds MyInvoicesPresenterImpl for the Dagger 1 object graph. attach asks the Linker for one
 * binding per constructor parameter and one members binding for BasePresenterImp. getDependencies
 * reports those to the graph, and get constructs the presenter from them and then runs member
 * injection. The binding fields stay null until attach has run, so the graph must call attach
 * before get or getDependencies.
 */
package com.belbetec.belbetec.presentation.modules.invoices;

import com.belbetec.belbetec.domain.bus.SharedBus;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicePdfDownloadedFilePathUseCase;
import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicesUseCase;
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

public final class MyInvoicesPresenterImpl$$InjectAdapter extends Binding<MyInvoicesPresenterImpl> {
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<GetInvoicesUseCase> getInvoicesUseCase;
  private Binding<SharedBus> sharedBus;
  private Binding<ViewModelFactory> viewModelFactory;
  private Binding<GetInvoicePdfDownloadedFilePathUseCase> getInvoicePdfDownloadedFilePathUseCase;
  private Binding<BasePresenterImp> supertype;

  public MyInvoicesPresenterImpl$$InjectAdapter() {
    // The first key is the one used to provide the presenter, and the second, prefixed with
    // "members/", is the one used to inject members into it. The false flag marks it as not a
    // singleton, so every get builds a new presenter.
    super("com.belbetec.belbetec.presentation.modules.invoices.MyInvoicesPresenterImpl", "members/com.belbetec.belbetec.presentation.modules.invoices.MyInvoicesPresenterImpl", false, MyInvoicesPresenterImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is a fully qualified class name, with the presenter class given as the requester
    // and this class's loader used to look up the binding.
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    getInvoicesUseCase = (Binding<GetInvoicesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.invoices.GetInvoicesUseCase", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    sharedBus = (Binding<SharedBus>) linker.requestBinding("com.belbetec.belbetec.domain.bus.SharedBus", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    getInvoicePdfDownloadedFilePathUseCase = (Binding<GetInvoicePdfDownloadedFilePathUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.invoices.GetInvoicePdfDownloadedFilePathUseCase", MyInvoicesPresenterImpl.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection into BasePresenterImp, not for a way to
    // construct it. The false flag lets that class have no injected members, and the true flag
    // marks the request as coming from a library binding.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", MyInvoicesPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go in the first set because they must be ready before the presenter
    // can be created.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(getInvoicesUseCase);
    getBindings.add(sharedBus);
    getBindings.add(viewModelFactory);
    getBindings.add(getInvoicePdfDownloadedFilePathUseCase);
    // The supertype only injects fields into an existing object, so it belongs in the members set
    // rather than among the constructor dependencies.
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyInvoicesPresenterImpl get() {
    // The arguments must follow the constructor's parameter order exactly: resolver, message view,
    // translator, action factory, auth collaborator, logout, invoices use case, bus, view model
    // factory and PDF path use case.
    MyInvoicesPresenterImpl result = new MyInvoicesPresenterImpl(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getInvoicesUseCase.get(), sharedBus.get(), viewModelFactory.get(), getInvoicePdfDownloadedFilePathUseCase.get());
    // Member injection runs only after construction, so inherited injected fields are not yet set
    // inside the constructor.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyInvoicesPresenterImpl object) {
    // The presenter declares no injected fields of its own, so only the BasePresenterImp members
    // are filled.
    supertype.injectMembers(object);
  }

}
