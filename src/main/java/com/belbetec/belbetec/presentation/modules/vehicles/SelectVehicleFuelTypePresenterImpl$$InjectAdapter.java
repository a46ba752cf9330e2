/*
 * Builds SelectVehicleFuelTypePresenterImpl objects for the Dagger object graph. It holds one
 * binding for each constructor parameter, including the fuel type to preselect, and a members
 * binding for BasePresenterImp. The linker calls attach to resolve every key into a field, and
 * getDependencies exposes those fields for graph validation. get then constructs the presenter
 * from the resolved values and injects its inherited fields. Calling get or injectMembers before
 * attach dereferences null fields.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleFuelTypesUseCase;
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
 * A {@link Binding} to inject constructor parameters for {@link SelectVehicleFuelTypePresenterImpl}.
 */
public final class SelectVehicleFuelTypePresenterImpl$$InjectAdapter extends Binding<SelectVehicleFuelTypePresenterImpl> {
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<GetVehicleFuelTypesUseCase> getVehicleFuelTypesUseCase;
  private Binding<ViewModelFactory> viewModelFactory;
  /**
   * Provides the value passed as the presenter's last constructor argument, fuelTypeSelected,
   * which becomes the initial selection shown in the list. The graph must bind Vehicle$FuelType
   * for attach to resolve it.
   */
  private Binding<Vehicle.FuelType> preSelectVehicleFuelType;
  private Binding<BasePresenterImp> supertype;

  public SelectVehicleFuelTypePresenterImpl$$InjectAdapter() {
    // The first key is used to provide instances and the members/ key is used for field injection.
    // The false argument marks the binding as non-singleton, so every get returns a fresh
    // presenter.
    super("com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleFuelTypePresenterImpl", "members/com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleFuelTypePresenterImpl", false, SelectVehicleFuelTypePresenterImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    getVehicleFuelTypesUseCase = (Binding<GetVehicleFuelTypesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleFuelTypesUseCase", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    // FuelType is nested inside Vehicle, so its key uses the binary name with a dollar sign.
    preSelectVehicleFuelType = (Binding<Vehicle.FuelType>) linker.requestBinding("com.belbetec.belbetec.domain.entities.Vehicle$FuelType", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader());
    // Requests only the superclass's injectable fields. The trailing false and true let the
    // superclass have no injected members and mark the binding as library code, unlike the plain
    // requests above.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", SelectVehicleFuelTypePresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by dagger to inject fields without doing any instantiation.
   */
  @Override
  public void injectMembers(SelectVehicleFuelTypePresenterImpl object) {
    // The inherited fields are the only ones injected after construction, because the subclass
    // takes all of its own collaborators through its constructor.
    supertype.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Values needed to call the constructor are collected in getBindings, while the superclass
    // members binding, which is needed only after construction, goes into injectMembersBindings.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(getVehicleFuelTypesUseCase);
    getBindings.add(viewModelFactory);
    getBindings.add(preSelectVehicleFuelType);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectVehicleFuelTypePresenterImpl get() {
    // Every argument is read from its binding in the constructor's parameter order, ending with
    // the preselected fuel type.
    SelectVehicleFuelTypePresenterImpl result = new SelectVehicleFuelTypePresenterImpl(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getVehicleFuelTypesUseCase.get(), viewModelFactory.get(), preSelectVehicleFuelType.get());
    // Injection has to come after construction because it needs the instance. Afterwards the
    // presenter has both its constructor collaborators and its inherited injected fields.
    injectMembers(result);
    return result;
  }

}
