/*
 * Assembles the object graph for the member card, member pay, coupon-notify, special-sale and SMS
 * screens, and fills the injectable members of each of those fragments on request. The Builder
 * collects an ApplicationComponent and an ActivityModule. The constructor then runs initialize and
 * initialize2, which create one Provider per dependency and one MembersInjector per fragment type,
 * each wired from fields assigned earlier. Shared services such as Context, the repositories, the
 * executor transformer and SpManager come from the ApplicationComponent through small Factory
 * adapters that reject null. Each inject method hands the fragment to its prebuilt injector chain,
 * which ends at a NearFragment injector fed by that screen's presenter provider.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule_ProvideFileDownLoaderFactory;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModelMapper;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyListModelMapper;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyListModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateMapper;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateMapper_Factory;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularMapper;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularMapper_Factory;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.sms.SmsCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.sms.SmsCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.sms.SmsPopularListPresenter;
import in.fenmevan.nearbymerchant.presenter.sms.SmsPopularListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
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
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Implements MemberComponent by holding every provider and injector in a field. These fields are
 * written only during construction, by the two wiring passes, and are read afterwards by the
 * inject methods. No provider here is wrapped in a caching layer, so how many instances a get()
 * produces depends on each factory and on the ApplicationComponent, not on this class.
 */
public final class DaggerMemberComponent implements MemberComponent {

  /**
   * Root binding for nearly every presenter and mapper below. It is assigned first in initialize
   * because each later factory receives the field's value at the moment it is created. A factory
   * built before this assignment would hold null.
   */
  private Provider<Context> contextProvider;

  /**
   * Per-screen pattern: one presenter Provider, then a MembersInjector typed to NearFragment<P>,
   * one typed to BaseFragment<P>, and one for the concrete fragment. The outer links delegate to
   * the NearFragment link, which is the only one given the presenter provider.
   */
  private Provider<MemberCardCreatePresenter> memberCardCreatePresenterProvider;

  private MembersInjector<NearFragment<MemberCardCreatePresenter>>
      nearMemberCardCreatePresenterInjector;

  private MembersInjector<BaseFragment<MemberCardCreatePresenter>>
      baseMemberCardCreatePresenterInjector;

  private MembersInjector<MemberCardCreateFragment> memberCardCreateFragmentInjector;

  /**
   * Mapper consumed only by MemberCardPreviewPresenter; it is built from Context alone.
   */
  private Provider<MemberCardPreviewModeMapper> memberCardPreviewModeMapperProvider;

  /**
   * Most widely shared binding in the graph. Card, pay, history, cheap-code, right, SMS,
   * coupon-guide and old-pay presenters all take this one provider, so replacing it changes the
   * data source for all of those screens at once.
   */
  private Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  /**
   * Passed to every presenter here that also takes a repository and runs work through it.
   * Presenters wired without it, such as MemberCardCreatePresenter, MemberPayResultPresenter and
   * NotifyCreateGuidePresenter, take no executor.
   */
  private Provider<ExecutorTransformer> executorsProvider;

  private Provider<MemberCardPreviewPresenter> memberCardPreviewPresenterProvider;

  private MembersInjector<NearFragment<MemberCardPreviewPresenter>>
      nearMemberCardPreviewPresenterInjector;

  private MembersInjector<BaseFragment<MemberCardPreviewPresenter>>
      baseMemberCardPreviewPresenterInjector;

  private MembersInjector<MemberCardPreviewFragment> memberCardPreviewFragmentInjector;

  /**
   * Consumed only by MemberCardPresenter. Its factory also takes a no-op members injector, which
   * makes it the only mapper here wired that way.
   */
  private Provider<MemberCardModelMapper> memberCardModelMapperProvider;

  /**
   * The only binding taken from the ActivityModule. This is why build refuses to proceed when no
   * ActivityModule was set.
   */
  private Provider<FileDownLoader> provideFileDownLoaderProvider;

  /**
   * A presenter with no fragment chain of its own. It is a constructor dependency of
   * MemberCardPresenter and MemberRightDetailPresenter, and both receive it through this provider.
   */
  private Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider;

  /**
   * Read only by MemberCardPresenter among the factories wired in this class.
   */
  private Provider<SpManager> spUtilProvider;

  private Provider<MemberCardPresenter> memberCardPresenterProvider;

  private MembersInjector<NearFragment<MemberCardPresenter>> nearMemberCardPresenterInjector;

  private MembersInjector<BaseFragment<MemberCardPresenter>> baseMemberCardPresenterInjector;

  private MembersInjector<MemberCardFragment> memberCardFragmentInjector;

  private Provider<MemberCardCreateGuidePresenter> memberCardCreateGuidePresenterProvider;

  private MembersInjector<NearFragment<MemberCardCreateGuidePresenter>>
      nearMemberCardCreateGuidePresenterInjector;

  private MembersInjector<BaseFragment<MemberCardCreateGuidePresenter>>
      baseMemberCardCreateGuidePresenterInjector;

  private MembersInjector<MemberCardCreateGuideFragment> memberCardCreateGuideFragmentInjector;

  /**
   * Shared by MemberTimeExtendPresenter, ServiceExpireTipPresenter and OldMemberPayPresenter. The
   * other member screens use the member repository instead.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider;

  private Provider<MemberTimeExtendPresenter> memberTimeExtendPresenterProvider;

  /**
   * Injector chain for the time-extension screen. It follows the usual three-link pattern and ends
   * at memberTimeExtendFragmentInjector.
   */
  private MembersInjector<
          NearFragment<MemberTimeExtendPresenter>>
      nearMemberTimeExtendPresenterInjector;

  private MembersInjector<
          BaseFragment<MemberTimeExtendPresenter>>
      baseMemberTimeExtendPresenterInjector;

  private MembersInjector<MemberTimeExtendFragment> memberTimeExtendFragmentInjector;

  private Provider<MemberActListHistoryModelMapper> memberActListHistoryModelMapperProvider;

  private Provider<MemberActHistoryPresenter> memberActHistoryPresenterProvider;

  private MembersInjector<NearFragment<MemberActHistoryPresenter>>
      nearMemberActHistoryPresenterInjector;

  private MembersInjector<BaseFragment<MemberActHistoryPresenter>>
      baseMemberActHistoryPresenterInjector;

  /**
   * List screens insert a fourth link typed to BaseListFragment<P> between the BaseFragment link
   * and the concrete fragment. It still only re-types the NearFragment injector, so this component
   * fills no BaseListFragment-specific members.
   */
  private MembersInjector<BaseListFragment<MemberActHistoryPresenter>>
      baseListMemberActHistoryPresenterInjector;

  private MembersInjector<MemberHistoryActFragment> memberHistoryActFragmentInjector;

  private Provider<MemberCardStopPresenter> memberCardStopPresenterProvider;

