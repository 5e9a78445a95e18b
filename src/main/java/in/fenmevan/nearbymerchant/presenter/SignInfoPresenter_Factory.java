/*
 * Builds SignInfoPresenter instances. It holds providers for the context, pay repository, model
 * mapper, executor transformer and shared-preference manager. Each get() reads all five, calls the
 * presenter constructor in that parameter order, and then runs the members injector on the result.
 * The static create method is a shorthand for the constructor that returns the Factory interface.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;

import javax.inject.Provider;

public final class SignInfoPresenter_Factory implements Factory<SignInfoPresenter> {
  private final MembersInjector<SignInfoPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payRepositoryProvider;

  private final Provider<SignInfoModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<SpManager> spManagerProvider;

  public SignInfoPresenter_Factory(
      MembersInjector<SignInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<SignInfoModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpManager> spManagerProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise nulls are
    // accepted and fail on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public SignInfoPresenter get() {
    // The argument order must follow the SignInfoPresenter constructor, with context first and
    // spManager last.
    SignInfoPresenter instance =
        new SignInfoPresenter(
            contextProvider.get(),
            payRepositoryProvider.get(),
            mapperProvider.get(),
            transformerProvider.get(),
            spManagerProvider.get());
    // Member injection happens after construction, so the presenter's injected fields are still
    // unset while its constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignInfoPresenter> create(
      MembersInjector<SignInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<SignInfoModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpManager> spManagerProvider) {
    return new SignInfoPresenter_Factory(
        membersInjector,
        contextProvider,
        payRepositoryProvider,
        mapperProvider,
        transformerProvider,
        spManagerProvider);
  }
}
