/*
 * Dagger factory for SpecialSaleCreatePresenter: get() calls the injectable constructor with the
 * context, repository and executor transformer from their providers, then lets the members
 * injector fill in any injected members.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

public final class SpecialSaleCreatePresenter_Factory implements Factory<SpecialSaleCreatePresenter> {
  /**
   * Applied after construction, to inject members that the constructor does not take.
   */
  private final MembersInjector<SpecialSaleCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public SpecialSaleCreatePresenter_Factory(
      MembersInjector<SpecialSaleCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SpecialSaleCreatePresenter get() {
    // Each call asks every provider again and returns a new presenter; whether the providers reuse
    // their instances depends on how those are bound.
    SpecialSaleCreatePresenter instance =
        new SpecialSaleCreatePresenter(
            contextProvider.get(), repoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<SpecialSaleCreatePresenter> create(
      MembersInjector<SpecialSaleCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new SpecialSaleCreatePresenter_Factory(
        membersInjector, contextProvider, repoProvider, transformerProvider);
  }
}
