/*
 * Dagger factory for MemberTimeExtendPresenter. Each get() pulls a context, user repository,
 * executor transformer and model mapper from their providers and passes them to the
 * package-private constructor. It then runs member injection on the new presenter. Being in the
 * presenter's package is what allows that constructor call. The factory keeps only the injector
 * and providers set at construction, with no state between calls.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;

import javax.inject.Provider;

public final class MemberTimeExtendPresenter_Factory implements Factory<MemberTimeExtendPresenter> {
  private final MembersInjector<MemberTimeExtendPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserDataRepository> userDataRepositoryProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  private final Provider<MemberTimeExtendModelMapper> modelMapperProvider;

  public MemberTimeExtendPresenter_Factory(
      MembersInjector<MemberTimeExtendPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberTimeExtendModelMapper> modelMapperProvider) {
    // With assertions disabled at runtime these checks do nothing, and the arguments are stored
    // unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public MemberTimeExtendPresenter get() {
    // Provider values are passed in the constructor's parameter order. Because each parameter has
    // a distinct type, a swapped pair would not compile.
    MemberTimeExtendPresenter instance =
        new MemberTimeExtendPresenter(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            transformerProvider.get(),
            modelMapperProvider.get());
    // Injection follows construction, so injected members are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberTimeExtendPresenter> create(
      MembersInjector<MemberTimeExtendPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberTimeExtendModelMapper> modelMapperProvider) {
    // Static creator, equivalent to calling the public constructor.
    return new MemberTimeExtendPresenter_Factory(
        membersInjector,
        contextProvider,
        userDataRepositoryProvider,
        transformerProvider,
        modelMapperProvider);
  }
}
