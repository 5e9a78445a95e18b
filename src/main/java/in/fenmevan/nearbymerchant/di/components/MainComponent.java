/*
 * Declares the activity-scoped Dagger component that sets injected members on the main screens:
 * fragments for goods, coupons, members, messages, operators, child shops, shop notices and
 * special sales, plus MainActivity, AcquiringActivity and QrcodeJointWidget. Its bindings come
 * from ApplicationComponent, ActivityModule and MainModule. Scoped bindings live as long as one
 * component instance, so screens injected from the same instance share them. Each inject method
 * fills the given object in place and returns nothing.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponActivityListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFormFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponDetailInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.NewCustomersFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.NewGoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRedeemFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightPreFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.DataMsgListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.SystemMsgListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.AddOpFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ChangeAccountFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ShiftClassFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopUpdatePwFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticePreFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;
import in.fenmevan.nearbymerchant.widget.QrcodeJointWidget;

/**
 * Component for the main tabs and the screens they open, backed by MainModule.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, MainModule.class})
public interface MainComponent {
    // Dagger picks the injection target from the declared parameter type, so passing a subclass
    // fills only the members of the type named here.
    void inject(GoodsEditFragment goodsEditFragment);

    void inject(ActivityManageFragment activityManageFragment);

    void inject(GoodsChooseFragment goodsChooseFragment);

    void inject(GoodsManageFragment goodsManageFragment);

    // The coupon screens (activity list, create, create form, preview, detail info, new customers)
    // are declared at different places in this list; order has no effect on injection.
    void inject(CouponActivityListFragment couponActivityListFragment);

    // The operator screens (list, add, edit, detail, permission refused, shift class, change
    // account) are injected through this one component.
    void inject(OpListFragment opListFragment);

    void inject(MemberRightPreFragment memberRightPreFragment);

    void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment);

    void inject(SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment);

    // Special sale list and preview/detail share this component with the special sale redeem and
    // scan screens declared above.
    void inject(SpecialSaleListFragment specialSaleListFragment);

    void inject(SpecialSalePreOrDetailFragment specialSalePreOrDetailFragment);

    void inject(CouponPreviewFragment couponPreviewFragment);

    void inject(MemberExchangeFragment memberExchangeFragment);

    void inject(MemberExchangeScanFragment memberExchangeScanFragment);

    void inject(CouponDetailInfoFragment couponDetailInfoFragment);

    void inject(CouponCreateFormFragment couponCreateFormFragment);

    void inject(NewCustomersFragment newCustomersFragment);

    // The goods-package screens (goods type, new goods edit, goods, goods type choose) sit beside
    // the older GoodsEditFragment, GoodsChooseFragment and GoodsManageFragment.
    void inject(GoodsTypeFragment goodsTypeFragment);

    void inject(NewGoodsEditFragment newGoodsEditFragment);

    void inject(GoodsFragment goodsFragment);

    void inject(GoodsTypeChooseFragment goodsTypeChooseFragment);

    void inject(MeFragment meFragment);

    void inject(HomeServiceFragment homeServiceFragment);

    void inject(ContactUsFragment contactUsFragment);

    void inject(DataMsgListFragment dataMsgListFragment);

    void inject(SystemMsgListFragment systemMsgListFragment);

    void inject(ActivityEditFragment activityEditFragment);

    void inject(WebLogicFragment webLogicFragment);

    void inject(ShopNoticePreFragment shopNoticePreFragment);

    void inject(CouponCreateFragment couponCreateFragment);

    void inject(AddOpFragment addOpFragment);

    void inject(OpEditFragment opEditFragment);

    void inject(ShiftClassFragment shiftClassFragment);

    void inject(OpDetailFragment opDetailFragment);

    void inject(OpPermissionRefusedFragment opPermissionRefusedFragment);

    void inject(OpPermissionRefusedListFragment opPermissionRefusedListFragment);

    void inject(MemberRedeemFragment memberRedeemFragment);

    // The child shop screens (list, detail, edit, update password) also draw from MainModule.
    void inject(ChildShopListFragment childShopListFragment);

    void inject(ChildShopDetailFragment childShopDetailFragment);

    void inject(ChildShopEditFragment childShopEditFragment);

    void inject(ChildShopUpdatePwFragment childShopUpdatePwFragment);

    void inject(HomeFragment homeFragment);

    // The two activities are injected as activities, so whatever they receive must be available at
    // activity scope.
    void inject(AcquiringActivity acquiringActivity);

    void inject(MainActivity mainActivity);

    // The target is a widget rather than a screen; any object of this type can be filled once a
    // MainComponent instance exists.
    void inject(QrcodeJointWidget joint);

    void inject(ChangeAccountFragment changeAccountFragment);
}
