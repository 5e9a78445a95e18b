/*
 * Builds MemberCardCreatePresenter for Dagger: each get() creates a new presenter from
 * contextProvider's Context, then runs the members injector on it, so constructor arguments are
 * set before member injection. The non-null checks are plain asserts and only take effect when
 * assertions are enabled.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCardCreatePresenter_Factory implements Factory<MemberCardCreatePresenter> {
  private final MembersInjector<MemberCardCreatePresenter>
      memberCardCreatePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public MemberCardCreatePresenter_Factory(
      MembersInjector<MemberCardCreatePresenter> memberCardCreatePresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert memberCardCreatePresenterMembersInjector != null;
    this.memberCardCreatePresenterMembersInjector = memberCardCreatePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberCardCreatePresenter get() {
    MemberCardCreatePresenter instance =
        new MemberCardCreatePresenter(contextProvider.get());
    memberCardCreatePresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the same two dependencies in a new factory.
   */
  public static Factory<MemberCardCreatePresenter> create(
      MembersInjector<MemberCardCreatePresenter> memberCardCreatePresenterMembersInjector,
      Provider<Context> contextProvider) {
    return
        new MemberCardCreatePresenter_Factory(memberCardCreatePresenterMembersInjector, contextProvider);
  }
}
