/*
 * Builds LogoutInteractor instances for Dagger 1's runtime graph without reflection. attach
 * resolves one binding per constructor argument and a members binding for BaseInteractor.
 * getDependencies reports those bindings to the graph. get constructs the interactor from the
 * bindings and then runs supertype member injection. attach must run before get or
 * getDependencies, since until then every binding field is null.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.data.datasources.alarm.AlarmDataSource;
import com.belbetec.belbetec.data.socialloginconnectors.GoogleLoginConnector;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Provides injection information for the
 * {@link com.belbetec.belbetec.domain.usecases.auth.LogoutInteractor} class.
 */
public final class LogoutInteractor$$InjectAdapter extends Binding<LogoutInteractor> {

    /**
     * Each field holds the resolved binding for one constructor argument of LogoutInteractor;
     * supertype instead covers field injection declared on BaseInteractor.
     */
    private Binding<GoogleLoginConnector> googleLoginConnector;
    private Binding<Identity> identity;
    private Binding<MainThread> mainThread;
    private Binding<Executor> bgExecutor;
    private Binding<UserRepository> userRepository;
    private Binding<AlarmDataSource> alarmDataSource;
    private Binding<BaseInteractor> supertype;

    /**
     * Passes the provide key, the members key prefixed with members/, false so the binding is not
     * a singleton and each get builds a new instance, and the class that requires the binding.
     */
    public LogoutInteractor$$InjectAdapter() {
        super("com.belbetec.belbetec.domain.usecases.auth.LogoutInteractor",
                "members/com.belbetec.belbetec.domain.usecases.auth.LogoutInteractor", false,
                LogoutInteractor.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void attach(Linker linker) {
        mainThread = (Binding<MainThread>) linker.requestBinding("com.belbetec.belbetec.domain.executor.MainThread", LogoutInteractor.class, getClass().getClassLoader());
        bgExecutor = (Binding<Executor>) linker.requestBinding("com.belbetec.belbetec.domain.executor.Executor", LogoutInteractor.class, getClass().getClassLoader());
        googleLoginConnector = (Binding<GoogleLoginConnector>) linker.requestBinding("com.belbetec.belbetec.data.socialloginconnectors.GoogleLoginConnector",
                LogoutInteractor.class, getClass().getClassLoader());
        identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity",
                LogoutInteractor.class, getClass().getClassLoader());
        userRepository = (Binding<UserRepository>) linker.requestBinding("com.belbetec.belbetec.repository.UserRepository",
                LogoutInteractor.class, getClass().getClassLoader());
        alarmDataSource = (Binding<AlarmDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.alarm.AlarmDataSource",
                LogoutInteractor.class, getClass().getClassLoader());
        // The members/ key asks for BaseInteractor's injectable members rather than a provider of
        // it; the trailing false and true say the base class need not declare any injections and
        // may be resolved as a library binding.
        supertype = (Binding<BaseInteractor>) linker.requestBinding(
                "members/com.belbetec.belbetec.domain.usecases.base.BaseInteractor",
                LogoutInteractor.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor arguments go into getBindings and the supertype into injectMembersBindings,
        // so the graph links and validates both before get is called.
        getBindings.add(mainThread);
        getBindings.add(bgExecutor);
        getBindings.add(googleLoginConnector);
        getBindings.add(identity);
        getBindings.add(userRepository);
        getBindings.add(alarmDataSource);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void injectMembers(LogoutInteractor object) {
        // Only the BaseInteractor members binding is applied; this adapter injects no fields of
        // its own.
        supertype.injectMembers(object);
    }

    @Override
    public LogoutInteractor get() {
        // Argument order must match the @Inject constructor: main thread, executor, Google
        // connector, identity, user repository, alarm source.
        LogoutInteractor result = new LogoutInteractor(mainThread.get(), bgExecutor.get(), googleLoginConnector.get(), identity.get(), userRepository.get(), alarmDataSource.get());
        injectMembers(result);
        return result;
    }
}
