/*
 * Dagger factory for MemberExchangePresenter. get passes context, repository and transformer to
 * the constructor, in that order. It then runs the members injector, which reassigns the
 * repository field and sets the mapper. Each get call yields a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class MemberExchangePresenter_Factory implements Factory<MemberExchangePresenter> {
  private final MembersInjector<MemberExchangePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MemberManagerDataRepo> dataRepoProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public MemberExchangePresenter_Factory(
      MembersInjector<MemberExchangePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // The asserts only run when JVM assertions are enabled. Otherwise a null provider is accepted
    // here and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public MemberExchangePresenter get() {
    // The repository obtained here is later replaced by the value from the members injector's own
    // repository provider.
    MemberExchangePresenter instance =
        new MemberExchangePresenter(
            contextProvider.get(), dataRepoProvider.get(), executorTransformerProvider.get());
    // The mapper reaches the presenter only through this member injection, not through the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that simply forwards its arguments to the constructor.
   */
  public static Factory<MemberExchangePresenter> create(
      MembersInjector<MemberExchangePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new MemberExchangePresenter_Factory(
        membersInjector, contextProvider, dataRepoProvider, executorTransformerProvider);
  }
}
