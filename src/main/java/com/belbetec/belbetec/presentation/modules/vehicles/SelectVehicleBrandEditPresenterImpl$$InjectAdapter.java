/*
 * Builds SelectVehicleBrandEditPresenterImpl objects for the Dagger object graph. It resolves one
 * binding for each constructor parameter and one members binding for the BasePresenterImp
 * superclass. The linker first calls attach to fill the binding fields, and getDependencies then
 * reports those bindings so the graph can be checked. Later, get reads each value, calls the
 * constructor and injects the superclass fields. Both get and injectMembers dereference fields
 * that only attach sets, so calling either of them before attach throws a NullPointerException.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBrandsUseCase;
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
 * A {@link Binding} to inject constructor parameters for {@link SelectVehicleBrandEditPresenterImpl}.
 */
public final class SelectVehicleBrandEditPresenterImpl$$InjectAdapter extends Binding<SelectVehicleBrandEditPresenterImpl> {
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<GetVehicleBrandsUseCase> getVehicleBrandsUseCase;
  private Binding<ViewModelFactory> viewModelFactory;
  /**
   * Supplies the single body type that the presenter uses both for every brand query and for the
   * model selection command, so the graph must hold a binding under the key Vehicle$BodyType.
   */
  private Binding<Vehicle.BodyType> bodyType;
  private Binding<BasePresenterImp> supertype;

  public SelectVehicleBrandEditPresenterImpl$$InjectAdapter() {
    // The plain class name is the key for providing instances and the members/ prefixed name is
    // the key for field injection. The false argument marks the binding as not a singleton, which
    // matches get building a new presenter on every call.
    super("com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleBrandEditPresenterImpl", "members/com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleBrandEditPresenterImpl", false, SelectVehicleBrandEditPresenterImpl.class);
  }

  /**
   * Each request uses the presenter class as the requiring type and this adapter's class loader to
   * resolve the key. The order of the requests does not matter, because every result goes into its
   * own field.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    getVehicleBrandsUseCase = (Binding<GetVehicleBrandsUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBrandsUseCase", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    // BodyType is a nested type, so its key uses the binary name with a dollar sign and not the
    // dotted source name.
    bodyType = (Binding<Vehicle.BodyType>) linker.requestBinding("com.belbetec.belbetec.domain.entities.Vehicle$BodyType", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader());
    // Asks for the superclass members binding, not a provision binding, because only the fields
    // that BasePresenterImp declares for injection are wanted here. The trailing false and true
    // tell the linker not to require injected members on the superclass and to treat the binding
    // as library code.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", SelectVehicleBrandEditPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by dagger to inject fields without doing any instantiation.
   */
  @Override
  public void injectMembers(SelectVehicleBrandEditPresenterImpl object) {
    // Only the inherited fields are injected here, because the presenter receives all of its own
    // collaborators through its constructor.
    supertype.injectMembers(object);
  }

  /**
   * Lets the linker validate the graph before any presenter is built, so a missing binding is
   * reported at link time rather than on first use.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings and the superclass members binding goes into
    // injectMembersBindings, which separates values needed to construct the object from values
    // needed after it exists.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(getVehicleBrandsUseCase);
    getBindings.add(viewModelFactory);
    getBindings.add(bodyType);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectVehicleBrandEditPresenterImpl get() {
    // Each binding's get is evaluated in the constructor's declared parameter order, from the SDK
    // error resolver through to the body type.
    SelectVehicleBrandEditPresenterImpl result = new SelectVehicleBrandEditPresenterImpl(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getVehicleBrandsUseCase.get(), viewModelFactory.get(), bodyType.get());
    // Field injection has to follow construction because it needs the instance, so the returned
    // presenter has both its constructor collaborators and its inherited injected fields set.
    injectMembers(result);
    return result;
  }

}
