/*
 * Supplies SelectVehicleUseTypePresenterImpl instances to a Dagger 1 object graph. attach resolves
 * a binding for each of the nine constructor arguments and a members binding for BasePresenterImp.
 * getDependencies exposes those bindings for graph checks such as cycle detection. get constructs
 * the presenter from their current values and then injects the base-class members. Every binding
 * field is null until attach runs, so get and injectMembers depend on attach having run first.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseTypesUseCase;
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

/**
 * A {@link Binding} implementation for
 * com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleUseTypePresenterImpl
 */
public final class SelectVehicleUseTypePresenterImpl$$InjectAdapter extends Binding<SelectVehicleUseTypePresenterImpl> {
  /**
   * One binding per constructor argument, filled in by attach, with supertype kept apart for
   * member injection of the base class.
   */
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<GetVehicleUseTypesUseCase> getVehicleUseTypesUseCase;
  private Binding<ViewModelFactory> viewModelFactory;
  /**
   * Supplies the constructor's last argument, which becomes the presenter's initial selection.
   * Because the key is the plain enum type with no qualifier, any Vehicle.UseType the graph binds
   * is used.
   */
  private Binding<Vehicle.UseType> preSelectVehicleUseType;
  private Binding<BasePresenterImp> supertype;

  public SelectVehicleUseTypePresenterImpl$$InjectAdapter() {
    // The provide key and the "members/"-prefixed key both name the presenter. false marks the
    // binding as not a singleton, and the class is recorded as the requester.
    super("com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleUseTypePresenterImpl", "members/com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleUseTypePresenterImpl", false, SelectVehicleUseTypePresenterImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names. The presenter class is named as the requester for
    // error reporting, and the adapter's class loader loads the type.
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    getVehicleUseTypesUseCase = (Binding<GetVehicleUseTypesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseTypesUseCase", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    // The nested enum is requested by its binary name, with '$' between outer and inner class.
    preSelectVehicleUseType = (Binding<Vehicle.UseType>) linker.requestBinding("com.belbetec.belbetec.domain.entities.Vehicle$UseType", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader());
    // This asks for field injection of BasePresenterImp only, not for a way to construct it, which
    // the "members/" prefix and the extra flags express.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", SelectVehicleUseTypePresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The nine constructor bindings are listed as get-dependencies. The supertype is listed
    // separately as a member-injection dependency.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(getVehicleUseTypesUseCase);
    getBindings.add(viewModelFactory);
    getBindings.add(preSelectVehicleUseType);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectVehicleUseTypePresenterImpl get() {
    // Arguments must follow the constructor's parameter order, ending with the view model factory
    // and then the preselected use type.
    SelectVehicleUseTypePresenterImpl result = new SelectVehicleUseTypePresenterImpl(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getVehicleUseTypesUseCase.get(), viewModelFactory.get(), preSelectVehicleUseType.get());
    // Injection follows construction so the base-class members are ready before the presenter is
    // returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectVehicleUseTypePresenterImpl object) {
    // Member injection is forwarded entirely to the BasePresenterImp binding.
    supertype.injectMembers(object);
  }

}
