/*
 * Creates OpDetailPresenter for Dagger. Each get() takes a value from all five providers and calls
 * the @Inject constructor with them. It then applies the members injector to the new instance. The
 * static create method only wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.QrcodeJointPresenter;

import javax.inject.Provider;

public final class OpDetailPresenter_Factory implements Factory<OpDetailPresenter> {
  private final MembersInjector<OpDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<OperatorDataRepo> operatorRepoProvider;

  private final Provider<QrcodeJointPresenter> qrcodePresenterProvider;

  public OpDetailPresenter_Factory(
      MembersInjector<OpDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<QrcodeJointPresenter> qrcodePresenterProvider) {
    // The asserts check the providers only when assertions are enabled at run time. Otherwise a
    // null provider is stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert operatorRepoProvider != null;
    this.operatorRepoProvider = operatorRepoProvider;
    assert qrcodePresenterProvider != null;
    this.qrcodePresenterProvider = qrcodePresenterProvider;
  }

  @Override
  public OpDetailPresenter get() {
    // Argument order follows the constructor, which takes the executor transformer before the
    // operator repository and the QR presenter last.
    OpDetailPresenter instance =
        new OpDetailPresenter(
            contextProvider.get(),
            userRepoProvider.get(),
            executorTransformerProvider.get(),
            operatorRepoProvider.get(),
            qrcodePresenterProvider.get());
    // Field injection runs after construction, so injected fields are set before the instance is
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OpDetailPresenter> create(
      MembersInjector<OpDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<QrcodeJointPresenter> qrcodePresenterProvider) {
    return new OpDetailPresenter_Factory(
        membersInjector,
        contextProvider,
        userRepoProvider,
        executorTransformerProvider,
        operatorRepoProvider,
        qrcodePresenterProvider);
  }
}
