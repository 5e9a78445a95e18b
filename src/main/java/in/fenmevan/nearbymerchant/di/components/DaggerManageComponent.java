/*
 * Builds the dependency graph for a fixed set of fragments and one widget, and injects their
 * members on request. The Builder collects an ActivityModule, an optional ManageModule and the
 * ApplicationComponent; build() passes itself to a private constructor, which runs initialize
 * exactly once. initialize wraps each object the ApplicationComponent exposes in a Provider that
 * asks for it again on every get() and rejects null. It then feeds those providers into mapper and
 * presenter factories. For each screen it stacks MembersInjectors from NearFragment up through
 * BaseFragment, BaseListFragment, NearWebFragment or QrcodeScanFragment to the concrete fragment
 * type, and the inject overloads only forward to the top of each stack.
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

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule_ProvideFileDownLoaderFactory;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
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
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter_Factory;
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
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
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
 * Each field below is assigned once in initialize and only read afterwards. A provider field must
 * be assigned before any later statement passes it on: factories get the field's current value, so
 * passing it while still null would leave that dependency null for good.
 */
public final class DaggerManageComponent implements ManageComponent {
  /**
   * Backed by the application component's manageDataREpository(). Six presenter factories read it:
   * the goods edit, choose and manage ones, both activity ones, and SpecialSaleRedeemPresenter.
   */
  private Provider<ManageRepository> manageRepositoryProvider;

  /**
   * Backed by the application component's context(). Every presenter factory in initialize takes
   * it, and so does every mapper factory that takes an argument; only the
   * MemberRedeemListModelMapper and ShopModelMapper factories are created without one.
   */
  private Provider<Context> contextProvider;

  /**
   * No scoping wrapper is put around this or any other provider in this component, so each get()
   * returns whatever GoodsEditPresenter_Factory produces for that call.
   */
  private Provider<GoodsEditPresenter> goodsEditPresenterProvider;

  /**
   * Supplies the NearFragment-level members of a fragment whose presenter type is
   * GoodsEditPresenter, taking the presenter from goodsEditPresenterProvider. Every other screen
   * repeats this first link with its own presenter provider.
   */
  private MembersInjector<NearFragment<GoodsEditPresenter>> goodsEditPresenterNearFragmentInjector;

  /**
   * Holds no logic of its own: it delegates to the NearFragment injector above and exists only so
   * the next level up can be typed as BaseFragment.
   */
  private MembersInjector<BaseFragment<GoodsEditPresenter>> goodsEditPresenterBaseFragmentInjector;

  /**
   * Backed by the application component's executors(). Most presenters that start background work
   * take it; the coupon create, preview, detail and new-customers presenters do not.
   */
  private Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * Unlike the other three goods and activity presenters, this one also takes
   * executorTransformerProvider, alongside ManageRepository and Context.
   */
  private Provider<ActivityManagePresenter> activityManagePresenterProvider;

  private MembersInjector<NearFragment<ActivityManagePresenter>> activityManagePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<ActivityManagePresenter>> activityManagePresenterBaseFragmentInjector;

  /**
   * Built from the same pair of providers as the goods edit and manage presenters:
   * ManageRepository and Context.
   */
  private Provider<GoodsChoosePresenter> goodsChoosePresenterProvider;

  private MembersInjector<NearFragment<GoodsChoosePresenter>> goodsChoosePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<GoodsChoosePresenter>> goodsChoosePresenterBaseFragmentInjector;

  private Provider<GoodsManagePresenter> goodsManagePresenterProvider;

  private MembersInjector<NearFragment<GoodsManagePresenter>> goodsManagePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<GoodsManagePresenter>> goodsManagePresenterBaseFragmentInjector;

  private Provider<ActivityEditPresenter> activityEditPresenterProvider;

  private MembersInjector<NearFragment<ActivityEditPresenter>> activityEditPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<ActivityEditPresenter>> activityEditPresenterBaseFragmentInjector;

  /**
   * Backed by couponActivityRepository(). It is shared by five coupon presenters: activity list,
   * detail info, new customers, preview and create.
   */
  private Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  /**
   * Depends only on Context and is consumed only by CouponActivityListPresenter.
   */
  private Provider<CouponsModelMapper> couponsModelMapperProvider;

  /**
   * Comes from the ActivityModule held by the builder, not from the application component. It
   * feeds the coupon activity list, download promotion and web logic presenters.
   */
  private Provider<FileDownLoader> fileDownLoaderProvider;

  /**
   * Backed by spUtil(). Only CouponActivityListPresenter and SpecialSaleRedeemPresenter take it.
   */
  private Provider<SpManager> spManagerProvider;

  /**
   * Backed by userDataRepository(). Eight presenters take it: service expire tip, operator detail,
   * the three child-shop presenters, password update, login logic and change account.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Feeds only ServiceExpireTipPresenter.
   */
  private Provider<AccountPayStateModelMapper> accountPayStateModelMapperProvider;

  /**
   * No fragment injector uses this presenter directly; it reaches a screen only as a constructor
   * argument of CouponActivityListPresenter.
   */
  private Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  private Provider<CouponActivityListPresenter> couponActivityListPresenterProvider;

  private MembersInjector<NearFragment<CouponActivityListPresenter>> couponActivityListPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<CouponActivityListPresenter>> couponActivityListPresenterBaseFragmentInjector;

  /**
   * The third link for list screens: it delegates to the BaseFragment link, so a BaseListFragment
   * gets its presenter from the same NearFragment step.
   */
  private MembersInjector<BaseListFragment<CouponActivityListPresenter>> couponActivityListPresenterBaseListFragmentInjector;

  /**
   * Used twice: as a field dependency of CouponDetailModelMapper and as a field dependency of
   * NewCustomersPresenter.
   */
  private Provider<NewCustomersModelMapper> newCustomersModelMapperProvider;

  /**
   * Fills CouponDetailModelMapper's injected fields after its factory constructs it. The only
   * field source given to it is newCustomersModelMapperProvider.
   */
  private MembersInjector<CouponDetailModelMapper> couponDetailModelMapperInjector;

  /**
   * Built from the members injector above plus Context, so each mapper this provider returns has
   * already had its fields injected.
   */
  private Provider<CouponDetailModelMapper> couponDetailModelMapperProvider;

  /**
   * Like the service expire tip presenter, it has no screen of its own. It is handed to
   * CouponDetailInfoPresenter.
   */
  private Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider;

  private Provider<CouponDetailInfoPresenter> couponDetailInfoPresenterProvider;

  private MembersInjector<NearFragment<CouponDetailInfoPresenter>> couponDetailInfoPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<CouponDetailInfoPresenter>> couponDetailInfoPresenterBaseFragmentInjector;

  private Provider<CouponCreateFormPresenter> couponCreateFormPresenterProvider;

  private MembersInjector<NearFragment<CouponCreateFormPresenter>> couponCreateFormPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<CouponCreateFormPresenter>> couponCreateFormPresenterBaseFragmentInjector;

  /**
   * Used by NewCustomersPresenter_Factory to set field-injected members on each instance it
   * builds. Its only supplied source is newCustomersModelMapperProvider.
   */
  private MembersInjector<NewCustomersPresenter> newCustomersPresenterInjector;

  private Provider<NewCustomersPresenter> newCustomersPresenterProvider;

  private MembersInjector<NearFragment<NewCustomersPresenter>> newCustomersPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<NewCustomersPresenter>> newCustomersPresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<NewCustomersPresenter>> newCustomersPresenterBaseListFragmentInjector;

  /**
   * Reaches CouponPreviewPresenter only through the members injector, not through the presenter's
   * factory arguments.
   */
  private Provider<CouponPreviewModelMapper> couponPreviewModelMapperProvider;

  /**
   * Same pattern as the new-customers injector, here supplying the preview mapper as a field.
   */
  private MembersInjector<CouponPreviewPresenter> couponPreviewPresenterInjector;

  private Provider<CouponPreviewPresenter> couponPreviewPresenterProvider;

  private MembersInjector<NearFragment<CouponPreviewPresenter>> couponPreviewPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<CouponPreviewPresenter>> couponPreviewPresenterBaseFragmentInjector;

  /**
   * Backed by hybridUpdateDataRepo(); only WebLogicPresenter takes it.
   */
  private Provider<HybridUpdateDataRepo> hybridUpdateDataRepoProvider;

  private Provider<WebLogicPresenter> webLogicPresenterProvider;

  private MembersInjector<NearFragment<WebLogicPresenter>> webLogicPresenterNearFragmentInjector;

  /**
   * The web screen's chain skips BaseFragment: it goes from the NearFragment link straight to
   * NearWebFragment, then to WebLogicFragment.
   */
  private MembersInjector<NearWebFragment<WebLogicPresenter>> webLogicPresenterNearWebFragmentInjector;

