/*
 * Contributes one binding to a Dagger 1 object graph, the NewParkingActionCompletePresenter from
 * SerTicketCompleteActivityModule, and declares what that module injects and includes. getBindings
 * registers a ProvidesBinding keyed by the presenter's class name. That binding then goes through
 * Dagger's linking steps. attach looks up the twelve dependency bindings by key, getDependencies
 * reports them so the graph can check and link them, and get resolves each one and passes the
 * results to the module's provider method. attach must run before getDependencies or get, because
 * the Binding fields stay null until it does.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.di.usecases.GetSerTicketBannerUseCaseModule;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetSerTicketBannerUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.park.NewParkingActionCompletePresenter;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for SerTicketCompleteActivityModule.
 */
public final class SerTicketCompleteActivityModule$$ModuleAdapter extends ModuleAdapter<SerTicketCompleteActivityModule> {
  /**
   * The "members/" prefix marks a member-injection key, so the graph may inject the fields of the
   * named activity.
   */
  private static final String[] INJECTS = { "members/com.belbetec.belbetec.ui.modules.park.SerTicketCompleteActivity" };

  /**
   * Empty, so the module asks for no static-field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  /**
   * Modules pulled into the graph along with this one, matching the includes attribute on the
   * module.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      GetSerTicketBannerUseCaseModule.class,
  };

  public SerTicketCompleteActivityModule$$ModuleAdapter() {
    // In ModuleAdapter's order, the booleans are overrides, complete and library. complete is
    // false, so bindings that the provider needs may come from modules other than this one and its
    // includes.
    super(SerTicketCompleteActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  /**
   * The key is the presenter's fully qualified name with no qualifier, so any unqualified request
   * for that type resolves here, backed by the module instance that holds the ticket, zone and
   * address.
   */
  @Override public void getBindings(BindingsGroup map, SerTicketCompleteActivityModule module) {
    map.contributeProvidesBinding("com.belbetec.belbetec.presentation.modules.park.NewParkingActionCompletePresenter", new ProvideNewParkingActionCompletePresenterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<NewParkingActionCompletePresenter>} which implements
   * SerTicketCompleteActivityModule's {@code @Provides} method.
   */
  public static final class ProvideNewParkingActionCompletePresenterProvidesAdapter extends ProvidesBinding<NewParkingActionCompletePresenter> {
    /**
     * The module whose provider method get calls. Its state becomes part of every presenter built.
     */
    private final SerTicketCompleteActivityModule module;

    /**
     * This and the following Binding fields stay null until attach fills them.
     */
    private Binding<SdkErrorResolver> sdkErrorResolver;

    private Binding<MessageView> messageView;

    private Binding<ErrorTranslator> errorTranslator;

    private Binding<ActionCommandFactory> actionCommandFactory;

    private Binding<AuthFlowColaborator> authFlowColaborator;

    private Binding<LogoutUseCase> logoutUseCase;

    private Binding<ViewModelFactory> viewModelFactory;

    private Binding<GetSerTicketBannerUseCase> getSerTicketBannerUseCase;

    private Binding<EventTracker> eventTracker;

    private Binding<StringLoader> stringLoader;

    private Binding<Config> config;

    private Binding<CustomFeatures> customFeatures;

    public ProvideNewParkingActionCompletePresenterProvidesAdapter(SerTicketCompleteActivityModule module) {
      // The arguments are the provided key, singleton false (each get builds a new presenter), and
      // the module class and method names, which Dagger uses in its messages.
      super("com.belbetec.belbetec.presentation.modules.park.NewParkingActionCompletePresenter", false, "com.belbetec.belbetec.di.activities.SerTicketCompleteActivityModule", "provideNewParkingActionCompletePresenter");
      this.module = module;
      // Marks this as a non-library binding, matching the library flag given to the module
      // adapter.
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Each lookup passes this module as the requester and this class's loader for loading the
      // type. The unchecked cast depends on the key string naming exactly the cast type.
      sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      getSerTicketBannerUseCase = (Binding<GetSerTicketBannerUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.banners.GetSerTicketBannerUseCase", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      eventTracker = (Binding<EventTracker>) linker.requestBinding("com.belbetec.belbetec.util.trackers.EventTracker", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      stringLoader = (Binding<StringLoader>) linker.requestBinding("com.belbetec.belbetec.util.stringloader.StringLoader", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
      customFeatures = (Binding<CustomFeatures>) linker.requestBinding("com.belbetec.belbetec.domain.model.CustomFeatures", SerTicketCompleteActivityModule.class, getClass().getClassLoader());
    }

    /**
     * Only the get-dependency set is filled, since the presenter is built by a method call, not by
     * member injection. Listing all twelve lets the graph link them before get runs.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sdkErrorResolver);
      getBindings.add(messageView);
      getBindings.add(errorTranslator);
      getBindings.add(actionCommandFactory);
      getBindings.add(authFlowColaborator);
      getBindings.add(logoutUseCase);
      getBindings.add(viewModelFactory);
      getBindings.add(getSerTicketBannerUseCase);
      getBindings.add(eventTracker);
      getBindings.add(stringLoader);
      getBindings.add(config);
      getBindings.add(customFeatures);
    }

    /**
     * All twelve dependencies are fetched again on every call, in the provider's parameter order,
     * so any of them that is unscoped gives a fresh instance each time.
     */
    @Override public NewParkingActionCompletePresenter get() {
      return module.provideNewParkingActionCompletePresenter(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), viewModelFactory.get(), getSerTicketBannerUseCase.get(), eventTracker.get(), stringLoader.get(), config.get(), customFeatures.get());
    }
  }
}
