/*
 * Dagger factory for MemberSearchPresenter. get() builds a new presenter from the context
 * provider's current value, then applies member injection before returning it, so each call
 * returns a separate instance.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberSearchPresenter_Factory implements Factory<MemberSearchPresenter> {
  private final MembersInjector<MemberSearchPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  public MemberSearchPresenter_Factory(
      MembersInjector<MemberSearchPresenter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberSearchPresenter get() {
    MemberSearchPresenter instance = new MemberSearchPresenter(contextProvider.get());
    // Injection follows construction, so injected members are unavailable inside the constructor
    // body.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberSearchPresenter> create(
      MembersInjector<MemberSearchPresenter> membersInjector, Provider<Context> contextProvider) {
    // Static creator, equivalent to the public constructor.
    return new MemberSearchPresenter_Factory(membersInjector, contextProvider);
  }
}
