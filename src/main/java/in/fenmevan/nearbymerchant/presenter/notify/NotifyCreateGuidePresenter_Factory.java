/*
 * Dagger Factory for NotifyCreateGuidePresenter. get reads a Context and a MemberManagerDataRepo
 * from the providers and calls the package-private constructor, which this class can reach because
 * it shares the package. It then runs the members injector on the result, returning a fresh
 * instance on each call.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class NotifyCreateGuidePresenter_Factory implements Factory<NotifyCreateGuidePresenter> {
  private final MembersInjector<NotifyCreateGuidePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  public NotifyCreateGuidePresenter_Factory(
      MembersInjector<NotifyCreateGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberManagerDataRepoProvider != null;
    this.memberManagerDataRepoProvider = memberManagerDataRepoProvider;
  }

  @Override
  public NotifyCreateGuidePresenter get() {
    NotifyCreateGuidePresenter instance =
        new NotifyCreateGuidePresenter(
            contextProvider.get(), memberManagerDataRepoProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that wraps the constructor with the same arguments.
   */
  public static Factory<NotifyCreateGuidePresenter> create(
      MembersInjector<NotifyCreateGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider) {
    return new NotifyCreateGuidePresenter_Factory(
        membersInjector, contextProvider, memberManagerDataRepoProvider);
  }
}
