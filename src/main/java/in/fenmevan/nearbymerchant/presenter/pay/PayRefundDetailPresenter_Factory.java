/*
 * Builds PayRefundDetailPresenter for Dagger from four providers and a members injector. Each
 * get() call pulls a fresh value from every provider and constructs a new presenter, then runs
 * member injection on it before returning it. Nothing is cached, so every request yields a
 * separate presenter.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

public final class PayRefundDetailPresenter_Factory implements Factory<PayRefundDetailPresenter> {
  private final MembersInjector<PayRefundDetailPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<SpManager> spManagerProvider;
  private final Provider<PayDataRepository> payDataRepositoryProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public PayRefundDetailPresenter_Factory(
      MembersInjector<PayRefundDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These checks reject null providers only when Java assertions are enabled at run time;
    // otherwise a null is stored and fails later, on get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public PayRefundDetailPresenter get() {
    // Argument order must match the presenter constructor: context, preference manager,
    // repository, transformer.
    PayRefundDetailPresenter instance = new PayRefundDetailPresenter(
        contextProvider.get(),
        spManagerProvider.get(),
        payDataRepositoryProvider.get(),
        executorTransformerProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that just wraps the given injector and providers in a new factory, with the
   * same null checks.
   */
  public static Factory<PayRefundDetailPresenter> create(
      MembersInjector<PayRefundDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new PayRefundDetailPresenter_Factory(
        membersInjector, contextProvider, spManagerProvider, payDataRepositoryProvider, executorTransformerProvider);
  }
}
