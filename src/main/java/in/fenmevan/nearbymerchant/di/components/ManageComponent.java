/*
 * Declares a Dagger component that fills the injectable members of the fragments imported above
 * and of one custom widget. Dagger generates the implementation. A caller builds it from an
 * ApplicationComponent plus ActivityModule and ManageModule, then passes each screen to the
 * matching inject overload before that screen reads its injected members. The component has no
 * state of its own beyond whatever scoped instances Dagger keeps for it.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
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
 * The ApplicationComponent dependency exposes to this graph only the bindings it declares as
 * provision methods. Because that dependency is itself a component, Dagger requires this one to
 * carry its own scope. Bindings marked with this scope are created once per built ManageComponent
 * and reused across every inject call made on that instance.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, ManageModule.class})
public interface ManageComponent {
    // Each inject overload is a members-injection method. Dagger sets the @Inject fields and
    // methods of the given instance, including inherited ones, but never constructs it. The
    // overload is picked by the argument's static type, so a reference typed only as a base
    // fragment class matches none of them and will not compile.
    void inject(ActivityEditFragment activityEditFragment);

    void inject(ActivityManageFragment activityManageFragment);

    void inject(GoodsChooseFragment goodsChooseFragment);

    void inject(GoodsEditFragment goodsEditFragment);

    void inject(GoodsManageFragment goodsManageFragment);

    void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment);

    void inject(SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment);

    void inject(WebLogicFragment webLogicFragment);

    // If an @Inject field added to one of these fragments has no binding in ActivityModule,
    // ManageModule or the exposed ApplicationComponent bindings, Dagger fails at code generation
    // rather than at runtime.
    void inject(CouponActivityListFragment couponActivityListFragment);

    void inject(CouponCreateFormFragment couponCreateFormFragment);

    void inject(CouponCreateFragment couponCreateFragment);

    void inject(CouponDetailInfoFragment couponDetailInfoFragment);

    void inject(CouponPreviewFragment couponPreviewFragment);

    void inject(NewCustomersFragment newCustomersFragment);

    void inject(GoodsFragment goodsFragment);

    void inject(GoodsTypeChooseFragment goodsTypeChooseFragment);

    void inject(GoodsTypeFragment goodsTypeFragment);

    void inject(NewGoodsEditFragment newGoodsEditFragment);

    void inject(MemberExchangeFragment memberExchangeFragment);

    void inject(MemberExchangeScanFragment memberExchangeScanFragment);

    void inject(MemberRedeemFragment memberRedeemFragment);

    void inject(MemberRightPreFragment memberRightPreFragment);

    // No fragment type declared in this component appears in MemberComponent, PayComponent,
    // PrinterComponent or UserComponent. Moving a screen between them means moving its inject
    // method and checking that the target's modules bind the same types.
    void inject(AddOpFragment addOpFragment);

    void inject(ChangeAccountFragment changeAccountFragment);

    void inject(OpDetailFragment opDetailFragment);

    void inject(OpEditFragment opEditFragment);

    void inject(OpListFragment opListFragment);

    void inject(OpPermissionRefusedFragment opPermissionRefusedFragment);

    void inject(OpPermissionRefusedListFragment opPermissionRefusedListFragment);

    void inject(ShiftClassFragment shiftClassFragment);

    void inject(ChildShopDetailFragment childShopDetailFragment);

    void inject(ChildShopEditFragment childShopEditFragment);

    void inject(ChildShopListFragment childShopListFragment);

    void inject(ChildShopUpdatePwFragment childShopUpdatePwFragment);

    void inject(ShopNoticePreFragment shopNoticePreFragment);

    void inject(SpecialSaleListFragment specialSaleListFragment);

    void inject(SpecialSalePreOrDetailFragment specialSalePreOrDetailFragment);

    // The widget's constructor is not used here. Only its injectable members are set, and they
    // stay unset until something passes the widget to this method.
    void inject(QrcodeJointWidget qrcodeJointWidget);
}
