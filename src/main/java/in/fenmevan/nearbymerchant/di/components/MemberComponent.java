/*
 * Declares a Dagger component for the member-card, member-rights, member-pay, notify-coupon, SMS
 * and special-sale creation fragments. It also covers the fragments of the oldmemberpay package.
 * Dagger generates it from an ApplicationComponent plus ActivityModule and MemberModule. Each
 * fragment must be passed to its inject overload before it touches its injected members.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponOpenServiceGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardStopFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCheapCodeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberHistoryActFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberTimeExtendFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.PurchaseHistoryFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsPopularListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment;

/**
 * MemberModule takes the place that ManageModule has in ManageComponent. Fragments here can
 * therefore only receive bindings from MemberModule, ActivityModule and what ApplicationComponent
 * exposes. Each separately built instance holds its own set of scoped objects, not shared with the
 * other components.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, MemberModule.class})
public interface MemberComponent {
    // The three oldmemberpay fragments resolve their dependencies from the same graph as the
    // member-package pay fragments further down. A binding change in MemberModule reaches both
    // sets.
    void inject(OldMemberPayDetailFragment oldMemberPayDetailFragment);

    void inject(OldMemberPayFragment oldMemberPayFragment);

    void inject(OldMemberPayResultFragment oldMemberPayResultFragment);

    void inject(CouponOpenServiceGuideFragment couponOpenServiceGuideFragment);

    // Injection only assigns members, so a fragment that reads an injected field before its inject
    // call sees it unset. The call belongs early in the fragment's lifecycle, before any code that
    // uses those members.
    void inject(MemberCardCreateFragment memberCardCreateFragment);

    void inject(MemberCardCreateGuideFragment memberCardCreateGuideFragment);

    void inject(MemberCardFragment memberCardFragment);

    void inject(MemberCardPreviewFragment memberCardPreviewFragment);

    void inject(MemberCardStopFragment memberCardStopFragment);

    void inject(MemberCheapCodeFragment memberCheapCodeFragment);

    void inject(MemberHistoryActFragment memberHistoryActFragment);

    void inject(MemberPayDetailFragment memberPayDetailFragment);

    void inject(MemberPayFragment memberPayFragment);

    void inject(MemberPayResultFragment memberPayResultFragment);

    void inject(MemberRightCreateFragment memberRightCreateFragment);

    void inject(MemberRightDetailFragment memberRightDetailFragment);

    void inject(MemberRightGuideFragment memberRightGuideFragment);

    void inject(MemberTimeExtendFragment memberTimeExtendFragment);

    void inject(PurchaseHistoryFragment purchaseHistoryFragment);

    // The notify-coupon fragments go through this component, while NotifyFragment is declared in
    // UserComponent. Any dependency they share must be bound in both graphs or exposed by
    // ApplicationComponent.
    void inject(NotifyCouponCreateFragment notifyCouponCreateFragment);

    void inject(NotifyCouponDetailFragment notifyCouponDetailFragment);

    void inject(NotifyCouponListFragment notifyCouponListFragment);

    void inject(NotifyCouponPreviewFragment notifyCouponPreviewFragment);

    void inject(NotifyCreateGuideFragment notifyCreateGuideFragment);

    void inject(SmsCreateFragment smsCreateFragment);

    void inject(SmsPopularListFragment smsPopularListFragment);

    // Special-sale creation and editing are injected here, while the special-sale list and redeem
    // fragments go through ManageComponent. Types they share must be bound in both MemberModule
    // and ManageModule, or come from ApplicationComponent.
    void inject(SpecialSaleCreateFragment specialSaleCreateFragment);

    void inject(SpecialSaleEditFragment specialSaleEditFragment);
}
