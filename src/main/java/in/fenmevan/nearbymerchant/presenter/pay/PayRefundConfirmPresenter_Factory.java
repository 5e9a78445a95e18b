/*
 * Creates PayRefundConfirmPresenter objects. Each get() pulls a payment repository, a user
 * repository, an executor transformer, an app config cache and a Context from their providers. It
 * passes them to the presenter constructor in that order and then runs the members injector on the
 * result. The constructor only stores the providers, and create is a static alternative to it.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;

import javax.inject.Provider;

public final class PayRefundConfirmPresenter_Factory implements Factory<PayRefundConfirmPresenter> {
  private final MembersInjector<PayRefundConfirmPresenter> membersInjector;
  private final Provider<PayDataRepository> payDataRepositoryProvider;
  private final Provider<UserDataRepository> userDataRepositoryProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;
  private final Provider<Context> contextProvider;

  public PayRefundConfirmPresenter_Factory(
      MembersInjector<PayRefundConfirmPresenter> membersInjector,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<Context> contextProvider) {
    // Each assertion guards one provider, but only when the JVM runs with assertions enabled;
    // otherwise nulls are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert appConfigModelCacheProvider != null;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayRefundConfirmPresenter get() {
    // The presenter constructor reads UserCache and the management password flag through this
    // Context. Since every get() builds a new presenter, each one takes a fresh reading of that
    // flag.
    PayRefundConfirmPresenter instance = new PayRefundConfirmPresenter(payDataRepositoryProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get(), appConfigModelCacheProvider.get(), contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Builds a new factory on each call rather than reusing one.
   */
  public static Factory<PayRefundConfirmPresenter> create(MembersInjector<PayRefundConfirmPresenter> membersInjector, Provider<PayDataRepository> payDataRepositoryProvider, Provider<UserDataRepository> userDataRepositoryProvider, Provider<ExecutorTransformer> executorTransformerProvider, Provider<AppConfigModelCache> appConfigModelCacheProvider, Provider<Context> contextProvider) {
    return new PayRefundConfirmPresenter_Factory(membersInjector, payDataRepositoryProvider, userDataRepositoryProvider, executorTransformerProvider, appConfigModelCacheProvider, contextProvider);
  }
}
