/*
 * Connects SelectVehicleRegulatedParkActivityModule to the Dagger 1 runtime so the regulated park
 * activity can receive a SelectVehiclePresenter. getBindings contributes a single binding for that
 * presenter. attach resolves its ten dependencies, including a second MessageView marked with the
 * BottomMessageView qualifier. getDependencies reports those dependencies for linking, and get()
 * calls the module's provides method with them. get() only works once attach has run, and each
 * call yields a new presenter.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class SelectVehicleRegulatedParkActivityModule$$ModuleAdapter extends ModuleAdapter<com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule> {
  private static final String[] INJECTS = { "members/com.belbetec.belbetec.ui.modules.park.SelectVehicleRegulatedParkActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GetMyVehiclesUseCaseModule.class };

  public SelectVehicleRegulatedParkActivityModule$$ModuleAdapter() {
    // The flags after INCLUDES repeat the annotation: false for overrides, false for complete,
    // true for library. Keep them in step with @Module.
    super(com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Adds the presenter binding under its unqualified type key, so any plain SelectVehiclePresenter
   * injection point in this graph resolves here.
   */
  @Override 
  public void getBindings(BindingsGroup bindings, com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule module) {
    bindings.contributeProvidesBinding("com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter", new ProvidesSelectVehiclePresenterProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} of {@link SelectVehiclePresenter}.
   */
  public static final class ProvidesSelectVehiclePresenterProvidesAdapter extends ProvidesBinding<SelectVehiclePresenter> {
    /**
     * The module whose provides method builds each presenter. It holds the NewSerTicketViewModel
     * passed to its constructor.
     */
    private final com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule module;
    /**
     * Null until attach runs, as are the other Binding fields below.
     */
    private Binding<SdkErrorResolver> sdkErrorResolver;
    private Binding<MessageView> messageView;
    private Binding<ErrorTranslator> errorTranslator;
    private Binding<ActionCommandFactory> actionCommandFactory;
    private Binding<AuthFlowColaborator> authFlowColaborator;
    private Binding<LogoutUseCase> logoutUseCase;
    private Binding<GetMyVehiclesUseCase> getMyVehiclesUseCase;
    private Binding<ViewModelFactory> viewModelFactory;
    /**
     * A second MessageView binding. It differs from messageView only by the BottomMessageView
     * qualifier in its key.
     */
    private Binding<MessageView> bottomMessageView;
    private Binding<StringLoader> stringLoader;

    public ProvidesSelectVehiclePresenterProvidesAdapter(com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule module) {
      // The key, false for a non-singleton binding, and the module class and method name that
      // identify where the binding comes from.
      super("com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter", false, "com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule", "providesSelectVehiclePresenter");
      this.module = module;
      // Library flag matching library = true on @Module, so an unused binding is not reported.
      setLibrary(true);
    }

    /**
     * Requests each dependency by key, naming the module class as the requester and loading the
     * type through this adapter's class loader.
     */
    @Override 
    public void attach(Linker linker) {
      sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      getMyVehiclesUseCase = (Binding<GetMyVehiclesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      // A qualified key: the qualifier annotation, written as @type(), comes before the slash.
      // That gives this lookup a different binding from the plain MessageView requested for
      // messageView. Without the prefix, the presenter would receive the same view in both slots.
      bottomMessageView = (Binding<MessageView>) linker.requestBinding("@com.belbetec.belbetec.di.BottomMessageView()/com.belbetec.belbetec.ui.components.showmessageview.MessageView", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
      stringLoader = (Binding<StringLoader>) linker.requestBinding("com.belbetec.belbetec.util.stringloader.StringLoader", com.belbetec.belbetec.di.activities.SelectVehicleRegulatedParkActivityModule.class, getClass().getClassLoader());
    }

    /**
     * Lists all ten attached bindings as provision dependencies so they are linked before get().
     * Nothing is added for members injection.
     */
    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sdkErrorResolver);
      getBindings.add(messageView);
      getBindings.add(errorTranslator);
      getBindings.add(actionCommandFactory);
      getBindings.add(authFlowColaborator);
      getBindings.add(logoutUseCase);
      getBindings.add(getMyVehiclesUseCase);
      getBindings.add(viewModelFactory);
      getBindings.add(bottomMessageView);
      getBindings.add(stringLoader);
    }

    /**
     * messageView and bottomMessageView have the same type, so the compiler cannot catch them
     * being swapped. They must stay in the second and ninth positions, matching the provides
     * method's parameters.
     */
    @Override 
    public SelectVehiclePresenter get() {
      return module.providesSelectVehiclePresenter(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getMyVehiclesUseCase.get(), viewModelFactory.get(), bottomMessageView.get(), stringLoader.get());
    }
  }
}
