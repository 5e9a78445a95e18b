/*
 * Fills the presenter's injected fields. The BaseListPresenter injector runs first, then
 * managerDataRepo and mMapper are assigned from their providers. Because it runs after
 * construction, the repository value it assigns replaces the one the constructor stored.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModel;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import javax.inject.Provider;

public final class MemberExchangePresenter_MembersInjector
    implements MembersInjector<MemberExchangePresenter> {
  private final MembersInjector<
          BaseListPresenter<MemberExchangeView, MemberExchangeListModel>>
      superInjector;
  private final Provider<MemberManagerDataRepo> dataRepoProvider;
  private final Provider<MemberExchangeListModelMapper> mapperProvider;

  public MemberExchangePresenter_MembersInjector(
      MembersInjector<BaseListPresenter<MemberExchangeView, MemberExchangeListModel>>
          superInjector,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberExchangeListModelMapper> mapperProvider) {
    // The asserts only run when JVM assertions are enabled. A null argument that gets past them
    // would surface as a NullPointerException inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(MemberExchangePresenter instance) {
    // A null instance fails immediately with an explicit message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own, matching the class hierarchy.
    superInjector.injectMembers(instance);
    // Each injectMembers call fetches fresh provider values, so the instances may differ between
    // presenters unless the providers reuse them.
    instance.managerDataRepo = dataRepoProvider.get();
    instance.mMapper = mapperProvider.get();
  }

  /**
   * Static entry point that returns a new injector built from the given providers.
   */
  public static MembersInjector<MemberExchangePresenter> create(
      MembersInjector<BaseListPresenter<MemberExchangeView, MemberExchangeListModel>>
          superInjector,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberExchangeListModelMapper> mapperProvider) {
    return new MemberExchangePresenter_MembersInjector(
        superInjector, dataRepoProvider, mapperProvider);
  }
}