  /**
   * Backed by memberNotifyRepo(). It feeds the shop notice preview, special sale detail and
   * special sale list presenters.
   */
  private Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private Provider<ShopNoticeModelMapper> shopNoticeModelMapperProvider;

  /**
   * Backed by outreachActCreateListenerManager(). Besides two presenters, it is field-injected
   * into SpecialSalePreOrDetailFragment and SpecialSaleListFragment by their own injectors.
   */
  private Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  private Provider<ShopNoticePrePresenter> shopNoticePrePresenterProvider;

  private MembersInjector<NearFragment<ShopNoticePrePresenter>> shopNoticePrePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<ShopNoticePrePresenter>> shopNoticePrePresenterBaseFragmentInjector;

  private Provider<CouponTemplateModelMapper> couponTemplateModelMapperProvider;

  /**
   * Gives CouponCreatePresenter its template mapper as a field, while its factory arguments supply
   * only Context and the coupon repository.
   */
  private MembersInjector<CouponCreatePresenter> couponCreatePresenterInjector;

  private Provider<CouponCreatePresenter> couponCreatePresenterProvider;

  private MembersInjector<NearFragment<CouponCreatePresenter>> couponCreatePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<CouponCreatePresenter>> couponCreatePresenterBaseFragmentInjector;

  /**
   * Backed by memberManagerDataRepo(). MemberRedeemPresenter and MemberExchangePresenter receive
   * it twice, as a constructor argument and again through their members injectors;
   * MemberRightPrePresenter gets it once.
   */
  private Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  /**
   * Built with an inline MemberRedeemListModelMapper factory that is not kept in any field, so
   * nothing else in the component shares that mapper factory.
   */
  private MembersInjector<MemberRedeemPresenter> memberRedeemPresenterInjector;

  private Provider<MemberRedeemPresenter> memberRedeemPresenterProvider;

  private MembersInjector<NearFragment<MemberRedeemPresenter>> memberRedeemPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<MemberRedeemPresenter>> memberRedeemPresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<MemberRedeemPresenter>> memberRedeemPresenterBaseListFragmentInjector;

  private Provider<MemberExchangeListModelMapper> memberExchangeListModelMapperProvider;

  /**
   * Supplies the repository and the exchange list mapper as fields. The factory below also takes
   * the repository, Context and the executor transformer.
   */
  private MembersInjector<MemberExchangePresenter> memberExchangePresenterInjector;

  private Provider<MemberExchangePresenter> memberExchangePresenterProvider;

  private MembersInjector<NearFragment<MemberExchangePresenter>> memberExchangePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<MemberExchangePresenter>> memberExchangePresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<MemberExchangePresenter>> memberExchangePresenterBaseListFragmentInjector;

  /**
   * Shared by SpecialSalePreOrDetailPresenter and SpecialSaleListPresenter.
   */
  private Provider<SpecialSaleModelMapper> specialSaleModelMapperProvider;

  private Provider<SpecialSalePreOrDetailPresenter> specialSalePreOrDetailPresenterProvider;

  private MembersInjector<NearFragment<SpecialSalePreOrDetailPresenter>> specialSalePreOrDetailPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>> specialSalePreOrDetailPresenterBaseFragmentInjector;

  /**
   * Backed by goodsManageRepository(). It feeds the goods, new goods edit, goods type and goods
   * type choose presenters.
   */
  private Provider<GoodsManageDataRepo> goodsManageDataRepoProvider;

  /**
   * Shared by three presenters: goods, goods type and goods type choose.
   */
  private Provider<GoodsTypeMapper> goodsTypeMapperProvider;

  /**
   * Shared by GoodsPresenter and NewGoodsEditPresenter.
   */
  private Provider<NewGoodsMapper> newGoodsMapperProvider;

  private Provider<GoodsPresenter> goodsPresenterProvider;

  private MembersInjector<NearFragment<GoodsPresenter>> goodsPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<GoodsPresenter>> goodsPresenterBaseFragmentInjector;

  private Provider<NewGoodsEditPresenter> newGoodsEditPresenterProvider;

  private MembersInjector<NearFragment<NewGoodsEditPresenter>> newGoodsEditPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<NewGoodsEditPresenter>> newGoodsEditPresenterBaseFragmentInjector;

  private Provider<GoodsTypePresenter> goodsTypePresenterProvider;

  private MembersInjector<NearFragment<GoodsTypePresenter>> goodsTypePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<GoodsTypePresenter>> goodsTypePresenterBaseFragmentInjector;

  private Provider<GoodsTypeChoosePresenter> goodsTypeChoosePresenterProvider;

  private MembersInjector<NearFragment<GoodsTypeChoosePresenter>> goodsTypeChoosePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<GoodsTypeChoosePresenter>> goodsTypeChoosePresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<GoodsTypeChoosePresenter>> goodsTypeChoosePresenterBaseListFragmentInjector;

  /**
   * Feeds only SpecialSaleRedeemPresenter.
   */
  private Provider<SsRedeemOrdersMapper> ssRedeemOrdersMapperProvider;

  private Provider<SpecialSaleRedeemPresenter> specialSaleRedeemPresenterProvider;

  private MembersInjector<NearFragment<SpecialSaleRedeemPresenter>> specialSaleRedeemPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<SpecialSaleRedeemPresenter>> specialSaleRedeemPresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<SpecialSaleRedeemPresenter>> specialSaleRedeemPresenterBaseListFragmentInjector;

  /**
   * A second branch off the special-sale redeem BaseFragment link. The scan fragment's injector
   * delegates to it, while the list fragment goes through BaseListFragment instead.
   */
  private MembersInjector<QrcodeScanFragment<SpecialSaleRedeemPresenter>> qrcodeScanFragmentInjector;

  private Provider<SpecialSaleListPresenter> specialSaleListPresenterProvider;

  private MembersInjector<NearFragment<SpecialSaleListPresenter>> specialSaleListPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<SpecialSaleListPresenter>> specialSaleListPresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<SpecialSaleListPresenter>> specialSaleListPresenterBaseListFragmentInjector;

  private Provider<MemberRightPrePresenter> memberRightPrePresenterProvider;

  private MembersInjector<NearFragment<MemberRightPrePresenter>> memberRightPrePresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<MemberRightPrePresenter>> memberRightPrePresenterBaseFragmentInjector;

  /**
   * Backed by operatorDataRepo(). Eight presenters take it: operator list, add, edit, detail, both
   * permission-refused ones, shift class and change account.
   */
  private Provider<OperatorDataRepo> operatorDataRepoProvider;

  /**
   * Shared by three presenters: operator list, permission refused and change account.
   */
  private Provider<OperatorModelMapper> operatorModelMapperProvider;

  private Provider<OpListPresenter> opListPresenterProvider;

  private MembersInjector<NearFragment<OpListPresenter>> opListPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<OpListPresenter>> opListPresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<OpListPresenter>> opListPresenterBaseListFragmentInjector;

  private Provider<AddOpPresenter> addOpPresenterProvider;

  private MembersInjector<NearFragment<AddOpPresenter>> addOpPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<AddOpPresenter>> addOpPresenterBaseFragmentInjector;

  private Provider<OpEditPresenter> opEditPresenterProvider;

  private MembersInjector<NearFragment<OpEditPresenter>> opEditPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<OpEditPresenter>> opEditPresenterBaseFragmentInjector;

  /**
   * Used in three places: as an argument of OpDetailPresenter and ShopDetailPresenter, and as the
   * only supplied member of QrcodeJointWidget.
   */
  private Provider<QrcodeJointPresenter> qrcodeJointPresenterProvider;

  private Provider<OpDetailPresenter> opDetailPresenterProvider;

  private MembersInjector<NearFragment<OpDetailPresenter>> opDetailPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<OpDetailPresenter>> opDetailPresenterBaseFragmentInjector;

  private Provider<OpPermissionRefusedPresenter> opPermissionRefusedPresenterProvider;

  private MembersInjector<NearFragment<OpPermissionRefusedPresenter>> opPermissionRefusedPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<OpPermissionRefusedPresenter>> opPermissionRefusedPresenterBaseFragmentInjector;

  private Provider<OpPermissionRefusedListPresenter> opPermissionRefusedListPresenterProvider;

  private MembersInjector<NearFragment<OpPermissionRefusedListPresenter>> opPermissionRefusedListPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<OpPermissionRefusedListPresenter>> opPermissionRefusedListPresenterBaseFragmentInjector;

  private Provider<ShopListPresenter> shopListPresenterProvider;

  private MembersInjector<NearFragment<ShopListPresenter>> shopListPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<ShopListPresenter>> shopListPresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<ShopListPresenter>> shopListPresenterBaseListFragmentInjector;

  private Provider<ShopDetailPresenter> shopDetailPresenterProvider;

  private MembersInjector<NearFragment<ShopDetailPresenter>> shopDetailPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<ShopDetailPresenter>> shopDetailPresenterBaseFragmentInjector;