  private MembersInjector<NearFragment<MemberCardStopPresenter>>
      nearMemberCardStopPresenterInjector;

  private MembersInjector<BaseFragment<MemberCardStopPresenter>>
      baseMemberCardStopPresenterInjector;

  private MembersInjector<MemberCardStopFragment> memberCardStopFragmentInjector;

  /**
   * Mapper consumed by MemberPayPresenter, built from Context only.
   */
  private Provider<MemberServiceMapper> memberServiceMapperProvider;

  private Provider<MemberPayPresenter> memberPayPresenterProvider;

  private MembersInjector<NearFragment<MemberPayPresenter>> nearMemberPayPresenterInjector;

  private MembersInjector<BaseFragment<MemberPayPresenter>> baseMemberPayPresenterInjector;

  private MembersInjector<MemberPayFragment> memberPayFragmentInjector;

  private Provider<PurchaseHistoryModelMapper> purchaseHistoryModelMapperProvider;

  private Provider<PurchaseHistoryPresenter> purchaseHistoryPresenterProvider;

  private MembersInjector<NearFragment<PurchaseHistoryPresenter>>
      nearPurchaseHistoryPresenterInjector;

  private MembersInjector<BaseFragment<PurchaseHistoryPresenter>>
      basePurchaseHistoryPresenterInjector;

  /**
   * Extra list link for the purchase history screen. It follows the same delegation as the member
   * activity history chain.
   */
  private MembersInjector<BaseListFragment<PurchaseHistoryPresenter>>
      baseListPurchaseHistoryPresenterInjector;

  private MembersInjector<PurchaseHistoryFragment> purchaseHistoryFragmentInjector;

  private Provider<MemberPayResultPresenter> memberPayResultPresenterProvider;

  private MembersInjector<NearFragment<MemberPayResultPresenter>>
      nearMemberPayResultPresenterInjector;

  private MembersInjector<BaseFragment<MemberPayResultPresenter>>
      baseMemberPayResultPresenterInjector;

  private MembersInjector<MemberPayResultFragment> memberPayResultFragmentInjector;

  private Provider<MemberCheapCodePresenter> memberCheapCodePresenterProvider;

  private MembersInjector<NearFragment<MemberCheapCodePresenter>>
      nearMemberCheapCodePresenterInjector;

  private MembersInjector<BaseFragment<MemberCheapCodePresenter>>
      baseMemberCheapCodePresenterInjector;

  private MembersInjector<MemberCheapCodeFragment> memberCheapCodeFragmentInjector;

  private Provider<MemberPayDetailModelMapper> memberPayDetailModelMapperProvider;

  private Provider<MemberPayDetailPresenter> memberPayDetailPresenterProvider;

  private MembersInjector<NearFragment<MemberPayDetailPresenter>>
      nearMemberPayDetailPresenterInjector;

  private MembersInjector<BaseFragment<MemberPayDetailPresenter>>
      baseMemberPayDetailPresenterInjector;

  private MembersInjector<MemberPayDetailFragment> memberPayDetailFragmentInjector;

  /**
   * Presenter for the coupon service guide. It is wired from the member repository, not from the
   * notify repository.
   */
  private Provider<CouponOpenServiceGuidePresenter> couponOpenServiceGuidePresenterProvider;

  private MembersInjector<NearFragment<CouponOpenServiceGuidePresenter>>
      nearCouponOpenServiceGuidePresenterInjector;

  private MembersInjector<BaseFragment<CouponOpenServiceGuidePresenter>>
      baseCouponOpenServiceGuidePresenterInjector;

  private MembersInjector<CouponOpenServiceGuideFragment> couponOpenServiceGuideFragmentInjector;

  /**
   * Backs every notify-coupon presenter and both special-sale presenters. It is assigned near the
   * end of initialize because those presenters are wired after it, mostly in initialize2.
   */
  private Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private Provider<CouponNotifyListModelMapper> couponNotifyListModelMapperProvider;

  private Provider<AccountPayStateModelMapper> accountPayStateModelMapperProvider;

  /**
   * Has no fragment chain of its own. It exists here only as a constructor dependency of
   * NotifyCouponListPresenter, and it must be assigned before that presenter's factory is created.
   */
  private Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  private Provider<NotifyCouponListPresenter> notifyCouponListPresenterProvider;

  private MembersInjector<NearFragment<NotifyCouponListPresenter>>
      nearNotifyCouponListPresenterInjector;

  private MembersInjector<BaseFragment<NotifyCouponListPresenter>>
      baseNotifyCouponListPresenterInjector;

  private MembersInjector<BaseListFragment<NotifyCouponListPresenter>>
      baseListNotifyCouponListPresenterInjector;

  private MembersInjector<NotifyCouponListFragment> notifyCouponListFragmentInjector;

  private Provider<NotifyCouponCreatePresenter> notifyCouponCreatePresenterProvider;

  private MembersInjector<NearFragment<NotifyCouponCreatePresenter>>
      nearNotifyCouponCreatePresenterInjector;

  private MembersInjector<BaseFragment<NotifyCouponCreatePresenter>>
      baseNotifyCouponCreatePresenterInjector;

  private MembersInjector<NotifyCouponCreateFragment> notifyCouponCreateFragmentInjector;

  private Provider<NotifyCouponPrePresenter> notifyCouponPrePresenterProvider;

  private MembersInjector<NearFragment<NotifyCouponPrePresenter>>
      nearNotifyCouponPrePresenterInjector;

  private MembersInjector<BaseFragment<NotifyCouponPrePresenter>>
      baseNotifyCouponPrePresenterInjector;

  /**
   * Injector for the notify-coupon preview fragment. Its chain is built on
   * NotifyCouponPrePresenter, so inject(NotifyCouponPreviewFragment) ends up at that presenter's
   * NearFragment link.
   */
  private MembersInjector<NotifyCouponPreviewFragment> notifyCouponPreviewFragmentInjector;

  private Provider<NotifyCouponDetailPresenter> notifyCouponDetailPresenterProvider;

  private MembersInjector<NearFragment<NotifyCouponDetailPresenter>>
      nearNotifyCouponDetailPresenterInjector;

  private MembersInjector<BaseFragment<NotifyCouponDetailPresenter>>
      baseNotifyCouponDetailPresenterInjector;

  private MembersInjector<NotifyCouponDetailFragment> notifyCouponDetailFragmentInjector;

  private Provider<NotifyCreateGuidePresenter> notifyCreateGuidePresenterProvider;

  private MembersInjector<NearFragment<NotifyCreateGuidePresenter>>
      nearNotifyCreateGuidePresenterInjector;

  private MembersInjector<BaseFragment<NotifyCreateGuidePresenter>>
      baseNotifyCreateGuidePresenterInjector;

  private MembersInjector<NotifyCreateGuideFragment> notifyCreateGuideFragmentInjector;

