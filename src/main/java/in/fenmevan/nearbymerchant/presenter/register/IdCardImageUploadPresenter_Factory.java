/*
 * Dagger factory that constructs IdCardImageUploadPresenter from the provided context and then
 * runs its members injector, returning a new instance on each get.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdCardImageUploadPresenter_Factory implements Factory<IdCardImageUploadPresenter> {
  private final MembersInjector<IdCardImageUploadPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public IdCardImageUploadPresenter_Factory(
      MembersInjector<IdCardImageUploadPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is not detected
    // until get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdCardImageUploadPresenter get() {
    IdCardImageUploadPresenter instance =
        new IdCardImageUploadPresenter(contextProvider.get());
    // Field injection runs after the constructor, so any injected fields are still unset during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IdCardImageUploadPresenter> create(
      MembersInjector<IdCardImageUploadPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new IdCardImageUploadPresenter_Factory(membersInjector, contextProvider);
  }
}
