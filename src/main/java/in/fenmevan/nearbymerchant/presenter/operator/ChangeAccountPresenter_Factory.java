/*
 * Builds ChangeAccountPresenter for Dagger. Each get() takes a value from every provider and
 * passes them to the @Inject constructor in its parameter order. It then lets the members injector
 * fill any injected fields on the new instance. Nothing is kept between calls, so each get()
 * returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;

import javax.inject.Provider;

public final class ChangeAccountPresenter_Factory implements Factory<ChangeAccountPresenter> {
  /**
   * Runs on each instance after construction, so field injection sees a fully built presenter.
   */
  private final MembersInjector<ChangeAccountPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<LoginLogicPresenter> loginPresenterProvider;

  private final Provider<OperatorDataRepo> operatorRepoProvider;

  private final Provider<OperatorModelMapper> operatorMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public ChangeAccountPresenter_Factory(
      MembersInjector<ChangeAccountPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<LoginLogicPresenter> loginPresenterProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<OperatorModelMapper> operatorMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts run only when the JVM enables assertions. Otherwise a null provider is stored
    // and only fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert operatorRepoProvider != null;
    this.operatorRepoProvider = operatorRepoProvider;
    assert operatorMapperProvider != null;
    this.operatorMapperProvider = operatorMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ChangeAccountPresenter get() {
    // Arguments follow the constructor's order, with the login presenter ahead of the operator
    // repository and the mapper ahead of the executor transformer.
    ChangeAccountPresenter instance =
        new ChangeAccountPresenter(
            contextProvider.get(),
            userRepoProvider.get(),
            loginPresenterProvider.get(),
            operatorRepoProvider.get(),
            operatorMapperProvider.get(),
            executorTransformerProvider.get());
    // Field injection comes after the constructor, so the constructor cannot rely on injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor, taking the providers in the same order.
   */
  public static Factory<ChangeAccountPresenter> create(
      MembersInjector<ChangeAccountPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<LoginLogicPresenter> loginPresenterProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<OperatorModelMapper> operatorMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new ChangeAccountPresenter_Factory(
        membersInjector,
        contextProvider,
        userRepoProvider,
        loginPresenterProvider,
        operatorRepoProvider,
        operatorMapperProvider,
        executorTransformerProvider);
  }
}
