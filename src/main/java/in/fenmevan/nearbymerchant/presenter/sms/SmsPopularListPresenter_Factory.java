/*
 * Builds SmsPopularListPresenter for Dagger: get() takes the context, member repository and mapper
 * from their providers, constructs the presenter and then runs the members injector on it. create
 * wraps the providers and the injector, and each get() returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.sms;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularMapper;

import javax.inject.Provider;

public final class SmsPopularListPresenter_Factory implements Factory<SmsPopularListPresenter> {
  private final MembersInjector<SmsPopularListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberManagerRepoProvider;

  private final Provider<SmsPopularMapper> popularMapperProvider;

  public SmsPopularListPresenter_Factory(
      MembersInjector<SmsPopularListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerRepoProvider,
      Provider<SmsPopularMapper> popularMapperProvider) {
    // The null checks are assertions, active only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberManagerRepoProvider != null;
    this.memberManagerRepoProvider = memberManagerRepoProvider;
    assert popularMapperProvider != null;
    this.popularMapperProvider = popularMapperProvider;
  }

  @Override
  public SmsPopularListPresenter get() {
    SmsPopularListPresenter instance =
        new SmsPopularListPresenter(
            contextProvider.get(),
            memberManagerRepoProvider.get(),
            popularMapperProvider.get());
    // Because injection follows construction, injected members are unset while the constructor
    // runs; the constructor itself passes the context to its superclass.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SmsPopularListPresenter> create(
      MembersInjector<SmsPopularListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerRepoProvider,
      Provider<SmsPopularMapper> popularMapperProvider) {
    return new SmsPopularListPresenter_Factory(
        membersInjector, contextProvider, memberManagerRepoProvider, popularMapperProvider);
  }
}
