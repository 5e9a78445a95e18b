/*
 * Dagger factory for MemberServicePresenter. Each get() builds a new presenter from the current
 * context and pay repository provider values, then applies member injection. The factory sits in
 * the presenter's package, which is what lets it call the package-private constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

public final class MemberServicePresenter_Factory implements Factory<MemberServicePresenter> {
  private final MembersInjector<MemberServicePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PayDataRepository> payDataRepositoryProvider;

  public MemberServicePresenter_Factory(
      MembersInjector<MemberServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider) {
    // These checks take effect only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
  }

  @Override
  public MemberServicePresenter get() {
    MemberServicePresenter instance =
        new MemberServicePresenter(contextProvider.get(), payDataRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberServicePresenter> create(
      MembersInjector<MemberServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider) {
    // Static creator, equivalent to the public constructor.
    return new MemberServicePresenter_Factory(
        membersInjector, contextProvider, payDataRepositoryProvider);
  }
}
