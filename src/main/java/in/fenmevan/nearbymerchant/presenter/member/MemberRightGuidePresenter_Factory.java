/*
 * Creates MemberRightGuidePresenter objects for Dagger. get() reads the context, repository,
 * mapper and transformer providers in that order, passes them to the package-private constructor,
 * then applies member injection to the result. Each get() constructs a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;

import javax.inject.Provider;

public final class MemberRightGuidePresenter_Factory
    implements Factory<MemberRightGuidePresenter> {
  private final MembersInjector<MemberRightGuidePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> repoProvider;

  private final Provider<MemberModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberRightGuidePresenter_Factory(
      MembersInjector<MemberRightGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberRightGuidePresenter get() {
    // Argument order must match the constructor, which takes the repository and mapper before the
    // transformer, unlike the detail presenter's factory.
    MemberRightGuidePresenter instance =
        new MemberRightGuidePresenter(
            contextProvider.get(),
            repoProvider.get(),
            mapperProvider.get(),
            transformerProvider.get());
    // Fields injected here are set after the constructor returns, so they cannot be used inside
    // it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience entry point that forwards all five arguments to the constructor.
   */
  public static Factory<MemberRightGuidePresenter> create(
      MembersInjector<MemberRightGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberRightGuidePresenter_Factory(
        membersInjector, contextProvider, repoProvider, mapperProvider, transformerProvider);
  }
}
