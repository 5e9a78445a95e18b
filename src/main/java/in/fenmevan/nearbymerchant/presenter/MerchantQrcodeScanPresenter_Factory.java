/*
 * Builds a MerchantQrcodeScanPresenter for dependency injection. Each get call takes the context,
 * executor transformer and repository from their providers, then runs the members injector on the
 * new instance. create wraps the constructor, and the asserts check for null only when Java
 * assertions are enabled.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class MerchantQrcodeScanPresenter_Factory implements Factory<MerchantQrcodeScanPresenter> {
  private final MembersInjector<MerchantQrcodeScanPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public MerchantQrcodeScanPresenter_Factory(
      MembersInjector<MerchantQrcodeScanPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Without assertions enabled, a null argument is stored and fails only when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public MerchantQrcodeScanPresenter get() {
    // The providers are read on every call, so each get returns a new presenter, built in
    // constructor parameter order.
    MerchantQrcodeScanPresenter instance =
        new MerchantQrcodeScanPresenter(
            contextProvider.get(), executorTransformerProvider.get(), userDataRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MerchantQrcodeScanPresenter> create(
      MembersInjector<MerchantQrcodeScanPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Returns a new factory holding the same four arguments.
    return new MerchantQrcodeScanPresenter_Factory(
        membersInjector, contextProvider, executorTransformerProvider, userDataRepositoryProvider);
  }
}
