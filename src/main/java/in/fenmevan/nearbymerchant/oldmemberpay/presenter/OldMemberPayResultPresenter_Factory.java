/*
 * Creates OldMemberPayResultPresenter instances as a Dagger Factory. Each get() builds a new
 * presenter from the context provider, then runs the members injector on it. The null checks are
 * assert statements, active only when assertions are enabled.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldMemberPayResultPresenter_Factory implements Factory<OldMemberPayResultPresenter> {
  private final MembersInjector<OldMemberPayResultPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  public OldMemberPayResultPresenter_Factory(
      MembersInjector<OldMemberPayResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OldMemberPayResultPresenter get() {
    OldMemberPayResultPresenter instance =
        new OldMemberPayResultPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OldMemberPayResultPresenter> create(
      MembersInjector<OldMemberPayResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new OldMemberPayResultPresenter_Factory(membersInjector, contextProvider);
  }
}
