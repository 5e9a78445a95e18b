/*
 * Builds ShopNoticePrePresenter for Dagger: each get() call pulls the four constructor
 * dependencies from their providers, constructs a new presenter and then runs the members injector
 * on it. The static create method wires the providers in, and the factory holds no state beyond
 * them, so every get() returns a distinct presenter.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import javax.inject.Provider;

public final class ShopNoticePrePresenter_Factory implements Factory<ShopNoticePrePresenter> {
  private final MembersInjector<ShopNoticePrePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private final Provider<ShopNoticeModelMapper> modelMapperProvider;

  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public ShopNoticePrePresenter_Factory(
      MembersInjector<ShopNoticePrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ShopNoticeModelMapper> modelMapperProvider,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    // These assertions reject null providers only when Java assertions are enabled; otherwise a
    // null is stored and fails later when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberNotifyRepoProvider != null;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public ShopNoticePrePresenter get() {
    // The providers are consulted on every call, so whether dependencies are shared between
    // presenters depends on their bindings, not on this factory.
    ShopNoticePrePresenter instance = new ShopNoticePrePresenter(
        contextProvider.get(),
        memberNotifyRepoProvider.get(),
        modelMapperProvider.get(),
        stateChangeListenerManagerProvider.get());
    // Member injection runs after construction, so fields injected this way are not yet set while
    // the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopNoticePrePresenter> create(
      MembersInjector<ShopNoticePrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ShopNoticeModelMapper> modelMapperProvider,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new ShopNoticePrePresenter_Factory(
        membersInjector,
        contextProvider,
        memberNotifyRepoProvider,
        modelMapperProvider,
        stateChangeListenerManagerProvider);
  }
}