  private Provider<SpecialSaleCreatePresenter> specialSaleCreatePresenterProvider;

  private MembersInjector<NearFragment<SpecialSaleCreatePresenter>>
      nearSpecialSaleCreatePresenterInjector;

  private MembersInjector<BaseFragment<SpecialSaleCreatePresenter>>
      baseSpecialSaleCreatePresenterInjector;

  private MembersInjector<SpecialSaleCreateFragment> specialSaleCreateFragmentInjector;

  private Provider<SpecialSaleModelMapper> specialSaleModelMapperProvider;

  private Provider<SpecialSaleEditPresenter> specialSaleEditPresenterProvider;

  /**
   * Unlike the other fragments, the edit screen has a dedicated injector, created from the
   * special-sale create-fragment injector plus the edit presenter provider. For that reason it
   * must be assigned after specialSaleCreateFragmentInjector.
   */
  private MembersInjector<SpecialSaleEditFragment> specialSaleEditFragmentInjector;

  private Provider<OldMemberPayResultPresenter> oldMemberPayResultPresenterProvider;

  private MembersInjector<NearFragment<OldMemberPayResultPresenter>>
      nearOldMemberPayResultPresenterInjector;

  private MembersInjector<BaseFragment<OldMemberPayResultPresenter>>
      baseOldMemberPayResultPresenterInjector;

  private MembersInjector<OldMemberPayResultFragment> oldMemberPayResultFragmentInjector;

  private Provider<OldMemberPayDetailModelMapper> oldMemberPayDetailModelMapperProvider;

  private Provider<OldMemberPayDetailPresenter> oldMemberPayDetailPresenterProvider;

  private MembersInjector<NearFragment<OldMemberPayDetailPresenter>>
      nearOldMemberPayDetailPresenterInjector;

  private MembersInjector<BaseFragment<OldMemberPayDetailPresenter>>
      baseOldMemberPayDetailPresenterInjector;

  private MembersInjector<OldMemberPayDetailFragment> oldMemberPayDetailFragmentInjector;

  private Provider<OldMemberPayPriceModelMapper> oldMemberPayPriceModelMapperProvider;

  private Provider<OldMemberPayPresenter> oldMemberPayPresenterProvider;

  private MembersInjector<NearFragment<OldMemberPayPresenter>>
      nearOldMemberPayPresenterInjector;

  private MembersInjector<BaseFragment<OldMemberPayPresenter>>
      baseOldMemberPayPresenterInjector;

  private MembersInjector<OldMemberPayFragment> oldMemberPayFragmentInjector;

  private Provider<MemberModelMapper> memberModelMapperProvider;

  private Provider<MemberRightGuidePresenter> memberRightGuidePresenterProvider;

  private MembersInjector<NearFragment<MemberRightGuidePresenter>>
      nearMemberRightGuidePresenterInjector;

  private MembersInjector<BaseFragment<MemberRightGuidePresenter>>
      baseMemberRightGuidePresenterInjector;

  private MembersInjector<MemberRightGuideFragment> memberRightGuideFragmentInjector;

  private Provider<MemberRightCreatePresenter> memberRightCreatePresenterProvider;

  private MembersInjector<NearFragment<MemberRightCreatePresenter>>
      nearMemberRightCreatePresenterInjector;

  private MembersInjector<BaseFragment<MemberRightCreatePresenter>>
      baseMemberRightCreatePresenterInjector;

  private MembersInjector<MemberRightCreateFragment> memberRightCreateFragmentInjector;

  private Provider<MemberRightDetailPresenter> memberRightDetailPresenterProvider;

  private MembersInjector<NearFragment<MemberRightDetailPresenter>>
      nearMemberRightDetailPresenterInjector;

  private MembersInjector<BaseFragment<MemberRightDetailPresenter>>
      baseMemberRightDetailPresenterInjector;

  private MembersInjector<MemberRightDetailFragment> memberRightDetailFragmentInjector;

  /**
   * Payment repository taken from the ApplicationComponent. It is consumed only by
   * SmsCreatePresenter.
   */
  private Provider<PayDataRepository> qposPayDataRepositoryProvider;

  private Provider<SmsPopularCreateMapper> smsPopularCreateMapperProvider;

  private Provider<SmsCreatePresenter> smsCreatePresenterProvider;

  private MembersInjector<NearFragment<SmsCreatePresenter>> nearSmsCreatePresenterInjector;

  private MembersInjector<BaseFragment<SmsCreatePresenter>> baseSmsCreatePresenterInjector;

  private MembersInjector<SmsCreateFragment> smsCreateFragmentInjector;

  private Provider<SmsPopularMapper> smsPopularMapperProvider;

  private Provider<SmsPopularListPresenter> smsPopularListPresenterProvider;

  private MembersInjector<NearFragment<SmsPopularListPresenter>>
      nearSmsPopularListPresenterInjector;

  private MembersInjector<BaseFragment<SmsPopularListPresenter>>
      baseSmsPopularListPresenterInjector;

  private MembersInjector<BaseListFragment<SmsPopularListPresenter>>
      baseListSmsPopularListPresenterInjector;

  private MembersInjector<SmsPopularListFragment> smsPopularListFragmentInjector;

