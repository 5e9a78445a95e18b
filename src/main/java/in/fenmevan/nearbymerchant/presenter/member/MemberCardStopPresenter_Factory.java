/*
 * Builds MemberCardStopPresenter instances for Dagger. get() takes one value from each provider
 * per call and passes them to the package-private constructor in the order context, repository,
 * transformer, mapper. It then runs the members injector on the new instance, so every call yields
 * a separate presenter. This factory's constructor takes its providers in a different order from
 * the presenter's parameters, which matters when calling create directly.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;

import javax.inject.Provider;

public final class MemberCardStopPresenter_Factory implements Factory<MemberCardStopPresenter> {
  private final MembersInjector<MemberCardStopPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MemberManagerDataRepo> memberRepoProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  private final Provider<MemberCardStopModelMapper> modelMapperProvider;

  public MemberCardStopPresenter_Factory(MembersInjector<MemberCardStopPresenter> membersInjector, Provider<Context> contextProvider, Provider<MemberManagerDataRepo> memberRepoProvider, Provider<ExecutorTransformer> transformerProvider, Provider<MemberCardStopModelMapper> modelMapperProvider) {
    // These null checks hold only with JVM assertions enabled. Without them a null provider
    // surfaces later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberRepoProvider != null;
    this.memberRepoProvider = memberRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public MemberCardStopPresenter get() {
    MemberCardStopPresenter instance = new MemberCardStopPresenter(contextProvider.get(), memberRepoProvider.get(), transformerProvider.get(), modelMapperProvider.get());
    // Injected members are applied only after the constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCardStopPresenter> create(MembersInjector<MemberCardStopPresenter> membersInjector, Provider<Context> contextProvider, Provider<MemberManagerDataRepo> memberRepoProvider, Provider<ExecutorTransformer> transformerProvider, Provider<MemberCardStopModelMapper> modelMapperProvider) {
    return new MemberCardStopPresenter_Factory(membersInjector, contextProvider, memberRepoProvider, transformerProvider, modelMapperProvider);
  }
}
