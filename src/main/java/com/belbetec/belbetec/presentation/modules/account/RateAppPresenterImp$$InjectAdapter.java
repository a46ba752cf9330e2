/*
 * Builds RateAppPresenterImp instances for Dagger's runtime object graph. attach asks the Linker
 * for one Binding per constructor argument, including an activity-scoped Context found through a
 * qualifier key, plus a members-injection binding for BasePresenterImp. getDependencies reports
 * those bindings for graph checking, and get reads each one, calls the twelve-argument constructor
 * and passes the result to injectMembers. The binding fields are null until attach runs, so get
 * and injectMembers depend on that call order.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.GetRateRequestAttendedUseCase;
import com.belbetec.belbetec.domain.usecases.account.SaveRateRequestAttendedUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.trackers.AnalyticsTracker;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RateAppPresenterImp$$InjectAdapter extends Binding<RateAppPresenterImp>  {
  /**
   * Each field is the binding for the constructor parameter of the same type; attach fills them
   * and get reads them.
   */
  private Binding<SdkErrorResolver> sdkErrorResolver;
  private Binding<MessageView> messageView;
  private Binding<ErrorTranslator> errorTranslator;
  private Binding<ActionCommandFactory> actionCommandFactory;
  private Binding<AuthFlowColaborator> authFlowColaborator;
  private Binding<LogoutUseCase> logoutUseCase;
  private Binding<GetRateRequestAttendedUseCase> getRateRequestAttendedUseCase;
  private Binding<SaveRateRequestAttendedUseCase> saveRateRequestAttendedUseCase;
  private Binding<EventTracker> eventTracker;
  private Binding<AnalyticsTracker> analyticsTracker;
  /**
   * This is the only qualified dependency: the Context bound under the ActivityContext qualifier,
   * not an unqualified Context.
   */
  private Binding<Context> activityContext;
  private Binding<Identity> identity;
  /**
   * Members-injection binding for the superclass, used to inject fields BasePresenterImp declares
   * on a presenter that already exists.
   */
  private Binding<BasePresenterImp> supertype;

  public RateAppPresenterImp$$InjectAdapter() {
    // Provide key, members key, false for not a singleton so each get makes a new presenter, and
    // the presenter class recorded as the requester.
    super("com.belbetec.belbetec.presentation.modules.account.RateAppPresenterImp", "members/com.belbetec.belbetec.presentation.modules.account.RateAppPresenterImp", false, RateAppPresenterImp.class);
  }

  @Override
  public void attach(Linker linker) {
    // Unqualified keys are just the fully qualified type name; the presenter class is the
    // requester named if the binding cannot be found.
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", RateAppPresenterImp.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", RateAppPresenterImp.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", RateAppPresenterImp.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", RateAppPresenterImp.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", RateAppPresenterImp.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", RateAppPresenterImp.class, getClass().getClassLoader());
    getRateRequestAttendedUseCase = (Binding<GetRateRequestAttendedUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.GetRateRequestAttendedUseCase", RateAppPresenterImp.class, getClass().getClassLoader());
    saveRateRequestAttendedUseCase = (Binding<SaveRateRequestAttendedUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.SaveRateRequestAttendedUseCase", RateAppPresenterImp.class, getClass().getClassLoader());
    eventTracker = (Binding<EventTracker>) linker.requestBinding("com.belbetec.belbetec.util.trackers.EventTracker", RateAppPresenterImp.class, getClass().getClassLoader());
    analyticsTracker = (Binding<AnalyticsTracker>) linker.requestBinding("com.belbetec.belbetec.util.trackers.AnalyticsTracker", RateAppPresenterImp.class, getClass().getClassLoader());
    // A qualified key puts the annotation, with its empty argument list, before a slash and the
    // type name; it must match the key under which the activity Context is provided.
    activityContext = (Binding<Context>) linker.requestBinding("@com.belbetec.belbetec.di.ActivityContext()/android.content.Context", RateAppPresenterImp.class, getClass().getClassLoader());
    identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", RateAppPresenterImp.class, getClass().getClassLoader());
    // mustHaveInjections false lets BasePresenterImp have no injectable members, and library true
    // stops the binding being flagged as unused.
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", RateAppPresenterImp.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All twelve constructor dependencies are reported as get dependencies because they are needed
    // to build the object.
    getBindings.add(sdkErrorResolver);
    getBindings.add(messageView);
    getBindings.add(errorTranslator);
    getBindings.add(actionCommandFactory);
    getBindings.add(authFlowColaborator);
    getBindings.add(logoutUseCase);
    getBindings.add(getRateRequestAttendedUseCase);
    getBindings.add(saveRateRequestAttendedUseCase);
    getBindings.add(eventTracker);
    getBindings.add(analyticsTracker);
    getBindings.add(activityContext);
    getBindings.add(identity);
    // The superclass binding is only used after construction, so it is listed as a
    // members-injection dependency.
    injectMembersBindings.add(supertype);
  }

  @Override
  public RateAppPresenterImp get() {
    // Arguments follow the constructor's parameter order; whether each value is new or shared
    // depends on that dependency's own binding.
    RateAppPresenterImp result = new RateAppPresenterImp(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), getRateRequestAttendedUseCase.get(), saveRateRequestAttendedUseCase.get(), eventTracker.get(), analyticsTracker.get(), activityContext.get(), identity.get());
    // Member injection runs after construction, so superclass fields are set before the presenter
    // is handed out.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RateAppPresenterImp object) {
    // The presenter has no @Inject fields of its own, so all member injection goes through the
    // superclass binding.
    supertype.injectMembers(object);
  }

}
