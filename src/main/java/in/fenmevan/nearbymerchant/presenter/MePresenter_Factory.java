/*
 * Builds a MePresenter for dependency injection. Each get call pulls one value from every provider
 * and passes them to the constructor in its parameter order. It then runs the members injector on
 * the new instance. The static create method wraps the constructor, and the asserts reject null
 * arguments only when Java assertions are enabled.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<MePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<MeTabMapper> meTabMapperProvider;

  public MePresenter_Factory(
      MembersInjector<MePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<MeTabMapper> meTabMapperProvider) {
    // Asserts run only when assertions are enabled. Without them, a null provider fails later, on
    // the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert memberTimeExtendModelMapperProvider != null;
    this.memberTimeExtendModelMapperProvider = memberTimeExtendModelMapperProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert meTabMapperProvider != null;
    this.meTabMapperProvider = meTabMapperProvider;
  }

  @Override
  public MePresenter get() {
    // Argument order must match MePresenter's constructor: context, preferences manager, executor
    // transformer, member mapper, repository, tab mapper. The providers are read on every call, so
    // each get builds a new presenter.
    MePresenter instance =
        new MePresenter(
            contextProvider.get(),
            spManagerProvider.get(),
            executorTransformerProvider.get(),
            memberTimeExtendModelMapperProvider.get(),
            userDataRepositoryProvider.get(),
            meTabMapperProvider.get());
    // Member injection runs on the fully constructed instance, before it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns a new factory over the same seven arguments.
   */
  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<MeTabMapper> meTabMapperProvider) {
    return new MePresenter_Factory(
        membersInjector,
        contextProvider,
        spManagerProvider,
        executorTransformerProvider,
        memberTimeExtendModelMapperProvider,
        userDataRepositoryProvider,
        meTabMapperProvider);
  }
}
