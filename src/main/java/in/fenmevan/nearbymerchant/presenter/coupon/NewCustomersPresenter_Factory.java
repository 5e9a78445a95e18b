/*
 * Builds NewCustomersPresenter instances for Dagger. Each get() passes the current Context and
 * CouponActivityDataRepo from their providers to the constructor, then hands the new object to the
 * members injector so that field injection happens after construction.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

import javax.inject.Provider;

public final class NewCustomersPresenter_Factory implements Factory<NewCustomersPresenter> {
  private final MembersInjector<NewCustomersPresenter> newCustomersPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<CouponActivityDataRepo> repoProvider;

  public NewCustomersPresenter_Factory(
      MembersInjector<NewCustomersPresenter> newCustomersPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> repoProvider) {
    // These asserts reject null collaborators only when assertions are enabled; the references are
    // stored unchanged and are not checked again in get().
    assert newCustomersPresenterMembersInjector != null;
    this.newCustomersPresenterMembersInjector = newCustomersPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewCustomersPresenter get() {
    NewCustomersPresenter presenter =
        new NewCustomersPresenter(contextProvider.get(), repoProvider.get());
    // Field injection runs only after the constructor returns, so fields set by the injector are
    // still unset inside the constructor. Every call yields a new presenter and asks each provider
    // once.
    newCustomersPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NewCustomersPresenter> create(
      MembersInjector<NewCustomersPresenter> newCustomersPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> repoProvider) {
    return new NewCustomersPresenter_Factory(
        newCustomersPresenterMembersInjector, contextProvider, repoProvider);
  }
}
