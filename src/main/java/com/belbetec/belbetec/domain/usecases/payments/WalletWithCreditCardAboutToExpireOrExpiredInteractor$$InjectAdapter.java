/*
 * Dagger binding that builds WalletWithCreditCardAboutToExpireOrExpiredInteractor instances.
 * attach looks up, by fully qualified key, a binding for each of the six constructor dependencies
 * plus a members binding for BaseInteractor. getDependencies reports those seven bindings to the
 * graph, and get resolves each dependency, calls the constructor in its declared order, then runs
 * members injection. attach has to run before get or getDependencies, since the binding fields
 * stay null until it does.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PaymentsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} which knows how to create and inject dependencies into a
 * {@code WalletWithCreditCardAboutToExpireOrExpiredInteractor}.
 */
public final class WalletWithCreditCardAboutToExpireOrExpiredInteractor$$InjectAdapter extends Binding<WalletWithCreditCardAboutToExpireOrExpiredInteractor> {
  /**
   * Each field holds the binding for one constructor parameter; the argument order used in get has
   * to match the interactor's constructor.
   */
  private Binding<MainThread> mainThread;
  private Binding<Executor> bgExecutor;
  private Binding<PaymentsRepository> paymentsRepository;
  private Binding<LocalTimeDataSource> localTimeDataSource;
  private Binding<KeyChainDataSource> keyChainDataSource;
  private Binding<Identity> identity;
  /**
   * Members binding for the superclass, used only to fill BaseInteractor's own fields, never to
   * construct anything.
   */
  private Binding<BaseInteractor> supertype;

  public WalletWithCreditCardAboutToExpireOrExpiredInteractor$$InjectAdapter() {
    // The first key is how the interactor is requested as a dependency; the second, with the
    // members/ prefix, is how its fields are injected.
    super("com.belbetec.belbetec.domain.usecases.payments.WalletWithCreditCardAboutToExpireOrExpiredInteractor",
        "members/com.belbetec.belbetec.domain.usecases.payments.WalletWithCreditCardAboutToExpireOrExpiredInteractor",
        false, WalletWithCreditCardAboutToExpireOrExpiredInteractor.class);
  }

  @Override
  public void attach(Linker linker) {
    mainThread = (Binding<MainThread>) linker.requestBinding("com.belbetec.belbetec.domain.executor.MainThread", WalletWithCreditCardAboutToExpireOrExpiredInteractor.class, getClass().getClassLoader());
    bgExecutor = (Binding<Executor>) linker.requestBinding("com.belbetec.belbetec.domain.executor.Executor", WalletWithCreditCardAboutToExpireOrExpiredInteractor.class, getClass().getClassLoader());
    paymentsRepository = (Binding<PaymentsRepository>) linker.requestBinding("com.belbetec.belbetec.repository.PaymentsRepository", WalletWithCreditCardAboutToExpireOrExpiredInteractor.class, getClass().getClassLoader());
    localTimeDataSource = (Binding<LocalTimeDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource", WalletWithCreditCardAboutToExpireOrExpiredInteractor.class, getClass().getClassLoader());
    keyChainDataSource = (Binding<KeyChainDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource", WalletWithCreditCardAboutToExpireOrExpiredInteractor.class, getClass().getClassLoader());
    identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", WalletWithCreditCardAboutToExpireOrExpiredInteractor.class, getClass().getClassLoader());
    // Requested under the members/ key, so the graph supplies field injection for BaseInteractor
    // rather than a provider of it.
    supertype = (Binding<BaseInteractor>) linker.requestBinding("members/com.belbetec.belbetec.domain.usecases.base.BaseInteractor", WalletWithCreditCardAboutToExpireOrExpiredInteractor.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into getBindings, while the superclass members binding goes into
    // injectMembersBindings, matching how each is used in get and injectMembers.
    getBindings.add(mainThread);
    getBindings.add(bgExecutor);
    getBindings.add(paymentsRepository);
    getBindings.add(localTimeDataSource);
    getBindings.add(keyChainDataSource);
    getBindings.add(identity);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WalletWithCreditCardAboutToExpireOrExpiredInteractor get() {
    WalletWithCreditCardAboutToExpireOrExpiredInteractor result = new WalletWithCreditCardAboutToExpireOrExpiredInteractor(mainThread.get(), bgExecutor.get(), paymentsRepository.get(), localTimeDataSource.get(), keyChainDataSource.get(), identity.get());
    // Members injection runs after construction, so BaseInteractor's injected fields are filled
    // only once the constructor has returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WalletWithCreditCardAboutToExpireOrExpiredInteractor object) {
    // Only superclass members are injected here, because the interactor takes each of its own
    // dependencies through the constructor.
    supertype.injectMembers(object);
  }

}
