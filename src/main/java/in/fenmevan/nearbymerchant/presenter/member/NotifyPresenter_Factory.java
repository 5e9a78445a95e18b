/*
 * Dagger factory for NotifyPresenter. Each get() takes a context, notification repository, model
 * mapper and ServiceExpireTipPresenter from their providers. It builds the presenter through its
 * package-private constructor, then runs member injection. The provider decides whether the
 * expiry-tip presenter is new or shared, and NotifyPresenter later destroys the one it receives.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.notify.NotifyModelMapper;

import javax.inject.Provider;

public final class NotifyPresenter_Factory implements Factory<NotifyPresenter> {
  private final MembersInjector<NotifyPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MemberNotifyRepo> memberNotifyRepoProvider;
  private final Provider<NotifyModelMapper> notifyModelMapperProvider;
  private final Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  public NotifyPresenter_Factory(
      MembersInjector<NotifyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<NotifyModelMapper> notifyModelMapperProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    // These assertions take effect only when assertions are enabled at runtime. Otherwise null
    // arguments are stored unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberNotifyRepoProvider != null;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    assert notifyModelMapperProvider != null;
    this.notifyModelMapperProvider = notifyModelMapperProvider;
    assert serviceExpireTipPresenterProvider != null;
    this.serviceExpireTipPresenterProvider = serviceExpireTipPresenterProvider;
  }

  @Override
  public NotifyPresenter get() {
    // Arguments follow the constructor's order, with the expiry-tip presenter obtained last.
    NotifyPresenter instance =
        new NotifyPresenter(
            contextProvider.get(),
            memberNotifyRepoProvider.get(),
            notifyModelMapperProvider.get(),
            serviceExpireTipPresenterProvider.get());
    // Injection runs after the constructor, so injected members are still unset inside it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotifyPresenter> create(
      MembersInjector<NotifyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<NotifyModelMapper> notifyModelMapperProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    // Static creator, equivalent to the public constructor.
    return new NotifyPresenter_Factory(
        membersInjector,
        contextProvider,
        memberNotifyRepoProvider,
        notifyModelMapperProvider,
        serviceExpireTipPresenterProvider);
  }
}
