/*
 * Supplies GetPlusDriverFeatureAvailabilityInteractor instances to a Dagger 1 object graph. The
 * linker first calls attach, which resolves one binding per constructor argument plus a members
 * binding for BaseInteractor. getDependencies then reports those bindings so the graph can check
 * them. get builds a fresh interactor from the six resolved values and hands it to injectMembers.
 * attach must run before get or injectMembers, because every binding field stays null until then.
 */
package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PlusDriverRepository;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<GetPlusDriverFeatureAvailabilityInteractor>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 *  -  Injecting the fields of GetPlusDriverFeatureAvailabilityInteractor and of its supertypes.
 *  -  Providing the GetPlusDriverFeatureAvailabilityInteractor to the application.
 */
public final class GetPlusDriverFeatureAvailabilityInteractor$$InjectAdapter extends Binding<GetPlusDriverFeatureAvailabilityInteractor> {
  /**
   * Each field holds the resolved binding for one constructor argument, filled in by attach and
   * read by get, in the same order as the interactor constructor's parameters.
   */
  private Binding<MainThread> mainThread;
  private Binding<Executor> bgExecutor;
  private Binding<PlusDriverRepository> plusDriverRepository;
  private Binding<CustomFeatures> customFeatures;
  private Binding<EventTracker> eventTracker;
  private Binding<Identity> identity;
  /**
   * Binding that performs member injection for the BaseInteractor part of the object, so the
   * superclass is filled in as well as the subclass.
   */
  private Binding<BaseInteractor> supertype;

  public GetPlusDriverFeatureAvailabilityInteractor$$InjectAdapter() {
    // The first key provides instances and the "members/" key identifies member injection. false
    // marks the binding as not a singleton, so every get call creates a new interactor.
    super("com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFeatureAvailabilityInteractor", "members/com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFeatureAvailabilityInteractor", false, GetPlusDriverFeatureAvailabilityInteractor.class);
  }

  /**
   * Used internally to initialize the fields of this binding.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names that the linker resolves against the graph. The
    // interactor class is passed as the requirer, so a missing binding is reported against it.
    mainThread = (Binding<MainThread>) linker.requestBinding("com.belbetec.belbetec.domain.executor.MainThread", GetPlusDriverFeatureAvailabilityInteractor.class, getClass().getClassLoader());
    bgExecutor = (Binding<Executor>) linker.requestBinding("com.belbetec.belbetec.domain.executor.Executor", GetPlusDriverFeatureAvailabilityInteractor.class, getClass().getClassLoader());
    plusDriverRepository = (Binding<PlusDriverRepository>) linker.requestBinding("com.belbetec.belbetec.repository.PlusDriverRepository", GetPlusDriverFeatureAvailabilityInteractor.class, getClass().getClassLoader());
    customFeatures = (Binding<CustomFeatures>) linker.requestBinding("com.belbetec.belbetec.domain.model.CustomFeatures", GetPlusDriverFeatureAvailabilityInteractor.class, getClass().getClassLoader());
    eventTracker = (Binding<EventTracker>) linker.requestBinding("com.belbetec.belbetec.util.trackers.EventTracker", GetPlusDriverFeatureAvailabilityInteractor.class, getClass().getClassLoader());
    identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", GetPlusDriverFeatureAvailabilityInteractor.class, getClass().getClassLoader());
    // Uses the "members/" key rather than the plain class key, so it asks only for field injection
    // into BaseInteractor and never for constructing one.
    supertype = (Binding<BaseInteractor>) linker.requestBinding("members/com.belbetec.belbetec.domain.usecases.base.BaseInteractor", GetPlusDriverFeatureAvailabilityInteractor.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor inputs go into getBindings, while the superclass members binding goes into
    // injectMembersBindings, which matches how get and injectMembers use them.
    getBindings.add(mainThread);
    getBindings.add(bgExecutor);
    getBindings.add(plusDriverRepository);
    getBindings.add(customFeatures);
    getBindings.add(eventTracker);
    getBindings.add(identity);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GetPlusDriverFeatureAvailabilityInteractor get() {
    // The arguments are fetched in the constructor's parameter order. injectMembers runs after
    // construction, so the superclass members are set before the instance is returned.
    GetPlusDriverFeatureAvailabilityInteractor result = new GetPlusDriverFeatureAvailabilityInteractor(mainThread.get(), bgExecutor.get(), plusDriverRepository.get(), customFeatures.get(), eventTracker.get(), identity.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetPlusDriverFeatureAvailabilityInteractor object) {
    // Member injection only delegates to the BaseInteractor binding, since no other members
    // binding is attached.
    supertype.injectMembers(object);
  }

}
