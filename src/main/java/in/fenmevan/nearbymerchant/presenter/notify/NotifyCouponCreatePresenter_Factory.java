/*
 * Builds NotifyCouponCreatePresenter instances for Dagger. It constructs each one from the
 * context, repo and transformer providers, then runs the members injector on it.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

public final class NotifyCouponCreatePresenter_Factory implements Factory<NotifyCouponCreatePresenter> {
  private final MembersInjector<NotifyCouponCreatePresenter>
      notifyCouponCreatePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NotifyCouponCreatePresenter_Factory(
      MembersInjector<NotifyCouponCreatePresenter> notifyCouponCreatePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These asserts only check for null when JVM assertions are enabled; otherwise a null provider
    // is stored and fails later in get().
    assert notifyCouponCreatePresenterMembersInjector != null;
    this.notifyCouponCreatePresenterMembersInjector =
        notifyCouponCreatePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  /**
   * Each call asks every provider again and builds a new presenter. Member injection runs after
   * construction, so injected members are set on a fully constructed object.
   */
  @Override
  public NotifyCouponCreatePresenter get() {
    NotifyCouponCreatePresenter presenter =
        new NotifyCouponCreatePresenter(
            contextProvider.get(), repoProvider.get(), transformerProvider.get());
    notifyCouponCreatePresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * A static entry point that simply wraps the four dependencies in a new factory.
   */
  public static Factory<NotifyCouponCreatePresenter> create(
      MembersInjector<NotifyCouponCreatePresenter> notifyCouponCreatePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new NotifyCouponCreatePresenter_Factory(
        notifyCouponCreatePresenterMembersInjector,
        contextProvider,
        repoProvider,
        transformerProvider);
  }
}
