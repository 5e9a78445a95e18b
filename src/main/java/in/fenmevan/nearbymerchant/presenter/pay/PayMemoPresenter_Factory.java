/*
 * Creates PayMemoPresenter objects. Each get() takes a repository, an executor transformer and a
 * Context from their providers and builds a new presenter with them in constructor order. It then
 * applies the members injector to that presenter. create is a static shorthand for the
 * constructor.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

public final class PayMemoPresenter_Factory implements Factory<PayMemoPresenter> {
  private final MembersInjector<PayMemoPresenter> membersInjector;
  private final Provider<PayDataRepository> payDataRepositoryProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<Context> contextProvider;

  public PayMemoPresenter_Factory(
      MembersInjector<PayMemoPresenter> membersInjector,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<Context> contextProvider) {
    // Assertions run only when enabled in the JVM, so without them a null provider is accepted
    // here and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayMemoPresenter get() {
    PayMemoPresenter instance = new PayMemoPresenter(payDataRepositoryProvider.get(), executorTransformerProvider.get(), contextProvider.get());
    // Member injection works on the already built instance, after the constructor has received its
    // three arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayMemoPresenter> create(MembersInjector<PayMemoPresenter> membersInjector, Provider<PayDataRepository> payDataRepositoryProvider, Provider<ExecutorTransformer> executorTransformerProvider, Provider<Context> contextProvider) {
    return new PayMemoPresenter_Factory(membersInjector, payDataRepositoryProvider, executorTransformerProvider, contextProvider);
  }
}