  private Provider<ShopEditPresenter> shopEditPresenterProvider;

  private MembersInjector<NearFragment<ShopEditPresenter>> shopEditPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<ShopEditPresenter>> shopEditPresenterBaseFragmentInjector;

  private Provider<UpdatePwPresenter> updatePwPresenterProvider;

  private MembersInjector<NearFragment<UpdatePwPresenter>> updatePwPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<UpdatePwPresenter>> updatePwPresenterBaseFragmentInjector;

  private Provider<ShiftClassPresenter> shiftClassPresenterProvider;

  private MembersInjector<NearFragment<ShiftClassPresenter>> shiftClassPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<ShiftClassPresenter>> shiftClassPresenterBaseFragmentInjector;

  /**
   * Backed by printerDataRepository(); only LoginLogicPresenter takes it.
   */
  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  /**
   * Has no screen injector; ChangeAccountPresenter is the only consumer in this component.
   */
  private Provider<LoginLogicPresenter> loginLogicPresenterProvider;

  private Provider<ChangeAccountPresenter> changeAccountPresenterProvider;

  private MembersInjector<NearFragment<ChangeAccountPresenter>> changeAccountPresenterNearFragmentInjector;

  private MembersInjector<BaseFragment<ChangeAccountPresenter>> changeAccountPresenterBaseFragmentInjector;

  private MembersInjector<BaseListFragment<ChangeAccountPresenter>> changeAccountPresenterBaseListFragmentInjector;

  /**
   * From here down, each field is the top of one chain and is the injector that the matching
   * inject overload calls. Each is assigned after every link it delegates to.
   */
  private MembersInjector<GoodsEditFragment> goodsEditFragmentInjector;

  private MembersInjector<ActivityManageFragment> activityManageFragmentInjector;

  private MembersInjector<GoodsChooseFragment> goodsChooseFragmentInjector;

  private MembersInjector<GoodsManageFragment> goodsManageFragmentInjector;

  private MembersInjector<ActivityEditFragment> activityEditFragmentInjector;

  private MembersInjector<CouponActivityListFragment> couponActivityListFragmentInjector;

  private MembersInjector<CouponDetailInfoFragment> couponDetailInfoFragmentInjector;

  private MembersInjector<CouponCreateFormFragment> couponCreateFormFragmentInjector;

  private MembersInjector<NewCustomersFragment> newCustomersFragmentInjector;

  private MembersInjector<CouponPreviewFragment> couponPreviewFragmentInjector;

  private MembersInjector<WebLogicFragment> webLogicFragmentInjector;

  private MembersInjector<ShopNoticePreFragment> shopNoticePreFragmentInjector;

  private MembersInjector<CouponCreateFragment> couponCreateFragmentInjector;

  private MembersInjector<MemberRedeemFragment> memberRedeemFragmentInjector;

  private MembersInjector<MemberExchangeFragment> memberExchangeFragmentInjector;

  /**
   * Delegates to the member-exchange BaseFragment link rather than the BaseListFragment one, so
   * this screen shares the exchange presenter type but not the list-level step.
   */
  private MembersInjector<MemberExchangeScanFragment> memberExchangeScanFragmentInjector;

  /**
   * Built with the fragment's own members injector rather than delegatingTo. The fragment
   * therefore gets its StateChangeListenerManager field in addition to the BaseFragment-level
   * members.
   */
  private MembersInjector<SpecialSalePreOrDetailFragment> specialSalePreOrDetailFragmentInjector;

  private MembersInjector<GoodsFragment> goodsFragmentInjector;

  private MembersInjector<NewGoodsEditFragment> newGoodsEditFragmentInjector;

  private MembersInjector<GoodsTypeFragment> goodsTypeFragmentInjector;

  private MembersInjector<GoodsTypeChooseFragment> goodsTypeChooseFragmentInjector;

  private MembersInjector<SpecialSaleRedeemFragment> specialSaleRedeemFragmentInjector;

  /**
   * Three hops from the NearFragment link: QrcodeScanFragment, then BaseFragment, then
   * NearFragment, where the SpecialSaleRedeemPresenter is supplied.
   */
  private MembersInjector<SpecialSaleRedeemScanFragment> specialSaleRedeemScanFragmentInjector;

  /**
   * Like the special sale detail fragment, this adds its own StateChangeListenerManager field on
   * top of the BaseListFragment chain.
   */
  private MembersInjector<SpecialSaleListFragment> specialSaleListFragmentInjector;

  private MembersInjector<MemberRightPreFragment> memberRightPreFragmentInjector;

  private MembersInjector<OpListFragment> opListFragmentInjector;

  private MembersInjector<AddOpFragment> addOpFragmentInjector;

  private MembersInjector<OpEditFragment> opEditFragmentInjector;

  private MembersInjector<OpDetailFragment> opDetailFragmentInjector;

  private MembersInjector<OpPermissionRefusedFragment> opPermissionRefusedFragmentInjector;

  private MembersInjector<OpPermissionRefusedListFragment> opPermissionRefusedListFragmentInjector;

  private MembersInjector<ChildShopListFragment> childShopListFragmentInjector;

  private MembersInjector<ChildShopDetailFragment> childShopDetailFragmentInjector;

  private MembersInjector<ChildShopEditFragment> childShopEditFragmentInjector;

  private MembersInjector<ChildShopUpdatePwFragment> childShopUpdatePwFragmentInjector;

  private MembersInjector<ShiftClassFragment> shiftClassFragmentInjector;

  private MembersInjector<ChangeAccountFragment> changeAccountFragmentInjector;

  /**
   * The only injector here for a non-fragment type. It supplies a QrcodeJointPresenter from
   * qrcodeJointPresenterProvider.
   */
  private MembersInjector<QrcodeJointWidget> qrcodeJointWidgetInjector;

  /**
   * Reachable only from Builder.build(), which has already checked the required modules, so every
   * provider built here can rely on them being present.
   */
  private DaggerManageComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. In practice, build() always passes
    // its own non-null instance.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. Callers must set activityModule and applicationComponent
   * before build(), or build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw MembersInjector casts used to move between fragment supertypes are unchecked; this
   * annotation silences those warnings for the whole method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The null check runs inside get(), not here, so a component method that returns null fails
    // only when a presenter is actually built. Example: if manageDataREpository() returns null,
    // build() succeeds, but inject(GoodsEditFragment) later throws NullPointerException. The
    // anonymous class keeps a reference to the builder and reads builder.applicationComponent on
    // every call.
    this.manageRepositoryProvider =
        new Factory<ManageRepository>() {
          @Override
          public ManageRepository get() {
            ManageRepository provided = builder.applicationComponent.manageDataREpository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Assigned before any presenter factory because almost all of them take it as an argument;
    // moving it lower would hand those factories a null provider.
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

    // The noOp injector means GoodsEditPresenter gets no field injection after construction; all
    // of its dependencies arrive through the factory's arguments.
    this.goodsEditPresenterProvider =
        GoodsEditPresenter_Factory.create(
            MembersInjectors.<GoodsEditPresenter>noOp(),
            manageRepositoryProvider,
            contextProvider);

    // The second argument to NearFragment_MembersInjector.create is a no-op injector for
    // NearFragment's own supertype, so the chain stops there. This provider is the only source of
    // the fragment's presenter.
    this.goodsEditPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), goodsEditPresenterProvider);

    // The raw cast is what lets an injector typed for NearFragment be stored as one for
    // BaseFragment; delegatingTo adds no behaviour of its own.
    this.goodsEditPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(goodsEditPresenterNearFragmentInjector);

    // Completes the chain used by inject(GoodsEditFragment). It must come after both links,
    // because delegatingTo receives the current field value.
    this.goodsEditFragmentInjector =
        MembersInjectors.delegatingTo(goodsEditPresenterBaseFragmentInjector);

    // Assigned late but still before its first reader, ActivityManagePresenter. Every later
    // presenter that takes it comes after this point.
    this.executorTransformerProvider =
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

    // Argument order follows the presenter factory's parameter order: repository, executor
    // transformer, then Context. Swapping providers of different types would not compile, but
    // reordering same-typed ones would.
    this.activityManagePresenterProvider =
        ActivityManagePresenter_Factory.create(
            MembersInjectors.<ActivityManagePresenter>noOp(),
            manageRepositoryProvider,
            executorTransformerProvider,
            contextProvider);

