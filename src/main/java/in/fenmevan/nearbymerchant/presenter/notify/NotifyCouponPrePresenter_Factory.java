/*
 * Dagger Factory that builds a NotifyCouponPrePresenter. Each get call pulls a Context, a
 * MemberNotifyRepo and an ExecutorTransformer from its providers and passes them to the
 * constructor. It then lets the members injector fill any injected members on the new instance.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

public final class NotifyCouponPrePresenter_Factory implements Factory<NotifyCouponPrePresenter> {
  private final MembersInjector<NotifyCouponPrePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public NotifyCouponPrePresenter_Factory(
      MembersInjector<NotifyCouponPrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberNotifyRepoProvider != null;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public NotifyCouponPrePresenter get() {
    // A new presenter is built on every call; nothing is cached here.
    NotifyCouponPrePresenter instance =
        new NotifyCouponPrePresenter(
            contextProvider.get(), memberNotifyRepoProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same four arguments.
   */
  public static Factory<NotifyCouponPrePresenter> create(
      MembersInjector<NotifyCouponPrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new NotifyCouponPrePresenter_Factory(
        membersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider);
  }
}
