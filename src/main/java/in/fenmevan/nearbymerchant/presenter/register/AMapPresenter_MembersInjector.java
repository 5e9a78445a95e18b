/*
 * Dagger members injector for AMapPresenter. It first delegates to the injector for
 * BaseListPresenter's fields, then assigns the repository to the public managerDataRepo field.
 * AMapPresenter_Factory calls it right after the constructor returns.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.regiter.AMapView;

import java.util.List;

import javax.inject.Provider;

public final class AMapPresenter_MembersInjector implements MembersInjector<AMapPresenter> {
  private final MembersInjector<BaseListPresenter<AMapView, List<PoiSearchModel>>>
      baseMembersInjector;

  private final Provider<MemberManagerDataRepo> repoProvider;

  public AMapPresenter_MembersInjector(
      MembersInjector<BaseListPresenter<AMapView, List<PoiSearchModel>>> baseMembersInjector,
      Provider<MemberManagerDataRepo> repoProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(AMapPresenter instance) {
    // A null instance fails fast here with an explicit message, before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field.
    baseMembersInjector.injectMembers(instance);
    // The provider is asked again on each injection; whether instances share one repository
    // depends on the provider's scope.
    instance.managerDataRepo = repoProvider.get();
  }

  public static MembersInjector<AMapPresenter> create(
      MembersInjector<BaseListPresenter<AMapView, List<PoiSearchModel>>> baseMembersInjector,
      Provider<MemberManagerDataRepo> repoProvider) {
    return new AMapPresenter_MembersInjector(baseMembersInjector, repoProvider);
  }
}
