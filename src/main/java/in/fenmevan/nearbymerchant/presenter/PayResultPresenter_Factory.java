/*
 * Builds PayResultPresenter instances for dependency injection. On each get() it constructs a new
 * presenter from the context and repository providers, then runs the members injector on it.
 * Nothing is cached, so every call returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final MembersInjector<PayResultPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PayDataRepository> repositoryProvider;
  public PayResultPresenter_Factory(
      MembersInjector<PayResultPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> repositoryProvider) {  
    // These null checks only apply when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PayResultPresenter get() {  
    PayResultPresenter instance = new PayResultPresenter(contextProvider.get(), repositoryProvider.get());
    // Must run after construction. Without it the mapper fields stay null, and init fails when it
    // maps the trade.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayResultPresenter> create(
      MembersInjector<PayResultPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> repositoryProvider) {  
    // Equivalent to the constructor, with the same argument order.
    return new PayResultPresenter_Factory(membersInjector, contextProvider, repositoryProvider);
  }
}
