/*
 * Fills the injected members of SpecialSaleEditFragment: the SpecialSaleCreateFragment members
 * first, through the parent injector, then editPresenter from its provider.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;

import javax.inject.Provider;

public final class SpecialSaleEditFragment_MembersInjector implements MembersInjector<SpecialSaleEditFragment> {
  private final MembersInjector<SpecialSaleCreateFragment> parentInjector;
  private final Provider<SpecialSaleEditPresenter> presenterProvider;

  public SpecialSaleEditFragment_MembersInjector(
      MembersInjector<SpecialSaleCreateFragment> parentInjector,
      Provider<SpecialSaleEditPresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, when it is used.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SpecialSaleEditFragment instance) {
    // Rejects a null target before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent first, so inherited fields are set before this class's own. Each call takes a fresh
    // get from the provider, and the provider's scope decides whether instances are shared.
    parentInjector.injectMembers(instance);
    instance.editPresenter = presenterProvider.get();
  }

  public static MembersInjector<SpecialSaleEditFragment> create(
      MembersInjector<SpecialSaleCreateFragment> parentInjector,
      Provider<SpecialSaleEditPresenter> presenterProvider) {
    return new SpecialSaleEditFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