  /**
   * Runs the two wiring passes in a fixed order. initialize2 reads fields that only initialize
   * assigns, such as notifyCouponListPresenterProvider and memberNotifyRepoProvider. If the calls
   * were swapped, those factories would capture null and fail when first used.
   */
  private DaggerMemberComponent(Builder builder) {
    // The assert is checked only when the JVM runs with assertions enabled. The constructor is
    // private and reached only from Builder.build, which passes itself, so this path never
    // supplies null.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for callers. They set applicationComponent and activityModule on the returned
   * Builder and then call build. If either is skipped, build throws IllegalStateException;
   * memberModule may be left out.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First wiring pass. Its statements are in dependency order: every factory call reads the
   * provider fields as they are at that moment. A new binding therefore has to be assigned above
   * the first statement that passes it on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapter onto the parent graph. Each get() asks builder.applicationComponent for the Context
    // again, so no value is stored here. A null result becomes a NullPointerException at the
    // moment a dependent presenter or mapper is provided, not at build time.
    this.contextProvider =
        new Factory<Context>() {
          @Override
          public Context get() {
            Context context = builder.applicationComponent.context();
            if (context == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return context;
          }
        };

    // Presenter factories take MembersInjectors.noOp() first, so nothing is injected into a
    // presenter after it is constructed. All of its inputs arrive through the providers that
    // follow, in the presenter's constructor parameter order.
    this.memberCardCreatePresenterProvider =
        MemberCardCreatePresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    // NearFragment link of the chain. It receives a no-op injector for its BaseFragment supertype
    // and the presenter provider, and it is the only object in the chain that holds the provider.
    this.nearMemberCardCreatePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberCardCreatePresenterProvider);

    // delegatingTo returns the same NearFragment injector re-typed for
    // BaseFragment<MemberCardCreatePresenter>. Injecting through this link therefore behaves
    // exactly like the NearFragment link.
    this.baseMemberCardCreatePresenterInjector =
        MembersInjectors.<BaseFragment<MemberCardCreatePresenter>>delegatingTo(
            this.nearMemberCardCreatePresenterInjector);

    // Concrete-fragment link read by inject(MemberCardCreateFragment). Its assignment has to come
    // after the two links it delegates to, or it would wrap null.
    this.memberCardCreateFragmentInjector =
        MembersInjectors.<MemberCardCreateFragment>delegatingTo(
            this.baseMemberCardCreatePresenterInjector);

    this.memberCardPreviewModeMapperProvider =
        MemberCardPreviewModeMapper_Factory.create(this.contextProvider);

    // Same null-rejecting adapter as contextProvider. The repository is fetched from the
    // ApplicationComponent on each get(), so any sharing or scoping of it is decided by the parent
    // graph.
    this.memberManagerDataRepoProvider =
        new Factory<MemberManagerDataRepo>() {
          @Override
          public MemberManagerDataRepo get() {
            MemberManagerDataRepo memberManagerRepository =
                builder.applicationComponent.memberManagerDataRepo();
            if (memberManagerRepository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return memberManagerRepository;
          }
        };

    // Fetched per get() from the ApplicationComponent. A null ExecutorTransformer fails with
    // NullPointerException only when a presenter that needs it is first provided.
    this.executorsProvider =
        new Factory<ExecutorTransformer>() {
          @Override
          public ExecutorTransformer get() {
            ExecutorTransformer executorTransformer = builder.applicationComponent.executors();
            if (executorTransformer == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return executorTransformer;
          }
        };

    // The provider list is positional and follows the presenter's constructor: context, preview
    // mapper, member repository, executors. The mapper and repository providers are assigned just
    // above it for that reason.
    this.memberCardPreviewPresenterProvider =
        MemberCardPreviewPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberCardPreviewModeMapperProvider,
            this.memberManagerDataRepoProvider,
            this.executorsProvider);

    this.nearMemberCardPreviewPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberCardPreviewPresenterProvider);

    this.baseMemberCardPreviewPresenterInjector =
        MembersInjectors.<BaseFragment<MemberCardPreviewPresenter>>delegatingTo(
            this.nearMemberCardPreviewPresenterInjector);

    this.memberCardPreviewFragmentInjector =
        MembersInjectors.<MemberCardPreviewFragment>delegatingTo(
            this.baseMemberCardPreviewPresenterInjector);

    this.memberCardModelMapperProvider =
        MemberCardModelMapper_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    // Reads builder.activityModule now, during initialization, unlike the ApplicationComponent
    // adapters, which read the builder on every get(). build's null check on activityModule is
    // what keeps this argument non-null.
    this.provideFileDownLoaderProvider =
        ActivityModule_ProvideFileDownLoaderFactory.create(builder.activityModule);

    // Needs context, executors and the file downloader. It is built as a provider at this point
    // because MemberCardPresenter below, and MemberRightDetailPresenter in initialize2, both take
    // it as a dependency.
    this.downloadPromotionPresenterProvider =
        DownloadPromotionPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.executorsProvider,
            this.provideFileDownLoaderProvider);

    // Null-rejecting adapter for SpManager, placed before MemberCardPresenter because that
    // presenter's factory receives this field.
    this.spUtilProvider =
        new Factory<SpManager>() {
          @Override
          public SpManager get() {
            SpManager spManager = builder.applicationComponent.spUtil();
            if (spManager == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return spManager;
          }
        };

    // Combines the shared repository and executors with three inputs assigned just above: the card
    // mapper, the download-promotion presenter provider and SpManager. Moving any of those three
    // assignments below this call would pass null into the factory.
    this.memberCardPresenterProvider =
        MemberCardPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.memberCardModelMapperProvider,
            this.downloadPromotionPresenterProvider,
            this.spUtilProvider,
            this.executorsProvider);

