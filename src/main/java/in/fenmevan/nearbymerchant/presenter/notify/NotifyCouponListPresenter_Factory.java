/*
 * Builds NotifyCouponListPresenter instances for Dagger. It passes the context, repo, list model
 * mapper, transformer and a ServiceExpireTipPresenter from their providers to the constructor,
 * then runs the members injector on the result.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyListModelMapper;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;

import javax.inject.Provider;

public final class NotifyCouponListPresenter_Factory
    implements Factory<NotifyCouponListPresenter> {
  /**
   * Runs after construction to set any injectable members on the new presenter.
   */
  private final MembersInjector<NotifyCouponListPresenter> notifyCouponListPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<CouponNotifyListModelMapper> listModelMapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  /**
   * The constructor receives a new ServiceExpireTipPresenter from this provider; whether it is
   * shared depends on the provider's binding.
   */
  private final Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  public NotifyCouponListPresenter_Factory(
      MembersInjector<NotifyCouponListPresenter> notifyCouponListPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<CouponNotifyListModelMapper> listModelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    // These null checks take effect only when JVM assertions are enabled; otherwise a null
    // provider shows up later in get().
    assert notifyCouponListPresenterMembersInjector != null;
    this.notifyCouponListPresenterMembersInjector = notifyCouponListPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert listModelMapperProvider != null;
    this.listModelMapperProvider = listModelMapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert serviceExpireTipPresenterProvider != null;
    this.serviceExpireTipPresenterProvider = serviceExpireTipPresenterProvider;
  }

  /**
   * Each call takes a value from every provider and builds a new presenter. Injection then runs on
   * it, so the presenter's create, initData and destroy order is left to the caller.
   */
  @Override
  public NotifyCouponListPresenter get() {
    NotifyCouponListPresenter presenter =
        new NotifyCouponListPresenter(
            contextProvider.get(),
            repoProvider.get(),
            listModelMapperProvider.get(),
            transformerProvider.get(),
            serviceExpireTipPresenterProvider.get());
    notifyCouponListPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * A static entry point that wraps the injector and the five providers in a new factory.
   */
  public static Factory<NotifyCouponListPresenter> create(
      MembersInjector<NotifyCouponListPresenter> notifyCouponListPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<CouponNotifyListModelMapper> listModelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    return new NotifyCouponListPresenter_Factory(
        notifyCouponListPresenterMembersInjector,
        contextProvider,
        repoProvider,
        listModelMapperProvider,
        transformerProvider,
        serviceExpireTipPresenterProvider);
  }
}