    // Each NearFragment link is specific to one presenter type, so fragments with different
    // presenters never share an injector.
    this.activityManagePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), activityManagePresenterProvider);

    this.activityManagePresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(activityManagePresenterNearFragmentInjector);

    // The activity manage chain has three links and no BaseListFragment step.
    this.activityManageFragmentInjector =
        MembersInjectors.delegatingTo(activityManagePresenterBaseFragmentInjector);

    // The goods choose presenter shares manageRepositoryProvider with the goods edit and manage
    // presenters. Because that provider asks the application component on every get(), any sharing
    // of the repository is decided by the application component.
    this.goodsChoosePresenterProvider =
        GoodsChoosePresenter_Factory.create(
            MembersInjectors.<GoodsChoosePresenter>noOp(),
            manageRepositoryProvider,
            contextProvider);

    this.goodsChoosePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), goodsChoosePresenterProvider);

    this.goodsChoosePresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(goodsChoosePresenterNearFragmentInjector);

    this.goodsChooseFragmentInjector =
        MembersInjectors.delegatingTo(goodsChoosePresenterBaseFragmentInjector);

    // Built from the same two providers as the goods edit and choose presenters, which keeps the
    // three goods screens on one repository source.
    this.goodsManagePresenterProvider =
        GoodsManagePresenter_Factory.create(
            MembersInjectors.<GoodsManagePresenter>noOp(),
            manageRepositoryProvider,
            contextProvider);

    this.goodsManagePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), goodsManagePresenterProvider);

    this.goodsManagePresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(goodsManagePresenterNearFragmentInjector);

    this.goodsManageFragmentInjector =
        MembersInjectors.delegatingTo(goodsManagePresenterBaseFragmentInjector);

    // The last of the presenters that take only ManageRepository and Context.
    this.activityEditPresenterProvider =
        ActivityEditPresenter_Factory.create(
            MembersInjectors.<ActivityEditPresenter>noOp(),
            manageRepositoryProvider,
            contextProvider);

    this.activityEditPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), activityEditPresenterProvider);

    this.activityEditPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(activityEditPresenterNearFragmentInjector);

    this.activityEditFragmentInjector =
        MembersInjectors.delegatingTo(activityEditPresenterBaseFragmentInjector);

    // Must be assigned before the coupon activity list presenter and the four other coupon
    // presenters that read it below.
    this.couponActivityDataRepoProvider =
        new Factory<CouponActivityDataRepo>() {
          @Override
          public CouponActivityDataRepo get() {
            CouponActivityDataRepo provided = builder.applicationComponent.couponActivityRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Kept in a field although only one presenter uses it, because it is passed to that
    // presenter's factory as a Provider.
    this.couponsModelMapperProvider = CouponsModelMapper_Factory.create(contextProvider);

    // Captures builder.activityModule at this moment; build() has already rejected a null module,
    // so the factory gets a non-null module.
    this.fileDownLoaderProvider = ActivityModule_ProvideFileDownLoaderFactory.create(builder.activityModule);

    // Read at get() time like the other application-component providers. A null from spUtil()
    // surfaces only when a CouponActivityListPresenter or SpecialSaleRedeemPresenter is built.
    this.spManagerProvider =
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

    // Must precede ServiceExpireTipPresenter, its first consumer; seven later presenters also read
    // it.
    this.userDataRepositoryProvider =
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

    // Built here, immediately before its only consumer, ServiceExpireTipPresenter.
    this.accountPayStateModelMapperProvider = AccountPayStateModelMapper_Factory.create(contextProvider);

    // The service expire tip presenter is wired before CouponActivityListPresenter because the
    // list presenter's factory takes this provider as an argument.
    this.serviceExpireTipPresenterProvider =
        ServiceExpireTipPresenter_Factory.create(
            MembersInjectors.<ServiceExpireTipPresenter>noOp(),
            contextProvider,
            userDataRepositoryProvider,
            accountPayStateModelMapperProvider);

    // This presenter has the widest set of inputs in this block: seven providers, including
    // another presenter's provider. Every provider it names has been assigned above.
    this.couponActivityListPresenterProvider =
        CouponActivityListPresenter_Factory.create(
            MembersInjectors.<CouponActivityListPresenter>noOp(),
            contextProvider,
            couponActivityDataRepoProvider,
            couponsModelMapperProvider,
            fileDownLoaderProvider,
            executorTransformerProvider,
            spManagerProvider,
            serviceExpireTipPresenterProvider);

    // This chain has four links because CouponActivityListFragment is a BaseListFragment:
    // NearFragment, BaseFragment, BaseListFragment, then the fragment itself.
    this.couponActivityListPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), couponActivityListPresenterProvider);

    this.couponActivityListPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(couponActivityListPresenterNearFragmentInjector);

    // Delegates to the BaseFragment link, never directly to NearFragment, so the BaseFragment link
    // must be assigned first.
    this.couponActivityListPresenterBaseListFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(couponActivityListPresenterBaseFragmentInjector);

    // Becomes the injector for inject(CouponActivityListFragment); it reaches the presenter only
    // through the three links below it.
    this.couponActivityListFragmentInjector =
        MembersInjectors.delegatingTo(couponActivityListPresenterBaseListFragmentInjector);

    // Assigned before both of its consumers: CouponDetailModelMapper's injector and
    // NewCustomersPresenter's injector.
    this.newCustomersModelMapperProvider = NewCustomersModelMapper_Factory.create(contextProvider);

    // Supplies CouponDetailModelMapper's injected field from the new customers mapper provider.
    // The factory below applies it to each mapper it creates.
    this.couponDetailModelMapperInjector =
        CouponDetailModelMapper_MembersInjector.create(newCustomersModelMapperProvider);

    // Takes the injector instead of noOp, unlike most factories here, because
    // CouponDetailModelMapper has field-injected members.
    this.couponDetailModelMapperProvider =
        CouponDetailModelMapper_Factory.create(
            couponDetailModelMapperInjector, contextProvider);

    // Built before CouponDetailInfoPresenter, which is its only consumer.
    this.downloadPromotionPresenterProvider =
        DownloadPromotionPresenter_Factory.create(
            MembersInjectors.<DownloadPromotionPresenter>noOp(),
            contextProvider,
            executorTransformerProvider,
            fileDownLoaderProvider);

    // Combines the coupon repository, the detail mapper and the download promotion presenter
    // provider. All three must already be assigned at this point.
    this.couponDetailInfoPresenterProvider =
        CouponDetailInfoPresenter_Factory.create(
            MembersInjectors.<CouponDetailInfoPresenter>noOp(),
            contextProvider,
            couponActivityDataRepoProvider,
            couponDetailModelMapperProvider,
            downloadPromotionPresenterProvider);

    this.couponDetailInfoPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), couponDetailInfoPresenterProvider);

    this.couponDetailInfoPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(couponDetailInfoPresenterNearFragmentInjector);

    this.couponDetailInfoFragmentInjector =
        MembersInjectors.delegatingTo(couponDetailInfoPresenterBaseFragmentInjector);

    // The simplest presenter factory in this component: Context is its only argument.
    this.couponCreateFormPresenterProvider =
        CouponCreateFormPresenter_Factory.create(
            MembersInjectors.<CouponCreateFormPresenter>noOp(), contextProvider);

    this.couponCreateFormPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), couponCreateFormPresenterProvider);

    this.couponCreateFormPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(couponCreateFormPresenterNearFragmentInjector);

    this.couponCreateFormFragmentInjector =
        MembersInjectors.delegatingTo(couponCreateFormPresenterBaseFragmentInjector);

    // The noOp first argument means NewCustomersPresenter's supertype gets no field injection
    // here; only the new customers mapper field is filled.
    this.newCustomersPresenterInjector =
        NewCustomersPresenter_MembersInjector.create(
            MembersInjectors.noOp(), newCustomersModelMapperProvider);

    // Receives the members injector built just above; passing noOp instead would leave the
    // presenter's mapper field unset.
    this.newCustomersPresenterProvider =
        NewCustomersPresenter_Factory.create(
            newCustomersPresenterInjector, contextProvider, couponActivityDataRepoProvider);

    this.newCustomersPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), newCustomersPresenterProvider);

    this.newCustomersPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(newCustomersPresenterNearFragmentInjector);

    // New customers is a list screen, so its chain also has four links.
    this.newCustomersPresenterBaseListFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(newCustomersPresenterBaseFragmentInjector);

    this.newCustomersFragmentInjector =
        MembersInjectors.delegatingTo(newCustomersPresenterBaseListFragmentInjector);

    // Assigned before the preview presenter's injector, its only consumer.
    this.couponPreviewModelMapperProvider = CouponPreviewModelMapper_Factory.create(contextProvider);

    this.couponPreviewPresenterInjector =
        CouponPreviewPresenter_MembersInjector.create(
            MembersInjectors.noOp(), couponPreviewModelMapperProvider);

    // Same pattern as NewCustomersPresenter: Context and the coupon repository come through the
    // factory, and the mapper through the injector.
    this.couponPreviewPresenterProvider =
        CouponPreviewPresenter_Factory.create(
            couponPreviewPresenterInjector, contextProvider, couponActivityDataRepoProvider);

    this.couponPreviewPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), couponPreviewPresenterProvider);

    this.couponPreviewPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(couponPreviewPresenterNearFragmentInjector);

    this.couponPreviewFragmentInjector =
        MembersInjectors.delegatingTo(couponPreviewPresenterBaseFragmentInjector);

    // Backed by hybridUpdateDataRepo(). It must be assigned before WebLogicPresenter, its only
    // reader.
    this.hybridUpdateDataRepoProvider =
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

    // Shares fileDownLoaderProvider with the coupon activity list and download promotion
    // presenters. Each of them uses whatever that module provider returns per call.
    this.webLogicPresenterProvider =
        WebLogicPresenter_Factory.create(
            MembersInjectors.<WebLogicPresenter>noOp(),
            contextProvider,
            hybridUpdateDataRepoProvider,
            executorTransformerProvider,
            fileDownLoaderProvider);

    this.webLogicPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), webLogicPresenterProvider);

    // The raw cast moves the NearFragment injector to NearWebFragment, which only type-checks if
    // WebLogicFragment really descends through those types.
    this.webLogicPresenterNearWebFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(webLogicPresenterNearFragmentInjector);

    this.webLogicFragmentInjector =
        MembersInjectors.delegatingTo(webLogicPresenterNearWebFragmentInjector);

    // Must be assigned before three presenters below: shop notice preview, special sale detail and
    // special sale list.
    this.memberNotifyRepoProvider =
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

    this.shopNoticeModelMapperProvider = ShopNoticeModelMapper_Factory.create(contextProvider);

    // The component method it calls is outreachActCreateListenerManager(), not a method named
    // after the type; the resulting provider is shared by two presenters and two fragment
    // injectors.
    this.stateChangeListenerManagerProvider =
        new Factory<StateChangeListenerManager>() {
          @Override
          public StateChangeListenerManager get() {
            StateChangeListenerManager provided = builder.applicationComponent.outreachActCreateListenerManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Takes the state change listener provider as a constructor argument, so the presenter and its
    // collaborators can use the same source.
    this.shopNoticePrePresenterProvider =
        ShopNoticePrePresenter_Factory.create(
            MembersInjectors.<ShopNoticePrePresenter>noOp(),
            contextProvider,
            memberNotifyRepoProvider,
            shopNoticeModelMapperProvider,
            stateChangeListenerManagerProvider);

    this.shopNoticePrePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopNoticePrePresenterProvider);

    this.shopNoticePrePresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(shopNoticePrePresenterNearFragmentInjector);

    this.shopNoticePreFragmentInjector =
        MembersInjectors.delegatingTo(shopNoticePrePresenterBaseFragmentInjector);

    // Assigned before the coupon create presenter's injector, its only consumer.
    this.couponTemplateModelMapperProvider = CouponTemplateModelMapper_Factory.create(contextProvider);

    // Supplies CouponCreatePresenter's template mapper field; its first argument leaves the
    // supertype members untouched.
    this.couponCreatePresenterInjector =
        CouponCreatePresenter_MembersInjector.create(
            MembersInjectors.noOp(), couponTemplateModelMapperProvider);

    // As with the preview and new customers presenters, the mapper arrives through the injector,
    // not the factory arguments.
    this.couponCreatePresenterProvider =
        CouponCreatePresenter_Factory.create(
            couponCreatePresenterInjector, contextProvider, couponActivityDataRepoProvider);

    this.couponCreatePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), couponCreatePresenterProvider);

    this.couponCreatePresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(couponCreatePresenterNearFragmentInjector);

    this.couponCreateFragmentInjector =
        MembersInjectors.delegatingTo(couponCreatePresenterBaseFragmentInjector);

    // Must be assigned before both member presenters' injectors and factories, and before
    // MemberRightPrePresenter.
    this.memberManagerDataRepoProvider =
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

    // The redeem list mapper factory is created inline with no Context. Because it is not stored,
    // this injector is its only user.
    this.memberRedeemPresenterInjector =
        MemberRedeemPresenter_MembersInjector.create(
            MembersInjectors.noOp(),
            memberManagerDataRepoProvider,
            MemberRedeemListModelMapper_Factory.create());

    // Receives the repository twice in effect: once as an argument here and once through the
    // injector above.
    this.memberRedeemPresenterProvider =
        MemberRedeemPresenter_Factory.create(
            memberRedeemPresenterInjector, memberManagerDataRepoProvider, contextProvider);

    this.memberRedeemPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), memberRedeemPresenterProvider);

    this.memberRedeemPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(memberRedeemPresenterNearFragmentInjector);

    // MemberRedeemFragment is a list screen, hence the BaseListFragment link before the fragment
    // injector.
    this.memberRedeemPresenterBaseListFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(memberRedeemPresenterBaseFragmentInjector);

    this.memberRedeemFragmentInjector =
        MembersInjectors.delegatingTo(memberRedeemPresenterBaseListFragmentInjector);

    // Built right after the member redeem chain and before the exchange presenter's injector,
    // which is its only reader.
    this.memberExchangeListModelMapperProvider = MemberExchangeListModelMapper_Factory.create(contextProvider);

    // Field-injects both the repository and the exchange list mapper. Neither is assigned by the
    // factory below.
    this.memberExchangePresenterInjector =
        MemberExchangePresenter_MembersInjector.create(
            MembersInjectors.noOp(),
            memberManagerDataRepoProvider,
            memberExchangeListModelMapperProvider);

    // Adds Context and the executor transformer, so the exchange presenter is the only member
    // presenter with both an injector and an executor argument.
    this.memberExchangePresenterProvider =
        MemberExchangePresenter_Factory.create(
            memberExchangePresenterInjector,
            contextProvider,
            memberManagerDataRepoProvider,
            executorTransformerProvider);

    this.memberExchangePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), memberExchangePresenterProvider);

    this.memberExchangePresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(memberExchangePresenterNearFragmentInjector);

    // Used by MemberExchangeFragment only. The scan fragment below branches off one link lower.
    this.memberExchangePresenterBaseListFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(memberExchangePresenterBaseFragmentInjector);

    // Four links: fragment, BaseListFragment, BaseFragment, NearFragment.
    this.memberExchangeFragmentInjector =
        MembersInjectors.delegatingTo(memberExchangePresenterBaseListFragmentInjector);

    // Branches off the BaseFragment link, not the BaseListFragment one. The scan screen therefore
    // skips list-level injection but still gets a MemberExchangePresenter.
    this.memberExchangeScanFragmentInjector =
        MembersInjectors.delegatingTo(memberExchangePresenterBaseFragmentInjector);

    // Shared by the detail and list special sale presenters, so it must be assigned before both.
    this.specialSaleModelMapperProvider = SpecialSaleModelMapper_Factory.create(contextProvider);

    // Takes both memberNotifyRepo and the state change listener manager. Its fragment also
    // receives the same listener provider directly.
    this.specialSalePreOrDetailPresenterProvider =
        SpecialSalePreOrDetailPresenter_Factory.create(
            MembersInjectors.<SpecialSalePreOrDetailPresenter>noOp(),
            contextProvider,
            memberNotifyRepoProvider,
            executorTransformerProvider,
            specialSaleModelMapperProvider,
            stateChangeListenerManagerProvider);

    this.specialSalePreOrDetailPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), specialSalePreOrDetailPresenterProvider);

    this.specialSalePreOrDetailPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(specialSalePreOrDetailPresenterNearFragmentInjector);

    // Uses the fragment's own members injector instead of delegatingTo. Injection runs the
    // BaseFragment chain for the presenter and also fills a StateChangeListenerManager field from
    // the same provider the presenter uses.
    this.specialSalePreOrDetailFragmentInjector =
        SpecialSalePreOrDetailFragment_MembersInjector.create(
            specialSalePreOrDetailPresenterBaseFragmentInjector, stateChangeListenerManagerProvider);

    // Must be assigned before the four goods presenters that follow.
    this.goodsManageDataRepoProvider =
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

    // Built before GoodsPresenter, GoodsTypePresenter and GoodsTypeChoosePresenter, which all read
    // it.
    this.goodsTypeMapperProvider = GoodsTypeMapper_Factory.create(contextProvider);

    this.newGoodsMapperProvider = NewGoodsMapper_Factory.create(contextProvider);

    // The only presenter that takes both the goods type and new goods mappers.
    this.goodsPresenterProvider =
        GoodsPresenter_Factory.create(
            MembersInjectors.<GoodsPresenter>noOp(),
            contextProvider,
            goodsManageDataRepoProvider,
            executorTransformerProvider,
            goodsTypeMapperProvider,
            newGoodsMapperProvider);

    this.goodsPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), goodsPresenterProvider);

    this.goodsPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(goodsPresenterNearFragmentInjector);

    // Three links only: GoodsFragment goes through BaseFragment with no list step.
    this.goodsFragmentInjector = MembersInjectors.delegatingTo(goodsPresenterBaseFragmentInjector);

    // Its argument order differs from GoodsPresenter's: mapper before repository. Each factory
    // expects its own parameter order.
    this.newGoodsEditPresenterProvider =
        NewGoodsEditPresenter_Factory.create(
            MembersInjectors.<NewGoodsEditPresenter>noOp(),
            contextProvider,
            newGoodsMapperProvider,
            goodsManageDataRepoProvider,
            executorTransformerProvider);

    this.newGoodsEditPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), newGoodsEditPresenterProvider);

    this.newGoodsEditPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(newGoodsEditPresenterNearFragmentInjector);

    this.newGoodsEditFragmentInjector =
        MembersInjectors.delegatingTo(newGoodsEditPresenterBaseFragmentInjector);

    this.goodsTypePresenterProvider =
        GoodsTypePresenter_Factory.create(
            MembersInjectors.<GoodsTypePresenter>noOp(),
            contextProvider,
            goodsManageDataRepoProvider,
            goodsTypeMapperProvider,
            executorTransformerProvider);

    this.goodsTypePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), goodsTypePresenterProvider);

    this.goodsTypePresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(goodsTypePresenterNearFragmentInjector);

    this.goodsTypeFragmentInjector =
        MembersInjectors.delegatingTo(goodsTypePresenterBaseFragmentInjector);

    // Puts Context last, unlike most factories in this class, which put it first; the order
    // follows this factory's parameters.
    this.goodsTypeChoosePresenterProvider =
        GoodsTypeChoosePresenter_Factory.create(
            MembersInjectors.<GoodsTypeChoosePresenter>noOp(),
            goodsManageDataRepoProvider,
            executorTransformerProvider,
            goodsTypeMapperProvider,
            contextProvider);

    this.goodsTypeChoosePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), goodsTypeChoosePresenterProvider);

    this.goodsTypeChoosePresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(goodsTypeChoosePresenterNearFragmentInjector);

    // GoodsTypeChooseFragment is a list screen, so it gets the BaseListFragment link.
    this.goodsTypeChoosePresenterBaseListFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(goodsTypeChoosePresenterBaseFragmentInjector);

    this.goodsTypeChooseFragmentInjector =
        MembersInjectors.delegatingTo(goodsTypeChoosePresenterBaseListFragmentInjector);

    // Assigned just before SpecialSaleRedeemPresenter, its only consumer.
    this.ssRedeemOrdersMapperProvider = SsRedeemOrdersMapper_Factory.create(contextProvider);

    // Combines ManageRepository and spManagerProvider with the redeem orders mapper. Both the list
    // and scan redeem screens draw from this provider.
    this.specialSaleRedeemPresenterProvider =
        SpecialSaleRedeemPresenter_Factory.create(
            MembersInjectors.<SpecialSaleRedeemPresenter>noOp(),
            contextProvider,
            manageRepositoryProvider,
            executorTransformerProvider,
            ssRedeemOrdersMapperProvider,
            spManagerProvider);

    this.specialSaleRedeemPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), specialSaleRedeemPresenterProvider);

    this.specialSaleRedeemPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(specialSaleRedeemPresenterNearFragmentInjector);

    // This BaseListFragment link is used only by SpecialSaleRedeemFragment. The scan path branches
    // from the BaseFragment link instead.
    this.specialSaleRedeemPresenterBaseListFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(specialSaleRedeemPresenterBaseFragmentInjector);

    this.specialSaleRedeemFragmentInjector =
        MembersInjectors.delegatingTo(specialSaleRedeemPresenterBaseListFragmentInjector);

    // Gives QrcodeScanFragment<SpecialSaleRedeemPresenter> its own step above BaseFragment, which
    // the scan fragment injector below delegates to.
    this.qrcodeScanFragmentInjector =
        MembersInjectors.delegatingTo(specialSaleRedeemPresenterBaseFragmentInjector);

    // Must come after qrcodeScanFragmentInjector is assigned; otherwise delegatingTo would receive
    // null.
    this.specialSaleRedeemScanFragmentInjector =
        MembersInjectors.delegatingTo(qrcodeScanFragmentInjector);

    // Uses memberNotifyRepo and the special sale mapper, the same sources as the detail presenter,
    // but without the listener manager or executor.
    this.specialSaleListPresenterProvider =
        SpecialSaleListPresenter_Factory.create(
            MembersInjectors.<SpecialSaleListPresenter>noOp(),
            contextProvider,
            memberNotifyRepoProvider,
            specialSaleModelMapperProvider);

    this.specialSaleListPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), specialSaleListPresenterProvider);

    this.specialSaleListPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(specialSaleListPresenterNearFragmentInjector);

    this.specialSaleListPresenterBaseListFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(specialSaleListPresenterBaseFragmentInjector);

    // As on the detail screen, the fragment's own injector wraps the BaseListFragment link and
    // adds the StateChangeListenerManager field.
    this.specialSaleListFragmentInjector =
        SpecialSaleListFragment_MembersInjector.create(
            specialSaleListPresenterBaseListFragmentInjector, stateChangeListenerManagerProvider);

    // Reads memberManagerDataRepoProvider, assigned earlier for the member redeem block, so this
    // presenter depends on that earlier assignment.
    this.memberRightPrePresenterProvider =
        MemberRightPrePresenter_Factory.create(
            MembersInjectors.<MemberRightPrePresenter>noOp(),
            contextProvider,
            memberManagerDataRepoProvider,
            executorTransformerProvider);

    this.memberRightPrePresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), memberRightPrePresenterProvider);

    this.memberRightPrePresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(memberRightPrePresenterNearFragmentInjector);

    this.memberRightPreFragmentInjector =
        MembersInjectors.delegatingTo(memberRightPrePresenterBaseFragmentInjector);

    // Backed by operatorDataRepo(). It must be in place before the operator presenters, shift
    // class and change account presenters.
    this.operatorDataRepoProvider =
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

    // Shared by the operator list, permission refused and change account presenters.
    this.operatorModelMapperProvider = OperatorModelMapper_Factory.create(contextProvider);

    this.opListPresenterProvider =
        OpListPresenter_Factory.create(
            MembersInjectors.<OpListPresenter>noOp(),
            contextProvider,
            operatorDataRepoProvider,
            operatorModelMapperProvider,
            executorTransformerProvider);

    this.opListPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), opListPresenterProvider);

    this.opListPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(opListPresenterNearFragmentInjector);

    // OpListFragment is a list screen; the other operator screens have no BaseListFragment link.
    this.opListPresenterBaseListFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(opListPresenterBaseFragmentInjector);

    this.opListFragmentInjector =
        MembersInjectors.delegatingTo(opListPresenterBaseListFragmentInjector);

    // Same inputs as OpEditPresenter in the same order: Context, executor transformer, then
    // operator repository.
    this.addOpPresenterProvider =
        AddOpPresenter_Factory.create(
            MembersInjectors.<AddOpPresenter>noOp(),
            contextProvider,
            executorTransformerProvider,
            operatorDataRepoProvider);

    this.addOpPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), addOpPresenterProvider);

    this.addOpPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(addOpPresenterNearFragmentInjector);

    this.addOpFragmentInjector = MembersInjectors.delegatingTo(addOpPresenterBaseFragmentInjector);

    this.opEditPresenterProvider =
        OpEditPresenter_Factory.create(
            MembersInjectors.<OpEditPresenter>noOp(),
            contextProvider,
            executorTransformerProvider,
            operatorDataRepoProvider);

    this.opEditPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), opEditPresenterProvider);

    this.opEditPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(opEditPresenterNearFragmentInjector);

    this.opEditFragmentInjector = MembersInjectors.delegatingTo(opEditPresenterBaseFragmentInjector);

    // Built before its three consumers: OpDetailPresenter, ShopDetailPresenter and
    // QrcodeJointWidget's injector. It has no fragment chain of its own.
    this.qrcodeJointPresenterProvider =
        QrcodeJointPresenter_Factory.create(
            MembersInjectors.<QrcodeJointPresenter>noOp(),
            contextProvider,
            executorTransformerProvider);

    // Mixes the user repository and the operator repository, and also embeds the QR joint
    // presenter provider.
    this.opDetailPresenterProvider =
        OpDetailPresenter_Factory.create(
            MembersInjectors.<OpDetailPresenter>noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider,
            operatorDataRepoProvider,
            qrcodeJointPresenterProvider);

    this.opDetailPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), opDetailPresenterProvider);

    this.opDetailPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(opDetailPresenterNearFragmentInjector);

    this.opDetailFragmentInjector = MembersInjectors.delegatingTo(opDetailPresenterBaseFragmentInjector);

    // The single-item permission refused presenter takes the operator mapper; the list variant
    // below does not.
    this.opPermissionRefusedPresenterProvider =
        OpPermissionRefusedPresenter_Factory.create(
            MembersInjectors.<OpPermissionRefusedPresenter>noOp(),
            contextProvider,
            operatorDataRepoProvider,
            operatorModelMapperProvider,
            executorTransformerProvider);

    this.opPermissionRefusedPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), opPermissionRefusedPresenterProvider);

    this.opPermissionRefusedPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(opPermissionRefusedPresenterNearFragmentInjector);

    this.opPermissionRefusedFragmentInjector =
        MembersInjectors.delegatingTo(opPermissionRefusedPresenterBaseFragmentInjector);

    this.opPermissionRefusedListPresenterProvider =
        OpPermissionRefusedListPresenter_Factory.create(
            MembersInjectors.<OpPermissionRefusedListPresenter>noOp(),
            contextProvider,
            operatorDataRepoProvider,
            executorTransformerProvider);

    this.opPermissionRefusedListPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), opPermissionRefusedListPresenterProvider);

    this.opPermissionRefusedListPresenterBaseFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(opPermissionRefusedListPresenterNearFragmentInjector);

    this.opPermissionRefusedListFragmentInjector =
        MembersInjectors.delegatingTo(opPermissionRefusedListPresenterBaseFragmentInjector);

    // A new ShopModelMapper factory is created inline here, and another separately for
    // ShopDetailPresenter, so the two presenters do not share one factory object.
    this.shopListPresenterProvider =
        ShopListPresenter_Factory.create(
            MembersInjectors.<ShopListPresenter>noOp(),
            contextProvider,
            userDataRepositoryProvider,
            ShopModelMapper_Factory.create());

    this.shopListPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopListPresenterProvider);

    this.shopListPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(shopListPresenterNearFragmentInjector);

    // The child shop list goes through BaseListFragment, like the other list screens.
    this.shopListPresenterBaseListFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(shopListPresenterBaseFragmentInjector);

    // Bridges a presenter named ShopListPresenter to the fragment type ChildShopListFragment; the
    // inject overload for that fragment uses this field.
    this.childShopListFragmentInjector =
        MembersInjectors.delegatingTo(shopListPresenterBaseListFragmentInjector);

    // Its second inline ShopModelMapper factory is independent of the list presenter's one. It
    // also takes the QR joint presenter provider assigned earlier.
    this.shopDetailPresenterProvider =
        ShopDetailPresenter_Factory.create(
            MembersInjectors.<ShopDetailPresenter>noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider,
            ShopModelMapper_Factory.create(),
            qrcodeJointPresenterProvider);

    this.shopDetailPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopDetailPresenterProvider);

    this.shopDetailPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(shopDetailPresenterNearFragmentInjector);

    this.childShopDetailFragmentInjector =
        MembersInjectors.delegatingTo(shopDetailPresenterBaseFragmentInjector);

    // Built from the user repository and executor transformer, like UpdatePwPresenter below.
    this.shopEditPresenterProvider =
        ShopEditPresenter_Factory.create(
            MembersInjectors.<ShopEditPresenter>noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);

    this.shopEditPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopEditPresenterProvider);

    this.shopEditPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(shopEditPresenterNearFragmentInjector);

    this.childShopEditFragmentInjector =
        MembersInjectors.delegatingTo(shopEditPresenterBaseFragmentInjector);

    this.updatePwPresenterProvider =
        UpdatePwPresenter_Factory.create(
            MembersInjectors.<UpdatePwPresenter>noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);

    this.updatePwPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), updatePwPresenterProvider);

    this.updatePwPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(updatePwPresenterNearFragmentInjector);

    this.childShopUpdatePwFragmentInjector =
        MembersInjectors.delegatingTo(updatePwPresenterBaseFragmentInjector);

    // Uses the operator repository rather than the user repository, although its fragment sits
    // among the shop screens.
    this.shiftClassPresenterProvider =
        ShiftClassPresenter_Factory.create(
            MembersInjectors.<ShiftClassPresenter>noOp(),
            contextProvider,
            operatorDataRepoProvider,
            executorTransformerProvider);

    this.shiftClassPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shiftClassPresenterProvider);

    this.shiftClassPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(shiftClassPresenterNearFragmentInjector);

    this.shiftClassFragmentInjector =
        MembersInjectors.delegatingTo(shiftClassPresenterBaseFragmentInjector);

    // Backed by printerDataRepository(). It is needed only by LoginLogicPresenter, so it is
    // assigned just before that presenter.
    this.printerDataRepositoryProvider =
        new Factory<PrinterDataRepository>() {
          @Override
          public PrinterDataRepository get() {
            PrinterDataRepository provided = builder.applicationComponent.printerDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Has no fragment chain; this presenter is built only as an argument of
    // ChangeAccountPresenter.
    this.loginLogicPresenterProvider =
        LoginLogicPresenter_Factory.create(
            MembersInjectors.<LoginLogicPresenter>noOp(),
            contextProvider,
            userDataRepositoryProvider,
            printerDataRepositoryProvider,
            executorTransformerProvider);

    // The widest presenter factory here, with seven providers including the login logic presenter
    // provider, so that provider must be assigned first.
    this.changeAccountPresenterProvider =
        ChangeAccountPresenter_Factory.create(
            MembersInjectors.<ChangeAccountPresenter>noOp(),
            contextProvider,
            userDataRepositoryProvider,
            loginLogicPresenterProvider,
            operatorDataRepoProvider,
            operatorModelMapperProvider,
            executorTransformerProvider);

    this.changeAccountPresenterNearFragmentInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), changeAccountPresenterProvider);

    this.changeAccountPresenterBaseFragmentInjector =
        (MembersInjector) MembersInjectors.delegatingTo(changeAccountPresenterNearFragmentInjector);

    // ChangeAccountFragment is a list screen, so its chain has the BaseListFragment link before
    // the fragment injector.
    this.changeAccountPresenterBaseListFragmentInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(changeAccountPresenterBaseFragmentInjector);

    this.changeAccountFragmentInjector =
        MembersInjectors.delegatingTo(changeAccountPresenterBaseListFragmentInjector);

    // The widget has no presenter generic; its injector supplies a QrcodeJointPresenter field, and
    // noOp leaves its supertype untouched.
    this.qrcodeJointWidgetInjector =
        QrcodeJointWidget_MembersInjector.create(
            MembersInjectors.noOp(), qrcodeJointPresenterProvider);
  }

  /**
   * Runs the whole GoodsEdit chain: the NearFragment step asks goodsEditPresenterProvider for a
   * presenter. A null from the application component surfaces here, not at build time.
   */
  @Override
  public void inject(GoodsEditFragment goodsEditFragment) {
    goodsEditFragmentInjector.injectMembers(goodsEditFragment);
  }

  /**
   * Injects through the activity manage chain; the presenter built here is the one that also needs
   * the executor transformer.
   */
  @Override
  public void inject(ActivityManageFragment activityManageFragment) {
    activityManageFragmentInjector.injectMembers(activityManageFragment);
  }

  /**
   * Goes through the goods choose chain. The presenter is fetched from its provider during this
   * call.
   */
  @Override
  public void inject(GoodsChooseFragment goodsChooseFragment) {
    goodsChooseFragmentInjector.injectMembers(goodsChooseFragment);
  }

  /**
   * Uses the goods manage chain, which has the same three-link shape as goods edit.
   */
  @Override
  public void inject(GoodsManageFragment goodsManageFragment) {
    goodsManageFragmentInjector.injectMembers(goodsManageFragment);
  }

  /**
   * Uses the activity edit chain, built from ManageRepository and Context only.
   */
  @Override
  public void inject(ActivityEditFragment activityEditFragment) {
    activityEditFragmentInjector.injectMembers(activityEditFragment);
  }

  /**
   * Walks four links. Building the presenter also builds a ServiceExpireTipPresenter, because the
   * list presenter takes that presenter's provider.
   */
  @Override
  public void inject(CouponActivityListFragment couponActivityListFragment) {
    couponActivityListFragmentInjector.injectMembers(couponActivityListFragment);
  }

  /**
   * The detail presenter it supplies was constructed with the download promotion presenter
   * provider and a field-injected detail mapper source.
   */
  @Override
  public void inject(CouponDetailInfoFragment couponDetailInfoFragment) {
    couponDetailInfoFragmentInjector.injectMembers(couponDetailInfoFragment);
  }

  /**
   * Injects a presenter whose only dependency is Context.
   */
  @Override
  public void inject(CouponCreateFormFragment couponCreateFormFragment) {
    couponCreateFormFragmentInjector.injectMembers(couponCreateFormFragment);
  }

  /**
   * The presenter reaching this fragment has had its new customers mapper field set by its own
   * injector before the fragment sees it.
   */
  @Override
  public void inject(NewCustomersFragment newCustomersFragment) {
    newCustomersFragmentInjector.injectMembers(newCustomersFragment);
  }

  /**
   * The preview presenter is handed over after its preview mapper field has been injected.
   */
  @Override
  public void inject(CouponPreviewFragment couponPreviewFragment) {
    couponPreviewFragmentInjector.injectMembers(couponPreviewFragment);
  }

  /**
   * Runs the NearWebFragment path rather than the BaseFragment one.
   */
  @Override
  public void inject(WebLogicFragment webLogicFragment) {
    webLogicFragmentInjector.injectMembers(webLogicFragment);
  }

  /**
   * The presenter supplied here shares the state change listener source with the special sale
   * screens.
   */
  @Override
  public void inject(ShopNoticePreFragment shopNoticePreFragment) {
    shopNoticePreFragmentInjector.injectMembers(shopNoticePreFragment);
  }

  /**
   * The create presenter arrives with its template mapper field already filled.
   */
  @Override
  public void inject(CouponCreateFragment couponCreateFragment) {
    couponCreateFragmentInjector.injectMembers(couponCreateFragment);
  }

  /**
   * Uses the four-link member redeem chain; the presenter's repository and list mapper fields are
   * set during its construction.
   */
  @Override
  public void inject(MemberRedeemFragment memberRedeemFragment) {
    memberRedeemFragmentInjector.injectMembers(memberRedeemFragment);
  }

  /**
   * Uses the four-link exchange chain ending in BaseListFragment.
   */
  @Override
  public void inject(MemberExchangeFragment memberExchangeFragment) {
    memberExchangeFragmentInjector.injectMembers(memberExchangeFragment);
  }

  /**
   * Uses the shorter exchange chain, which skips the BaseListFragment link.
   */
  @Override
  public void inject(MemberExchangeScanFragment memberExchangeScanFragment) {
    memberExchangeScanFragmentInjector.injectMembers(memberExchangeScanFragment);
  }

  /**
   * Besides the presenter, this call sets the fragment's own StateChangeListenerManager field.
   */
  @Override
  public void inject(SpecialSalePreOrDetailFragment specialSalePreOrDetailFragment) {
    specialSalePreOrDetailFragmentInjector.injectMembers(specialSalePreOrDetailFragment);
  }

  /**
   * Injects a GoodsPresenter, which needs both goods mappers and the goods repository.
   */
  @Override
  public void inject(GoodsFragment goodsFragment) {
    goodsFragmentInjector.injectMembers(goodsFragment);
  }

  /**
   * Supplies a NewGoodsEditPresenter through the three-link chain.
   */
  @Override
  public void inject(NewGoodsEditFragment newGoodsEditFragment) {
    newGoodsEditFragmentInjector.injectMembers(newGoodsEditFragment);
  }

  /**
   * Supplies a GoodsTypePresenter through the three-link chain.
   */
  @Override
  public void inject(GoodsTypeFragment goodsTypeFragment) {
    goodsTypeFragmentInjector.injectMembers(goodsTypeFragment);
  }

  /**
   * Uses the four-link chain, including the BaseListFragment step.
   */
  @Override
  public void inject(GoodsTypeChooseFragment goodsTypeChooseFragment) {
    goodsTypeChooseFragmentInjector.injectMembers(goodsTypeChooseFragment);
  }

  /**
   * The list redeem screen passes through BaseListFragment before reaching BaseFragment.
   */
  @Override
  public void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment) {
    specialSaleRedeemFragmentInjector.injectMembers(specialSaleRedeemFragment);
  }

  /**
   * The scan redeem screen passes through QrcodeScanFragment instead of BaseListFragment; both end
   * at the same NearFragment link.
   */
  @Override
  public void inject(SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment) {
    specialSaleRedeemScanFragmentInjector.injectMembers(specialSaleRedeemScanFragment);
  }

  /**
   * Sets the list chain's presenter and then the fragment's own listener manager field.
   */
  @Override
  public void inject(SpecialSaleListFragment specialSaleListFragment) {
    specialSaleListFragmentInjector.injectMembers(specialSaleListFragment);
  }

  /**
   * Injects a presenter built from the member repository and executor transformer.
   */
  @Override
  public void inject(MemberRightPreFragment memberRightPreFragment) {
    memberRightPreFragmentInjector.injectMembers(memberRightPreFragment);
  }

  /**
   * The only operator screen that goes through BaseListFragment.
   */
  @Override
  public void inject(OpListFragment opListFragment) {
    opListFragmentInjector.injectMembers(opListFragment);
  }

  /**
   * Supplies an AddOpPresenter through the three-link chain.
   */
  @Override
  public void inject(AddOpFragment addOpFragment) {
    addOpFragmentInjector.injectMembers(addOpFragment);
  }

  /**
   * Supplies an OpEditPresenter through the three-link chain.
   */
  @Override
  public void inject(OpEditFragment opEditFragment) {
    opEditFragmentInjector.injectMembers(opEditFragment);
  }

  /**
   * Building this presenter also pulls in a QrcodeJointPresenter provider.
   */
  @Override
  public void inject(OpDetailFragment opDetailFragment) {
    opDetailFragmentInjector.injectMembers(opDetailFragment);
  }

  /**
   * Supplies the single permission refused presenter, which carries the operator mapper.
   */
  @Override
  public void inject(OpPermissionRefusedFragment opPermissionRefusedFragment) {
    opPermissionRefusedFragmentInjector.injectMembers(opPermissionRefusedFragment);
  }

  /**
   * The list variant is injected through BaseFragment only, not BaseListFragment.
   */
  @Override
  public void inject(OpPermissionRefusedListFragment opPermissionRefusedListFragment) {
    opPermissionRefusedListFragmentInjector.injectMembers(opPermissionRefusedListFragment);
  }

  /**
   * The child shop list fragment receives a ShopListPresenter.
   */
  @Override
  public void inject(ChildShopListFragment childShopListFragment) {
    childShopListFragmentInjector.injectMembers(childShopListFragment);
  }

  /**
   * The child shop detail fragment receives a ShopDetailPresenter.
   */
  @Override
  public void inject(ChildShopDetailFragment childShopDetailFragment) {
    childShopDetailFragmentInjector.injectMembers(childShopDetailFragment);
  }

  /**
   * The child shop edit fragment receives a ShopEditPresenter.
   */
  @Override
  public void inject(ChildShopEditFragment childShopEditFragment) {
    childShopEditFragmentInjector.injectMembers(childShopEditFragment);
  }

  /**
   * The password update fragment receives an UpdatePwPresenter.
   */
  @Override
  public void inject(ChildShopUpdatePwFragment childShopUpdatePwFragment) {
    childShopUpdatePwFragmentInjector.injectMembers(childShopUpdatePwFragment);
  }

  /**
   * Supplies a ShiftClassPresenter, built from the operator repository.
   */
  @Override
  public void inject(ShiftClassFragment shiftClassFragment) {
    shiftClassFragmentInjector.injectMembers(shiftClassFragment);
  }

  /**
   * Building this presenter builds a LoginLogicPresenter as well, which reads the printer
   * repository.
   */
  @Override
  public void inject(ChangeAccountFragment changeAccountFragment) {
    changeAccountFragmentInjector.injectMembers(changeAccountFragment);
  }

  /**
   * The only non-fragment target here; it fills the widget's QrcodeJointPresenter member.
   */
  @Override
  public void inject(QrcodeJointWidget qrcodeJointWidget) {
    qrcodeJointWidgetInjector.injectMembers(qrcodeJointWidget);
  }

  /**
   * Collects the component's inputs. After build(), the component keeps a reference to this
   * builder and reads applicationComponent from it on each provider call.
   */
  public static final class Builder {
    /**
     * Required: build() rejects a builder where it was never set, and its file downloader provider
     * is the only binding drawn from it.
     */
    private ActivityModule activityModule;

    /**
     * Optional: if left unset, build() fills in a new ManageModule.
     */
    private ManageModule manageModule;

    /**
     * Required: every provider backed by the application component reads this field.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that instances can only come from DaggerManageComponent.builder().
     */
    private Builder() {}

    /**
     * Checks in order: activityModule, manageModule, applicationComponent. Example: with none of
     * them set, the exception names activityModule, and no ManageModule is created because the
     * first check throws. With only activityModule and applicationComponent set, a default
     * ManageModule is created and a component is returned.
     */
    public ManageComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (manageModule == null) {
        // Fills the default on the builder itself, so a later build() on the same builder sees
        // this instance rather than creating another.
        this.manageModule = new ManageModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Each call returns a new component with its own providers and injectors, so two builds from
      // one builder share the builder but no injector objects.
      return new DaggerManageComponent(this);
    }

    /**
     * Rejects null at once instead of deferring to build(). Setting it again replaces the earlier
     * module for later builds.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * The null check here makes an explicit null fail immediately, while leaving the module unset
     * falls back to a default in build().
     */
    public Builder manageModule(ManageModule manageModule) {
      if (manageModule == null) {
        throw new NullPointerException("manageModule");
      }
      this.manageModule = manageModule;
      return this;
    }

    /**
     * Rejects null immediately. Because the component's providers read this field on every get(),
     * assigning a different component through the same builder after build() also changes what an
     * earlier component's providers return.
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
