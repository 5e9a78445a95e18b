/*
 * Supplies ShopImageUploadPresenter instances: each get() builds a new presenter from the current
 * Context provider value and then runs member injection on it.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopImageUploadPresenter_Factory implements Factory<ShopImageUploadPresenter> {
  private final MembersInjector<ShopImageUploadPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  public ShopImageUploadPresenter_Factory(
      MembersInjector<ShopImageUploadPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // These null checks take effect only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopImageUploadPresenter get() {
    ShopImageUploadPresenter instance =
        new ShopImageUploadPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopImageUploadPresenter> create(
      MembersInjector<ShopImageUploadPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new ShopImageUploadPresenter_Factory(membersInjector, contextProvider);
  }
}
