/*
 * Supplies RegisterResultPresenter instances: each get() builds a new presenter from the current
 * Context provider value and then runs member injection on it.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterResultPresenter_Factory implements Factory<RegisterResultPresenter> {
  private final MembersInjector<RegisterResultPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  public RegisterResultPresenter_Factory(
      MembersInjector<RegisterResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // These null checks take effect only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegisterResultPresenter get() {
    RegisterResultPresenter instance =
        new RegisterResultPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterResultPresenter> create(
      MembersInjector<RegisterResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new RegisterResultPresenter_Factory(membersInjector, contextProvider);
  }
}