    this.nearMemberCardPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberCardPresenterProvider);

    this.baseMemberCardPresenterInjector =
        MembersInjectors.<BaseFragment<MemberCardPresenter>>delegatingTo(
            this.nearMemberCardPresenterInjector);

    this.memberCardFragmentInjector =
        MembersInjectors.<MemberCardFragment>delegatingTo(this.baseMemberCardPresenterInjector);

    // The create-guide presenter reads the member repository on the executors and needs no mapper.
    this.memberCardCreateGuidePresenterProvider =
        MemberCardCreateGuidePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.executorsProvider);

    this.nearMemberCardCreateGuidePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberCardCreateGuidePresenterProvider);

    this.baseMemberCardCreateGuidePresenterInjector =
        MembersInjectors.<BaseFragment<MemberCardCreateGuidePresenter>>delegatingTo(
            this.nearMemberCardCreateGuidePresenterInjector);

    this.memberCardCreateGuideFragmentInjector =
        MembersInjectors.<MemberCardCreateGuideFragment>delegatingTo(
            this.baseMemberCardCreateGuidePresenterInjector);

    // Adapter for the user repository. It reads builder.applicationComponent on each get() and
    // throws NullPointerException if the parent graph returns null.
    this.userDataRepositoryProvider =
        new Factory<UserDataRepository>() {
          @Override
          public UserDataRepository get() {
            UserDataRepository userDataRepository =
                builder.applicationComponent.userDataRepository();
            if (userDataRepository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return userDataRepository;
          }
        };

    this.memberTimeExtendModelMapperProvider =
        MemberTimeExtendModelMapper_Factory.create(this.contextProvider);

    // The time-extension presenter uses the user repository rather than the member repository,
    // together with its own Context-based mapper.
    this.memberTimeExtendPresenterProvider =
        MemberTimeExtendPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.userDataRepositoryProvider,
            this.executorsProvider,
            this.memberTimeExtendModelMapperProvider);

    this.nearMemberTimeExtendPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberTimeExtendPresenterProvider);

    this.baseMemberTimeExtendPresenterInjector =
        MembersInjectors.<BaseFragment<MemberTimeExtendPresenter>>delegatingTo(
            this.nearMemberTimeExtendPresenterInjector);

    this.memberTimeExtendFragmentInjector =
        MembersInjectors.<MemberTimeExtendFragment>delegatingTo(
            this.baseMemberTimeExtendPresenterInjector);

    this.memberActListHistoryModelMapperProvider =
        MemberActListHistoryModelMapper_Factory.create(this.contextProvider);

    // Parameter order differs from the card presenters: repository and mapper come before Context,
    // and no executor is passed. The arguments must keep this order.
    this.memberActHistoryPresenterProvider =
        MemberActHistoryPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.memberManagerDataRepoProvider,
            this.memberActListHistoryModelMapperProvider,
            this.contextProvider);

    this.nearMemberActHistoryPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberActHistoryPresenterProvider);

    this.baseMemberActHistoryPresenterInjector =
        MembersInjectors.<BaseFragment<MemberActHistoryPresenter>>delegatingTo(
            this.nearMemberActHistoryPresenterInjector);

    // List screen: this BaseListFragment link sits between the BaseFragment link and
    // MemberHistoryActFragment, and like them it only re-types the NearFragment injector.
    this.baseListMemberActHistoryPresenterInjector =
        MembersInjectors.<BaseListFragment<MemberActHistoryPresenter>>delegatingTo(
            this.baseMemberActHistoryPresenterInjector);

    this.memberHistoryActFragmentInjector =
        MembersInjectors.<MemberHistoryActFragment>delegatingTo(
            this.baseListMemberActHistoryPresenterInjector);

    // The stop-card mapper's factory takes no inputs, so it is created inline here instead of
    // being kept in a field.
    this.memberCardStopPresenterProvider =
        MemberCardStopPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.executorsProvider,
            MemberCardStopModelMapper_Factory.create());

    this.nearMemberCardStopPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberCardStopPresenterProvider);

    this.baseMemberCardStopPresenterInjector =
        MembersInjectors.<BaseFragment<MemberCardStopPresenter>>delegatingTo(
            this.nearMemberCardStopPresenterInjector);

    this.memberCardStopFragmentInjector =
        MembersInjectors.<MemberCardStopFragment>delegatingTo(
            this.baseMemberCardStopPresenterInjector);

    this.memberServiceMapperProvider = MemberServiceMapper_Factory.create(this.contextProvider);

    // The pay presenter combines the member repository with the service mapper assigned just
    // above.
    this.memberPayPresenterProvider =
        MemberPayPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.memberServiceMapperProvider,
            this.executorsProvider);

    this.nearMemberPayPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberPayPresenterProvider);

    this.baseMemberPayPresenterInjector =
        MembersInjectors.<BaseFragment<MemberPayPresenter>>delegatingTo(
            this.nearMemberPayPresenterInjector);

    this.memberPayFragmentInjector =
        MembersInjectors.<MemberPayFragment>delegatingTo(this.baseMemberPayPresenterInjector);

    this.purchaseHistoryModelMapperProvider =
        PurchaseHistoryModelMapper_Factory.create(this.contextProvider);

    // Another list screen. Here the repository and executors come before the mapper and Context,
    // following that presenter's constructor.
    this.purchaseHistoryPresenterProvider =
        PurchaseHistoryPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.memberManagerDataRepoProvider,
            this.executorsProvider,
            this.purchaseHistoryModelMapperProvider,
            this.contextProvider);

    this.nearPurchaseHistoryPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.purchaseHistoryPresenterProvider);

    this.basePurchaseHistoryPresenterInjector =
        MembersInjectors.<BaseFragment<PurchaseHistoryPresenter>>delegatingTo(
            this.nearPurchaseHistoryPresenterInjector);

    this.baseListPurchaseHistoryPresenterInjector =
        MembersInjectors.<BaseListFragment<PurchaseHistoryPresenter>>delegatingTo(
            this.basePurchaseHistoryPresenterInjector);

    this.purchaseHistoryFragmentInjector =
        MembersInjectors.<PurchaseHistoryFragment>delegatingTo(
            this.baseListPurchaseHistoryPresenterInjector);

    // The pay-result presenter depends on Context alone, so its chain needs no repository or
    // executor.
    this.memberPayResultPresenterProvider =
        MemberPayResultPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    this.nearMemberPayResultPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberPayResultPresenterProvider);

    this.baseMemberPayResultPresenterInjector =
        MembersInjectors.<BaseFragment<MemberPayResultPresenter>>delegatingTo(
            this.nearMemberPayResultPresenterInjector);

    this.memberPayResultFragmentInjector =
        MembersInjectors.<MemberPayResultFragment>delegatingTo(
            this.baseMemberPayResultPresenterInjector);

    // In the cheap-code presenter, executors precede the repository, the reverse of most other
    // presenters here.
    this.memberCheapCodePresenterProvider =
        MemberCheapCodePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.executorsProvider,
            this.memberManagerDataRepoProvider);

    this.nearMemberCheapCodePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberCheapCodePresenterProvider);

    this.baseMemberCheapCodePresenterInjector =
        MembersInjectors.<BaseFragment<MemberCheapCodePresenter>>delegatingTo(
            this.nearMemberCheapCodePresenterInjector);

    this.memberCheapCodeFragmentInjector =
        MembersInjectors.<MemberCheapCodeFragment>delegatingTo(
            this.baseMemberCheapCodePresenterInjector);

    this.memberPayDetailModelMapperProvider =
        MemberPayDetailModelMapper_Factory.create(this.contextProvider);

    // The take-order and order-status mappers come from argument-free factories created inline.
    // The same two create calls appear again for OldMemberPayDetailPresenter in initialize2.
    this.memberPayDetailPresenterProvider =
        MemberPayDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberPayDetailModelMapperProvider,
            MemberPayTakeOrderMapper_Factory.create(),
            MemberPayOrderStatusMapper_Factory.create(),
            this.memberManagerDataRepoProvider,
            this.executorsProvider);

    this.nearMemberPayDetailPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberPayDetailPresenterProvider);

    this.baseMemberPayDetailPresenterInjector =
        MembersInjectors.<BaseFragment<MemberPayDetailPresenter>>delegatingTo(
            this.nearMemberPayDetailPresenterInjector);

    this.memberPayDetailFragmentInjector =
        MembersInjectors.<MemberPayDetailFragment>delegatingTo(
            this.baseMemberPayDetailPresenterInjector);

    // Guide presenter for the coupon service, wired from the member repository on the executors.
    this.couponOpenServiceGuidePresenterProvider =
        CouponOpenServiceGuidePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.executorsProvider);

    this.nearCouponOpenServiceGuidePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.couponOpenServiceGuidePresenterProvider);

    this.baseCouponOpenServiceGuidePresenterInjector =
        MembersInjectors.<BaseFragment<CouponOpenServiceGuidePresenter>>delegatingTo(
            this.nearCouponOpenServiceGuidePresenterInjector);

    this.couponOpenServiceGuideFragmentInjector =
        MembersInjectors.<CouponOpenServiceGuideFragment>delegatingTo(
            this.baseCouponOpenServiceGuidePresenterInjector);

    // Adapter for the notify repository. It is assigned at this point so that the notify-coupon
    // presenters, most of them wired in initialize2, can capture a non-null provider.
    this.memberNotifyRepoProvider =
        new Factory<MemberNotifyRepo>() {
          @Override
          public MemberNotifyRepo get() {
            MemberNotifyRepo memberNotifyRepo = builder.applicationComponent.memberNotifyRepo();
            if (memberNotifyRepo == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return memberNotifyRepo;
          }
        };

    this.couponNotifyListModelMapperProvider =
        CouponNotifyListModelMapper_Factory.create(this.contextProvider);

    this.accountPayStateModelMapperProvider =
        AccountPayStateModelMapper_Factory.create(this.contextProvider);

    // Built only to be handed to NotifyCouponListPresenter. It joins the user repository with the
    // account pay-state mapper assigned just above.
    this.serviceExpireTipPresenterProvider =
        ServiceExpireTipPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.userDataRepositoryProvider,
            this.accountPayStateModelMapperProvider);

    // Last binding of the first pass. Its injector chain is created at the start of initialize2,
    // which is one reason that method has to run second.
    this.notifyCouponListPresenterProvider =
        NotifyCouponListPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberNotifyRepoProvider,
            this.couponNotifyListModelMapperProvider,
            this.executorsProvider,
            this.serviceExpireTipPresenterProvider);
  }

  /**
   * Second wiring pass. It continues where initialize stopped, reusing context, executors, both
   * repositories and the download-promotion presenter from the first pass, and finishes with the
   * SMS list chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // List chain for the notify-coupon list. The NearFragment link is fed by the presenter from
    // the end of initialize; the BaseFragment, BaseListFragment and fragment links all re-type it.
    this.nearNotifyCouponListPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.notifyCouponListPresenterProvider);

    this.baseNotifyCouponListPresenterInjector =
        MembersInjectors.<BaseFragment<NotifyCouponListPresenter>>delegatingTo(
            this.nearNotifyCouponListPresenterInjector);

    this.baseListNotifyCouponListPresenterInjector =
        MembersInjectors.<BaseListFragment<NotifyCouponListPresenter>>delegatingTo(
            this.baseNotifyCouponListPresenterInjector);

    this.notifyCouponListFragmentInjector =
        MembersInjectors.<NotifyCouponListFragment>delegatingTo(
            this.baseListNotifyCouponListPresenterInjector);

    // Coupon creation presenter, reading the notify repository on the executors.
    this.notifyCouponCreatePresenterProvider =
        NotifyCouponCreatePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberNotifyRepoProvider,
            this.executorsProvider);

    this.nearNotifyCouponCreatePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.notifyCouponCreatePresenterProvider);

    this.baseNotifyCouponCreatePresenterInjector =
        MembersInjectors.<BaseFragment<NotifyCouponCreatePresenter>>delegatingTo(
            this.nearNotifyCouponCreatePresenterInjector);

    this.notifyCouponCreateFragmentInjector =
        MembersInjectors.<NotifyCouponCreateFragment>delegatingTo(
            this.baseNotifyCouponCreatePresenterInjector);

    // Preview presenter. Its chain below serves NotifyCouponPreviewFragment, even though the
    // presenter's name differs from that fragment's.
    this.notifyCouponPrePresenterProvider =
        NotifyCouponPrePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberNotifyRepoProvider,
            this.executorsProvider);

    this.nearNotifyCouponPrePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.notifyCouponPrePresenterProvider);

    this.baseNotifyCouponPrePresenterInjector =
        MembersInjectors.<BaseFragment<NotifyCouponPrePresenter>>delegatingTo(
            this.nearNotifyCouponPrePresenterInjector);

    this.notifyCouponPreviewFragmentInjector =
        MembersInjectors.<NotifyCouponPreviewFragment>delegatingTo(
            this.baseNotifyCouponPrePresenterInjector);

    // Detail presenter, with the same three inputs as the create and preview presenters.
    this.notifyCouponDetailPresenterProvider =
        NotifyCouponDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberNotifyRepoProvider,
            this.executorsProvider);

    this.nearNotifyCouponDetailPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.notifyCouponDetailPresenterProvider);

    this.baseNotifyCouponDetailPresenterInjector =
        MembersInjectors.<BaseFragment<NotifyCouponDetailPresenter>>delegatingTo(
            this.nearNotifyCouponDetailPresenterInjector);

    this.notifyCouponDetailFragmentInjector =
        MembersInjectors.<NotifyCouponDetailFragment>delegatingTo(
            this.baseNotifyCouponDetailPresenterInjector);

    // The create-guide presenter uses the member repository rather than the notify repository and
    // takes no executor.
    this.notifyCreateGuidePresenterProvider =
        NotifyCreateGuidePresenter_Factory.create(
            MembersInjectors.noOp(), this.contextProvider, this.memberManagerDataRepoProvider);

    this.nearNotifyCreateGuidePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.notifyCreateGuidePresenterProvider);

    this.baseNotifyCreateGuidePresenterInjector =
        MembersInjectors.<BaseFragment<NotifyCreateGuidePresenter>>delegatingTo(
            this.nearNotifyCreateGuidePresenterInjector);

    this.notifyCreateGuideFragmentInjector =
        MembersInjectors.<NotifyCreateGuideFragment>delegatingTo(
            this.baseNotifyCreateGuidePresenterInjector);

    // The special-sale create chain is built before the edit chain because the edit fragment's
    // injector reuses it.
    this.specialSaleCreatePresenterProvider =
        SpecialSaleCreatePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberNotifyRepoProvider,
            this.executorsProvider);

    this.nearSpecialSaleCreatePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.specialSaleCreatePresenterProvider);

    this.baseSpecialSaleCreatePresenterInjector =
        MembersInjectors.<BaseFragment<SpecialSaleCreatePresenter>>delegatingTo(
            this.nearSpecialSaleCreatePresenterInjector);

    this.specialSaleCreateFragmentInjector =
        MembersInjectors.<SpecialSaleCreateFragment>delegatingTo(
            this.baseSpecialSaleCreatePresenterInjector);

    this.specialSaleModelMapperProvider =
        SpecialSaleModelMapper_Factory.create(this.contextProvider);

    // The edit presenter adds the special-sale mapper, assigned just above, to the inputs of the
    // create presenter.
    this.specialSaleEditPresenterProvider =
        SpecialSaleEditPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberNotifyRepoProvider,
            this.executorsProvider,
            this.specialSaleModelMapperProvider);

    // The edit fragment's injector receives the complete create-fragment injector as its supertype
    // injector, plus the edit presenter provider. Both must already be assigned. Changing the
    // create chain therefore also changes what the edit fragment receives.
    this.specialSaleEditFragmentInjector =
        SpecialSaleEditFragment_MembersInjector.create(
            this.specialSaleCreateFragmentInjector, this.specialSaleEditPresenterProvider);

    // The old pay-result presenter depends on Context alone, like MemberPayResultPresenter.
    this.oldMemberPayResultPresenterProvider =
        OldMemberPayResultPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    this.nearOldMemberPayResultPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.oldMemberPayResultPresenterProvider);

    this.baseOldMemberPayResultPresenterInjector =
        MembersInjectors.<BaseFragment<OldMemberPayResultPresenter>>delegatingTo(
            this.nearOldMemberPayResultPresenterInjector);

    this.oldMemberPayResultFragmentInjector =
        MembersInjectors.<OldMemberPayResultFragment>delegatingTo(
            this.baseOldMemberPayResultPresenterInjector);

    this.oldMemberPayDetailModelMapperProvider =
        OldMemberPayDetailModelMapper_Factory.create(this.contextProvider);

    // Mirrors the wiring of MemberPayDetailPresenter, except that the first mapper is the old-pay
    // detail mapper.
    this.oldMemberPayDetailPresenterProvider =
        OldMemberPayDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.oldMemberPayDetailModelMapperProvider,
            MemberPayTakeOrderMapper_Factory.create(),
            MemberPayOrderStatusMapper_Factory.create(),
            this.memberManagerDataRepoProvider,
            this.executorsProvider);

    this.nearOldMemberPayDetailPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.oldMemberPayDetailPresenterProvider);

    this.baseOldMemberPayDetailPresenterInjector =
        MembersInjectors.<BaseFragment<OldMemberPayDetailPresenter>>delegatingTo(
            this.nearOldMemberPayDetailPresenterInjector);

    this.oldMemberPayDetailFragmentInjector =
        MembersInjectors.<OldMemberPayDetailFragment>delegatingTo(
            this.baseOldMemberPayDetailPresenterInjector);

    this.oldMemberPayPriceModelMapperProvider =
        OldMemberPayPriceModelMapper_Factory.create(this.contextProvider);

    // Needs both the member repository and the user repository, together with the old-pay price
    // mapper and the executors.
    this.oldMemberPayPresenterProvider =
        OldMemberPayPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.userDataRepositoryProvider,
            this.oldMemberPayPriceModelMapperProvider,
            this.executorsProvider);

    this.nearOldMemberPayPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.oldMemberPayPresenterProvider);

    this.baseOldMemberPayPresenterInjector =
        MembersInjectors.<BaseFragment<OldMemberPayPresenter>>delegatingTo(
            this.nearOldMemberPayPresenterInjector);

    this.oldMemberPayFragmentInjector =
        MembersInjectors.<OldMemberPayFragment>delegatingTo(
            this.baseOldMemberPayPresenterInjector);

    // Shared by the right-guide presenter and the right-detail presenter below, so it is assigned
    // before either of them.
    this.memberModelMapperProvider = MemberModelMapper_Factory.create(this.contextProvider);

    this.memberRightGuidePresenterProvider =
        MemberRightGuidePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.memberModelMapperProvider,
            this.executorsProvider);

    this.nearMemberRightGuidePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberRightGuidePresenterProvider);

    this.baseMemberRightGuidePresenterInjector =
        MembersInjectors.<BaseFragment<MemberRightGuidePresenter>>delegatingTo(
            this.nearMemberRightGuidePresenterInjector);

    this.memberRightGuideFragmentInjector =
        MembersInjectors.<MemberRightGuideFragment>delegatingTo(
            this.baseMemberRightGuidePresenterInjector);

    // The right-create presenter takes only Context and the member repository.
    this.memberRightCreatePresenterProvider =
        MemberRightCreatePresenter_Factory.create(
            MembersInjectors.noOp(), this.contextProvider, this.memberManagerDataRepoProvider);

    this.nearMemberRightCreatePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberRightCreatePresenterProvider);

    this.baseMemberRightCreatePresenterInjector =
        MembersInjectors.<BaseFragment<MemberRightCreatePresenter>>delegatingTo(
            this.nearMemberRightCreatePresenterInjector);

    this.memberRightCreateFragmentInjector =
        MembersInjectors.<MemberRightCreateFragment>delegatingTo(
            this.baseMemberRightCreatePresenterInjector);

    // Reuses downloadPromotionPresenterProvider from the first pass, the second presenter to
    // depend on it after MemberCardPresenter.
    this.memberRightDetailPresenterProvider =
        MemberRightDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.executorsProvider,
            this.memberManagerDataRepoProvider,
            this.memberModelMapperProvider,
            this.downloadPromotionPresenterProvider);

    this.nearMemberRightDetailPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.memberRightDetailPresenterProvider);

    this.baseMemberRightDetailPresenterInjector =
        MembersInjectors.<BaseFragment<MemberRightDetailPresenter>>delegatingTo(
            this.nearMemberRightDetailPresenterInjector);

    this.memberRightDetailFragmentInjector =
        MembersInjectors.<MemberRightDetailFragment>delegatingTo(
            this.baseMemberRightDetailPresenterInjector);

    // Adapter for the payment repository, placed before SmsCreatePresenter, which is its only
    // consumer.
    this.qposPayDataRepositoryProvider =
        new Factory<PayDataRepository>() {
          @Override
          public PayDataRepository get() {
            PayDataRepository payDataRepository =
                builder.applicationComponent.qposPayDataRepository();
            if (payDataRepository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return payDataRepository;
          }
        };

    this.smsPopularCreateMapperProvider =
        SmsPopularCreateMapper_Factory.create(this.contextProvider);

    // Pulls member data and payment data together with the SMS-create mapper and the executors.
    this.smsCreatePresenterProvider =
        SmsCreatePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.qposPayDataRepositoryProvider,
            this.smsPopularCreateMapperProvider,
            this.executorsProvider);

    this.nearSmsCreatePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.smsCreatePresenterProvider);

    this.baseSmsCreatePresenterInjector =
        MembersInjectors.<BaseFragment<SmsCreatePresenter>>delegatingTo(
            this.nearSmsCreatePresenterInjector);

    this.smsCreateFragmentInjector =
        MembersInjectors.<SmsCreateFragment>delegatingTo(this.baseSmsCreatePresenterInjector);

    this.smsPopularMapperProvider = SmsPopularMapper_Factory.create(this.contextProvider);

    // The popular-SMS list presenter passes no executor. Its chain follows the four-link list
    // pattern and is the last binding wired.
    this.smsPopularListPresenterProvider =
        SmsPopularListPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.contextProvider,
            this.memberManagerDataRepoProvider,
            this.smsPopularMapperProvider);

    this.nearSmsPopularListPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(), this.smsPopularListPresenterProvider);

    this.baseSmsPopularListPresenterInjector =
        MembersInjectors.<BaseFragment<SmsPopularListPresenter>>delegatingTo(
            this.nearSmsPopularListPresenterInjector);

    this.baseListSmsPopularListPresenterInjector =
        MembersInjectors.<BaseListFragment<SmsPopularListPresenter>>delegatingTo(
            this.baseSmsPopularListPresenterInjector);

    this.smsPopularListFragmentInjector =
        MembersInjectors.<SmsPopularListFragment>delegatingTo(
            this.baseListSmsPopularListPresenterInjector);
  }

  /**
   * Each inject method forwards the fragment to its matching field. Those fields are always
   * populated, because the private constructor, reached only through build, runs both wiring
   * passes.
   */
  @Override
  public void inject(MemberCardCreateFragment memberCardCreateFragment) {
    memberCardCreateFragmentInjector.injectMembers(memberCardCreateFragment);
  }

  @Override
  public void inject(MemberCardPreviewFragment memberCardPreviewFragment) {
    memberCardPreviewFragmentInjector.injectMembers(memberCardPreviewFragment);
  }

  @Override
  public void inject(MemberCardFragment memberCardFragment) {
    memberCardFragmentInjector.injectMembers(memberCardFragment);
  }

  @Override
  public void inject(MemberCardCreateGuideFragment memberCardCreateGuideFragment) {
    memberCardCreateGuideFragmentInjector.injectMembers(memberCardCreateGuideFragment);
  }

  @Override
  public void inject(MemberTimeExtendFragment memberTimeExtendFragment) {
    memberTimeExtendFragmentInjector.injectMembers(memberTimeExtendFragment);
  }

  @Override
  public void inject(MemberHistoryActFragment memberHistoryActFragment) {
    // Goes through the four-link list chain, which reduces to the NearFragment injector for
    // MemberActHistoryPresenter.
    memberHistoryActFragmentInjector.injectMembers(memberHistoryActFragment);
  }

  @Override
  public void inject(MemberCardStopFragment memberCardStopFragment) {
    memberCardStopFragmentInjector.injectMembers(memberCardStopFragment);
  }

  @Override
  public void inject(MemberPayFragment memberPayFragment) {
    memberPayFragmentInjector.injectMembers(memberPayFragment);
  }

  @Override
  public void inject(PurchaseHistoryFragment purchaseHistoryFragment) {
    purchaseHistoryFragmentInjector.injectMembers(purchaseHistoryFragment);
  }

  @Override
  public void inject(MemberPayResultFragment memberPayResultFragment) {
    memberPayResultFragmentInjector.injectMembers(memberPayResultFragment);
  }

  @Override
  public void inject(MemberCheapCodeFragment memberCheapCodeFragment) {
    memberCheapCodeFragmentInjector.injectMembers(memberCheapCodeFragment);
  }

  @Override
  public void inject(MemberPayDetailFragment memberPayDetailFragment) {
    memberPayDetailFragmentInjector.injectMembers(memberPayDetailFragment);
  }

  @Override
  public void inject(CouponOpenServiceGuideFragment couponOpenServiceGuideFragment) {
    couponOpenServiceGuideFragmentInjector.injectMembers(couponOpenServiceGuideFragment);
  }

  @Override
  public void inject(NotifyCouponListFragment notifyCouponListFragment) {
    // Uses the notify-coupon list chain, whose presenter also pulls in ServiceExpireTipPresenter.
    notifyCouponListFragmentInjector.injectMembers(notifyCouponListFragment);
  }

  @Override
  public void inject(NotifyCouponCreateFragment notifyCouponCreateFragment) {
    notifyCouponCreateFragmentInjector.injectMembers(notifyCouponCreateFragment);
  }

  @Override
  public void inject(NotifyCouponPreviewFragment notifyCouponPreviewFragment) {
    notifyCouponPreviewFragmentInjector.injectMembers(notifyCouponPreviewFragment);
  }

  @Override
  public void inject(NotifyCouponDetailFragment notifyCouponDetailFragment) {
    notifyCouponDetailFragmentInjector.injectMembers(notifyCouponDetailFragment);
  }

  @Override
  public void inject(NotifyCreateGuideFragment notifyCreateGuideFragment) {
    notifyCreateGuideFragmentInjector.injectMembers(notifyCreateGuideFragment);
  }

  @Override
  public void inject(SpecialSaleCreateFragment specialSaleCreateFragment) {
    specialSaleCreateFragmentInjector.injectMembers(specialSaleCreateFragment);
  }

  @Override
  public void inject(SpecialSaleEditFragment specialSaleEditFragment) {
    // Routes through the dedicated edit injector, whose supertype injector is the special-sale
    // create-fragment chain.
    specialSaleEditFragmentInjector.injectMembers(specialSaleEditFragment);
  }

  @Override
  public void inject(OldMemberPayResultFragment oldMemberPayResultFragment) {
    oldMemberPayResultFragmentInjector.injectMembers(oldMemberPayResultFragment);
  }

  @Override
  public void inject(OldMemberPayDetailFragment oldMemberPayDetailFragment) {
    oldMemberPayDetailFragmentInjector.injectMembers(oldMemberPayDetailFragment);
  }

  @Override
  public void inject(OldMemberPayFragment oldMemberPayFragment) {
    oldMemberPayFragmentInjector.injectMembers(oldMemberPayFragment);
  }

  @Override
  public void inject(MemberRightGuideFragment memberRightGuideFragment) {
    memberRightGuideFragmentInjector.injectMembers(memberRightGuideFragment);
  }

  @Override
  public void inject(MemberRightCreateFragment memberRightCreateFragment) {
    memberRightCreateFragmentInjector.injectMembers(memberRightCreateFragment);
  }

  @Override
  public void inject(MemberRightDetailFragment memberRightDetailFragment) {
    memberRightDetailFragmentInjector.injectMembers(memberRightDetailFragment);
  }

  @Override
  public void inject(SmsCreateFragment smsCreateFragment) {
    smsCreateFragmentInjector.injectMembers(smsCreateFragment);
  }

  @Override
  public void inject(SmsPopularListFragment smsPopularListFragment) {
    // Last list chain; it reduces to the NearFragment injector for SmsPopularListPresenter.
    smsPopularListFragmentInjector.injectMembers(smsPopularListFragment);
  }

  /**
   * Collects the two required inputs and an optional MemberModule. Setters reject null
   * immediately, and build then checks that each required input was set at least once.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MemberModule memberModule;

    /**
     * The component keeps the builder after build, and the adapter factories in initialize read
     * this field on every get(). Setting a different ApplicationComponent on the same builder
     * later would therefore change what those providers return.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule is checked first, so when both required inputs are missing the message names
     * activityModule. A missing MemberModule is replaced by a new default instance instead of
     * causing an error.
     */
    public MemberComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (memberModule == null) {
        this.memberModule = new MemberModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMemberComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException naming the argument. As a result, build's
     * IllegalStateException fires only when this setter was never called. Calling it twice keeps
     * the last value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Optional: if this setter is never called, build supplies a default MemberModule. A null
     * argument is still rejected immediately.
     */
    public Builder memberModule(MemberModule memberModule) {
      if (memberModule == null) {
        throw new NullPointerException("memberModule");
      }
      this.memberModule = memberModule;
      return this;
    }

    /**
     * Required. The value is read lazily by the adapter factories, so it must stay usable for as
     * long as the built component is used.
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
