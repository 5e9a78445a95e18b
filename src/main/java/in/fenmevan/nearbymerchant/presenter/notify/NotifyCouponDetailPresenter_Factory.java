/*
 * Builds NotifyCouponDetailPresenter instances for Dagger. It constructs each one from the
 * context, repo and transformer providers, then applies the members injector.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

public final class NotifyCouponDetailPresenter_Factory
    implements Factory<NotifyCouponDetailPresenter> {
  private final MembersInjector<NotifyCouponDetailPresenter>
      notifyCouponDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NotifyCouponDetailPresenter_Factory(
      MembersInjector<NotifyCouponDetailPresenter> notifyCouponDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks take effect only when JVM assertions are enabled.
    assert notifyCouponDetailPresenterMembersInjector != null;
    this.notifyCouponDetailPresenterMembersInjector =
        notifyCouponDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  /**
   * Each call takes fresh values from the providers and returns a new presenter. Member injection
   * runs only after the constructor has finished.
   */
  @Override
  public NotifyCouponDetailPresenter get() {
    NotifyCouponDetailPresenter presenter =
        new NotifyCouponDetailPresenter(
            contextProvider.get(), repoProvider.get(), transformerProvider.get());
    notifyCouponDetailPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * A static entry point that wraps the given injector and providers in a new factory.
   */
  public static Factory<NotifyCouponDetailPresenter> create(
      MembersInjector<NotifyCouponDetailPresenter> notifyCouponDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new NotifyCouponDetailPresenter_Factory(
        notifyCouponDetailPresenterMembersInjector,
        contextProvider,
        repoProvider,
        transformerProvider);
  }
}
