/*
 * Builds the dependency graph for the fragment screens named in the inject methods. A Builder
 * collects an ApplicationComponent and two modules, and the private constructor runs three
 * initialize steps in order. Those steps wrap the ApplicationComponent's objects in null-checking
 * Factory providers, then feed them into mapper and presenter factories and finally into one
 * members-injector chain per fragment type. Every inject call forwards the fragment to its chain,
 * which ends in NearFragment_MembersInjector receiving that screen's presenter provider. All
 * providers and injectors are stored in fields during construction, and later initialize steps
 * read fields that earlier ones filled, so the call order in the constructor must stay as it is.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache_Factory;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.PoiSearchModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.notify.NotifyModelMapper;
import in.fenmevan.nearbymerchant.model.notify.NotifyModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper_Factory;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeAccountPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeAccountPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ChangeAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.presenter.ChangeAdministrationPasswordPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ForgetAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.presenter.ForgetAdministrationPasswordPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.InitAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.presenter.InitAdministrationPasswordPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.RegionChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.RegionChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.VoiceBroadcastPresentation;
import in.fenmevan.nearbymerchant.presenter.VoiceBroadcastPresentation_Factory;
import in.fenmevan.nearbymerchant.presenter.me.InvoiceQrcodePresenter;
import in.fenmevan.nearbymerchant.presenter.me.InvoiceQrcodePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.me.LoginAccountChangePresenter;
import in.fenmevan.nearbymerchant.presenter.me.LoginAccountChangePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.me.NewAccountVerificationPresenter;
import in.fenmevan.nearbymerchant.presenter.me.NewAccountVerificationPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.me.OtherVerificationPresenter;
import in.fenmevan.nearbymerchant.presenter.me.OtherVerificationPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.me.ShopNameChangeApplyPresenter;
import in.fenmevan.nearbymerchant.presenter.me.ShopNameChangeApplyPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRealNamePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRealNamePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberScanPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberScanPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberSearchPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberSearchPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.ShopChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.pay.ShopChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.TradeStatisticsPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.TradeStatisticsPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.register.IdCardImageUploadPresenter;
import in.fenmevan.nearbymerchant.presenter.register.IdCardImageUploadPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.ShopInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.register.ShopInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeAccountFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeValidateUserFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.CascadeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ChangeAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ForgetAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.InitAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LanguageSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MerchantQrcodeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.NearProtocolFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopInfoUpdateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopTypeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.VoiceBroadcastFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.InvoiceQrcodeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.LoginAccountChangeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.NewAccountVerificationFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.OtherVerificationFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.ShopNameChangeApplyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRealNameFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberSearchFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.pay.FilterShopAndOperatorFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.ShopChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeFilterFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeStatisticsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.AMapFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.BaseSoftKeyBoardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.BranchBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.HeadBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.IdCardImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.PhoneVerifyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.PoiSearchFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegionChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegisterResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.UserInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Implements UserComponent with one inject method per fragment type. Each private field is
 * assigned exactly once, inside initialize, initialize2 or initialize3, and is only read after
 * that by other initializers or by the inject methods. Instances are obtainable only through
 * builder() and Builder.build(), because the constructor is private.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Provider of the application Context, read from ApplicationComponent.context() each time get()
   * is called. Every presenter factory in this class and most mapper factories take it, so it is
   * the first field assigned in initialize; any factory created before it would receive null
   * instead of a provider.
   */
  private Provider<Context> contextProvider;

  /**
   * Provider for UserDataRepository, backed by ApplicationComponent.userDataRepository(). It is
   * handed to many presenter factories, among them LoginLogicPresenter, the bank card,
   * administration password and account change presenters. Each consumer gets whatever that
   * component method returns at the moment get() is called.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Mapper provider built from contextProvider; its only consumer here is the BankCardPresenter
   * factory.
   */
  private Provider<BankCardModelMapper> bankCardModelMapperProvider;

  /**
   * Provider for the ExecutorTransformer returned by ApplicationComponent.executors(). Many
   * presenter factories take it alongside their repository providers.
   */
  private Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * Presenter provider consumed by the NearFragment-level injector of the BankCardFragment chain
   * below. No caching provider is wrapped around it in this class, so whether instances are reused
   * is left to the factory itself.
   */
  private Provider<BankCardPresenter> bankCardPresenterProvider;

  /**
   * First link of the three-level BankCardFragment chain. Only this NearFragment level receives
   * the presenter provider; the BaseFragment and fragment levels below it only delegate upward.
   */
  private MembersInjector<NearFragment<BankCardPresenter>> nearFragmentBankCardPresenterInjector;

  private MembersInjector<BaseFragment<BankCardPresenter>> baseFragmentBankCardPresenterInjector;

  private MembersInjector<BankCardFragment> bankCardFragmentMembersInjector;

  /**
   * Provider for SpManager, fetched through ApplicationComponent.spUtil(). It is passed to
   * LoginPresenter, SignInfoPresenter, MeTabMapper and LanguageSetPresenter factories.
   */
  private Provider<SpManager> spManagerProvider;

  /**
   * Provider for PrinterDataRepository; the LoginLogicPresenter factory is its only consumer in
   * this class.
   */
  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  /**
   * LoginLogicPresenter has no fragment injector of its own. Its provider is passed into the
   * LoginPresenter and UserInfoPresenter factories, which is how those two presenters obtain a
   * LoginLogicPresenter.
   */
  private Provider<LoginLogicPresenter> loginLogicPresenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<NearFragment<LoginPresenter>> nearFragmentLoginPresenterInjector;

  private MembersInjector<BaseFragment<LoginPresenter>> baseFragmentLoginPresenterInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private Provider<PhoneVerifyPresenter> phoneVerifyPresenterProvider;

  /**
   * PhoneVerifyFragment's chain has four levels instead of three. An extra
   * BaseSoftKeyBoardFragment level sits between BaseFragment and the concrete fragment;
   * ShopInfoFragment and UserInfoFragment use the same shape.
   */
  private MembersInjector<NearFragment<PhoneVerifyPresenter>>
      nearFragmentPhoneVerifyPresenterInjector;

  private MembersInjector<BaseFragment<PhoneVerifyPresenter>>
      baseFragmentPhoneVerifyPresenterInjector;

  private MembersInjector<BaseSoftKeyBoardFragment<PhoneVerifyPresenter>>
      softKeyBoardFragmentPhoneVerifyPresenterInjector;

  private MembersInjector<PhoneVerifyFragment> phoneVerifyFragmentMembersInjector;

  private Provider<ShopInfoPresenter> shopInfoPresenterProvider;

  private MembersInjector<NearFragment<ShopInfoPresenter>> nearFragmentShopInfoPresenterInjector;

  private MembersInjector<BaseFragment<ShopInfoPresenter>> baseFragmentShopInfoPresenterInjector;

  private MembersInjector<BaseSoftKeyBoardFragment<ShopInfoPresenter>>
      softKeyBoardFragmentShopInfoPresenterInjector;

  private MembersInjector<ShopInfoFragment> shopInfoFragmentMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<NearFragment<UserInfoPresenter>> nearFragmentUserInfoPresenterInjector;

  private MembersInjector<BaseFragment<UserInfoPresenter>> baseFragmentUserInfoPresenterInjector;

  private MembersInjector<BaseSoftKeyBoardFragment<UserInfoPresenter>>
      softKeyBoardFragmentUserInfoPresenterInjector;

  private MembersInjector<UserInfoFragment> userInfoFragmentMembersInjector;

  /**
   * Provider backed by ApplicationComponent.qposPayDataRepository(). SignInfoPresenter,
   * MemberServicePresenter and TradeStatisticsPresenter are the factories that consume it.
   */
  private Provider<PayDataRepository> payDataRepositoryProvider;

  private Provider<SignInfoModelMapper> signInfoModelMapperProvider;

  private Provider<SignInfoPresenter> signInfoPresenterProvider;

  private MembersInjector<NearFragment<SignInfoPresenter>> nearFragmentSignInfoPresenterInjector;

  private MembersInjector<BaseFragment<SignInfoPresenter>> baseFragmentSignInfoPresenterInjector;

  private MembersInjector<SignInfoFragment> signInfoFragmentMembersInjector;

  /**
   * HeadBanksPresenter is built from only the user repository and context. It has no
   * ExecutorTransformer, unlike the bank card presenters.
   */
  private Provider<HeadBanksPresenter> headBanksPresenterProvider;

  private MembersInjector<NearFragment<HeadBanksPresenter>> nearFragmentHeadBanksPresenterInjector;

  private MembersInjector<BaseFragment<HeadBanksPresenter>> baseFragmentHeadBanksPresenterInjector;

  private MembersInjector<HeadBanksFragment> headBanksFragmentMembersInjector;

  private Provider<ShopInfoUpdatePresenter> shopInfoUpdatePresenterProvider;

  private MembersInjector<NearFragment<ShopInfoUpdatePresenter>>
      nearFragmentShopInfoUpdatePresenterInjector;

  private MembersInjector<BaseFragment<ShopInfoUpdatePresenter>>
      baseFragmentShopInfoUpdatePresenterInjector;

  private MembersInjector<ShopInfoUpdateFragment> shopInfoUpdateFragmentMembersInjector;

  private Provider<RegionChoosePresenter> regionChoosePresenterProvider;

  private MembersInjector<NearFragment<RegionChoosePresenter>>
      nearFragmentRegionChoosePresenterInjector;

  private MembersInjector<BaseFragment<RegionChoosePresenter>>
      baseFragmentRegionChoosePresenterInjector;

  private MembersInjector<RegionChooseFragment> regionChooseFragmentMembersInjector;

  private Provider<MerchantQrcodeScanPresenter> merchantQrcodeScanPresenterProvider;

  private MembersInjector<NearFragment<MerchantQrcodeScanPresenter>>
      nearFragmentMerchantQrcodeScanPresenterInjector;

  private MembersInjector<BaseFragment<MerchantQrcodeScanPresenter>>
      baseFragmentMerchantQrcodeScanPresenterInjector;

  private MembersInjector<MerchantQrcodeScanFragment> merchantQrcodeScanFragmentMembersInjector;

  private Provider<CascadeChoosePresenter> cascadeChoosePresenterProvider;

  private MembersInjector<NearFragment<CascadeChoosePresenter>>
      nearFragmentCascadeChoosePresenterInjector;

  private MembersInjector<BaseFragment<CascadeChoosePresenter>>
      baseFragmentCascadeChoosePresenterInjector;

  private MembersInjector<CascadeChooseFragment> cascadeChooseFragmentMembersInjector;

  private Provider<BranchBanksPresenter> branchBanksPresenterProvider;

  private MembersInjector<NearFragment<BranchBanksPresenter>>
      nearFragmentBranchBanksPresenterInjector;

  private MembersInjector<BaseFragment<BranchBanksPresenter>>
      baseFragmentBranchBanksPresenterInjector;

  private MembersInjector<BranchBanksFragment> branchBanksFragmentMembersInjector;

  /**
   * Provider for MemberManagerDataRepo. The MemberList, MemberDetail, MemberScan and
   * MemberRealName presenter factories take it, and it also reaches AMapPresenter through that
   * presenter's members injector rather than through its factory.
   */
  private Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private Provider<MemberModelMapper> memberModelMapperProvider;

  private Provider<MemberHeadModelMapper> memberHeadModelMapperProvider;

  /**
   * Mapper provider whose only consumer is the ServiceExpireTipPresenter factory.
   */
  private Provider<AccountPayStateModelMapper> accountPayStateModelMapperProvider;

  /**
   * ServiceExpireTipPresenter has no fragment injector. Its provider is shared by the
   * MemberListPresenter and NotifyPresenter factories, so both presenters get their
   * ServiceExpireTipPresenter through this field.
   */
  private Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  private Provider<MemberListPresenter> memberListPresenterProvider;

  private MembersInjector<NearFragment<MemberListPresenter>>
      nearFragmentMemberListPresenterInjector;

  private MembersInjector<BaseFragment<MemberListPresenter>>
      baseFragmentMemberListPresenterInjector;

  /**
   * The BaseListFragment level marks fragments built on the list base class. MemberListFragment,
   * MemberSearchFragment, ShopNoticeListFragment, AMapFragment and PoiSearchFragment go through
   * such a level.
   */
  private MembersInjector<BaseListFragment<MemberListPresenter>>
      baseListFragmentMemberListPresenterInjector;

  private MembersInjector<MemberListFragment> memberListFragmentMembersInjector;

  private Provider<MemberSearchPresenter> memberSearchPresenterProvider;

  private MembersInjector<NearFragment<MemberSearchPresenter>>
      nearFragmentMemberSearchPresenterInjector;

  private MembersInjector<BaseFragment<MemberSearchPresenter>>
      baseFragmentMemberSearchPresenterInjector;

  private MembersInjector<BaseListFragment<MemberSearchPresenter>>
      baseListFragmentMemberSearchPresenterInjector;

  private MembersInjector<MemberSearchFragment> memberSearchFragmentMembersInjector;

  /**
   * Provider for MemberNotifyRepo, consumed by the ShopNoticeList, ShopNoticeCreate and Notify
   * presenter factories.
   */
  private Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private Provider<ShopNoticeModelMapper> shopNoticeModelMapperProvider;

  /**
   * Provider backed by ApplicationComponent.outreachActCreateListenerManager(). It goes both to
   * the ShopNoticeListPresenter factory and to the fragment-specific injectors of
   * ShopNoticeListFragment, ShopNoticeCreateFragment and NotifyFragment, so presenter and fragment
   * can reach a StateChangeListenerManager from the same source.
   */
  private Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  private Provider<ShopNoticeListPresenter> shopNoticeListPresenterProvider;

  private MembersInjector<NearFragment<ShopNoticeListPresenter>>
      nearFragmentShopNoticeListPresenterInjector;

  private MembersInjector<BaseFragment<ShopNoticeListPresenter>>
      baseFragmentShopNoticeListPresenterInjector;

  private MembersInjector<BaseListFragment<ShopNoticeListPresenter>>
      baseListFragmentShopNoticeListPresenterInjector;

  /**
   * Unlike most fragment-level injectors, this one is not a plain delegate. It is created by
   * ShopNoticeListFragment_MembersInjector and adds the state change listener manager on top of
   * the list chain.
   */
  private MembersInjector<ShopNoticeListFragment> shopNoticeListFragmentMembersInjector;

  /**
   * Cache provider built from contextProvider; the ShopNoticeCreatePresenter factory is its only
   * consumer.
   */
  private Provider<ShopNoticeCreateCache> shopNoticeCreateCacheProvider;

  private Provider<ShopNoticeCreatePresenter> shopNoticeCreatePresenterProvider;

  private MembersInjector<NearFragment<ShopNoticeCreatePresenter>>
      nearFragmentShopNoticeCreatePresenterInjector;

  private MembersInjector<BaseFragment<ShopNoticeCreatePresenter>>
      baseFragmentShopNoticeCreatePresenterInjector;

  private MembersInjector<ShopNoticeCreateFragment> shopNoticeCreateFragmentMembersInjector;

  /**
   * Provider for EnvironmentDataRepo, read through
   * ApplicationComponent.environmentDataRepository(). SettingPresenter and TradeFilterPresenter
   * take it.
   */
  private Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private Provider<AppInitModelMapper> appInitModelMapperProvider;

  /**
   * MeTabMapper depends on both the Context and SpManager providers; SettingPresenter is its only
   * consumer here.
   */
  private Provider<MeTabMapper> meTabMapperProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<NearFragment<SettingPresenter>> nearFragmentSettingPresenterInjector;

  private MembersInjector<BaseFragment<SettingPresenter>> baseFragmentSettingPresenterInjector;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private Provider<ShopTypePresenter> shopTypePresenterProvider;

  private MembersInjector<NearFragment<ShopTypePresenter>> nearFragmentShopTypePresenterInjector;

  private MembersInjector<BaseFragment<ShopTypePresenter>> baseFragmentShopTypePresenterInjector;

  private MembersInjector<ShopTypeFragment> shopTypeFragmentMembersInjector;

  private Provider<ShopEditPresenter> shopEditPresenterProvider;

  private MembersInjector<NearFragment<ShopEditPresenter>> nearFragmentShopEditPresenterInjector;

  private MembersInjector<BaseFragment<ShopEditPresenter>> baseFragmentShopEditPresenterInjector;

  private MembersInjector<ShopEditFragment> shopEditFragmentMembersInjector;

  private Provider<MemberServicePresenter> memberServicePresenterProvider;

  private MembersInjector<NearFragment<MemberServicePresenter>>
      nearFragmentMemberServicePresenterInjector;

  private MembersInjector<BaseFragment<MemberServicePresenter>>
      baseFragmentMemberServicePresenterInjector;

  private MembersInjector<MemberServiceFragment> memberServiceFragmentMembersInjector;

  private Provider<NotifyModelMapper> notifyModelMapperProvider;

  private Provider<NotifyPresenter> notifyPresenterProvider;

  private MembersInjector<NearFragment<NotifyPresenter>> nearFragmentNotifyPresenterInjector;

  private MembersInjector<BaseFragment<NotifyPresenter>> baseFragmentNotifyPresenterInjector;

  private MembersInjector<NotifyFragment> notifyFragmentMembersInjector;

  private Provider<ShopImageUploadPresenter> shopImageUploadPresenterProvider;

  private MembersInjector<NearFragment<ShopImageUploadPresenter>>
      nearFragmentShopImageUploadPresenterInjector;

  private MembersInjector<BaseFragment<ShopImageUploadPresenter>>
      baseFragmentShopImageUploadPresenterInjector;

  private MembersInjector<ShopImageUploadFragment> shopImageUploadFragmentMembersInjector;

  /**
   * AMapPresenter is the one presenter whose factory receives a real members injector instead of
   * MembersInjectors.noOp(). That injector supplies the MemberManagerDataRepo provider to the
   * presenter after construction.
   */
  private MembersInjector<AMapPresenter> aMapPresenterMembersInjector;

  private Provider<AMapPresenter> aMapPresenterProvider;

  private MembersInjector<NearFragment<AMapPresenter>> nearFragmentAMapPresenterInjector;

  private MembersInjector<BaseFragment<AMapPresenter>> baseFragmentAMapPresenterInjector;

  private MembersInjector<BaseListFragment<AMapPresenter>> baseListFragmentAMapPresenterInjector;

  private MembersInjector<AMapFragment> aMapFragmentMembersInjector;

  /**
   * PoiSearchFragment has no presenter chain of its own. Its injector delegates to the same
   * BaseListFragment<AMapPresenter> level as AMapFragment, so both fragments receive an
   * AMapPresenter.
   */
  private MembersInjector<PoiSearchFragment> poiSearchFragmentMembersInjector;

  private Provider<IdCardImageUploadPresenter> idCardImageUploadPresenterProvider;

  private MembersInjector<NearFragment<IdCardImageUploadPresenter>>
      nearFragmentIdCardImageUploadPresenterInjector;

  private MembersInjector<BaseFragment<IdCardImageUploadPresenter>>
      baseFragmentIdCardImageUploadPresenterInjector;

  private MembersInjector<IdCardImageUploadFragment> idCardImageUploadFragmentMembersInjector;

  private Provider<RegisterResultPresenter> registerResultPresenterProvider;

  private MembersInjector<NearFragment<RegisterResultPresenter>>
      nearFragmentRegisterResultPresenterInjector;

  private MembersInjector<BaseFragment<RegisterResultPresenter>>
      baseFragmentRegisterResultPresenterInjector;

  private MembersInjector<RegisterResultFragment> registerResultFragmentMembersInjector;

  private Provider<NearProtocolPresenter> nearProtocolPresenterProvider;

  private MembersInjector<NearFragment<NearProtocolPresenter>>
      nearFragmentNearProtocolPresenterInjector;

  private MembersInjector<BaseFragment<NearProtocolPresenter>>
      baseFragmentNearProtocolPresenterInjector;

  private MembersInjector<NearProtocolFragment> nearProtocolFragmentMembersInjector;

  private Provider<LanguageSetPresenter> languageSetPresenterProvider;

  private MembersInjector<NearFragment<LanguageSetPresenter>>
      nearFragmentLanguageSetPresenterInjector;

  private MembersInjector<BaseFragment<LanguageSetPresenter>>
      baseFragmentLanguageSetPresenterInjector;

  private MembersInjector<LanguageSetFragment> languageSetFragmentMembersInjector;

  private Provider<MemberDetailPresenter> memberDetailPresenterProvider;

  private MembersInjector<NearFragment<MemberDetailPresenter>>
      nearFragmentMemberDetailPresenterInjector;

  private MembersInjector<BaseFragment<MemberDetailPresenter>>
      baseFragmentMemberDetailPresenterInjector;

  private MembersInjector<MemberDetailFragment> memberDetailFragmentMembersInjector;

  private Provider<MemberScanPresenter> memberScanPresenterProvider;

  private MembersInjector<NearFragment<MemberScanPresenter>>
      nearFragmentMemberScanPresenterInjector;

  private MembersInjector<BaseFragment<MemberScanPresenter>>
      baseFragmentMemberScanPresenterInjector;

  /**
   * MemberScanFragment's chain carries an extra ScanFragment level between BaseFragment and the
   * concrete fragment.
   */
  private MembersInjector<ScanFragment<MemberScanPresenter>>
      scanFragmentMemberScanPresenterInjector;

  private MembersInjector<MemberScanFragment> memberScanFragmentMembersInjector;

  /**
   * Provider for OperatorDataRepo, assigned in initialize2. It is read again in initialize3 for
   * the FilterShopAndOperatorPresenter factory, besides TradeFilterPresenter in initialize2.
   */
  private Provider<OperatorDataRepo> operatorDataRepoProvider;

  /**
   * Operator mapper built from contextProvider in initialize2. It is shared by the
   * TradeFilterPresenter and FilterShopAndOperatorPresenter factories.
   */
  private Provider<OperatorModelMapper> operatorModelMapperProvider;

  private Provider<TradeFilterPresenter> tradeFilterPresenterProvider;

  private MembersInjector<NearFragment<TradeFilterPresenter>>
      nearFragmentTradeFilterPresenterInjector;

  private MembersInjector<BaseFragment<TradeFilterPresenter>>
      baseFragmentTradeFilterPresenterInjector;

  private MembersInjector<TradeFilterFragment> tradeFilterFragmentMembersInjector;

  private Provider<BankCardChangeValidateUserPresenter> bankCardChangeValidateUserPresenterProvider;

  private MembersInjector<NearFragment<BankCardChangeValidateUserPresenter>>
      nearFragmentBankCardChangeValidateUserPresenterInjector;

  private MembersInjector<BaseFragment<BankCardChangeValidateUserPresenter>>
      baseFragmentBankCardChangeValidateUserPresenterInjector;

  private MembersInjector<BankCardChangeValidateUserFragment>
      bankCardChangeValidateUserFragmentMembersInjector;

  private Provider<BankCardChangeAccountPresenter> bankCardChangeAccountPresenterProvider;

  private MembersInjector<NearFragment<BankCardChangeAccountPresenter>>
      nearFragmentBankCardChangeAccountPresenterInjector;

  private MembersInjector<BaseFragment<BankCardChangeAccountPresenter>>
      baseFragmentBankCardChangeAccountPresenterInjector;

  private MembersInjector<BankCardChangeAccountFragment>
      bankCardChangeAccountFragmentMembersInjector;

  private Provider<BankCardChangeInfoPresenter> bankCardChangeInfoPresenterProvider;

  private MembersInjector<NearFragment<BankCardChangeInfoPresenter>>
      nearFragmentBankCardChangeInfoPresenterInjector;

  private MembersInjector<BaseFragment<BankCardChangeInfoPresenter>>
      baseFragmentBankCardChangeInfoPresenterInjector;

  private MembersInjector<BankCardChangeInfoFragment> bankCardChangeInfoFragmentMembersInjector;

  private Provider<ShopChoosePresenter> shopChoosePresenterProvider;

  private MembersInjector<NearFragment<ShopChoosePresenter>>
      nearFragmentShopChoosePresenterInjector;

  private MembersInjector<BaseFragment<ShopChoosePresenter>>
      baseFragmentShopChoosePresenterInjector;

  private MembersInjector<ShopChooseFragment> shopChooseFragmentMembersInjector;

  /**
   * The presenter type here is named VoiceBroadcastPresentation; it is wired exactly like the
   * presenters around it.
   */
  private Provider<VoiceBroadcastPresentation> voiceBroadcastPresentationProvider;

  private MembersInjector<NearFragment<VoiceBroadcastPresentation>>
      nearFragmentVoiceBroadcastPresentationInjector;

  private MembersInjector<BaseFragment<VoiceBroadcastPresentation>>
      baseFragmentVoiceBroadcastPresentationInjector;

  private MembersInjector<VoiceBroadcastFragment> voiceBroadcastFragmentMembersInjector;

  private Provider<MemberRealNamePresenter> memberRealNamePresenterProvider;

  private MembersInjector<NearFragment<MemberRealNamePresenter>>
      nearFragmentMemberRealNamePresenterInjector;

  private MembersInjector<BaseFragment<MemberRealNamePresenter>>
      baseFragmentMemberRealNamePresenterInjector;

  private MembersInjector<MemberRealNameFragment> memberRealNameFragmentMembersInjector;

  private Provider<TradeStatisticsPresenter> tradeStatisticsPresenterProvider;

  private MembersInjector<NearFragment<TradeStatisticsPresenter>>
      nearFragmentTradeStatisticsPresenterInjector;

  private MembersInjector<BaseFragment<TradeStatisticsPresenter>>
      baseFragmentTradeStatisticsPresenterInjector;

  private MembersInjector<TradeStatisticsFragment> tradeStatisticsFragmentMembersInjector;

  private Provider<FilterShopAndOperatorPresenter> filterShopAndOperatorPresenterProvider;

  private MembersInjector<NearFragment<FilterShopAndOperatorPresenter>>
      nearFragmentFilterShopAndOperatorPresenterInjector;

  private MembersInjector<BaseFragment<FilterShopAndOperatorPresenter>>
      baseFragmentFilterShopAndOperatorPresenterInjector;

  private MembersInjector<FilterShopAndOperatorFragment> filterShopAndOperatorFragmentMembersInjector;

  private Provider<InitAdministrationPasswordPresenter> initAdministrationPasswordPresenterProvider;

  private MembersInjector<NearFragment<InitAdministrationPasswordPresenter>>
      nearFragmentInitAdministrationPasswordPresenterInjector;

  private MembersInjector<BaseFragment<InitAdministrationPasswordPresenter>>
      baseFragmentInitAdministrationPasswordPresenterInjector;

  private MembersInjector<InitAdministrationPasswordFragment>
      initAdministrationPasswordFragmentMembersInjector;

  private Provider<ChangeAdministrationPasswordPresenter>
      changeAdministrationPasswordPresenterProvider;

  private MembersInjector<NearFragment<ChangeAdministrationPasswordPresenter>>
      nearFragmentChangeAdministrationPasswordPresenterInjector;

  private MembersInjector<BaseFragment<ChangeAdministrationPasswordPresenter>>
      baseFragmentChangeAdministrationPasswordPresenterInjector;

  private MembersInjector<ChangeAdministrationPasswordFragment>
      changeAdministrationPasswordFragmentMembersInjector;

  private Provider<ForgetAdministrationPasswordPresenter>
      forgetAdministrationPasswordPresenterProvider;

  private MembersInjector<NearFragment<ForgetAdministrationPasswordPresenter>>
      nearFragmentForgetAdministrationPasswordPresenterInjector;

  private MembersInjector<BaseFragment<ForgetAdministrationPasswordPresenter>>
      baseFragmentForgetAdministrationPasswordPresenterInjector;

  private MembersInjector<ForgetAdministrationPasswordFragment>
      forgetAdministrationPasswordFragmentMembersInjector;

  private Provider<ShopNameChangeApplyPresenter> shopNameChangeApplyPresenterProvider;

  private MembersInjector<NearFragment<ShopNameChangeApplyPresenter>>
      nearFragmentShopNameChangeApplyPresenterInjector;

  private MembersInjector<BaseFragment<ShopNameChangeApplyPresenter>>
      baseFragmentShopNameChangeApplyPresenterInjector;

  private MembersInjector<ShopNameChangeApplyFragment> shopNameChangeApplyFragmentMembersInjector;

  private Provider<LoginAccountChangePresenter> loginAccountChangePresenterProvider;

  private MembersInjector<NearFragment<LoginAccountChangePresenter>>
      nearFragmentLoginAccountChangePresenterInjector;

  private MembersInjector<BaseFragment<LoginAccountChangePresenter>>
      baseFragmentLoginAccountChangePresenterInjector;

  private MembersInjector<LoginAccountChangeFragment> loginAccountChangeFragmentMembersInjector;

  private Provider<OtherVerificationPresenter> otherVerificationPresenterProvider;

  private MembersInjector<NearFragment<OtherVerificationPresenter>>
      nearFragmentOtherVerificationPresenterInjector;

  private MembersInjector<BaseFragment<OtherVerificationPresenter>>
      baseFragmentOtherVerificationPresenterInjector;

  private MembersInjector<OtherVerificationFragment> otherVerificationFragmentMembersInjector;

  private Provider<NewAccountVerificationPresenter> newAccountVerificationPresenterProvider;

  private MembersInjector<NearFragment<NewAccountVerificationPresenter>>
      nearFragmentNewAccountVerificationPresenterInjector;

  private MembersInjector<BaseFragment<NewAccountVerificationPresenter>>
      baseFragmentNewAccountVerificationPresenterInjector;

  private MembersInjector<NewAccountVerificationFragment>
      newAccountVerificationFragmentMembersInjector;

  private Provider<InvoiceQrcodePresenter> invoiceQrcodePresenterProvider;

  private MembersInjector<NearFragment<InvoiceQrcodePresenter>>
      nearFragmentInvoiceQrcodePresenterInjector;

  private MembersInjector<BaseFragment<InvoiceQrcodePresenter>>
      baseFragmentInvoiceQrcodePresenterInjector;

  private MembersInjector<InvoiceQrcodeFragment> invoiceQrcodeFragmentMembersInjector;

  /**
   * The three initialize calls must keep this order. initialize2 reads providers set in
   * initialize, such as contextProvider, memberNotifyRepoProvider and
   * serviceExpireTipPresenterProvider. initialize3 reads operatorDataRepoProvider and
   * operatorModelMapperProvider from initialize2. Run out of order, a factory would be created
   * with null in place of a provider. The assert only fires when assertions are enabled;
   * Builder.build always passes itself.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  /**
   * Sole entry point for creating this component, because the Builder constructor is private. The
   * returned builder still needs activityModule and applicationComponent before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder parameter is final because the anonymous Factory classes below capture it. Those
   * factories keep a reference to the builder for the whole life of this component and read its
   * applicationComponent field on every get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The context is not fetched here but on each get(). A null from
    // ApplicationComponent.context() therefore surfaces as a NullPointerException at the first
    // injection or presenter creation that needs it, not when build() runs.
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
    // Same lazy pattern as contextProvider: each get() calls userDataRepository() on the builder's
    // current applicationComponent and rejects a null result with a NullPointerException.
    this.userDataRepositoryProvider =
        new Factory<UserDataRepository>() {
          @Override
          public UserDataRepository get() {
            UserDataRepository repository = builder.applicationComponent.userDataRepository();
            if (repository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return repository;
          }
        };
    // Needs contextProvider to be assigned already. Moving this line above the contextProvider
    // assignment would pass null into the mapper factory.
    this.bankCardModelMapperProvider = BankCardModelMapper_Factory.create(contextProvider);
    // Every get() calls executors() on the ApplicationComponent; a null result throws instead of
    // reaching a presenter.
    this.executorTransformerProvider =
        new Factory<ExecutorTransformer>() {
          @Override
          public ExecutorTransformer get() {
            ExecutorTransformer transformer = builder.applicationComponent.executors();
            if (transformer == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return transformer;
          }
        };
    // The first argument, MembersInjectors.noOp(), means the presenter gets nothing injected after
    // it is created. All its dependencies are the providers that follow, in the order the
    // BankCardPresenter_Factory.create signature expects.
    this.bankCardPresenterProvider =
        BankCardPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            bankCardModelMapperProvider,
            executorTransformerProvider);
    // Builds the NearFragment level of the chain. The noOp argument stands for NearFragment's own
    // supertypes, which need no injection, and the presenter provider is what this level hands to
    // the fragment.
    this.nearFragmentBankCardPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), bankCardPresenterProvider);
    // MembersInjectors.delegatingTo passes injectMembers straight to the given injector.
    // BaseFragment therefore adds nothing of its own, and injecting a BankCardFragment ends in the
    // NearFragment injector above.
    this.baseFragmentBankCardPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentBankCardPresenterInjector);
    this.bankCardFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentBankCardPresenterInjector);

    // Lazily reads ApplicationComponent.spUtil() on each get() and throws if it returns null.
    this.spManagerProvider =
        new Factory<SpManager>() {
          @Override
          public SpManager get() {
            SpManager manager = builder.applicationComponent.spUtil();
            if (manager == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return manager;
          }
        };
    // Lazily reads printerDataRepository() on each get(); a null result throws a
    // NullPointerException.
    this.printerDataRepositoryProvider =
        new Factory<PrinterDataRepository>() {
          @Override
          public PrinterDataRepository get() {
            PrinterDataRepository repository =
                builder.applicationComponent.printerDataRepository();
            if (repository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return repository;
          }
        };
    // Must be assigned before loginPresenterProvider and userInfoPresenterProvider. Their
    // factories capture the value of this field at create time, and a null here would be stored in
    // them.
    this.loginLogicPresenterProvider =
        LoginLogicPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            printerDataRepositoryProvider,
            executorTransformerProvider);

    // LoginPresenter takes six arguments. The last is the LoginLogicPresenter provider, so each
    // LoginPresenter the factory creates can obtain a LoginLogicPresenter through it.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            spManagerProvider,
            userDataRepositoryProvider,
            executorTransformerProvider,
            loginLogicPresenterProvider);
    this.nearFragmentLoginPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    this.baseFragmentLoginPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentLoginPresenterInjector);
    this.loginFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentLoginPresenterInjector);

    // Argument order follows each factory's create signature and varies between presenters. Here
    // the user repository comes before the context, the reverse of BankCardPresenter.
    this.phoneVerifyPresenterProvider =
        PhoneVerifyPresenter_Factory.create(
            MembersInjectors.noOp(),
            userDataRepositoryProvider,
            contextProvider);
    this.nearFragmentPhoneVerifyPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), phoneVerifyPresenterProvider);
    this.baseFragmentPhoneVerifyPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentPhoneVerifyPresenterInjector);
    // Extra delegate for the BaseSoftKeyBoardFragment level. PhoneVerifyFragment injection passes
    // fragment, soft keyboard, BaseFragment and NearFragment levels in turn, and only the last
    // does work.
    this.softKeyBoardFragmentPhoneVerifyPresenterInjector =
        MembersInjectors.delegatingTo(baseFragmentPhoneVerifyPresenterInjector);
    this.phoneVerifyFragmentMembersInjector =
        MembersInjectors.delegatingTo(softKeyBoardFragmentPhoneVerifyPresenterInjector);

    // ShopInfoPresenter takes only the context, so no repository or executor is involved in
    // building it.
    this.shopInfoPresenterProvider =
        ShopInfoPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.nearFragmentShopInfoPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shopInfoPresenterProvider);
    this.baseFragmentShopInfoPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopInfoPresenterInjector);
    this.softKeyBoardFragmentShopInfoPresenterInjector =
        MembersInjectors.delegatingTo(baseFragmentShopInfoPresenterInjector);
    this.shopInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(softKeyBoardFragmentShopInfoPresenterInjector);

    // UserInfoPresenter shares loginLogicPresenterProvider with LoginPresenter, so both screens
    // draw on the same LoginLogicPresenter source.
    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            userDataRepositoryProvider,
            contextProvider,
            loginLogicPresenterProvider,
            executorTransformerProvider);
    this.nearFragmentUserInfoPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
    this.baseFragmentUserInfoPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentUserInfoPresenterInjector);
    this.softKeyBoardFragmentUserInfoPresenterInjector =
        MembersInjectors.delegatingTo(baseFragmentUserInfoPresenterInjector);
    this.userInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(softKeyBoardFragmentUserInfoPresenterInjector);

    // Lazily reads qposPayDataRepository() on each get() and throws if it returns null.
    this.payDataRepositoryProvider =
        new Factory<PayDataRepository>() {
          @Override
          public PayDataRepository get() {
            PayDataRepository repository = builder.applicationComponent.qposPayDataRepository();
            if (repository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return repository;
          }
        };
    // Mapper provider built from contextProvider; the SignInfoPresenter factory is its only
    // consumer here.
    this.signInfoModelMapperProvider = SignInfoModelMapper_Factory.create(contextProvider);
    // SignInfoPresenter is the only presenter here that combines the pay repository with
    // SpManager.
    this.signInfoPresenterProvider =
        SignInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            payDataRepositoryProvider,
            signInfoModelMapperProvider,
            executorTransformerProvider,
            spManagerProvider);
    this.nearFragmentSignInfoPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), signInfoPresenterProvider);
    this.baseFragmentSignInfoPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentSignInfoPresenterInjector);
    this.signInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentSignInfoPresenterInjector);

    this.headBanksPresenterProvider =
        HeadBanksPresenter_Factory.create(
            MembersInjectors.noOp(), userDataRepositoryProvider, contextProvider);
    this.nearFragmentHeadBanksPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), headBanksPresenterProvider);
    this.baseFragmentHeadBanksPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentHeadBanksPresenterInjector);
    this.headBanksFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentHeadBanksPresenterInjector);

    this.shopInfoUpdatePresenterProvider =
        ShopInfoUpdatePresenter_Factory.create(
            MembersInjectors.noOp(),
            userDataRepositoryProvider,
            contextProvider);
    this.nearFragmentShopInfoUpdatePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopInfoUpdatePresenterProvider);
    this.baseFragmentShopInfoUpdatePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopInfoUpdatePresenterInjector);
    this.shopInfoUpdateFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentShopInfoUpdatePresenterInjector);

    this.regionChoosePresenterProvider =
        RegionChoosePresenter_Factory.create(
            MembersInjectors.noOp(),
            userDataRepositoryProvider,
            contextProvider,
            executorTransformerProvider);
    this.nearFragmentRegionChoosePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), regionChoosePresenterProvider);
    this.baseFragmentRegionChoosePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentRegionChoosePresenterInjector);
    this.regionChooseFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentRegionChoosePresenterInjector);

    this.merchantQrcodeScanPresenterProvider =
        MerchantQrcodeScanPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            executorTransformerProvider,
            userDataRepositoryProvider);
    this.nearFragmentMerchantQrcodeScanPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), merchantQrcodeScanPresenterProvider);
    this.baseFragmentMerchantQrcodeScanPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentMerchantQrcodeScanPresenterInjector);
    this.merchantQrcodeScanFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMerchantQrcodeScanPresenterInjector);

    this.cascadeChoosePresenterProvider =
        CascadeChoosePresenter_Factory.create(
            MembersInjectors.noOp(),
            userDataRepositoryProvider,
            contextProvider,
            executorTransformerProvider);
    this.nearFragmentCascadeChoosePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), cascadeChoosePresenterProvider);
    this.baseFragmentCascadeChoosePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentCascadeChoosePresenterInjector);
    this.cascadeChooseFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentCascadeChoosePresenterInjector);

    this.branchBanksPresenterProvider =
        BranchBanksPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentBranchBanksPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), branchBanksPresenterProvider);
    this.baseFragmentBranchBanksPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentBranchBanksPresenterInjector);
    this.branchBanksFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentBranchBanksPresenterInjector);

    // Lazily reads memberManagerDataRepo() on each get(); a null result throws a
    // NullPointerException.
    this.memberManagerDataRepoProvider =
        new Factory<MemberManagerDataRepo>() {
          @Override
          public MemberManagerDataRepo get() {
            MemberManagerDataRepo repo = builder.applicationComponent.memberManagerDataRepo();
            if (repo == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return repo;
          }
        };
    this.memberModelMapperProvider = MemberModelMapper_Factory.create(contextProvider);
    this.memberHeadModelMapperProvider = MemberHeadModelMapper_Factory.create(contextProvider);
    // Built from the context alone; it is used only by ServiceExpireTipPresenter, assigned next.
    this.accountPayStateModelMapperProvider =
        AccountPayStateModelMapper_Factory.create(contextProvider);
    // Assigned before memberListPresenterProvider, which reads it on the next statement, and
    // before NotifyPresenter in initialize2. Both presenter factories capture this provider as a
    // dependency.
    this.serviceExpireTipPresenterProvider =
        ServiceExpireTipPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            accountPayStateModelMapperProvider);

    // MemberListPresenter combines the member repository, two mappers and the
    // ServiceExpireTipPresenter provider. Every one of these was assigned earlier in this method.
    this.memberListPresenterProvider =
        MemberListPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            memberManagerDataRepoProvider,
            memberModelMapperProvider,
            memberHeadModelMapperProvider,
            serviceExpireTipPresenterProvider);
    this.nearFragmentMemberListPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), memberListPresenterProvider);
    this.baseFragmentMemberListPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentMemberListPresenterInjector);
    // Adds the BaseListFragment level between BaseFragment and MemberListFragment, making this a
    // four-level chain.
    this.baseListFragmentMemberListPresenterInjector =
        MembersInjectors.delegatingTo(baseFragmentMemberListPresenterInjector);
    this.memberListFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseListFragmentMemberListPresenterInjector);

    // MemberSearchPresenter needs only the context, even though its fragment uses the list chain.
    this.memberSearchPresenterProvider =
        MemberSearchPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.nearFragmentMemberSearchPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), memberSearchPresenterProvider);
    this.baseFragmentMemberSearchPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentMemberSearchPresenterInjector);
    this.baseListFragmentMemberSearchPresenterInjector =
        MembersInjectors.delegatingTo(baseFragmentMemberSearchPresenterInjector);
    this.memberSearchFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseListFragmentMemberSearchPresenterInjector);

    // Lazily reads memberNotifyRepo() on each get(); it is assigned here but first consumed in
    // initialize2.
    this.memberNotifyRepoProvider =
        new Factory<MemberNotifyRepo>() {
          @Override
          public MemberNotifyRepo get() {
            MemberNotifyRepo repo = builder.applicationComponent.memberNotifyRepo();
            if (repo == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return repo;
          }
        };
    // Assigned at the end of initialize but read only in initialize2 by the
    // ShopNoticeListPresenter factory. That is one of the reasons initialize must run first.
    this.shopNoticeModelMapperProvider = ShopNoticeModelMapper_Factory.create(contextProvider);
  }

  /**
   * Depends on fields filled by initialize, including contextProvider, spManagerProvider,
   * payDataRepositoryProvider, memberNotifyRepoProvider, shopNoticeModelMapperProvider,
   * memberManagerDataRepoProvider, memberModelMapperProvider and
   * serviceExpireTipPresenterProvider. It fills operatorDataRepoProvider and
   * operatorModelMapperProvider, which initialize3 reads.
   */
  private void initialize2(final Builder builder) {
    // Lazily reads outreachActCreateListenerManager() on each get(). It must be assigned before
    // the shop notice and notify factories below, which all take it.
    this.stateChangeListenerManagerProvider =
        new Factory<StateChangeListenerManager>() {
          @Override
          public StateChangeListenerManager get() {
            StateChangeListenerManager manager =
                builder.applicationComponent.outreachActCreateListenerManager();
            if (manager == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return manager;
          }
        };
    // ShopNoticeListPresenter takes the listener manager as well. The presenter and the
    // ShopNoticeListFragment injector thus both draw a StateChangeListenerManager from the same
    // provider.
    this.shopNoticeListPresenterProvider =
        ShopNoticeListPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            memberNotifyRepoProvider,
            shopNoticeModelMapperProvider,
            stateChangeListenerManagerProvider);
    this.nearFragmentShopNoticeListPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopNoticeListPresenterProvider);
    this.baseFragmentShopNoticeListPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopNoticeListPresenterInjector);
    this.baseListFragmentShopNoticeListPresenterInjector =
        MembersInjectors.delegatingTo(baseFragmentShopNoticeListPresenterInjector);
    // ShopNoticeListFragment_MembersInjector receives the list-level injector as its supertype
    // injector plus the listener manager provider. Injecting this fragment therefore covers the
    // fragment's own member and then runs the BaseListFragment, BaseFragment and NearFragment
    // levels.
    this.shopNoticeListFragmentMembersInjector =
        ShopNoticeListFragment_MembersInjector.create(
            baseListFragmentShopNoticeListPresenterInjector,
            stateChangeListenerManagerProvider);

    // Cache built from the context; its only consumer is the ShopNoticeCreatePresenter factory on
    // the next statement.
    this.shopNoticeCreateCacheProvider = ShopNoticeCreateCache_Factory.create(contextProvider);
    this.shopNoticeCreatePresenterProvider =
        ShopNoticeCreatePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            shopNoticeCreateCacheProvider,
            memberNotifyRepoProvider);
    this.nearFragmentShopNoticeCreatePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopNoticeCreatePresenterProvider);
    this.baseFragmentShopNoticeCreatePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopNoticeCreatePresenterInjector);
    // ShopNoticeCreateFragment's own injector sits directly on the BaseFragment level, since this
    // fragment has no list level. It adds the listener manager provider in the same way as the
    // list fragment.
    this.shopNoticeCreateFragmentMembersInjector =
        ShopNoticeCreateFragment_MembersInjector.create(
            baseFragmentShopNoticeCreatePresenterInjector,
            stateChangeListenerManagerProvider);

    // Lazily reads environmentDataRepository() on each get() and throws if it returns null.
    this.environmentDataRepoProvider =
        new Factory<EnvironmentDataRepo>() {
          @Override
          public EnvironmentDataRepo get() {
            EnvironmentDataRepo repo = builder.applicationComponent.environmentDataRepository();
            if (repo == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return repo;
          }
        };
    this.appInitModelMapperProvider = AppInitModelMapper_Factory.create(contextProvider);
    this.meTabMapperProvider = MeTabMapper_Factory.create(contextProvider, spManagerProvider);
    // SettingPresenter has the widest dependency list among the presenters in this step. Its
    // mappers, appInitModelMapperProvider and meTabMapperProvider, are assigned just above so they
    // are non-null here.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            environmentDataRepoProvider,
            appInitModelMapperProvider,
            meTabMapperProvider,
            executorTransformerProvider);
    this.nearFragmentSettingPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), settingPresenterProvider);
    this.baseFragmentSettingPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentSettingPresenterInjector);
    this.settingFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentSettingPresenterInjector);

    this.shopTypePresenterProvider =
        ShopTypePresenter_Factory.create(
            MembersInjectors.noOp(),
            userDataRepositoryProvider,
            contextProvider,
            executorTransformerProvider);
    this.nearFragmentShopTypePresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shopTypePresenterProvider);
    this.baseFragmentShopTypePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopTypePresenterInjector);
    this.shopTypeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentShopTypePresenterInjector);

    this.shopEditPresenterProvider =
        ShopEditPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentShopEditPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shopEditPresenterProvider);
    this.baseFragmentShopEditPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopEditPresenterInjector);
    this.shopEditFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentShopEditPresenterInjector);

    // MemberServicePresenter uses payDataRepositoryProvider from initialize, not the member
    // repository.
    this.memberServicePresenterProvider =
        MemberServicePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            payDataRepositoryProvider);
    this.nearFragmentMemberServicePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), memberServicePresenterProvider);
    this.baseFragmentMemberServicePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentMemberServicePresenterInjector);
    this.memberServiceFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMemberServicePresenterInjector);

    this.notifyModelMapperProvider = NotifyModelMapper_Factory.create(contextProvider);
    // NotifyPresenter reuses serviceExpireTipPresenterProvider from initialize, the same source
    // MemberListPresenter draws from.
    this.notifyPresenterProvider =
        NotifyPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            memberNotifyRepoProvider,
            notifyModelMapperProvider,
            serviceExpireTipPresenterProvider);
    this.nearFragmentNotifyPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), notifyPresenterProvider);
    this.baseFragmentNotifyPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentNotifyPresenterInjector);
    // NotifyFragment_MembersInjector wraps the BaseFragment level and adds the listener manager
    // provider. Notify, ShopNoticeList and ShopNoticeCreate fragments are the ones that receive
    // it.
    this.notifyFragmentMembersInjector =
        NotifyFragment_MembersInjector.create(
            baseFragmentNotifyPresenterInjector, stateChangeListenerManagerProvider);

    this.shopImageUploadPresenterProvider =
        ShopImageUploadPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.nearFragmentShopImageUploadPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopImageUploadPresenterProvider);
    this.baseFragmentShopImageUploadPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopImageUploadPresenterInjector);
    this.shopImageUploadFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentShopImageUploadPresenterInjector);

    // Built from noOp for AMapPresenter's supertypes and the member repository provider. The
    // AMapPresenter factory runs this injector on each presenter it creates, so the repository
    // arrives by member injection.
    this.aMapPresenterMembersInjector =
        AMapPresenter_MembersInjector.create(
            MembersInjectors.noOp(), memberManagerDataRepoProvider);
    // The mapper factory is created inline with no arguments because PoiSearchModelMapper needs no
    // dependencies; no field holds it.
    this.aMapPresenterProvider =
        AMapPresenter_Factory.create(
            aMapPresenterMembersInjector, contextProvider, PoiSearchModelMapper_Factory.create());
    this.nearFragmentAMapPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), aMapPresenterProvider);
    this.baseFragmentAMapPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentAMapPresenterInjector);
    this.baseListFragmentAMapPresenterInjector =
        MembersInjectors.delegatingTo(baseFragmentAMapPresenterInjector);
    this.aMapFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseListFragmentAMapPresenterInjector);
    // Delegates to the same BaseListFragment<AMapPresenter> injector as
    // aMapFragmentMembersInjector. Changing the AMap chain therefore changes PoiSearchFragment
    // injection too.
    this.poiSearchFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseListFragmentAMapPresenterInjector);

    this.idCardImageUploadPresenterProvider =
        IdCardImageUploadPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.nearFragmentIdCardImageUploadPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), idCardImageUploadPresenterProvider);
    this.baseFragmentIdCardImageUploadPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentIdCardImageUploadPresenterInjector);
    this.idCardImageUploadFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentIdCardImageUploadPresenterInjector);

    this.registerResultPresenterProvider =
        RegisterResultPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.nearFragmentRegisterResultPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), registerResultPresenterProvider);
    this.baseFragmentRegisterResultPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentRegisterResultPresenterInjector);
    this.registerResultFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentRegisterResultPresenterInjector);

    this.nearProtocolPresenterProvider =
        NearProtocolPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            executorTransformerProvider,
            userDataRepositoryProvider);
    this.nearFragmentNearProtocolPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), nearProtocolPresenterProvider);
    this.baseFragmentNearProtocolPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentNearProtocolPresenterInjector);
    this.nearProtocolFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentNearProtocolPresenterInjector);

    // LanguageSetPresenter depends on SpManager and the context only.
    this.languageSetPresenterProvider =
        LanguageSetPresenter_Factory.create(
            MembersInjectors.noOp(), spManagerProvider, contextProvider);
    this.nearFragmentLanguageSetPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), languageSetPresenterProvider);
    this.baseFragmentLanguageSetPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentLanguageSetPresenterInjector);
    this.languageSetFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentLanguageSetPresenterInjector);

    this.memberDetailPresenterProvider =
        MemberDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            executorTransformerProvider,
            memberManagerDataRepoProvider,
            memberModelMapperProvider);
    this.nearFragmentMemberDetailPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), memberDetailPresenterProvider);
    this.baseFragmentMemberDetailPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentMemberDetailPresenterInjector);
    this.memberDetailFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMemberDetailPresenterInjector);

    // MemberScanPresenter's chain gets an extra ScanFragment level in the statements below.
    this.memberScanPresenterProvider =
        MemberScanPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            memberManagerDataRepoProvider,
            executorTransformerProvider);
    this.nearFragmentMemberScanPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), memberScanPresenterProvider);
    this.baseFragmentMemberScanPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentMemberScanPresenterInjector);
    this.scanFragmentMemberScanPresenterInjector =
        MembersInjectors.delegatingTo(baseFragmentMemberScanPresenterInjector);
    this.memberScanFragmentMembersInjector =
        MembersInjectors.delegatingTo(scanFragmentMemberScanPresenterInjector);

    // Lazily reads operatorDataRepo() on each get(). The field is read again in initialize3, so
    // initialize2 must run before it.
    this.operatorDataRepoProvider =
        new Factory<OperatorDataRepo>() {
          @Override
          public OperatorDataRepo get() {
            OperatorDataRepo repo = builder.applicationComponent.operatorDataRepo();
            if (repo == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return repo;
          }
        };
    this.operatorModelMapperProvider = OperatorModelMapper_Factory.create(contextProvider);
    // TradeFilterPresenter takes seven arguments. The last, TradeTypeMapper_Factory.create(), is
    // created inline with no dependencies.
    this.tradeFilterPresenterProvider =
        TradeFilterPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            executorTransformerProvider,
            operatorDataRepoProvider,
            environmentDataRepoProvider,
            operatorModelMapperProvider,
            TradeTypeMapper_Factory.create());
    this.nearFragmentTradeFilterPresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), tradeFilterPresenterProvider);
    this.baseFragmentTradeFilterPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentTradeFilterPresenterInjector);
    this.tradeFilterFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentTradeFilterPresenterInjector);

    this.bankCardChangeValidateUserPresenterProvider =
        BankCardChangeValidateUserPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentBankCardChangeValidateUserPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), bankCardChangeValidateUserPresenterProvider);
    this.baseFragmentBankCardChangeValidateUserPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentBankCardChangeValidateUserPresenterInjector);
    this.bankCardChangeValidateUserFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentBankCardChangeValidateUserPresenterInjector);
  }

  /**
   * Reads providers set by both earlier steps, including operatorDataRepoProvider and
   * operatorModelMapperProvider from initialize2 and payDataRepositoryProvider from initialize. It
   * creates no anonymous classes, so its builder parameter need not be final.
   */
  private void initialize3(Builder builder) {
    this.bankCardChangeAccountPresenterProvider =
        BankCardChangeAccountPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentBankCardChangeAccountPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), bankCardChangeAccountPresenterProvider);
    this.baseFragmentBankCardChangeAccountPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentBankCardChangeAccountPresenterInjector);
    this.bankCardChangeAccountFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentBankCardChangeAccountPresenterInjector);

    this.bankCardChangeInfoPresenterProvider =
        BankCardChangeInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentBankCardChangeInfoPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), bankCardChangeInfoPresenterProvider);
    this.baseFragmentBankCardChangeInfoPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentBankCardChangeInfoPresenterInjector);
    this.bankCardChangeInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentBankCardChangeInfoPresenterInjector);

    // ShopModelMapper_Factory.create() is called here and again for
    // FilterShopAndOperatorPresenter. Each call site passes the value returned by its own create()
    // call.
    this.shopChoosePresenterProvider =
        ShopChoosePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            ShopModelMapper_Factory.create(),
            executorTransformerProvider);
    this.nearFragmentShopChoosePresenterInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), shopChoosePresenterProvider);
    this.baseFragmentShopChoosePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopChoosePresenterInjector);
    this.shopChooseFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentShopChoosePresenterInjector);

    this.voiceBroadcastPresentationProvider =
        VoiceBroadcastPresentation_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentVoiceBroadcastPresentationInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), voiceBroadcastPresentationProvider);
    this.baseFragmentVoiceBroadcastPresentationInjector =
        MembersInjectors.delegatingTo(nearFragmentVoiceBroadcastPresentationInjector);
    this.voiceBroadcastFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentVoiceBroadcastPresentationInjector);

    this.memberRealNamePresenterProvider =
        MemberRealNamePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            memberManagerDataRepoProvider,
            executorTransformerProvider);
    this.nearFragmentMemberRealNamePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), memberRealNamePresenterProvider);
    this.baseFragmentMemberRealNamePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentMemberRealNamePresenterInjector);
    this.memberRealNameFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMemberRealNamePresenterInjector);

    // TradeStatisticsPresenter combines the pay repository with
    // TradeFilterResultModelMapper_Factory.create(), a mapper factory with no inputs.
    this.tradeStatisticsPresenterProvider =
        TradeStatisticsPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            executorTransformerProvider,
            payDataRepositoryProvider,
            TradeFilterResultModelMapper_Factory.create());
    this.nearFragmentTradeStatisticsPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), tradeStatisticsPresenterProvider);
    this.baseFragmentTradeStatisticsPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentTradeStatisticsPresenterInjector);
    this.tradeStatisticsFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentTradeStatisticsPresenterInjector);

    // The only presenter here that takes both the user repository and the operator repository. The
    // operator repository and mapper come from initialize2.
    this.filterShopAndOperatorPresenterProvider =
        FilterShopAndOperatorPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            operatorDataRepoProvider,
            executorTransformerProvider,
            ShopModelMapper_Factory.create(),
            operatorModelMapperProvider);
    this.nearFragmentFilterShopAndOperatorPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), filterShopAndOperatorPresenterProvider);
    this.baseFragmentFilterShopAndOperatorPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentFilterShopAndOperatorPresenterInjector);
    this.filterShopAndOperatorFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentFilterShopAndOperatorPresenterInjector);

    this.initAdministrationPasswordPresenterProvider =
        InitAdministrationPasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentInitAdministrationPasswordPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), initAdministrationPasswordPresenterProvider);
    this.baseFragmentInitAdministrationPasswordPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentInitAdministrationPasswordPresenterInjector);
    this.initAdministrationPasswordFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentInitAdministrationPasswordPresenterInjector);

    this.changeAdministrationPasswordPresenterProvider =
        ChangeAdministrationPasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentChangeAdministrationPasswordPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), changeAdministrationPasswordPresenterProvider);
    this.baseFragmentChangeAdministrationPasswordPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentChangeAdministrationPasswordPresenterInjector);
    this.changeAdministrationPasswordFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentChangeAdministrationPasswordPresenterInjector);

    this.forgetAdministrationPasswordPresenterProvider =
        ForgetAdministrationPasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentForgetAdministrationPasswordPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), forgetAdministrationPasswordPresenterProvider);
    this.baseFragmentForgetAdministrationPasswordPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentForgetAdministrationPasswordPresenterInjector);
    this.forgetAdministrationPasswordFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentForgetAdministrationPasswordPresenterInjector);

    this.shopNameChangeApplyPresenterProvider =
        ShopNameChangeApplyPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentShopNameChangeApplyPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), shopNameChangeApplyPresenterProvider);
    this.baseFragmentShopNameChangeApplyPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentShopNameChangeApplyPresenterInjector);
    this.shopNameChangeApplyFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentShopNameChangeApplyPresenterInjector);

    this.loginAccountChangePresenterProvider =
        LoginAccountChangePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentLoginAccountChangePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), loginAccountChangePresenterProvider);
    this.baseFragmentLoginAccountChangePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentLoginAccountChangePresenterInjector);
    this.loginAccountChangeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentLoginAccountChangePresenterInjector);

    // OtherVerificationPresenter takes the context last, unlike its neighbours; the order follows
    // its factory's create signature.
    this.otherVerificationPresenterProvider =
        OtherVerificationPresenter_Factory.create(
            MembersInjectors.noOp(),
            userDataRepositoryProvider,
            executorTransformerProvider,
            contextProvider);
    this.nearFragmentOtherVerificationPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), otherVerificationPresenterProvider);
    this.baseFragmentOtherVerificationPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentOtherVerificationPresenterInjector);
    this.otherVerificationFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentOtherVerificationPresenterInjector);

    this.newAccountVerificationPresenterProvider =
        NewAccountVerificationPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            userDataRepositoryProvider,
            executorTransformerProvider);
    this.nearFragmentNewAccountVerificationPresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), newAccountVerificationPresenterProvider);
    this.baseFragmentNewAccountVerificationPresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentNewAccountVerificationPresenterInjector);
    this.newAccountVerificationFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentNewAccountVerificationPresenterInjector);

    this.invoiceQrcodePresenterProvider =
        InvoiceQrcodePresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            executorTransformerProvider,
            userDataRepositoryProvider);
    this.nearFragmentInvoiceQrcodePresenterInjector =
        NearFragment_MembersInjector.create(
            MembersInjectors.noOp(), invoiceQrcodePresenterProvider);
    this.baseFragmentInvoiceQrcodePresenterInjector =
        MembersInjectors.delegatingTo(nearFragmentInvoiceQrcodePresenterInjector);
    this.invoiceQrcodeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentInvoiceQrcodePresenterInjector);
  }

  /**
   * Each inject method forwards the fragment to the injector chain built for that exact type. The
   * chain's NearFragment level supplies the presenter from the matching provider; the
   * fragment-level injectors of a few types also supply the state change listener manager.
   */
  @Override
  public void inject(BankCardFragment bankCardFragment) {
    // Passes through the BankCardFragment, BaseFragment and NearFragment levels, and only the
    // NearFragment level assigns anything.
    bankCardFragmentMembersInjector.injectMembers(bankCardFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(PhoneVerifyFragment phoneVerifyFragment) {
    // Passes through four levels, including BaseSoftKeyBoardFragment, before reaching the
    // NearFragment injector that supplies the PhoneVerifyPresenter.
    phoneVerifyFragmentMembersInjector.injectMembers(phoneVerifyFragment);
  }

  @Override
  public void inject(ShopInfoFragment shopInfoFragment) {
    shopInfoFragmentMembersInjector.injectMembers(shopInfoFragment);
  }

  @Override
  public void inject(UserInfoFragment userInfoFragment) {
    userInfoFragmentMembersInjector.injectMembers(userInfoFragment);
  }

  @Override
  public void inject(SignInfoFragment signInfoFragment) {
    signInfoFragmentMembersInjector.injectMembers(signInfoFragment);
  }

  @Override
  public void inject(HeadBanksFragment headBanksFragment) {
    headBanksFragmentMembersInjector.injectMembers(headBanksFragment);
  }

  @Override
  public void inject(ShopInfoUpdateFragment shopInfoUpdateFragment) {
    shopInfoUpdateFragmentMembersInjector.injectMembers(shopInfoUpdateFragment);
  }

  @Override
  public void inject(RegionChooseFragment regionChooseFragment) {
    regionChooseFragmentMembersInjector.injectMembers(regionChooseFragment);
  }

  @Override
  public void inject(MerchantQrcodeScanFragment merchantQrcodeScanFragment) {
    merchantQrcodeScanFragmentMembersInjector.injectMembers(merchantQrcodeScanFragment);
  }

  @Override
  public void inject(CascadeChooseFragment cascadeChooseFragment) {
    cascadeChooseFragmentMembersInjector.injectMembers(cascadeChooseFragment);
  }

  @Override
  public void inject(BranchBanksFragment branchBanksFragment) {
    branchBanksFragmentMembersInjector.injectMembers(branchBanksFragment);
  }

  @Override
  public void inject(MemberListFragment memberListFragment) {
    // Runs the four-level list chain; the MemberListPresenter supplied here carries the
    // ServiceExpireTipPresenter provider.
    memberListFragmentMembersInjector.injectMembers(memberListFragment);
  }

  @Override
  public void inject(MemberSearchFragment memberSearchFragment) {
    memberSearchFragmentMembersInjector.injectMembers(memberSearchFragment);
  }

  @Override
  public void inject(ShopNoticeListFragment shopNoticeListFragment) {
    // The fragment's own injector supplies the StateChangeListenerManager and then hands the
    // fragment to the list, base and NearFragment levels.
    shopNoticeListFragmentMembersInjector.injectMembers(shopNoticeListFragment);
  }

  @Override
  public void inject(ShopNoticeCreateFragment shopNoticeCreateFragment) {
    // Supplies the StateChangeListenerManager through ShopNoticeCreateFragment's own injector,
    // then the presenter through the BaseFragment and NearFragment levels.
    shopNoticeCreateFragmentMembersInjector.injectMembers(shopNoticeCreateFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    settingFragmentMembersInjector.injectMembers(settingFragment);
  }

  @Override
  public void inject(ShopTypeFragment shopTypeFragment) {
    shopTypeFragmentMembersInjector.injectMembers(shopTypeFragment);
  }

  @Override
  public void inject(ShopEditFragment shopEditFragment) {
    shopEditFragmentMembersInjector.injectMembers(shopEditFragment);
  }

  @Override
  public void inject(MemberServiceFragment memberServiceFragment) {
    memberServiceFragmentMembersInjector.injectMembers(memberServiceFragment);
  }

  @Override
  public void inject(NotifyFragment notifyFragment) {
    // Like the shop notice fragments, NotifyFragment gets the listener manager from its own
    // injector before the presenter is supplied through the base levels.
    notifyFragmentMembersInjector.injectMembers(notifyFragment);
  }

  @Override
  public void inject(ShopImageUploadFragment shopImageUploadFragment) {
    shopImageUploadFragmentMembersInjector.injectMembers(shopImageUploadFragment);
  }

  @Override
  public void inject(AMapFragment aMapFragment) {
    // AMapFragment and PoiSearchFragment end in the same chain, so both receive an AMapPresenter
    // whose members include the member repository provider.
    aMapFragmentMembersInjector.injectMembers(aMapFragment);
  }

  @Override
  public void inject(PoiSearchFragment poiSearchFragment) {
    // Injects through the AMap list chain, so a PoiSearchFragment is served by
    // aMapPresenterProvider.
    poiSearchFragmentMembersInjector.injectMembers(poiSearchFragment);
  }

  @Override
  public void inject(IdCardImageUploadFragment idCardImageUploadFragment) {
    idCardImageUploadFragmentMembersInjector.injectMembers(idCardImageUploadFragment);
  }

  @Override
  public void inject(RegisterResultFragment registerResultFragment) {
    registerResultFragmentMembersInjector.injectMembers(registerResultFragment);
  }

  @Override
  public void inject(NearProtocolFragment nearProtocolFragment) {
    nearProtocolFragmentMembersInjector.injectMembers(nearProtocolFragment);
  }

  @Override
  public void inject(LanguageSetFragment languageSetFragment) {
    languageSetFragmentMembersInjector.injectMembers(languageSetFragment);
  }

  @Override
  public void inject(MemberDetailFragment memberDetailFragment) {
    memberDetailFragmentMembersInjector.injectMembers(memberDetailFragment);
  }

  @Override
  public void inject(MemberScanFragment memberScanFragment) {
    // Goes through the ScanFragment level before BaseFragment and NearFragment, which supply the
    // MemberScanPresenter.
    memberScanFragmentMembersInjector.injectMembers(memberScanFragment);
  }

  @Override
  public void inject(TradeFilterFragment tradeFilterFragment) {
    // The TradeFilterPresenter supplied here depends on operator, environment and trade type
    // providers set in initialize2.
    tradeFilterFragmentMembersInjector.injectMembers(tradeFilterFragment);
  }

  @Override
  public void inject(
      BankCardChangeValidateUserFragment bankCardChangeValidateUserFragment) {
    bankCardChangeValidateUserFragmentMembersInjector.injectMembers(
        bankCardChangeValidateUserFragment);
  }

  @Override
  public void inject(BankCardChangeAccountFragment bankCardChangeAccountFragment) {
    bankCardChangeAccountFragmentMembersInjector.injectMembers(bankCardChangeAccountFragment);
  }

  @Override
  public void inject(BankCardChangeInfoFragment bankCardChangeInfoFragment) {
    bankCardChangeInfoFragmentMembersInjector.injectMembers(bankCardChangeInfoFragment);
  }

  @Override
  public void inject(ShopChooseFragment shopChooseFragment) {
    shopChooseFragmentMembersInjector.injectMembers(shopChooseFragment);
  }

  @Override
  public void inject(VoiceBroadcastFragment voiceBroadcastFragment) {
    voiceBroadcastFragmentMembersInjector.injectMembers(voiceBroadcastFragment);
  }

  @Override
  public void inject(MemberRealNameFragment memberRealNameFragment) {
    memberRealNameFragmentMembersInjector.injectMembers(memberRealNameFragment);
  }

  @Override
  public void inject(TradeStatisticsFragment tradeStatisticsFragment) {
    tradeStatisticsFragmentMembersInjector.injectMembers(tradeStatisticsFragment);
  }

  @Override
  public void inject(FilterShopAndOperatorFragment filterShopAndOperatorFragment) {
    // The supplied presenter is built in initialize3 from providers set in both earlier steps.
    filterShopAndOperatorFragmentMembersInjector.injectMembers(filterShopAndOperatorFragment);
  }

  @Override
  public void inject(
      InitAdministrationPasswordFragment initAdministrationPasswordFragment) {
    initAdministrationPasswordFragmentMembersInjector.injectMembers(
        initAdministrationPasswordFragment);
  }

  @Override
  public void inject(ChangeAdministrationPasswordFragment changeAdministrationPasswordFragment) {
    changeAdministrationPasswordFragmentMembersInjector.injectMembers(
        changeAdministrationPasswordFragment);
  }

  @Override
  public void inject(
      ForgetAdministrationPasswordFragment forgetAdministrationPasswordFragment) {
    forgetAdministrationPasswordFragmentMembersInjector.injectMembers(
        forgetAdministrationPasswordFragment);
  }

  @Override
  public void inject(ShopNameChangeApplyFragment shopNameChangeApplyFragment) {
    shopNameChangeApplyFragmentMembersInjector.injectMembers(shopNameChangeApplyFragment);
  }

  @Override
  public void inject(LoginAccountChangeFragment loginAccountChangeFragment) {
    loginAccountChangeFragmentMembersInjector.injectMembers(loginAccountChangeFragment);
  }

  @Override
  public void inject(OtherVerificationFragment otherVerificationFragment) {
    otherVerificationFragmentMembersInjector.injectMembers(otherVerificationFragment);
  }

  @Override
  public void inject(NewAccountVerificationFragment newAccountVerificationFragment) {
    newAccountVerificationFragmentMembersInjector.injectMembers(newAccountVerificationFragment);
  }

  @Override
  public void inject(InvoiceQrcodeFragment invoiceQrcodeFragment) {
    // The last inject method; its chain is the final one assigned in initialize3.
    invoiceQrcodeFragmentMembersInjector.injectMembers(invoiceQrcodeFragment);
  }

  /**
   * Collects the inputs for one component. The anonymous Factory providers keep this builder and
   * read applicationComponent on every get(). Replacing it through applicationComponent(...) after
   * build() therefore changes what an already built component's providers return, so the builder
   * should not be changed once build() has run.
   */
  public static final class Builder {
    /**
     * Required; build() throws IllegalStateException while it is null.
     */
    private ActivityModule activityModule;

    /**
     * Optional; build() fills in a new UserModule when none was set.
     */
    private UserModule userModule;

    /**
     * Required and the source of every Factory provider in this component: Context, repositories,
     * SpManager, ExecutorTransformer and the listener manager all come from its methods.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order: activityModule, then the default UserModule, then
     * applicationComponent. With both required values missing, the activityModule message is the
     * one thrown. Each call creates a new component that shares this builder.
     */
    public UserComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException named after the argument, rather than
     * waiting for build(). Returns this so calls can be chained, and a second call replaces the
     * earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Passing null throws rather than falling back to the default; to get the default, do not call
     * this method at all.
     */
    public Builder userModule(UserModule userModule) {
      if (userModule == null) {
        throw new NullPointerException("userModule");
      }
      this.userModule = userModule;
      return this;
    }

    /**
     * Null is rejected here, and a later call replaces the stored component. Because the providers
     * read this field lazily, that replacement also reaches any component already built from this
     * builder.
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
