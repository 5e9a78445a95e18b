/*
 * Fills the injectable fields of an already constructed NewCustomersPresenter. The fields declared
 * on BaseListPresenter are filled first through the supertype injector, and then
 * newCustomersModelMapper is taken from its provider. NewCustomersPresenter_Factory calls
 * injectMembers right after it constructs each presenter.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.model.coupon.NewCustomerListModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomersModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.coupon.NewCustomersView;

import javax.inject.Provider;

public final class NewCustomersPresenter_MembersInjector
    implements MembersInjector<NewCustomersPresenter> {
  private final MembersInjector<BaseListPresenter<NewCustomersView, NewCustomerListModel>>
      supertypeInjector;
  private final Provider<NewCustomersModelMapper> modelMapperProvider;

  public NewCustomersPresenter_MembersInjector(
      MembersInjector<BaseListPresenter<NewCustomersView, NewCustomerListModel>> supertypeInjector,
      Provider<NewCustomersModelMapper> modelMapperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public void injectMembers(NewCustomersPresenter instance) {
    // A null target fails at once with a NullPointerException, before either the supertype
    // injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so assigning the subclass field is the last step. A
    // mapper is requested from the provider on every injection rather than being cached here.
    supertypeInjector.injectMembers(instance);
    instance.newCustomersModelMapper = modelMapperProvider.get();
  }

  public static MembersInjector<NewCustomersPresenter> create(
      MembersInjector<BaseListPresenter<NewCustomersView, NewCustomerListModel>> supertypeInjector,
      Provider<NewCustomersModelMapper> modelMapperProvider) {
    return new NewCustomersPresenter_MembersInjector(supertypeInjector, modelMapperProvider);
  }
}
