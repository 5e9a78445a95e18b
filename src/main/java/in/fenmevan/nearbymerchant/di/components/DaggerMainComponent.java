/*
 * Builds a per-screen dependency graph that hands presenters, model mappers and repositories to
 * the fragments, activities and the widget declared by MainComponent. A caller goes through
 * builder(), supplies an ActivityModule and an ApplicationComponent, and build() runs
 * initialize(), which assigns every Provider and MembersInjector field once, in an order where
 * each value exists before anything that takes it as an argument. Repositories, the Context, the
 * executor transformer and the shared-preference manager come from the ApplicationComponent
 * through small Factory wrappers that reject null, while mappers and presenters are assembled from
 * those providers through their own factory classes. For most screens the chain is presenter
 * provider, then a NearFragment injector, then BaseFragment (and sometimes BaseListFragment or
 * MsgListFragment) injectors that simply reuse it. Each inject method only forwards its target to
 * one stored injector.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;
import com.cyrabex.essential.ui.NearWebFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache_Factory;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule_ProvideFileDownLoaderFactory;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache_Factory;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper_MembersInjector;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomersModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomersModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper_Factory;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper_Factory;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper_Factory;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper_Factory;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.AcquiringPresenter;
import in.fenmevan.nearbymerchant.presenter.AcquiringPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.presenter.HomePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.HomeServicePresenter;
import in.fenmevan.nearbymerchant.presenter.HomeServicePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.MePresenter;
import in.fenmevan.nearbymerchant.presenter.MePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.QrcodeJointPresenter;
import in.fenmevan.nearbymerchant.presenter.QrcodeJointPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.message.DataMsgListPresenterImpl;
import in.fenmevan.nearbymerchant.presenter.message.DataMsgListPresenterImpl_Factory;
import in.fenmevan.nearbymerchant.presenter.message.SystemMsgListPresenterImpl;
import in.fenmevan.nearbymerchant.presenter.message.SystemMsgListPresenterImpl_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedListPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopEditPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.UpdatePwPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.UpdatePwPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity_MembersInjector;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MsgListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.QrcodeScanFragment;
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
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment_MembersInjector;
import in.fenmevan.nearbymerchant.widget.QrcodeJointWidget;
import in.fenmevan.nearbymerchant.widget.QrcodeJointWidget_MembersInjector;

import javax.inject.Provider;

/**
 * Holds only wiring state: every field is written once inside initialize() and then read by the
 * inject methods, so no field is reassigned after construction and the class keeps no
 * per-injection state of its own.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Source of the ManageRepository, read through the application component on every get(); shared
   * by the goods edit, goods choose, goods manage, activity edit, activity manage and special-sale
   * redeem presenters, so a change here affects all six screens.
   */
  private Provider<ManageRepository> manageDataRepositoryProvider;

  /**
   * Context source used by nearly every mapper and presenter below; it must be the second field
   * assigned in initialize() because the first presenter factory already receives it.
   */
  private Provider<Context> contextProvider;

  /**
   * Provider of the presenter that the goods-edit fragment chain hands out; the same Provider
   * object is the only input of the NearFragment injector built for that screen.
   */
  private Provider<GoodsEditPresenter> goodsEditPresenter;

  /**
   * First real link of the goods-edit chain: a NearFragment injector built from the presenter
   * provider, which the two wider-typed injectors below reuse unchanged.
   */
  private MembersInjector<NearFragment<GoodsEditPresenter>> goodsEditNearFragmentMembersInjector;

  /**
   * Typed as the BaseFragment level of the same chain; it is assigned the very injector object
   * from the NearFragment level, so it adds no fields of its own.
   */
  private MembersInjector<BaseFragment<GoodsEditPresenter>> goodsEditBaseFragmentMembersInjector;

  /**
   * The injector actually called by inject(GoodsEditFragment); through delegation it runs the
   * NearFragment-level injector and nothing more.
   */
  private MembersInjector<GoodsEditFragment> goodsEditFragmentMembersInjector;

  /**
   * Executor transformer taken from the application component; passed to most presenters that do
   * background work, such as activity manage, coupon list, the goods screens, the operator
   * screens, home and me.
   */
  private Provider<ExecutorTransformer> executorTransformer;

  /**
   * Presenter provider for the activity-manage screen; unlike the goods-edit one it also takes the
   * executor transformer.
   */
  private Provider<ActivityManagePresenter> activityManagePresenter;

  private MembersInjector<NearFragment<ActivityManagePresenter>>
      activityManageNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ActivityManagePresenter>>
      activityManageBaseFragmentMembersInjector;

  private MembersInjector<ActivityManageFragment> activityManageFragmentMembersInjector;

  private Provider<GoodsChoosePresenter> goodsChoosePresenter;

  private MembersInjector<NearFragment<GoodsChoosePresenter>>
      goodsChooseNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<GoodsChoosePresenter>>
      goodsChooseBaseFragmentMembersInjector;

  private MembersInjector<GoodsChooseFragment> goodsChooseFragmentMembersInjector;

  private Provider<GoodsManagePresenter> goodsManagePresenter;

  private MembersInjector<NearFragment<GoodsManagePresenter>>
      goodsManageNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<GoodsManagePresenter>>
      goodsManageBaseFragmentMembersInjector;

  private MembersInjector<GoodsManageFragment> goodsManageFragmentMembersInjector;

  private Provider<ActivityEditPresenter> activityEditPresenter;

  private MembersInjector<NearFragment<ActivityEditPresenter>>
      activityEditNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ActivityEditPresenter>>
      activityEditBaseFragmentMembersInjector;

  /**
   * Final link of the activity-edit chain, returned to inject(ActivityEditFragment).
   */
  private MembersInjector<ActivityEditFragment> activityEditFragmentMembersInjector;

  /**
   * Coupon activity repository shared by the coupon list, coupon detail info, new customers,
   * coupon preview and coupon create presenters.
   */
  private Provider<CouponActivityDataRepo> couponActivityDataRepo;

  /**
   * Mapper built only from Context and consumed solely by the coupon activity list presenter.
   */
  private Provider<CouponsModelMapper> couponsModelMapper;

  /**
   * The one dependency that comes from the ActivityModule rather than the application component;
   * used by the coupon list, download promotion and web logic presenters.
   */
  private Provider<FileDownLoader> fileDownLoader;

  /**
   * Shared-preference manager from the application component; feeds several presenters and also
   * the service tip cache, the home config mapper and the me tab mapper.
   */
  private Provider<SpManager> spManager;

  /**
   * User repository from the application component; consumed by the service expire tip, operator
   * detail, shop, login, change account, home, me, contact us and home service presenters.
   */
  private Provider<UserDataRepository> userDataRepository;

  /**
   * Mapper consumed only by the service expire tip presenter.
   */
  private Provider<AccountPayStateModelMapper> accountPayStateModelMapper;

  /**
   * A presenter provider that is never bound to a fragment here: it is passed as a dependency into
   * the coupon activity list presenter's factory.
   */
  private Provider<ServiceExpireTipPresenter> serviceExpireTipPresenter;

  private Provider<CouponActivityListPresenter> couponActivityListPresenter;

  private MembersInjector<NearFragment<CouponActivityListPresenter>>
      couponActivityListNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<CouponActivityListPresenter>>
      couponActivityListBaseFragmentMembersInjector;

  /**
   * Extra BaseListFragment level for list screens; it reuses the BaseFragment injector, which in
   * turn is the NearFragment one.
   */
  private MembersInjector<BaseListFragment<CouponActivityListPresenter>>
      couponActivityListBaseListFragmentMembersInjector;

  private MembersInjector<CouponActivityListFragment> couponActivityListFragmentMembersInjector;

  private Provider<NewCustomersModelMapper> newCustomersModelMapper;

  /**
   * Field injector for CouponDetailModelMapper that supplies a NewCustomersModelMapper after the
   * mapper is constructed; it has to exist before the mapper's factory, which receives it as its
   * first argument.
   */
  private MembersInjector<CouponDetailModelMapper> couponDetailModelMapperMembersInjector;

  /**
   * Mapper provider that combines constructor injection (Context) with the field injection above.
   */
  private Provider<CouponDetailModelMapper> couponDetailModelMapper;

  /**
   * Second presenter provider that is only a dependency of another presenter, here the coupon
   * detail info presenter.
   */
  private Provider<DownloadPromotionPresenter> downloadPromotionPresenter;

  private Provider<CouponDetailInfoPresenter> couponDetailInfoPresenter;

  private MembersInjector<NearFragment<CouponDetailInfoPresenter>>
      couponDetailInfoNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<CouponDetailInfoPresenter>>
      couponDetailInfoBaseFragmentMembersInjector;

  private MembersInjector<CouponDetailInfoFragment> couponDetailInfoFragmentMembersInjector;

  private Provider<CouponCreateFormPresenter> couponCreateFormPresenter;

  private MembersInjector<NearFragment<CouponCreateFormPresenter>>
      couponCreateFormNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<CouponCreateFormPresenter>>
      couponCreateFormBaseFragmentMembersInjector;

  private MembersInjector<CouponCreateFormFragment> couponCreateFormFragmentMembersInjector;

  /**
   * Post-construction injector for NewCustomersPresenter; unlike the no-op injectors passed to
   * most presenter factories, this one supplies the new customers mapper into the presenter's
   * fields.
   */
  private MembersInjector<NewCustomersPresenter> newCustomersPresenterMembersInjector;

  private Provider<NewCustomersPresenter> newCustomersPresenter;

  private MembersInjector<NearFragment<NewCustomersPresenter>>
      newCustomersNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<NewCustomersPresenter>>
      newCustomersBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<NewCustomersPresenter>>
      newCustomersBaseListFragmentMembersInjector;

  private MembersInjector<NewCustomersFragment> newCustomersFragmentMembersInjector;

  /**
   * Mapper used only through the coupon preview presenter's field injector below.
   */
  private Provider<CouponPreviewModelMapper> couponPreviewModelMapper;

  /**
   * Field injector that places the preview mapper into CouponPreviewPresenter after construction.
   */
  private MembersInjector<CouponPreviewPresenter> couponPreviewPresenterMembersInjector;

  private Provider<CouponPreviewPresenter> couponPreviewPresenter;

  private MembersInjector<NearFragment<CouponPreviewPresenter>>
      couponPreviewNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<CouponPreviewPresenter>>
      couponPreviewBaseFragmentMembersInjector;

  private MembersInjector<CouponPreviewFragment> couponPreviewFragmentMembersInjector;

  /**
   * Hybrid update repository from the application component; only the web logic presenter consumes
   * it.
   */
  private Provider<HybridUpdateDataRepo> hybridUpdateDataRepo;

  private Provider<WebLogicPresenter> webLogicPresenter;

  private MembersInjector<NearFragment<WebLogicPresenter>> webLogicNearFragmentMembersInjector;

  /**
   * Web-fragment level of the web logic chain; it sits where BaseFragment sits in the other chains
   * and reuses the NearFragment injector.
   */
  private MembersInjector<NearWebFragment<WebLogicPresenter>>
      webLogicNearWebFragmentMembersInjector;

  private MembersInjector<WebLogicFragment> webLogicFragmentMembersInjector;

  /**
   * Member notify repository shared by the shop notice, special-sale detail and special-sale list
   * presenters.
   */
  private Provider<MemberNotifyRepo> memberNotifyRepo;

  private Provider<ShopNoticeModelMapper> shopNoticeModelMapper;

  /**
   * Listener manager read from the application component's outreachActCreateListenerManager();
   * consumed by the shop notice presenter, the special-sale detail presenter and, directly as a
   * field, by the special-sale detail and list fragments.
   */
  private Provider<StateChangeListenerManager> stateChangeListenerManager;

  private Provider<ShopNoticePrePresenter> shopNoticePrePresenter;

  private MembersInjector<NearFragment<ShopNoticePrePresenter>>
      shopNoticePreNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ShopNoticePrePresenter>>
      shopNoticePreBaseFragmentMembersInjector;

  private MembersInjector<ShopNoticePreFragment> shopNoticePreFragmentMembersInjector;

  private Provider<CouponTemplateModelMapper> couponTemplateModelMapper;

  /**
   * Field injector that supplies the coupon template mapper into CouponCreatePresenter after
   * construction.
   */
  private MembersInjector<CouponCreatePresenter> couponCreatePresenterMembersInjector;

  private Provider<CouponCreatePresenter> couponCreatePresenter;

  private MembersInjector<NearFragment<CouponCreatePresenter>>
      couponCreateNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<CouponCreatePresenter>>
      couponCreateBaseFragmentMembersInjector;

  private MembersInjector<CouponCreateFragment> couponCreateFragmentMembersInjector;

  /**
   * Member manager repository shared by the member redeem, member exchange and member right
   * presenters.
   */
  private Provider<MemberManagerDataRepo> memberManagerDataRepo;

  /**
   * Field injector for MemberRedeemPresenter that adds the repository and a redeem list mapper;
   * the repository is therefore delivered to that presenter twice, once by constructor and once by
   * field.
   */
  private MembersInjector<MemberRedeemPresenter> memberRedeemPresenterMembersInjector;

  private Provider<MemberRedeemPresenter> memberRedeemPresenter;

  private MembersInjector<NearFragment<MemberRedeemPresenter>>
      memberRedeemNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<MemberRedeemPresenter>>
      memberRedeemBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<MemberRedeemPresenter>>
      memberRedeemBaseListFragmentMembersInjector;

  private MembersInjector<MemberRedeemFragment> memberRedeemFragmentMembersInjector;

  private Provider<MemberExchangeListModelMapper> memberExchangeListModelMapper;

  /**
   * Field injector that supplies the repository and the exchange list mapper into
   * MemberExchangePresenter.
   */
  private MembersInjector<MemberExchangePresenter> memberExchangePresenterMembersInjector;

  private Provider<MemberExchangePresenter> memberExchangePresenter;

  private MembersInjector<NearFragment<MemberExchangePresenter>>
      memberExchangeNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<MemberExchangePresenter>>
      memberExchangeBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<MemberExchangePresenter>>
      memberExchangeBaseListFragmentMembersInjector;

  private MembersInjector<MemberExchangeFragment> memberExchangeFragmentMembersInjector;

  /**
   * Scan variant of the member exchange screen; it hangs off the BaseFragment level rather than
   * the BaseListFragment level, yet ends at the same NearFragment injector and presenter provider.
   */
  private MembersInjector<MemberExchangeScanFragment> memberExchangeScanFragmentMembersInjector;

  private Provider<SpecialSaleModelMapper> specialSaleModelMapper;

  private Provider<SpecialSalePreOrDetailPresenter> specialSalePreOrDetailPresenter;

  private MembersInjector<NearFragment<SpecialSalePreOrDetailPresenter>>
      specialSalePreOrDetailNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>>
      specialSalePreOrDetailBaseFragmentMembersInjector;

  /**
   * Injector with its own class rather than plain delegation, because this fragment also receives
   * the state change listener manager.
   */
  private MembersInjector<SpecialSalePreOrDetailFragment>
      specialSalePreOrDetailFragmentMembersInjector;

  /**
   * Goods repository from the application component, distinct from the ManageRepository; used by
   * the goods, new goods edit, goods type and goods type choose presenters.
   */
  private Provider<GoodsManageDataRepo> goodsManageDataRepo;

  /**
   * Goods type mapper shared by the goods, goods type and goods type choose presenters.
   */
  private Provider<GoodsTypeMapper> goodsTypeMapper;

  /**
   * New goods mapper shared by the goods and new goods edit presenters.
   */
  private Provider<NewGoodsMapper> newGoodsMapper;

  private Provider<GoodsPresenter> goodsPresenter;

  private MembersInjector<NearFragment<GoodsPresenter>> goodsNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<GoodsPresenter>> goodsBaseFragmentMembersInjector;

  private MembersInjector<GoodsFragment> goodsFragmentMembersInjector;

  private Provider<NewGoodsEditPresenter> newGoodsEditPresenter;

  private MembersInjector<NearFragment<NewGoodsEditPresenter>>
      newGoodsEditNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<NewGoodsEditPresenter>>
      newGoodsEditBaseFragmentMembersInjector;

  private MembersInjector<NewGoodsEditFragment> newGoodsEditFragmentMembersInjector;

  private Provider<GoodsTypePresenter> goodsTypePresenter;

  private MembersInjector<NearFragment<GoodsTypePresenter>> goodsTypeNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<GoodsTypePresenter>> goodsTypeBaseFragmentMembersInjector;

  private MembersInjector<GoodsTypeFragment> goodsTypeFragmentMembersInjector;

  private Provider<GoodsTypeChoosePresenter> goodsTypeChoosePresenter;

  private MembersInjector<NearFragment<GoodsTypeChoosePresenter>>
      goodsTypeChooseNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<GoodsTypeChoosePresenter>>
      goodsTypeChooseBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<GoodsTypeChoosePresenter>>
      goodsTypeChooseBaseListFragmentMembersInjector;

  private MembersInjector<GoodsTypeChooseFragment> goodsTypeChooseFragmentMembersInjector;

  /**
   * Redeem order mapper consumed only by the special-sale redeem presenter.
   */
  private Provider<SsRedeemOrdersMapper> ssRedeemOrdersMapper;

  private Provider<SpecialSaleRedeemPresenter> specialSaleRedeemPresenter;

  private MembersInjector<NearFragment<SpecialSaleRedeemPresenter>>
      specialSaleRedeemNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<SpecialSaleRedeemPresenter>>
      specialSaleRedeemBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<SpecialSaleRedeemPresenter>>
      specialSaleRedeemBaseListFragmentMembersInjector;

  private MembersInjector<SpecialSaleRedeemFragment> specialSaleRedeemFragmentMembersInjector;

  /**
   * QrcodeScanFragment level of the special-sale redeem scan chain, reusing the BaseFragment-level
   * injector of the same presenter.
   */
  private MembersInjector<QrcodeScanFragment<SpecialSaleRedeemPresenter>>
      specialSaleRedeemQrcodeScanFragmentMembersInjector;

  /**
   * Injector behind inject(SpecialSaleRedeemScanFragment); it ends at the same presenter provider
   * as the list fragment but skips the BaseListFragment level.
   */
  private MembersInjector<SpecialSaleRedeemScanFragment>
      specialSaleRedeemScanFragmentMembersInjector;

  private Provider<SpecialSaleListPresenter> specialSaleListPresenter;

  private MembersInjector<NearFragment<SpecialSaleListPresenter>>
      specialSaleListNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<SpecialSaleListPresenter>>
      specialSaleListBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<SpecialSaleListPresenter>>
      specialSaleListBaseListFragmentMembersInjector;

  /**
   * Own injector class wrapping the list chain plus the state change listener manager.
   */
  private MembersInjector<SpecialSaleListFragment> specialSaleListFragmentMembersInjector;

  private Provider<MemberRightPrePresenter> memberRightPrePresenter;

  private MembersInjector<NearFragment<MemberRightPrePresenter>>
      memberRightPreNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<MemberRightPrePresenter>>
      memberRightPreBaseFragmentMembersInjector;

  private MembersInjector<MemberRightPreFragment> memberRightPreFragmentMembersInjector;

  /**
   * Operator repository from the application component; used by the operator list, add, edit,
   * detail, permission refused, shift class and change account presenters.
   */
  private Provider<OperatorDataRepo> operatorDataRepo;

  /**
   * Operator mapper shared by the operator list, permission refused and change account presenters.
   */
  private Provider<OperatorModelMapper> operatorModelMapper;

  private Provider<OpListPresenter> opListPresenter;

  private MembersInjector<NearFragment<OpListPresenter>> opListNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<OpListPresenter>> opListBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<OpListPresenter>>
      opListBaseListFragmentMembersInjector;

  private MembersInjector<OpListFragment> opListFragmentMembersInjector;

  private Provider<AddOpPresenter> addOpPresenter;

  private MembersInjector<NearFragment<AddOpPresenter>> addOpNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<AddOpPresenter>> addOpBaseFragmentMembersInjector;

  private MembersInjector<AddOpFragment> addOpFragmentMembersInjector;

  private Provider<OpEditPresenter> opEditPresenter;

  private MembersInjector<NearFragment<OpEditPresenter>> opEditNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<OpEditPresenter>> opEditBaseFragmentMembersInjector;

  private MembersInjector<OpEditFragment> opEditFragmentMembersInjector;

  /**
   * One presenter provider reused in three places: inside the operator detail and shop detail
   * presenters and in the QrcodeJointWidget injector.
   */
  private Provider<QrcodeJointPresenter> qrcodeJointPresenter;

  private Provider<OpDetailPresenter> opDetailPresenter;

  private MembersInjector<NearFragment<OpDetailPresenter>> opDetailNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<OpDetailPresenter>> opDetailBaseFragmentMembersInjector;

  private MembersInjector<OpDetailFragment> opDetailFragmentMembersInjector;

  private Provider<OpPermissionRefusedPresenter> opPermissionRefusedPresenter;

  private MembersInjector<NearFragment<OpPermissionRefusedPresenter>>
      opPermissionRefusedNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<OpPermissionRefusedPresenter>>
      opPermissionRefusedBaseFragmentMembersInjector;

  private MembersInjector<OpPermissionRefusedFragment>
      opPermissionRefusedFragmentMembersInjector;

  private Provider<OpPermissionRefusedListPresenter> opPermissionRefusedListPresenter;

  private MembersInjector<NearFragment<OpPermissionRefusedListPresenter>>
      opPermissionRefusedListNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<OpPermissionRefusedListPresenter>>
      opPermissionRefusedListBaseFragmentMembersInjector;

  private MembersInjector<OpPermissionRefusedListFragment>
      opPermissionRefusedListFragmentMembersInjector;

  private Provider<ShopListPresenter> shopListPresenter;

  private MembersInjector<NearFragment<ShopListPresenter>> shopListNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ShopListPresenter>> shopListBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<ShopListPresenter>>
      shopListBaseListFragmentMembersInjector;

  private MembersInjector<ChildShopListFragment> childShopListFragmentMembersInjector;

  private Provider<ShopDetailPresenter> shopDetailPresenter;

  private MembersInjector<NearFragment<ShopDetailPresenter>>
      shopDetailNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ShopDetailPresenter>>
      shopDetailBaseFragmentMembersInjector;

  private MembersInjector<ChildShopDetailFragment> childShopDetailFragmentMembersInjector;

  private Provider<ShopEditPresenter> shopEditPresenter;

  private MembersInjector<NearFragment<ShopEditPresenter>> shopEditNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ShopEditPresenter>> shopEditBaseFragmentMembersInjector;

  private MembersInjector<ChildShopEditFragment> childShopEditFragmentMembersInjector;

  private Provider<UpdatePwPresenter> updatePwPresenter;

  private MembersInjector<NearFragment<UpdatePwPresenter>> updatePwNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<UpdatePwPresenter>> updatePwBaseFragmentMembersInjector;

  private MembersInjector<ChildShopUpdatePwFragment> childShopUpdatePwFragmentMembersInjector;

  private Provider<ShiftClassPresenter> shiftClassPresenter;

  private MembersInjector<NearFragment<ShiftClassPresenter>>
      shiftClassNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ShiftClassPresenter>>
      shiftClassBaseFragmentMembersInjector;

  private MembersInjector<ShiftClassFragment> shiftClassFragmentMembersInjector;

  /**
   * Printer repository from the application component, used by the login logic and home
   * presenters.
   */
  private Provider<PrinterDataRepository> printerDataRepository;

  /**
   * Presenter provider used only as a dependency of the change account presenter.
   */
  private Provider<LoginLogicPresenter> loginLogicPresenter;

  private Provider<ChangeAccountPresenter> changeAccountPresenter;

  private MembersInjector<NearFragment<ChangeAccountPresenter>>
      changeAccountNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ChangeAccountPresenter>>
      changeAccountBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<ChangeAccountPresenter>>
      changeAccountBaseListFragmentMembersInjector;

  private MembersInjector<ChangeAccountFragment> changeAccountFragmentMembersInjector;

  /**
   * Injector for the widget, which has no NearFragment chain; it receives the shared QR code joint
   * presenter provider.
   */
  private MembersInjector<QrcodeJointWidget> qrcodeJointWidgetMembersInjector;

  /**
   * Environment object used only by the MainActivity injector.
   */
  private Provider<MerchantEnvironment> merchantEnvironment;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * App config cache built from Context; shared by the acquiring and home presenters.
   */
  private Provider<AppConfigModelCache> appConfigModelCache;

  private Provider<AcquiringPresenter> acquiringPresenter;

  private MembersInjector<AcquiringActivity> acquiringActivityMembersInjector;

  private Provider<EnvironmentDataRepo> environmentDataRepo;

  private Provider<MessageDataRepository> messageDataRepository;

  /**
   * Service tip cache built from the preference manager; used by the service group mapper and by
   * the home and home service presenters.
   */
  private Provider<MchtServiceTipCache> mchtServiceTipCache;

  /**
   * Service group mapper used by the home config mapper and by the home and home service
   * presenters.
   */
  private Provider<ServiceGroupModelMapper> serviceGroupModelMapper;

  private Provider<HomeConfigModelMapper> homeConfigModelMapper;

  private Provider<AppConfigModelMapper> appConfigModelMapper;

  private Provider<HomePresenter> homePresenter;

  private MembersInjector<NearFragment<HomePresenter>> homeNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<HomePresenter>> homeBaseFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapper;

  private Provider<MeTabMapper> meTabMapper;

  private Provider<MePresenter> mePresenter;

  private MembersInjector<NearFragment<MePresenter>> meNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<MePresenter>> meBaseFragmentMembersInjector;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private Provider<SystemMsgListPresenterImpl> systemMsgListPresenter;

  private MembersInjector<NearFragment<SystemMsgListPresenterImpl>>
      systemMsgListNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<SystemMsgListPresenterImpl>>
      systemMsgListBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<SystemMsgListPresenterImpl>>
      systemMsgListBaseListFragmentMembersInjector;

  /**
   * MsgListFragment level used only by the two message list screens, inserted between
   * BaseListFragment and the concrete fragment.
   */
  private MembersInjector<MsgListFragment<SystemMsgListPresenterImpl>>
      systemMsgListMsgListFragmentMembersInjector;

  private MembersInjector<SystemMsgListFragment> systemMsgListFragmentMembersInjector;

  private Provider<DataMsgListPresenterImpl> dataMsgListPresenter;

  private MembersInjector<NearFragment<DataMsgListPresenterImpl>>
      dataMsgListNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<DataMsgListPresenterImpl>>
      dataMsgListBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<DataMsgListPresenterImpl>>
      dataMsgListBaseListFragmentMembersInjector;

  private MembersInjector<MsgListFragment<DataMsgListPresenterImpl>>
      dataMsgListMsgListFragmentMembersInjector;

  private MembersInjector<DataMsgListFragment> dataMsgListFragmentMembersInjector;

  private Provider<ContactUsPresenter> contactUsPresenter;

  private MembersInjector<NearFragment<ContactUsPresenter>> contactUsNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ContactUsPresenter>> contactUsBaseFragmentMembersInjector;

  private MembersInjector<ContactUsFragment> contactUsFragmentMembersInjector;

  private Provider<HomeServicePresenter> homeServicePresenter;

  private MembersInjector<NearFragment<HomeServicePresenter>>
      homeServiceNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<HomeServicePresenter>>
      homeServiceBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<HomeServicePresenter>>
      homeServiceBaseListFragmentMembersInjector;

  private MembersInjector<HomeServiceFragment> homeServiceFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that the
   * activity module and application component are set.
   */
  private DaggerMainComponent(Builder builder) {
    // Only checked when assertions are enabled; build() always passes itself, so the graph is
    // normally never built from a null builder.
    assert builder != null;
    // All wiring happens here at construction; nothing is looked up lazily except the values
    // behind the Factory wrappers.
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned Builder has no modules set, so at least activityModule
   * and applicationComponent must be added before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is load-bearing: each factory call receives the current field value, so
   * moving a line above the field it reads would hand a null Provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the component method in a Factory so it can be passed anywhere a Provider is expected;
    // the component is asked again on each get() rather than once here.
    this.manageDataRepositoryProvider =
        new Factory<ManageRepository>() {
          @Override
          public ManageRepository get() {
            // The builder reference is captured by the anonymous class, so the application
            // component stays reachable for the life of this graph.
            ManageRepository provided = builder.applicationComponent.manageDataREpository();
            // Fails at the moment a value is requested, not at build time: build() never calls the
            // component method, so a component that returns null surfaces only when a screen is
            // first injected.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same lazy, null-rejecting wrapper pattern as the repository above, for the Context.
    this.contextProvider =
        new Factory<Context>() {
          @Override
          public Context get() {
            Context provided = builder.applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op injector means the presenter gets no field injection after construction; compare
    // the coupon and member presenters further down, which pass real injectors in this slot.
    this.goodsEditPresenter =
        GoodsEditPresenter_Factory.create(
            MembersInjectors.noOp(), manageDataRepositoryProvider, contextProvider);

    // Binds the goods-edit presenter provider into the NearFragment-level injector; tracing
    // inject(GoodsEditFragment) ends here, then at the presenter factory, then at
    // manageDataREpository() and context() on the application component.
    this.goodsEditNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), goodsEditPresenter);

    // delegatingTo returns the same injector typed for the subclass, so no extra fields are
    // injected at the BaseFragment level.
    this.goodsEditBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsEditNearFragmentMembersInjector);

    this.goodsEditFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsEditBaseFragmentMembersInjector);

    // Executor transformer wrapper, defined after the first presenters because they do not need
    // it; it must precede activityManagePresenter, which does.
    this.executorTransformer =
        new Factory<ExecutorTransformer>() {
          @Override
          public ExecutorTransformer get() {
            ExecutorTransformer provided = builder.applicationComponent.executors();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Argument order follows the factory's parameter list; the executor transformer sits between
    // repository and Context here, unlike the goods presenters.
    this.activityManagePresenter =
        ActivityManagePresenter_Factory.create(
            MembersInjectors.noOp(),
            manageDataRepositoryProvider,
            executorTransformer,
            contextProvider);

    this.activityManageNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), activityManagePresenter);

    this.activityManageBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(activityManageNearFragmentMembersInjector);

    this.activityManageFragmentMembersInjector =
        MembersInjectors.delegatingTo(activityManageBaseFragmentMembersInjector);

    this.goodsChoosePresenter =
        GoodsChoosePresenter_Factory.create(
            MembersInjectors.noOp(), manageDataRepositoryProvider, contextProvider);

    this.goodsChooseNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), goodsChoosePresenter);

    this.goodsChooseBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsChooseNearFragmentMembersInjector);

    this.goodsChooseFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsChooseBaseFragmentMembersInjector);

    this.goodsManagePresenter =
        GoodsManagePresenter_Factory.create(
            MembersInjectors.noOp(), manageDataRepositoryProvider, contextProvider);

    this.goodsManageNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), goodsManagePresenter);

    this.goodsManageBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsManageNearFragmentMembersInjector);

    this.goodsManageFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsManageBaseFragmentMembersInjector);

    this.activityEditPresenter =
        ActivityEditPresenter_Factory.create(
            MembersInjectors.noOp(), manageDataRepositoryProvider, contextProvider);

    this.activityEditNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), activityEditPresenter);

    this.activityEditBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(activityEditNearFragmentMembersInjector);

    this.activityEditFragmentMembersInjector =
        MembersInjectors.delegatingTo(activityEditBaseFragmentMembersInjector);

    // Coupon repository wrapper; placed before the coupon mapper and list presenter that read it.
    this.couponActivityDataRepo =
        new Factory<CouponActivityDataRepo>() {
          @Override
          public CouponActivityDataRepo get() {
            CouponActivityDataRepo provided =
                builder.applicationComponent.couponActivityRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.couponsModelMapper = CouponsModelMapper_Factory.create(contextProvider);

    // Reads builder.activityModule, which build() has already verified is non-null, so this
    // factory is never handed a null module.
    this.fileDownLoader =
        ActivityModule_ProvideFileDownLoaderFactory.create(builder.activityModule);

    // Preference manager wrapper over the component's spUtil() method.
    this.spManager =
        new Factory<SpManager>() {
          @Override
          public SpManager get() {
            SpManager provided = builder.applicationComponent.spUtil();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.userDataRepository =
        new Factory<UserDataRepository>() {
          @Override
          public UserDataRepository get() {
            UserDataRepository provided = builder.applicationComponent.userDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.accountPayStateModelMapper = AccountPayStateModelMapper_Factory.create(contextProvider);

    // Needs contextProvider, userDataRepository and accountPayStateModelMapper already assigned,
    // which is why those three come immediately before it.
    this.serviceExpireTipPresenter =
        ServiceExpireTipPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepository,
            accountPayStateModelMapper);

    // Takes the most dependencies of the coupon screens, including another presenter's provider;
    // all seven inputs must be assigned above this line.
    this.couponActivityListPresenter =
        CouponActivityListPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            couponActivityDataRepo,
            couponsModelMapper,
            fileDownLoader,
            executorTransformer,
            spManager,
            serviceExpireTipPresenter);

    this.couponActivityListNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), couponActivityListPresenter);

    this.couponActivityListBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponActivityListNearFragmentMembersInjector);

    this.couponActivityListBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponActivityListBaseFragmentMembersInjector);

    this.couponActivityListFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponActivityListBaseListFragmentMembersInjector);

    // Built before both the coupon detail mapper injector and the new customers presenter
    // injector, which share this single mapper provider.
    this.newCustomersModelMapper = NewCustomersModelMapper_Factory.create(contextProvider);

    // Supplies the mapper into CouponDetailModelMapper's fields, so that mapper ends up with a new
    // customers mapper without taking it as a constructor argument.
    this.couponDetailModelMapperMembersInjector =
        CouponDetailModelMapper_MembersInjector.create(newCustomersModelMapper);

    // Receives the field injector as its first argument, so the constructed mapper is completed by
    // it before use.
    this.couponDetailModelMapper =
        CouponDetailModelMapper_Factory.create(
            couponDetailModelMapperMembersInjector, contextProvider);

    // Presenter provider built from Context, executors and the file downloader, then passed into
    // the detail info presenter instead of a fragment chain.
    this.downloadPromotionPresenter =
        DownloadPromotionPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, executorTransformer, fileDownLoader);

    this.couponDetailInfoPresenter =
        CouponDetailInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            couponActivityDataRepo,
            couponDetailModelMapper,
            downloadPromotionPresenter);

    this.couponDetailInfoNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), couponDetailInfoPresenter);

    this.couponDetailInfoBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponDetailInfoNearFragmentMembersInjector);

    this.couponDetailInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponDetailInfoBaseFragmentMembersInjector);

    // Depends on Context alone, so it could sit anywhere after contextProvider.
    this.couponCreateFormPresenter =
        CouponCreateFormPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.couponCreateFormNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), couponCreateFormPresenter);

    this.couponCreateFormBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponCreateFormNearFragmentMembersInjector);

    this.couponCreateFormFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponCreateFormBaseFragmentMembersInjector);

    // noOp as the first argument means no supertype injection runs before the mapper field is set.
    this.newCustomersPresenterMembersInjector =
        NewCustomersPresenter_MembersInjector.create(
            MembersInjectors.noOp(), newCustomersModelMapper);

    // Passing the field injector instead of noOp is what gives this presenter its mapper after
    // construction.
    this.newCustomersPresenter =
        NewCustomersPresenter_Factory.create(
            newCustomersPresenterMembersInjector, contextProvider, couponActivityDataRepo);

    this.newCustomersNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), newCustomersPresenter);

    this.newCustomersBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(newCustomersNearFragmentMembersInjector);

    this.newCustomersBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(newCustomersBaseFragmentMembersInjector);

    this.newCustomersFragmentMembersInjector =
        MembersInjectors.delegatingTo(newCustomersBaseListFragmentMembersInjector);

    this.couponPreviewModelMapper = CouponPreviewModelMapper_Factory.create(contextProvider);

    // Same two-step pattern as the new customers presenter, here with the preview mapper.
    this.couponPreviewPresenterMembersInjector =
        CouponPreviewPresenter_MembersInjector.create(
            MembersInjectors.noOp(), couponPreviewModelMapper);

    this.couponPreviewPresenter =
        CouponPreviewPresenter_Factory.create(
            couponPreviewPresenterMembersInjector, contextProvider, couponActivityDataRepo);

    this.couponPreviewNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), couponPreviewPresenter);

    this.couponPreviewBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponPreviewNearFragmentMembersInjector);

    this.couponPreviewFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponPreviewBaseFragmentMembersInjector);

    // Hybrid repository wrapper, needed only by the web logic presenter that follows.
    this.hybridUpdateDataRepo =
        new Factory<HybridUpdateDataRepo>() {
          @Override
          public HybridUpdateDataRepo get() {
            HybridUpdateDataRepo provided = builder.applicationComponent.hybridUpdateDataRepo();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Combines the hybrid repository with the executor transformer and the file downloader from
    // the activity module.
    this.webLogicPresenter =
        WebLogicPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            hybridUpdateDataRepo,
            executorTransformer,
            fileDownLoader);

    this.webLogicNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), webLogicPresenter);

    // Web-fragment level reusing the NearFragment injector, the same way BaseFragment levels do in
    // the other chains.
    this.webLogicNearWebFragmentMembersInjector =
        MembersInjectors.delegatingTo(webLogicNearFragmentMembersInjector);

    this.webLogicFragmentMembersInjector =
        MembersInjectors.delegatingTo(webLogicNearWebFragmentMembersInjector);

    this.memberNotifyRepo =
        new Factory<MemberNotifyRepo>() {
          @Override
          public MemberNotifyRepo get() {
            MemberNotifyRepo provided = builder.applicationComponent.memberNotifyRepo();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.shopNoticeModelMapper = ShopNoticeModelMapper_Factory.create(contextProvider);

    // The component method name differs from the type it returns; the null check and wrapping are
    // otherwise the same as the other wrappers.
    this.stateChangeListenerManager =
        new Factory<StateChangeListenerManager>() {
          @Override
          public StateChangeListenerManager get() {
            StateChangeListenerManager provided =
                builder.applicationComponent.outreachActCreateListenerManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // First consumer of the state change listener manager, so that wrapper is defined just above.
    this.shopNoticePrePresenter =
        ShopNoticePrePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            memberNotifyRepo,
            shopNoticeModelMapper,
            stateChangeListenerManager);

    this.shopNoticePreNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shopNoticePrePresenter);

    this.shopNoticePreBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopNoticePreNearFragmentMembersInjector);

    this.shopNoticePreFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopNoticePreBaseFragmentMembersInjector);

    this.couponTemplateModelMapper = CouponTemplateModelMapper_Factory.create(contextProvider);

    // Supplies the template mapper to the coupon create presenter after construction.
    this.couponCreatePresenterMembersInjector =
        CouponCreatePresenter_MembersInjector.create(
            MembersInjectors.noOp(), couponTemplateModelMapper);

    this.couponCreatePresenter =
        CouponCreatePresenter_Factory.create(
            couponCreatePresenterMembersInjector, contextProvider, couponActivityDataRepo);

    this.couponCreateNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), couponCreatePresenter);

    this.couponCreateBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponCreateNearFragmentMembersInjector);

    this.couponCreateFragmentMembersInjector =
        MembersInjectors.delegatingTo(couponCreateBaseFragmentMembersInjector);

    // Member repository wrapper; must precede the member redeem, exchange and right presenter
    // wiring.
    this.memberManagerDataRepo =
        new Factory<MemberManagerDataRepo>() {
          @Override
          public MemberManagerDataRepo get() {
            MemberManagerDataRepo provided = builder.applicationComponent.memberManagerDataRepo();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The redeem list mapper provider is created inline and kept in no field, so nothing else in
    // this graph shares it.
    this.memberRedeemPresenterMembersInjector =
        MemberRedeemPresenter_MembersInjector.create(
            MembersInjectors.noOp(),
            memberManagerDataRepo,
            MemberRedeemListModelMapper_Factory.create());

    // The repository goes in through both the constructor and the field injector above.
    this.memberRedeemPresenter =
        MemberRedeemPresenter_Factory.create(
            memberRedeemPresenterMembersInjector, memberManagerDataRepo, contextProvider);

    this.memberRedeemNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), memberRedeemPresenter);

    this.memberRedeemBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberRedeemNearFragmentMembersInjector);

    this.memberRedeemBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberRedeemBaseFragmentMembersInjector);

    this.memberRedeemFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberRedeemBaseListFragmentMembersInjector);

    this.memberExchangeListModelMapper =
        MemberExchangeListModelMapper_Factory.create(contextProvider);

    // Shares the member repository with the redeem presenter but uses the exchange mapper, which
    // depends on Context.
    this.memberExchangePresenterMembersInjector =
        MemberExchangePresenter_MembersInjector.create(
            MembersInjectors.noOp(), memberManagerDataRepo, memberExchangeListModelMapper);

    this.memberExchangePresenter =
        MemberExchangePresenter_Factory.create(
            memberExchangePresenterMembersInjector,
            contextProvider,
            memberManagerDataRepo,
            executorTransformer);

    this.memberExchangeNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), memberExchangePresenter);

    this.memberExchangeBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberExchangeNearFragmentMembersInjector);

    this.memberExchangeBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberExchangeBaseFragmentMembersInjector);

    this.memberExchangeFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberExchangeBaseListFragmentMembersInjector);

    // Chains from the BaseFragment level, so injecting a MemberExchangeScanFragment runs the same
    // NearFragment injector as the list fragment, without the BaseListFragment step.
    this.memberExchangeScanFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberExchangeBaseFragmentMembersInjector);

    this.specialSaleModelMapper = SpecialSaleModelMapper_Factory.create(contextProvider);

    // Shares the notify repository, the special-sale mapper and the state change listener manager
    // with the special-sale list wiring below.
    this.specialSalePreOrDetailPresenter =
        SpecialSalePreOrDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            memberNotifyRepo,
            executorTransformer,
            specialSaleModelMapper,
            stateChangeListenerManager);

    this.specialSalePreOrDetailNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), specialSalePreOrDetailPresenter);

    this.specialSalePreOrDetailBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(specialSalePreOrDetailNearFragmentMembersInjector);

    // Wraps the BaseFragment-level injector together with the listener manager, so this fragment's
    // injection covers both the presenter chain and a direct listener manager field.
    this.specialSalePreOrDetailFragmentMembersInjector =
        SpecialSalePreOrDetailFragment_MembersInjector.create(
            specialSalePreOrDetailBaseFragmentMembersInjector, stateChangeListenerManager);

    // Goods repository wrapper over goodsManageRepository(); placed before the four goods
    // presenters that use it.
    this.goodsManageDataRepo =
        new Factory<GoodsManageDataRepo>() {
          @Override
          public GoodsManageDataRepo get() {
            GoodsManageDataRepo provided = builder.applicationComponent.goodsManageRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.goodsTypeMapper = GoodsTypeMapper_Factory.create(contextProvider);

    this.newGoodsMapper = NewGoodsMapper_Factory.create(contextProvider);

    // Uses both goods mappers, so both must be assigned on the two lines above.
    this.goodsPresenter =
        GoodsPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            goodsManageDataRepo,
            executorTransformer,
            goodsTypeMapper,
            newGoodsMapper);

    this.goodsNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), goodsPresenter);

    this.goodsBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsNearFragmentMembersInjector);

    this.goodsFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsBaseFragmentMembersInjector);

    this.newGoodsEditPresenter =
        NewGoodsEditPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            newGoodsMapper,
            goodsManageDataRepo,
            executorTransformer);

    this.newGoodsEditNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), newGoodsEditPresenter);

    this.newGoodsEditBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(newGoodsEditNearFragmentMembersInjector);

    this.newGoodsEditFragmentMembersInjector =
        MembersInjectors.delegatingTo(newGoodsEditBaseFragmentMembersInjector);

    this.goodsTypePresenter =
        GoodsTypePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            goodsManageDataRepo,
            goodsTypeMapper,
            executorTransformer);

    this.goodsTypeNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), goodsTypePresenter);

    this.goodsTypeBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsTypeNearFragmentMembersInjector);

    this.goodsTypeFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsTypeBaseFragmentMembersInjector);

    // Same inputs as the goods type presenter but in a different argument order, matching its own
    // factory.
    this.goodsTypeChoosePresenter =
        GoodsTypeChoosePresenter_Factory.create(
            MembersInjectors.noOp(),
            goodsManageDataRepo,
            executorTransformer,
            goodsTypeMapper,
            contextProvider);

    this.goodsTypeChooseNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), goodsTypeChoosePresenter);

    this.goodsTypeChooseBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsTypeChooseNearFragmentMembersInjector);

    this.goodsTypeChooseBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsTypeChooseBaseFragmentMembersInjector);

    this.goodsTypeChooseFragmentMembersInjector =
        MembersInjectors.delegatingTo(goodsTypeChooseBaseListFragmentMembersInjector);

    // Mapper needed only by the special-sale redeem presenter.
    this.ssRedeemOrdersMapper = SsRedeemOrdersMapper_Factory.create(contextProvider);

    // The only special-sale presenter that uses the ManageRepository and the preference manager
    // rather than the notify repository.
    this.specialSaleRedeemPresenter =
        SpecialSaleRedeemPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            manageDataRepositoryProvider,
            executorTransformer,
            ssRedeemOrdersMapper,
            spManager);

    this.specialSaleRedeemNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), specialSaleRedeemPresenter);

    this.specialSaleRedeemBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(specialSaleRedeemNearFragmentMembersInjector);

    this.specialSaleRedeemBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(specialSaleRedeemBaseFragmentMembersInjector);

    this.specialSaleRedeemFragmentMembersInjector =
        MembersInjectors.delegatingTo(specialSaleRedeemBaseListFragmentMembersInjector);

    // The QrcodeScanFragment level branches from the BaseFragment level, so the scan and list
    // fragments share one NearFragment injector.
    this.specialSaleRedeemQrcodeScanFragmentMembersInjector =
        MembersInjectors.delegatingTo(specialSaleRedeemBaseFragmentMembersInjector);

    // Scan fragment injector reuses the QrcodeScanFragment level, completing a chain of scan, QR
    // scan, base and NearFragment levels.
    this.specialSaleRedeemScanFragmentMembersInjector =
        MembersInjectors.delegatingTo(specialSaleRedeemQrcodeScanFragmentMembersInjector);

    // Reuses the special-sale mapper created for the detail presenter instead of building another.
    this.specialSaleListPresenter =
        SpecialSaleListPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, memberNotifyRepo, specialSaleModelMapper);

    this.specialSaleListNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), specialSaleListPresenter);

    this.specialSaleListBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(specialSaleListNearFragmentMembersInjector);

    this.specialSaleListBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(specialSaleListBaseFragmentMembersInjector);

    // Like the detail fragment, the list fragment gets its own injector that adds the listener
    // manager on top of the BaseListFragment chain.
    this.specialSaleListFragmentMembersInjector =
        SpecialSaleListFragment_MembersInjector.create(
            specialSaleListBaseListFragmentMembersInjector, stateChangeListenerManager);

    this.memberRightPrePresenter =
        MemberRightPrePresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, memberManagerDataRepo, executorTransformer);

    this.memberRightPreNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), memberRightPrePresenter);

    this.memberRightPreBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberRightPreNearFragmentMembersInjector);

    this.memberRightPreFragmentMembersInjector =
        MembersInjectors.delegatingTo(memberRightPreBaseFragmentMembersInjector);

    // Operator repository wrapper, needed by the operator presenters and later by the change
    // account presenter.
    this.operatorDataRepo =
        new Factory<OperatorDataRepo>() {
          @Override
          public OperatorDataRepo get() {
            OperatorDataRepo provided = builder.applicationComponent.operatorDataRepo();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.operatorModelMapper = OperatorModelMapper_Factory.create(contextProvider);

    this.opListPresenter =
        OpListPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            operatorDataRepo,
            operatorModelMapper,
            executorTransformer);

    this.opListNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), opListPresenter);

    this.opListBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(opListNearFragmentMembersInjector);

    this.opListBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(opListBaseFragmentMembersInjector);

    this.opListFragmentMembersInjector =
        MembersInjectors.delegatingTo(opListBaseListFragmentMembersInjector);

    this.addOpPresenter =
        AddOpPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, executorTransformer, operatorDataRepo);

    this.addOpNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), addOpPresenter);

    this.addOpBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(addOpNearFragmentMembersInjector);

    this.addOpFragmentMembersInjector =
        MembersInjectors.delegatingTo(addOpBaseFragmentMembersInjector);

    this.opEditPresenter =
        OpEditPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, executorTransformer, operatorDataRepo);

    this.opEditNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), opEditPresenter);

    this.opEditBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(opEditNearFragmentMembersInjector);

    this.opEditFragmentMembersInjector =
        MembersInjectors.delegatingTo(opEditBaseFragmentMembersInjector);

    // Defined before both the operator detail presenter and the shop detail presenter that take
    // it, and later reused by the widget injector.
    this.qrcodeJointPresenter =
        QrcodeJointPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, executorTransformer);

    // Takes another presenter's provider, the QR code joint presenter, as its last dependency.
    this.opDetailPresenter =
        OpDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepository,
            executorTransformer,
            operatorDataRepo,
            qrcodeJointPresenter);

    this.opDetailNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), opDetailPresenter);

    this.opDetailBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(opDetailNearFragmentMembersInjector);

    this.opDetailFragmentMembersInjector =
        MembersInjectors.delegatingTo(opDetailBaseFragmentMembersInjector);

    this.opPermissionRefusedPresenter =
        OpPermissionRefusedPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            operatorDataRepo,
            operatorModelMapper,
            executorTransformer);

    this.opPermissionRefusedNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), opPermissionRefusedPresenter);

    this.opPermissionRefusedBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(opPermissionRefusedNearFragmentMembersInjector);

    this.opPermissionRefusedFragmentMembersInjector =
        MembersInjectors.delegatingTo(opPermissionRefusedBaseFragmentMembersInjector);

    this.opPermissionRefusedListPresenter =
        OpPermissionRefusedListPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, operatorDataRepo, executorTransformer);

    this.opPermissionRefusedListNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), opPermissionRefusedListPresenter);

    this.opPermissionRefusedListBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(opPermissionRefusedListNearFragmentMembersInjector);

    this.opPermissionRefusedListFragmentMembersInjector =
        MembersInjectors.delegatingTo(opPermissionRefusedListBaseFragmentMembersInjector);

    // The shop mapper provider is created inline here and again for the shop detail presenter,
    // giving two separate provider objects rather than a shared field.
    this.shopListPresenter =
        ShopListPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepository,
            ShopModelMapper_Factory.create());

    this.shopListNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shopListPresenter);

    this.shopListBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopListNearFragmentMembersInjector);

    this.shopListBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopListBaseFragmentMembersInjector);

    this.childShopListFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopListBaseListFragmentMembersInjector);

    // Second inline shop mapper provider, plus the shared QR code joint presenter.
    this.shopDetailPresenter =
        ShopDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepository,
            executorTransformer,
            ShopModelMapper_Factory.create(),
            qrcodeJointPresenter);

    this.shopDetailNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shopDetailPresenter);

    this.shopDetailBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopDetailNearFragmentMembersInjector);

    this.childShopDetailFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopDetailBaseFragmentMembersInjector);

    this.shopEditPresenter =
        ShopEditPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, userDataRepository, executorTransformer);

    this.shopEditNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shopEditPresenter);

    this.shopEditBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopEditNearFragmentMembersInjector);

    this.childShopEditFragmentMembersInjector =
        MembersInjectors.delegatingTo(shopEditBaseFragmentMembersInjector);

    this.updatePwPresenter =
        UpdatePwPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, userDataRepository, executorTransformer);

    this.updatePwNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), updatePwPresenter);

    this.updatePwBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(updatePwNearFragmentMembersInjector);

    this.childShopUpdatePwFragmentMembersInjector =
        MembersInjectors.delegatingTo(updatePwBaseFragmentMembersInjector);

    this.shiftClassPresenter =
        ShiftClassPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, operatorDataRepo, executorTransformer);

    this.shiftClassNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shiftClassPresenter);

    this.shiftClassBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(shiftClassNearFragmentMembersInjector);

    this.shiftClassFragmentMembersInjector =
        MembersInjectors.delegatingTo(shiftClassBaseFragmentMembersInjector);

    // Printer repository wrapper, first needed by the login logic presenter just below.
    this.printerDataRepository =
        new Factory<PrinterDataRepository>() {
          @Override
          public PrinterDataRepository get() {
            PrinterDataRepository provided =
                builder.applicationComponent.printerDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Built for the change account presenter only; no fragment chain in this graph uses it
    // directly.
    this.loginLogicPresenter =
        LoginLogicPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepository,
            printerDataRepository,
            executorTransformer);

    // The largest operator-side factory; it depends on the login logic presenter, so that must be
    // assigned first.
    this.changeAccountPresenter =
        ChangeAccountPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepository,
            loginLogicPresenter,
            operatorDataRepo,
            operatorModelMapper,
            executorTransformer);

    this.changeAccountNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), changeAccountPresenter);

    this.changeAccountBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(changeAccountNearFragmentMembersInjector);

    this.changeAccountBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(changeAccountBaseFragmentMembersInjector);

    this.changeAccountFragmentMembersInjector =
        MembersInjectors.delegatingTo(changeAccountBaseListFragmentMembersInjector);

    // The widget's injector uses the no-op supertype injector and the shared QR code joint
    // presenter provider.
    this.qrcodeJointWidgetMembersInjector =
        QrcodeJointWidget_MembersInjector.create(MembersInjectors.noOp(), qrcodeJointPresenter);

    // Environment wrapper used solely by the MainActivity injector on the next statement.
    this.merchantEnvironment =
        new Factory<MerchantEnvironment>() {
          @Override
          public MerchantEnvironment get() {
            MerchantEnvironment provided = builder.applicationComponent.merchantEnvironment();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // MainActivity receives only the merchant environment; it has no presenter in this graph.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(MembersInjectors.noOp(), merchantEnvironment);

    this.appConfigModelCache = AppConfigModelCache_Factory.create(contextProvider);

    // Needs the preference manager and the app config cache, both assigned above.
    this.acquiringPresenter =
        AcquiringPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, spManager, appConfigModelCache);

    // The acquiring activity receives the acquiring presenter provider directly, without any
    // fragment levels.
    this.acquiringActivityMembersInjector =
        AcquiringActivity_MembersInjector.create(MembersInjectors.noOp(), acquiringPresenter);

    // Environment repository wrapper over environmentDataRepository(), used only by the home
    // presenter.
    this.environmentDataRepo =
        new Factory<EnvironmentDataRepo>() {
          @Override
          public EnvironmentDataRepo get() {
            EnvironmentDataRepo provided =
                builder.applicationComponent.environmentDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Message repository wrapper, shared by the home, system message and data message presenters.
    this.messageDataRepository =
        new Factory<MessageDataRepository>() {
          @Override
          public MessageDataRepository get() {
            MessageDataRepository provided =
                builder.applicationComponent.messageDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Home-side chain begins here: the tip cache feeds the service group mapper, which feeds the
    // home config mapper, so these three lines must stay in this order.
    this.mchtServiceTipCache = MchtServiceTipCache_Factory.create(spManager);

    this.serviceGroupModelMapper = ServiceGroupModelMapper_Factory.create(mchtServiceTipCache);

    // Takes the service group mapper as well as Context and the preference manager.
    this.homeConfigModelMapper =
        HomeConfigModelMapper_Factory.create(contextProvider, spManager, serviceGroupModelMapper);

    this.appConfigModelMapper = AppConfigModelMapper_Factory.create(contextProvider);

    // Takes fifteen inputs; two mappers are created inline and the rest are fields assigned
    // earlier in initialize(), so every one of them must stay above this line.
    this.homePresenter =
        HomePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepository,
            environmentDataRepo,
            messageDataRepository,
            printerDataRepository,
            homeConfigModelMapper,
            HomeDataCardMapper_Factory.create(),
            serviceGroupModelMapper,
            MchtAdviceModelMapper_Factory.create(),
            mchtServiceTipCache,
            appConfigModelCache,
            executorTransformer,
            spManager,
            appConfigModelMapper);

    this.homeNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), homePresenter);

    this.homeBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(homeNearFragmentMembersInjector);

    this.homeFragmentMembersInjector =
        MembersInjectors.delegatingTo(homeBaseFragmentMembersInjector);

    this.memberTimeExtendModelMapper = MemberTimeExtendModelMapper_Factory.create(contextProvider);

    // Tab mapper built from Context and the preference manager, used only by the me presenter.
    this.meTabMapper = MeTabMapper_Factory.create(contextProvider, spManager);

    // Combines the member time extend mapper, the tab mapper and the user repository with shared
    // infrastructure.
    this.mePresenter =
        MePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            spManager,
            executorTransformer,
            memberTimeExtendModelMapper,
            userDataRepository,
            meTabMapper);

    this.meNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), mePresenter);

    this.meBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(meNearFragmentMembersInjector);

    this.meFragmentMembersInjector = MembersInjectors.delegatingTo(meBaseFragmentMembersInjector);

    // The system and data message presenters take the same three inputs but are kept as two
    // separate providers with separate chains.
    this.systemMsgListPresenter =
        SystemMsgListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), messageDataRepository, contextProvider, spManager);

    this.systemMsgListNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), systemMsgListPresenter);

    this.systemMsgListBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(systemMsgListNearFragmentMembersInjector);

    this.systemMsgListBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(systemMsgListBaseFragmentMembersInjector);

    // Inserts the MsgListFragment level above BaseListFragment; the final fragment injector reuses
    // it.
    this.systemMsgListMsgListFragmentMembersInjector =
        MembersInjectors.delegatingTo(systemMsgListBaseListFragmentMembersInjector);

    this.systemMsgListFragmentMembersInjector =
        MembersInjectors.delegatingTo(systemMsgListMsgListFragmentMembersInjector);

    this.dataMsgListPresenter =
        DataMsgListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), messageDataRepository, contextProvider, spManager);

    this.dataMsgListNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), dataMsgListPresenter);

    this.dataMsgListBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(dataMsgListNearFragmentMembersInjector);

    this.dataMsgListBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(dataMsgListBaseFragmentMembersInjector);

    this.dataMsgListMsgListFragmentMembersInjector =
        MembersInjectors.delegatingTo(dataMsgListBaseListFragmentMembersInjector);

    this.dataMsgListFragmentMembersInjector =
        MembersInjectors.delegatingTo(dataMsgListMsgListFragmentMembersInjector);

    this.contactUsPresenter =
        ContactUsPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, executorTransformer, userDataRepository);

    this.contactUsNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), contactUsPresenter);

    this.contactUsBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(contactUsNearFragmentMembersInjector);

    this.contactUsFragmentMembersInjector =
        MembersInjectors.delegatingTo(contactUsBaseFragmentMembersInjector);

    // Shares the service group mapper and tip cache with the home presenter, so both home screens
    // draw from the same provider objects.
    this.homeServicePresenter =
        HomeServicePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepository,
            serviceGroupModelMapper,
            mchtServiceTipCache,
            executorTransformer);

    this.homeServiceNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), homeServicePresenter);

    this.homeServiceBaseFragmentMembersInjector =
        MembersInjectors.delegatingTo(homeServiceNearFragmentMembersInjector);

    this.homeServiceBaseListFragmentMembersInjector =
        MembersInjectors.delegatingTo(homeServiceBaseFragmentMembersInjector);

    // Last assignment; after this every field read by the inject methods is set.
    this.homeServiceFragmentMembersInjector =
        MembersInjectors.delegatingTo(homeServiceBaseListFragmentMembersInjector);
  }

  /**
   * Runs the goods-edit chain, which ends at the NearFragment injector holding the goods-edit
   * presenter provider.
   */
  @Override
  public void inject(GoodsEditFragment goodsEditFragment) {
    goodsEditFragmentMembersInjector.injectMembers(goodsEditFragment);
  }

  @Override
  public void inject(ActivityManageFragment activityManageFragment) {
    activityManageFragmentMembersInjector.injectMembers(activityManageFragment);
  }

  @Override
  public void inject(GoodsChooseFragment goodsChooseFragment) {
    goodsChooseFragmentMembersInjector.injectMembers(goodsChooseFragment);
  }

  @Override
  public void inject(GoodsManageFragment goodsManageFragment) {
    goodsManageFragmentMembersInjector.injectMembers(goodsManageFragment);
  }

  /**
   * Runs the list chain for coupon activities, whose presenter pulls in the service expire tip
   * presenter and the file downloader.
   */
  @Override
  public void inject(CouponActivityListFragment couponActivityListFragment) {
    couponActivityListFragmentMembersInjector.injectMembers(couponActivityListFragment);
  }

  @Override
  public void inject(OpListFragment opListFragment) {
    opListFragmentMembersInjector.injectMembers(opListFragment);
  }

  @Override
  public void inject(MemberRightPreFragment memberRightPreFragment) {
    memberRightPreFragmentMembersInjector.injectMembers(memberRightPreFragment);
  }

  @Override
  public void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment) {
    specialSaleRedeemFragmentMembersInjector.injectMembers(specialSaleRedeemFragment);
  }

  /**
   * Runs the scan chain through the QrcodeScanFragment level rather than the BaseListFragment
   * level used by the redeem list fragment.
   */
  @Override
  public void inject(SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment) {
    specialSaleRedeemScanFragmentMembersInjector.injectMembers(specialSaleRedeemScanFragment);
  }

  /**
   * Uses the list fragment's own injector, which adds the state change listener manager to the
   * list chain.
   */
  @Override
  public void inject(SpecialSaleListFragment specialSaleListFragment) {
    specialSaleListFragmentMembersInjector.injectMembers(specialSaleListFragment);
  }

  /**
   * Uses the detail fragment's own injector, which adds the state change listener manager.
   */
  @Override
  public void inject(SpecialSalePreOrDetailFragment specialSalePreOrDetailFragment) {
    specialSalePreOrDetailFragmentMembersInjector.injectMembers(specialSalePreOrDetailFragment);
  }

  @Override
  public void inject(CouponPreviewFragment couponPreviewFragment) {
    couponPreviewFragmentMembersInjector.injectMembers(couponPreviewFragment);
  }

  @Override
  public void inject(MemberExchangeFragment memberExchangeFragment) {
    memberExchangeFragmentMembersInjector.injectMembers(memberExchangeFragment);
  }

  /**
   * Shares its presenter provider with inject(MemberExchangeFragment) but skips the
   * BaseListFragment level.
   */
  @Override
  public void inject(MemberExchangeScanFragment memberExchangeScanFragment) {
    memberExchangeScanFragmentMembersInjector.injectMembers(memberExchangeScanFragment);
  }

  @Override
  public void inject(CouponDetailInfoFragment couponDetailInfoFragment) {
    couponDetailInfoFragmentMembersInjector.injectMembers(couponDetailInfoFragment);
  }

  @Override
  public void inject(CouponCreateFormFragment couponCreateFormFragment) {
    couponCreateFormFragmentMembersInjector.injectMembers(couponCreateFormFragment);
  }

  @Override
  public void inject(NewCustomersFragment newCustomersFragment) {
    newCustomersFragmentMembersInjector.injectMembers(newCustomersFragment);
  }

  @Override
  public void inject(GoodsTypeFragment goodsTypeFragment) {
    goodsTypeFragmentMembersInjector.injectMembers(goodsTypeFragment);
  }

  @Override
  public void inject(NewGoodsEditFragment newGoodsEditFragment) {
    newGoodsEditFragmentMembersInjector.injectMembers(newGoodsEditFragment);
  }

  @Override
  public void inject(GoodsFragment goodsFragment) {
    goodsFragmentMembersInjector.injectMembers(goodsFragment);
  }

  @Override
  public void inject(GoodsTypeChooseFragment goodsTypeChooseFragment) {
    goodsTypeChooseFragmentMembersInjector.injectMembers(goodsTypeChooseFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  @Override
  public void inject(HomeServiceFragment homeServiceFragment) {
    homeServiceFragmentMembersInjector.injectMembers(homeServiceFragment);
  }

  @Override
  public void inject(ContactUsFragment contactUsFragment) {
    contactUsFragmentMembersInjector.injectMembers(contactUsFragment);
  }

  /**
   * Runs the data message chain, passing through the MsgListFragment level.
   */
  @Override
  public void inject(DataMsgListFragment dataMsgListFragment) {
    dataMsgListFragmentMembersInjector.injectMembers(dataMsgListFragment);
  }

  @Override
  public void inject(SystemMsgListFragment systemMsgListFragment) {
    systemMsgListFragmentMembersInjector.injectMembers(systemMsgListFragment);
  }

  @Override
  public void inject(ActivityEditFragment activityEditFragment) {
    activityEditFragmentMembersInjector.injectMembers(activityEditFragment);
  }

  /**
   * Runs the web logic chain through the NearWebFragment level.
   */
  @Override
  public void inject(WebLogicFragment webLogicFragment) {
    webLogicFragmentMembersInjector.injectMembers(webLogicFragment);
  }

  @Override
  public void inject(ShopNoticePreFragment shopNoticePreFragment) {
    shopNoticePreFragmentMembersInjector.injectMembers(shopNoticePreFragment);
  }

  @Override
  public void inject(CouponCreateFragment couponCreateFragment) {
    couponCreateFragmentMembersInjector.injectMembers(couponCreateFragment);
  }

  @Override
  public void inject(AddOpFragment addOpFragment) {
    addOpFragmentMembersInjector.injectMembers(addOpFragment);
  }

  @Override
  public void inject(OpEditFragment opEditFragment) {
    opEditFragmentMembersInjector.injectMembers(opEditFragment);
  }

  @Override
  public void inject(ShiftClassFragment shiftClassFragment) {
    shiftClassFragmentMembersInjector.injectMembers(shiftClassFragment);
  }

  @Override
  public void inject(OpDetailFragment opDetailFragment) {
    opDetailFragmentMembersInjector.injectMembers(opDetailFragment);
  }

  @Override
  public void inject(OpPermissionRefusedFragment opPermissionRefusedFragment) {
    opPermissionRefusedFragmentMembersInjector.injectMembers(opPermissionRefusedFragment);
  }

  @Override
  public void inject(OpPermissionRefusedListFragment opPermissionRefusedListFragment) {
    opPermissionRefusedListFragmentMembersInjector.injectMembers(opPermissionRefusedListFragment);
  }

  @Override
  public void inject(MemberRedeemFragment memberRedeemFragment) {
    memberRedeemFragmentMembersInjector.injectMembers(memberRedeemFragment);
  }

  @Override
  public void inject(ChildShopListFragment childShopListFragment) {
    childShopListFragmentMembersInjector.injectMembers(childShopListFragment);
  }

  @Override
  public void inject(ChildShopDetailFragment childShopDetailFragment) {
    childShopDetailFragmentMembersInjector.injectMembers(childShopDetailFragment);
  }

  @Override
  public void inject(ChildShopEditFragment childShopEditFragment) {
    childShopEditFragmentMembersInjector.injectMembers(childShopEditFragment);
  }

  @Override
  public void inject(ChildShopUpdatePwFragment childShopUpdatePwFragment) {
    childShopUpdatePwFragmentMembersInjector.injectMembers(childShopUpdatePwFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Injects the acquiring presenter provider into the activity.
   */
  @Override
  public void inject(AcquiringActivity acquiringActivity) {
    acquiringActivityMembersInjector.injectMembers(acquiringActivity);
  }

  /**
   * Injects only the merchant environment into the activity.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Injects the shared QR code joint presenter provider into the widget.
   */
  @Override
  public void inject(QrcodeJointWidget joint) {
    qrcodeJointWidgetMembersInjector.injectMembers(joint);
  }

  /**
   * Runs the change account list chain; its presenter depends on the login logic presenter.
   */
  @Override
  public void inject(ChangeAccountFragment changeAccountFragment) {
    changeAccountFragmentMembersInjector.injectMembers(changeAccountFragment);
  }

  /**
   * Collects the inputs for one graph; build() may be called more than once, and each call creates
   * a new graph from the current settings.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    /**
     * Optional: build() supplies a default instance when it is missing, and initialize() reads no
     * value from it.
     */
    private MainModule mainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks in order; for example, a builder with only applicationComponent set throws
     * IllegalStateException with "activityModule must be set" and never reaches the mainModule
     * default.
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (mainModule == null) {
        // The default is stored back into the builder, so a later build() on the same builder
        // reuses this instance.
        this.mainModule = new MainModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The builder itself is handed over, and the Factory wrappers keep reading its
      // applicationComponent field afterwards.
      return new DaggerMainComponent(this);
    }

    /**
     * Rejects null at the call rather than at build() time; a repeated call replaces the earlier
     * module and returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same null rejection and chaining as the other setters; passing a module is optional because
     * build() fills in a default.
     */
    public Builder mainModule(MainModule mainModule) {
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      return this;
    }

    /**
     * Required input: build() throws if this was never set, and every Factory wrapper in
     * initialize() reads from the component stored here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
