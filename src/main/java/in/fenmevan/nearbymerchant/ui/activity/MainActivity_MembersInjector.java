/*
 * Dagger members injector for MainActivity: it first runs the ComponentBaseActivity injector on
 * the instance, then sets merchantEnvironment from its provider. create is a static factory for a
 * new injector.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<ComponentBaseActivity> parentInjector;
  private final Provider<MerchantEnvironment> merchantEnvironmentProvider;

  public MainActivity_MembersInjector(
      MembersInjector<ComponentBaseActivity> parentInjector,
      Provider<MerchantEnvironment> merchantEnvironmentProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later when used.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert merchantEnvironmentProvider != null;
    this.merchantEnvironmentProvider = merchantEnvironmentProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails at once with an explicit message, before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields go first, so the base-class members are ready before this subclass's field is
    // set.
    parentInjector.injectMembers(instance);
    instance.merchantEnvironment = merchantEnvironmentProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<ComponentBaseActivity> parentInjector,
      Provider<MerchantEnvironment> merchantEnvironmentProvider) {
    return new MainActivity_MembersInjector(parentInjector, merchantEnvironmentProvider);
  }
}
