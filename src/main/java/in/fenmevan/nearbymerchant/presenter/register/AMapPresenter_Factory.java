/*
 * Dagger factory that builds an AMapPresenter from the context and mapper providers, then runs the
 * members injector to fill its injected fields.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.model.PoiSearchModelMapper;

import javax.inject.Provider;

public final class AMapPresenter_Factory implements Factory<AMapPresenter> {
  private final MembersInjector<AMapPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PoiSearchModelMapper> mapperProvider;

  public AMapPresenter_Factory(
      MembersInjector<AMapPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PoiSearchModelMapper> mapperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider goes
    // unnoticed until get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AMapPresenter get() {
    // Constructor injection comes first and field injection second, so managerDataRepo is still
    // null inside the AMapPresenter constructor.
    AMapPresenter instance =
        new AMapPresenter(contextProvider.get(), mapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AMapPresenter> create(
      MembersInjector<AMapPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PoiSearchModelMapper> mapperProvider) {
    // Static entry point for wiring code; it does the same as calling the constructor.
    return new AMapPresenter_Factory(membersInjector, contextProvider, mapperProvider);
  }
}
