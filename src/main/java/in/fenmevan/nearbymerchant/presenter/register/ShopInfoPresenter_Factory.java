/*
 * Creates ShopInfoPresenter instances for Dagger. Each get() builds a new presenter with the
 * Context from its provider, then passes it to the members injector, so member injection always
 * runs after construction.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopInfoPresenter_Factory implements Factory<ShopInfoPresenter> {
  private final MembersInjector<ShopInfoPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * These asserts reject null arguments only when the JVM runs with assertions enabled.
   */
  public ShopInfoPresenter_Factory(
      MembersInjector<ShopInfoPresenter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopInfoPresenter get() {
    ShopInfoPresenter presenter = new ShopInfoPresenter(contextProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ShopInfoPresenter> create(
      MembersInjector<ShopInfoPresenter> membersInjector, Provider<Context> contextProvider) {
    return new ShopInfoPresenter_Factory(membersInjector, contextProvider);
  }
}
