/*
 * Creates ShopDetailPresenter instances for Dagger, holding one provider per constructor argument
 * plus a members injector. Each get() asks every provider for a value, calls the injected
 * constructor with those values in declared order (context, repository, executor transformer,
 * mapper, QR code helper), and then runs member injection on the result. Whether the dependencies
 * are shared or new per call depends on the providers passed in. The presenter itself is new every
 * time.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.QrcodeJointPresenter;

import javax.inject.Provider;

public final class ShopDetailPresenter_Factory implements Factory<ShopDetailPresenter> {
  private final MembersInjector<ShopDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<ShopModelMapper> shopModelMapperProvider;

  private final Provider<QrcodeJointPresenter> qrcodeJointPresenterProvider;

  /**
   * These null checks run only when Java assertions are enabled; otherwise a null provider
   * surfaces as a NullPointerException inside get().
   */
  public ShopDetailPresenter_Factory(
      MembersInjector<ShopDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ShopModelMapper> shopModelMapperProvider,
      Provider<QrcodeJointPresenter> qrcodeJointPresenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert shopModelMapperProvider != null;
    this.shopModelMapperProvider = shopModelMapperProvider;
    assert qrcodeJointPresenterProvider != null;
    this.qrcodeJointPresenterProvider = qrcodeJointPresenterProvider;
  }

  @Override
  public ShopDetailPresenter get() {
    // Each provider is called once per presenter, in argument order.
    ShopDetailPresenter presenter =
        new ShopDetailPresenter(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            executorTransformerProvider.get(),
            shopModelMapperProvider.get(),
            qrcodeJointPresenterProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that does the same as calling the constructor, taking the same injector and
   * providers.
   */
  public static Factory<ShopDetailPresenter> create(
      MembersInjector<ShopDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ShopModelMapper> shopModelMapperProvider,
      Provider<QrcodeJointPresenter> qrcodeJointPresenterProvider) {
    return new ShopDetailPresenter_Factory(
        membersInjector,
        contextProvider,
        userDataRepositoryProvider,
        executorTransformerProvider,
        shopModelMapperProvider,
        qrcodeJointPresenterProvider);
  }
}
