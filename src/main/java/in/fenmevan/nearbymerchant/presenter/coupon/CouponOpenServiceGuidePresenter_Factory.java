/*
 * Builds CouponOpenServiceGuidePresenter instances for the Dagger graph. Each get call takes one
 * value from each of the three constructor providers, constructs the presenter, and then lets the
 * members injector fill the remaining fields. The static create method simply wraps these four
 * dependencies.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class CouponOpenServiceGuidePresenter_Factory implements Factory<CouponOpenServiceGuidePresenter> {
  private final MembersInjector<CouponOpenServiceGuidePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public CouponOpenServiceGuidePresenter_Factory(
      MembersInjector<CouponOpenServiceGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // The asserts take effect only when assertions are enabled; otherwise a null slips through
    // until get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberManagerDataRepoProvider != null;
    this.memberManagerDataRepoProvider = memberManagerDataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public CouponOpenServiceGuidePresenter get() {
    // Each call builds a new presenter from fresh provider values, passed in constructor parameter
    // order.
    CouponOpenServiceGuidePresenter instance = new CouponOpenServiceGuidePresenter(
        contextProvider.get(), memberManagerDataRepoProvider.get(), executorTransformerProvider.get());
    // Field injection runs after the constructor, so injected fields cannot be used inside it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponOpenServiceGuidePresenter> create(
      MembersInjector<CouponOpenServiceGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new CouponOpenServiceGuidePresenter_Factory(membersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);
  }
}
