/*
 * Supplies CouponCreatePresenter instances for dependency injection. get pulls a Context and a
 * CouponActivityDataRepo from their providers for each presenter and builds it. It then runs the
 * members injector, which sets fields such as the template mapper that the constructor does not
 * take. The asserts reject null dependencies only when Java assertions are enabled, and the static
 * create wraps the three dependencies in a new factory.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

import javax.inject.Provider;

public final class CouponCreatePresenter_Factory
        implements Factory<CouponCreatePresenter> {
    private final MembersInjector<CouponCreatePresenter>
            couponCreatePresenterMembersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<CouponActivityDataRepo> dataRepoProvider;

    public CouponCreatePresenter_Factory(
            MembersInjector<CouponCreatePresenter> couponCreatePresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<CouponActivityDataRepo> dataRepoProvider) {
        assert couponCreatePresenterMembersInjector != null;
        this.couponCreatePresenterMembersInjector = couponCreatePresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataRepoProvider != null;
        this.dataRepoProvider = dataRepoProvider;
    }

    @Override
    public CouponCreatePresenter get() {
        // Each get call asks the providers again, so any sharing of instances is up to the
        // providers.
        CouponCreatePresenter presenter =
                new CouponCreatePresenter(contextProvider.get(), dataRepoProvider.get());
        couponCreatePresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<CouponCreatePresenter> create(
            MembersInjector<CouponCreatePresenter> couponCreatePresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<CouponActivityDataRepo> dataRepoProvider) {
        return new CouponCreatePresenter_Factory(
                couponCreatePresenterMembersInjector, contextProvider, dataRepoProvider);
    }
}
