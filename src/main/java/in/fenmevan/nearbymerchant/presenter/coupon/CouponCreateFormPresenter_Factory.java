/*
 * Supplies CouponCreateFormPresenter instances for dependency injection. get builds each presenter
 * from the context provider, then runs the members injector so injected and base-class members are
 * filled after the constructor has run. The asserts check both dependencies only when Java
 * assertions are enabled, and the static create wraps the same two dependencies in a new factory.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponCreateFormPresenter_Factory
        implements Factory<CouponCreateFormPresenter> {
    private final MembersInjector<CouponCreateFormPresenter>
            couponCreateFormPresenterMembersInjector;

    private final Provider<Context> contextProvider;

    public CouponCreateFormPresenter_Factory(
            MembersInjector<CouponCreateFormPresenter> couponCreateFormPresenterMembersInjector,
            Provider<Context> contextProvider) {
        assert couponCreateFormPresenterMembersInjector != null;
        this.couponCreateFormPresenterMembersInjector = couponCreateFormPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CouponCreateFormPresenter get() {
        CouponCreateFormPresenter presenter = new CouponCreateFormPresenter(contextProvider.get());
        // Injection follows construction, so the constructor cannot rely on any injected field.
        couponCreateFormPresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<CouponCreateFormPresenter> create(
            MembersInjector<CouponCreateFormPresenter> couponCreateFormPresenterMembersInjector,
            Provider<Context> contextProvider) {
        return new CouponCreateFormPresenter_Factory(
                couponCreateFormPresenterMembersInjector, contextProvider);
    }
}
