/*
 * Fills MemberRedeemPresenter's injected fields after construction. injectMembers first runs the
 * injector for the BaseListPresenter parent, so fields declared there are set before this class's
 * own. It then assigns dataRepo and mMapper from their providers. Those fields are written
 * directly from this class, so they must stay visible within the package and cannot be made
 * private.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModel;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberRedeemView;

import javax.inject.Provider;

public final class MemberRedeemPresenter_MembersInjector
    implements MembersInjector<MemberRedeemPresenter> {
  private final MembersInjector<BaseListPresenter<MemberRedeemView, MemberRedeemListModel>>
      baseMembersInjector;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<MemberRedeemListModelMapper> mapperProvider;

  public MemberRedeemPresenter_MembersInjector(
      MembersInjector<BaseListPresenter<MemberRedeemView, MemberRedeemListModel>>
          baseMembersInjector,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberRedeemListModelMapper> mapperProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(MemberRedeemPresenter instance) {
    // A null instance fails at once with a clear message, instead of a bare NullPointerException
    // from the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // This replaces the repository the constructor already stored, so the field ends up holding
    // the provider's instance.
    instance.dataRepo = dataRepoProvider.get();
    instance.mMapper = mapperProvider.get();
  }

  /**
   * Static shorthand for the constructor, taking the same three arguments in the same order.
   */
  public static MembersInjector<MemberRedeemPresenter> create(
      MembersInjector<BaseListPresenter<MemberRedeemView, MemberRedeemListModel>>
          baseMembersInjector,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberRedeemListModelMapper> mapperProvider) {
    return new MemberRedeemPresenter_MembersInjector(
        baseMembersInjector, dataRepoProvider, mapperProvider);
  }
}
