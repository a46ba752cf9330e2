/*
 * Supplies fully built SelectVehicleModelEditPresenterImpl instances to a Dagger 1 object graph.
 * attach looks up one binding per constructor argument, plus a members binding for
 * BasePresenterImp, by their string keys. getDependencies reports those bindings to the graph. get
 * then builds the presenter from their values and runs member injection. attach must run before
 * get or injectMembers, because every binding field stays null until then.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleModelsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation for
 * com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleModelEditPresenterImpl
 */
public final class SelectVehicleModelEditPresenterImpl$$InjectAdapter extends Binding<SelectVehicleModelEditPresenterImpl> {
  /**
   * Each field holds a binding that attach resolves, one per presenter constructor argument, and
   * supertype holds the members binding of the base class.
   */
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<GetVehicleModelsUseCase> getVehicleModelsUseCase;
  /**
   * This is requested under the bare java.lang.Long key with no qualifier, so whichever Long the
   * graph provides becomes the brand id.
   */
  private Binding<Long> vehicleBrandId;
  private Binding<Vehicle.BodyType> bodyType;
  private Binding<BasePresenterImp> supertype;

  public SelectVehicleModelEditPresenterImpl$$InjectAdapter() {
    // Arguments are the provide key, the members-injection key (prefixed "members/"), false for
    // not a singleton, and the class reported as requiring the binding.
    super("com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleModelEditPresenterImpl", "members/com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleModelEditPresenterImpl", false, SelectVehicleModelEditPresenterImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The second argument names the presenter as the requester so that linking errors point at it,
    // and the adapter's own class loader is used to load the key's type.
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    getVehicleModelsUseCase = (Binding<GetVehicleModelsUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleModelsUseCase", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    vehicleBrandId = (Binding<Long>) linker.requestBinding("java.lang.Long", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    // The nested enum is keyed by its binary name with a '$' separator, matching how the class
    // loader names it.
    bodyType = (Binding<Vehicle.BodyType>) linker.requestBinding("com.belbetec.belbetec.domain.entities.Vehicle$BodyType", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader());
    // This is a "members/" key with two extra flags, which asks only for field injection of the
    // base class rather than a way to construct it.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", SelectVehicleModelEditPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings, while the supertype goes into
    // injectMembersBindings because it is only used to inject fields into an existing object.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(getVehicleModelsUseCase);
    getBindings.add(vehicleBrandId);
    getBindings.add(bodyType);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectVehicleModelEditPresenterImpl get() {
    // The values are passed in the exact parameter order of the presenter constructor, so
    // reordering them here or there breaks the call.
    SelectVehicleModelEditPresenterImpl result = new SelectVehicleModelEditPresenterImpl(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getVehicleModelsUseCase.get(), vehicleBrandId.get(), bodyType.get());
    // Member injection runs after construction so that any injected fields of BasePresenterImp are
    // set before the presenter is handed out.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectVehicleModelEditPresenterImpl object) {
    // All member injection goes to the BasePresenterImp binding, because this adapter binds no
    // members for the subclass itself.
    supertype.injectMembers(object);
  }

}
