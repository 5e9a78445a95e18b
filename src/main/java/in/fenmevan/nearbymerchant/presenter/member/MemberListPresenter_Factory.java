/*
 * Dagger factory for MemberListPresenter. Each get call builds a new presenter with the context,
 * repository, member mapper, head mapper and a ServiceExpireTipPresenter, all taken from their
 * providers. It then runs the members injector on the instance before returning it. Whether the
 * expire-tip presenter is shared or new each time depends on its provider.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;

import javax.inject.Provider;

public final class MemberListPresenter_Factory implements Factory<MemberListPresenter> {
  private final MembersInjector<MemberListPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MemberManagerDataRepo> dataRepoProvider;
  private final Provider<MemberModelMapper> modelMapperProvider;
  private final Provider<MemberHeadModelMapper> headMapperProvider;
  private final Provider<ServiceExpireTipPresenter> expireTipPresenterProvider;

  public MemberListPresenter_Factory(
      MembersInjector<MemberListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberModelMapper> modelMapperProvider,
      Provider<MemberHeadModelMapper> headMapperProvider,
      Provider<ServiceExpireTipPresenter> expireTipPresenterProvider) {
    // The asserts only run when JVM assertions are enabled. A null provider that gets past them
    // fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert headMapperProvider != null;
    this.headMapperProvider = headMapperProvider;
    assert expireTipPresenterProvider != null;
    this.expireTipPresenterProvider = expireTipPresenterProvider;
  }

  @Override
  public MemberListPresenter get() {
    // The provider values are passed in constructor order: context, repository, member mapper,
    // head mapper, expire-tip presenter. The two mappers have different types, so a swap would not
    // compile.
    MemberListPresenter instance =
        new MemberListPresenter(
            contextProvider.get(),
            dataRepoProvider.get(),
            modelMapperProvider.get(),
            headMapperProvider.get(),
            expireTipPresenterProvider.get());
    // Member injection runs after construction, on a presenter whose constructor fields are
    // already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards all six arguments to the constructor in the same order.
   */
  public static Factory<MemberListPresenter> create(
      MembersInjector<MemberListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberModelMapper> modelMapperProvider,
      Provider<MemberHeadModelMapper> headMapperProvider,
      Provider<ServiceExpireTipPresenter> expireTipPresenterProvider) {
    return new MemberListPresenter_Factory(
        membersInjector,
        contextProvider,
        dataRepoProvider,
        modelMapperProvider,
        headMapperProvider,
        expireTipPresenterProvider);
  }
}
