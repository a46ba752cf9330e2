/*
 * Connects SelectVehicleNewSeasonTicketActivityModule to the Dagger 1 runtime. The constructor
 * declares what the module injects and includes. getBindings registers a single binding under the
 * SelectVehiclePresenter key, and that binding looks up its nine dependencies through the Linker.
 * The framework calls getBindings first, then attach, then getDependencies to check the graph, and
 * finally get(). get() passes the resolved instances to the module's provides method. The adapter
 * caches nothing, so each get() builds a new presenter.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.CheckSeasonTicketAvailabilityUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.CheckSeasonTicketAvailabilityUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class SelectVehicleNewSeasonTicketActivityModule$$ModuleAdapter extends ModuleAdapter<com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule> {
  private static final String[] INJECTS = { "members/com.belbetec.belbetec.ui.modules.purchaseseasonticket.SelectVehicleNewSeasonTicketActivity" };
  /**
   * Empty because the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GetMyVehiclesUseCaseModule.class, CheckSeasonTicketAvailabilityUseCaseModule.class };

  public SelectVehicleNewSeasonTicketActivityModule$$ModuleAdapter() {
    // The flags after INCLUDES repeat the annotation: false for overrides, false for complete,
    // true for library. Change them together with @Module so the two keep agreeing.
    super(com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Runs while the graph is built. The key is the fully qualified type with no qualifier, so any
   * plain SelectVehiclePresenter injection point resolves to the binding added here.
   */
  @Override 
  public void getBindings(BindingsGroup bindings, com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule module) {
    bindings.contributeProvidesBinding("com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter", new ProvidesSelectVehiclePresenterProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} of {@link SelectVehiclePresenter}.
   */
  public static final class ProvidesSelectVehiclePresenterProvidesAdapter extends ProvidesBinding<SelectVehiclePresenter> {
    /**
     * The module instance whose provides method runs on every get(). It carries the view model
     * that was passed to the module's constructor.
     */
    private final com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule module;
    /**
     * This field and every other dependency field stay null until attach runs, so a get() call
     * made before linking throws a NullPointerException.
     */
    private Binding<SdkErrorResolver> sdkErrorResolver;
    private Binding<MessageView> messageView;
    private Binding<ErrorTranslator> errorTranslator;
    private Binding<ActionCommandFactory> actionCommandFactory;
    private Binding<AuthFlowColaborator> authFlowColaborator;
    private Binding<LogoutUseCase> logoutUseCase;
    private Binding<GetMyVehiclesUseCase> getMyVehiclesUseCase;
    private Binding<CheckSeasonTicketAvailabilityUseCase> checkSeasonTicketAvailabilityUseCase;
    private Binding<ViewModelFactory> viewModelFactory;

    public ProvidesSelectVehiclePresenterProvidesAdapter(com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule module) {
      // The arguments are the provided key, false for a non-singleton binding, and the owning
      // module and method name, which identify where this binding comes from.
      super("com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter", false, "com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule", "providesSelectVehiclePresenter");
      this.module = module;
      // Marks the binding as library, matching library = true, so an unused SelectVehiclePresenter
      // binding is not treated as an error.
      setLibrary(true);
    }

    /**
     * Looks up each dependency by its string key. The module class is passed as the class that
     * requires the dependency, and this adapter's class loader is used to load the key's type.
     */
    @Override 
    public void attach(Linker linker) {
      // None of these keys carries a qualifier. The module is incomplete and provides only the
      // presenter, so all nine bindings must be supplied somewhere else in the graph.
      sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
      messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
      errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
      actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
      authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
      logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
      getMyVehiclesUseCase = (Binding<GetMyVehiclesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
      checkSeasonTicketAvailabilityUseCase = (Binding<CheckSeasonTicketAvailabilityUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.parkings.CheckSeasonTicketAvailabilityUseCase", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
      viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule.class, getClass().getClassLoader());
    }

    /**
     * Reports every binding that attach filled as a provision dependency, so the graph can link
     * them all before get() runs. The members-injection set stays empty because the presenter is
     * built by a method call, not by field injection. This list must name the same bindings that
     * attach requests.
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
      getBindings.add(checkSeasonTicketAvailabilityUseCase);
      getBindings.add(viewModelFactory);
    }

    /**
     * The get() calls follow the parameter order of providesSelectVehiclePresenter. All nine types
     * differ, so a swap fails to compile, but a new dependency still has to go in its matching
     * position.
     */
    @Override 
    public SelectVehiclePresenter get() {
      return module.providesSelectVehiclePresenter(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getMyVehiclesUseCase.get(), checkSeasonTicketAvailabilityUseCase.get(), viewModelFactory.get());
    }
  }
}
