/*
 * Builds ActivityEditPresenter instances for Dagger. get takes a fresh repository and context from
 * their providers, calls the constructor, then runs the members injector on the new object before
 * returning it; create is a static shortcut for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

public final class ActivityEditPresenter_Factory implements Factory<ActivityEditPresenter> {

  private final MembersInjector<ActivityEditPresenter> membersInjector;

  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public ActivityEditPresenter_Factory(
      MembersInjector<ActivityEditPresenter> membersInjector,
      Provider<ManageRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityEditPresenter get() {
    // Each call asks the providers again, so scoping depends on how those providers are bound.
    ActivityEditPresenter instance =
        new ActivityEditPresenter(repositoryProvider.get(), contextProvider.get());
    // Members are injected after construction, so injected members are not set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityEditPresenter> create(
      MembersInjector<ActivityEditPresenter> membersInjector,
      Provider<ManageRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new ActivityEditPresenter_Factory(membersInjector, repositoryProvider, contextProvider);
  }
}
