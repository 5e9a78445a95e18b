/*
 * Builds SpecialSaleListPresenter instances for Dagger. Each get call takes a context, repository
 * and mapper from the providers, passes them to the constructor, then runs the members injector on
 * the new instance.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;

import javax.inject.Provider;

public final class SpecialSaleListPresenter_Factory implements Factory<SpecialSaleListPresenter> {
  private final MembersInjector<SpecialSaleListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private final Provider<SpecialSaleModelMapper> modelMapperProvider;

  public SpecialSaleListPresenter_Factory(
      MembersInjector<SpecialSaleListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<SpecialSaleModelMapper> modelMapperProvider) {
    // These assertions only run when assertions are enabled. Otherwise a null provider is stored
    // and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberNotifyRepoProvider != null;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public SpecialSaleListPresenter get() {
    SpecialSaleListPresenter instance =
        new SpecialSaleListPresenter(
            contextProvider.get(), memberNotifyRepoProvider.get(), modelMapperProvider.get());
    // Member injection runs after the constructor, so injected fields are set on the built object
    // before it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static Factory<SpecialSaleListPresenter> create(
      MembersInjector<SpecialSaleListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<SpecialSaleModelMapper> modelMapperProvider) {
    return new SpecialSaleListPresenter_Factory(
        membersInjector, contextProvider, memberNotifyRepoProvider, modelMapperProvider);
  }
}
