/*
 * Builds MemberScanPresenter instances for Dagger. Each call to get() takes one value from each of
 * the three providers, passes them to the constructor, and then runs the members injector on the
 * new object before returning it. The injector and providers are fixed at construction and never
 * replaced, so the factory keeps no state between calls.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class MemberScanPresenter_Factory implements Factory<MemberScanPresenter> {
  private final MembersInjector<MemberScanPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public MemberScanPresenter_Factory(
      MembersInjector<MemberScanPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These checks run only when Java assertions are enabled at runtime. With assertions off, each
    // argument is stored unchanged.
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
  public MemberScanPresenter get() {
    // Arguments are taken in the constructor's order: context, repository, then executor
    // transformer. Each provider decides whether it hands back a shared or a new object.
    MemberScanPresenter instance =
        new MemberScanPresenter(
            contextProvider.get(),
            memberManagerDataRepoProvider.get(),
            executorTransformerProvider.get());
    // Member injection runs after construction, so injected members are still unset while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that gives the same result as the public constructor, typed as the Factory
   * interface.
   */
  public static Factory<MemberScanPresenter> create(
      MembersInjector<MemberScanPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new MemberScanPresenter_Factory(
        membersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);
  }
}
