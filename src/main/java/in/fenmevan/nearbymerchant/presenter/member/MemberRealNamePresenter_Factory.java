/*
 * Creates MemberRealNamePresenter for Dagger. It reads a Context, a MemberManagerDataRepo and an
 * ExecutorTransformer from their providers, passes them to the constructor in that order, and then
 * runs the members injector on the result. create() is a static shorthand for the constructor, and
 * each get() builds a fresh presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class MemberRealNamePresenter_Factory implements Factory<MemberRealNamePresenter> {
  private final MembersInjector<MemberRealNamePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public MemberRealNamePresenter_Factory(
      MembersInjector<MemberRealNamePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // shows up later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public MemberRealNamePresenter get() {
    MemberRealNamePresenter instance =
        new MemberRealNamePresenter(
            contextProvider.get(), dataRepoProvider.get(), executorTransformerProvider.get());
    // Members are injected after the constructor returns, so any field-injected value is not yet
    // set while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberRealNamePresenter> create(
      MembersInjector<MemberRealNamePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new MemberRealNamePresenter_Factory(
        membersInjector, contextProvider, dataRepoProvider, executorTransformerProvider);
  }
}
