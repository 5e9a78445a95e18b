/*
 * Builds MemberPayPresenter instances for dagger. get() takes one value from each of the four
 * providers and passes them to the constructor as context, repo, service mapper and transformer.
 * It then lets membersInjector fill injected members on the new object. Every get() builds a new
 * presenter, and create is a static shortcut to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;

import javax.inject.Provider;

public final class MemberPayPresenter_Factory implements Factory<MemberPayPresenter> {
  private final MembersInjector<MemberPayPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> repoProvider;

  private final Provider<MemberServiceMapper> serviceMapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberPayPresenter_Factory(
      MembersInjector<MemberPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberServiceMapper> serviceMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert serviceMapperProvider != null;
    this.serviceMapperProvider = serviceMapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberPayPresenter get() {
    MemberPayPresenter instance =
        new MemberPayPresenter(
            contextProvider.get(),
            repoProvider.get(),
            serviceMapperProvider.get(),
            transformerProvider.get());
    // Member injection runs after construction, so the constructor cannot see values injected this
    // way.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberPayPresenter> create(
      MembersInjector<MemberPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberServiceMapper> serviceMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberPayPresenter_Factory(
        membersInjector, contextProvider, repoProvider, serviceMapperProvider, transformerProvider);
  }
}
