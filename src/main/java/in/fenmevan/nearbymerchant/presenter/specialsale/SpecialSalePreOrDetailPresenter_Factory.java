/*
 * Builds SpecialSalePreOrDetailPresenter instances for Dagger's dependency graph. The constructor
 * stores one members injector and five providers. Each get() call asks every provider for a value
 * and passes the five values to the presenter constructor. It then runs member injection on the
 * new object before returning it. The static create method only wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import javax.inject.Provider;

public final class SpecialSalePreOrDetailPresenter_Factory implements Factory<SpecialSalePreOrDetailPresenter> {
  private final MembersInjector<SpecialSalePreOrDetailPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MemberNotifyRepo> memberNotifyRepoProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<SpecialSaleModelMapper> modelMapperProvider;
  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public SpecialSalePreOrDetailPresenter_Factory(
      MembersInjector<SpecialSalePreOrDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpecialSaleModelMapper> modelMapperProvider,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored as given and only surfaces when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberNotifyRepoProvider != null;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public SpecialSalePreOrDetailPresenter get() {
    // Providers are queried once per get() call, in constructor-parameter order, so each
    // provider's own scoping decides whether this presenter shares a dependency instance with
    // other consumers.
    SpecialSalePreOrDetailPresenter instance =
        new SpecialSalePreOrDetailPresenter(
            contextProvider.get(),
            memberNotifyRepoProvider.get(),
            executorTransformerProvider.get(),
            modelMapperProvider.get(),
            stateChangeListenerManagerProvider.get());
    // Member injection runs after construction, so injected fields and methods are not yet set
    // while the presenter's constructor body executes; without this call they would stay unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that builds the factory; it goes through the constructor, so the same null
   * asserts apply.
   */
  public static Factory<SpecialSalePreOrDetailPresenter> create(
      MembersInjector<SpecialSalePreOrDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpecialSaleModelMapper> modelMapperProvider,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new SpecialSalePreOrDetailPresenter_Factory(
        membersInjector,
        contextProvider,
        memberNotifyRepoProvider,
        executorTransformerProvider,
        modelMapperProvider,
        stateChangeListenerManagerProvider);
  }
}
