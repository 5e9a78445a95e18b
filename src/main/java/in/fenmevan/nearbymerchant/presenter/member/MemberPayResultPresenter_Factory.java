/*
 * Builds MemberPayResultPresenter instances for Dagger: get() takes a Context from its provider
 * and passes it to the constructor. It then runs the members injector on the new object before
 * returning it, so field injection always follows construction.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPayResultPresenter_Factory implements Factory<MemberPayResultPresenter> {
  private final MembersInjector<MemberPayResultPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public MemberPayResultPresenter_Factory(
      MembersInjector<MemberPayResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberPayResultPresenter get() {
    // A new presenter is built on every call and nothing is cached here, so any sharing of
    // instances must come from the caller's scope.
    MemberPayResultPresenter instance = new MemberPayResultPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberPayResultPresenter> create(
      MembersInjector<MemberPayResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new MemberPayResultPresenter_Factory(membersInjector, contextProvider);
  }
}
