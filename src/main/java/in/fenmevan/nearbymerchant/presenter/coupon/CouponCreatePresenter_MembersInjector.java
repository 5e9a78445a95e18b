/*
 * Fills the injected fields of an existing CouponCreatePresenter: base presenter members first
 * through the BasePresenter injector, then the template mapper from its provider. A null instance
 * is rejected with a NullPointerException before anything is injected. create wraps both
 * dependencies in a new injector, and the asserts check them only when Java assertions are
 * enabled.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import com.cyrabex.essential.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModelMapper;

import javax.inject.Provider;

public final class CouponCreatePresenter_MembersInjector
        implements MembersInjector<CouponCreatePresenter> {
    private final MembersInjector<BasePresenter> basePresenterMembersInjector;

    private final Provider<CouponTemplateModelMapper> mapperProvider;

    public CouponCreatePresenter_MembersInjector(
            MembersInjector<BasePresenter> basePresenterMembersInjector,
            Provider<CouponTemplateModelMapper> mapperProvider) {
        assert basePresenterMembersInjector != null;
        this.basePresenterMembersInjector = basePresenterMembersInjector;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public void injectMembers(CouponCreatePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        basePresenterMembersInjector.injectMembers(instance);
        // The mapper field is package-private, which lets this class in the same package assign it
        // directly.
        instance.mapper = mapperProvider.get();
    }

    public static MembersInjector<CouponCreatePresenter> create(
            MembersInjector<BasePresenter> basePresenterMembersInjector,
            Provider<CouponTemplateModelMapper> mapperProvider) {
        return new CouponCreatePresenter_MembersInjector(
                basePresenterMembersInjector, mapperProvider);
    }
}
