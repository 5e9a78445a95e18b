/*
 * Builds MemberCheapCodePresenter instances for Dagger. Each get() takes one value from each
 * provider in turn and passes them to the package-private constructor in the order context,
 * transformer, repository. It then applies member injection, so each call returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class MemberCheapCodePresenter_Factory implements Factory<MemberCheapCodePresenter> {
  private final MembersInjector<MemberCheapCodePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  private final Provider<MemberManagerDataRepo> memberRepoProvider;

  public MemberCheapCodePresenter_Factory(MembersInjector<MemberCheapCodePresenter> membersInjector, Provider<Context> contextProvider, Provider<ExecutorTransformer> transformerProvider, Provider<MemberManagerDataRepo> memberRepoProvider) {
    // These asserts act only when JVM assertions are enabled. Otherwise a null provider is
    // accepted and fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert memberRepoProvider != null;
    this.memberRepoProvider = memberRepoProvider;
  }

  @Override
  public MemberCheapCodePresenter get() {
    MemberCheapCodePresenter instance = new MemberCheapCodePresenter(contextProvider.get(), transformerProvider.get(), memberRepoProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCheapCodePresenter> create(MembersInjector<MemberCheapCodePresenter> membersInjector, Provider<Context> contextProvider, Provider<ExecutorTransformer> transformerProvider, Provider<MemberManagerDataRepo> memberRepoProvider) {
    return new MemberCheapCodePresenter_Factory(membersInjector, contextProvider, transformerProvider, memberRepoProvider);
  }
}
