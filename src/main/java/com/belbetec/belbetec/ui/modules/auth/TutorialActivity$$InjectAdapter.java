package com.belbetec.belbetec.ui.modules.auth;

import com.belbetec.belbetec.presentation.modules.auth.TutorialPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A
 * {@link dagger.internal.Binding}
 * implementation which injects the dependencies of {@link TutorialActivity}
 * members. For each injectable member, a field is created in the adapter.
 * These fields are populated with the {@code Binding}s that provide the values
 * of dependencies on the fields.
 */
public final class TutorialActivity$$InjectAdapter extends Binding<TutorialActivity>  {
  /**
   * Each binding is resolved in attach() and read on injection.
   */
  private Binding<TutorialPresenter> tutorialPresenter;
  private Binding<BaseActivity> supertype;


  public TutorialActivity$$InjectAdapter() {
    // The first key provides instances, the "members/" key injects fields into an existing one.
    // false means instances are not singletons.
    super("com.belbetec.belbetec.ui.modules.auth.TutorialActivity", "members/com.belbetec.belbetec.ui.modules.auth.TutorialActivity", false, TutorialActivity.class);
  }


  @Override public void attach(Linker linker) {
    tutorialPresenter = (Binding<TutorialPresenter>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.auth.TutorialPresenter", TutorialActivity.class, getClass().getClassLoader());
    // Requested by the members key so BaseActivity's own injected fields get filled as well.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belbetec.belbetec.ui.modules.base.BaseActivity", TutorialActivity.class, getClass().getClassLoader(), false, true);
  }


  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings serve member injection only. Construction has no dependencies, so getBindings
    // stays empty.
    injectMembersBindings.add(tutorialPresenter);
    injectMembersBindings.add(supertype);
  }


  @Override public TutorialActivity get() {
    TutorialActivity result = new TutorialActivity();
    injectMembers(result);
    return result;
  }


  @Override public void injectMembers(TutorialActivity object) {
    // This class's field is set first, then the superclass fields are injected into the same
    // object.
    object.tutorialPresenter = tutorialPresenter.get();
    supertype.injectMembers(object);
  }

}
