/*
 * Creates MemberRightCreatePresenter for Dagger. It passes a Context and a MemberManagerDataRepo
 * from their providers to the package-private constructor, and then runs the members injector on
 * the new object. Because that constructor is not public, this factory must stay in the same
 * package. create() is a static shorthand for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class MemberRightCreatePresenter_Factory implements Factory<MemberRightCreatePresenter> {
  private final MembersInjector<MemberRightCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  public MemberRightCreatePresenter_Factory(
      MembersInjector<MemberRightCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider) {
    // These null checks apply only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
  }

  @Override
  public MemberRightCreatePresenter get() {
    MemberRightCreatePresenter instance =
        new MemberRightCreatePresenter(contextProvider.get(), dataRepoProvider.get());
    // Each call to get() yields a new presenter, and no instance is shared between calls.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberRightCreatePresenter> create(
      MembersInjector<MemberRightCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider) {
    return new MemberRightCreatePresenter_Factory(membersInjector, contextProvider, dataRepoProvider);
  }
}
