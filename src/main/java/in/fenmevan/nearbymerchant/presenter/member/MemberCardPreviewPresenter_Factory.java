/*
 * Builds MemberCardPreviewPresenter instances for Dagger. Each get() takes a value from each of
 * the four providers and passes them to the @Inject constructor in its parameter order. The
 * members injector then fills any injected members on the new object. Every call returns a new
 * presenter and nothing is cached; the static create method only wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;

import javax.inject.Provider;

public final class MemberCardPreviewPresenter_Factory implements Factory<MemberCardPreviewPresenter> {
  private final MembersInjector<MemberCardPreviewPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MemberCardPreviewModeMapper> modeMapperProvider;
  private final Provider<MemberManagerDataRepo> memberRepoProvider;
  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberCardPreviewPresenter_Factory(MembersInjector<MemberCardPreviewPresenter> membersInjector, Provider<Context> contextProvider, Provider<MemberCardPreviewModeMapper> modeMapperProvider, Provider<MemberManagerDataRepo> memberRepoProvider, Provider<ExecutorTransformer> transformerProvider) {
    // These assert checks run only when the JVM has assertions enabled. Without them a null
    // provider is stored and only fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modeMapperProvider != null;
    this.modeMapperProvider = modeMapperProvider;
    assert memberRepoProvider != null;
    this.memberRepoProvider = memberRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberCardPreviewPresenter get() {
    MemberCardPreviewPresenter instance = new MemberCardPreviewPresenter(contextProvider.get(), modeMapperProvider.get(), memberRepoProvider.get(), transformerProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCardPreviewPresenter> create(MembersInjector<MemberCardPreviewPresenter> membersInjector, Provider<Context> contextProvider, Provider<MemberCardPreviewModeMapper> modeMapperProvider, Provider<MemberManagerDataRepo> memberRepoProvider, Provider<ExecutorTransformer> transformerProvider) {
    return new MemberCardPreviewPresenter_Factory(membersInjector, contextProvider, modeMapperProvider, memberRepoProvider, transformerProvider);
  }
}
