/*
 * Dagger factory that builds a new MemberDetailPresenter on each get call. get reads the context,
 * executor transformer, repository and model mapper from their providers in that order and passes
 * them to the constructor. It then runs the members injector on the new instance before returning
 * it.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;

import javax.inject.Provider;

public final class MemberDetailPresenter_Factory implements Factory<MemberDetailPresenter> {
  private final MembersInjector<MemberDetailPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<MemberManagerDataRepo> dataRepoProvider;
  private final Provider<MemberModelMapper> modelMapperProvider;

  /**
   * The asserts only run when JVM assertions are enabled. Without them, a null provider is stored
   * and only fails later, when get dereferences it.
   */
  public MemberDetailPresenter_Factory(
      MembersInjector<MemberDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberModelMapper> modelMapperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public MemberDetailPresenter get() {
    // The provider values are passed in the same order as the constructor's parameters: context,
    // transformer, repository, mapper.
    MemberDetailPresenter instance =
        new MemberDetailPresenter(
            contextProvider.get(),
            executorTransformerProvider.get(),
            dataRepoProvider.get(),
            modelMapperProvider.get());
    // Member injection runs after construction, so any injected fields are assigned on top of what
    // the constructor set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments in
   * the same order.
   */
  public static Factory<MemberDetailPresenter> create(
      MembersInjector<MemberDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberModelMapper> modelMapperProvider) {
    return new MemberDetailPresenter_Factory(
        membersInjector,
        contextProvider,
        executorTransformerProvider,
        dataRepoProvider,
        modelMapperProvider);
  }
}
