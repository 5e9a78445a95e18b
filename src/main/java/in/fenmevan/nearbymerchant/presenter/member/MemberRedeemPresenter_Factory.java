/*
 * Creates MemberRedeemPresenter for Dagger: get() builds it with a data repository and a Context
 * from its providers. It then hands the presenter to the members injector, which fills the
 * injected fields. create() wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class MemberRedeemPresenter_Factory implements Factory<MemberRedeemPresenter> {
  private final MembersInjector<MemberRedeemPresenter> membersInjector;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<Context> contextProvider;

  public MemberRedeemPresenter_Factory(
      MembersInjector<MemberRedeemPresenter> membersInjector,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberRedeemPresenter get() {
    MemberRedeemPresenter instance =
        new MemberRedeemPresenter(dataRepoProvider.get(), contextProvider.get());
    // mMapper is not a constructor parameter, so it stays null until field injection runs here,
    // and generateRequestObservable depends on it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberRedeemPresenter> create(
      MembersInjector<MemberRedeemPresenter> membersInjector,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<Context> contextProvider) {
    return new MemberRedeemPresenter_Factory(membersInjector, dataRepoProvider, contextProvider);
  }
}
