/*
 * Supplies MemberRightPrePresenter instances for Dagger. It reads the context, repository and
 * transformer providers, calls the package-private constructor, then runs member injection. A new
 * presenter is built on each get().
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class MemberRightPrePresenter_Factory
    implements Factory<MemberRightPrePresenter> {
  private final MembersInjector<MemberRightPrePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberRightPrePresenter_Factory(
      MembersInjector<MemberRightPrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberRightPrePresenter get() {
    // Provider order follows the constructor: context, repository, transformer.
    MemberRightPrePresenter instance =
        new MemberRightPrePresenter(
            contextProvider.get(), repoProvider.get(), transformerProvider.get());
    // Member injection follows construction, so injected members are absent while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that forwards its four arguments unchanged.
   */
  public static Factory<MemberRightPrePresenter> create(
      MembersInjector<MemberRightPrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberRightPrePresenter_Factory(
        membersInjector, contextProvider, repoProvider, transformerProvider);
  }
}
