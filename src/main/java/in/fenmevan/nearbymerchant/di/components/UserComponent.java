/*
 * Declares a Dagger component for account, login, settings, bank-card, shop-information,
 * registration, member-lookup, trade-filter and shop-notice fragments. Dagger generates it from an
 * ApplicationComponent plus ActivityModule and UserModule. A caller builds one instance and passes
 * each fragment to its inject overload before the fragment uses injected members. Scoped bindings
 * live as long as that built instance.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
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
import in.fenmevan.nearbymerchant.ui.fragment.pay.FilterShopAndOperatorFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.ShopChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeFilterFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeStatisticsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.AMapFragment;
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
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;

/**
 * Like the sibling components, this one depends on ApplicationComponent, so it can use only that
 * component's exposed bindings. It must carry its own scope annotation for Dagger to accept the
 * dependency.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, UserModule.class})
public interface UserComponent {
    // The four bank-card fragments share this graph, so a scoped binding from UserModule is the
    // same object in each of them when they are injected by one component instance. Separate
    // instances each get their own copy.
    void inject(BankCardChangeAccountFragment bankCardChangeAccountFragment);

    void inject(BankCardChangeInfoFragment bankCardChangeInfoFragment);

    void inject(BankCardChangeValidateUserFragment bankCardChangeValidateUserFragment);

    void inject(BankCardFragment bankCardFragment);

    void inject(CascadeChooseFragment cascadeChooseFragment);

    void inject(ChangeAdministrationPasswordFragment changeAdministrationPasswordFragment);

    void inject(ForgetAdministrationPasswordFragment forgetAdministrationPasswordFragment);

    void inject(InitAdministrationPasswordFragment initAdministrationPasswordFragment);

    void inject(LanguageSetFragment languageSetFragment);

    // LoginFragment is injected by the same component as the registration fragments below, so a
    // change to a UserModule binding they share affects login and registration alike.
    void inject(LoginFragment loginFragment);

    void inject(MerchantQrcodeScanFragment merchantQrcodeScanFragment);

    void inject(NearProtocolFragment nearProtocolFragment);

    void inject(SettingFragment settingFragment);

    void inject(ShopEditFragment shopEditFragment);

    void inject(ShopInfoUpdateFragment shopInfoUpdateFragment);

    void inject(ShopTypeFragment shopTypeFragment);

    void inject(SignInfoFragment signInfoFragment);

    void inject(VoiceBroadcastFragment voiceBroadcastFragment);

    void inject(InvoiceQrcodeFragment invoiceQrcodeFragment);

    void inject(LoginAccountChangeFragment loginAccountChangeFragment);

    void inject(NewAccountVerificationFragment newAccountVerificationFragment);

    void inject(OtherVerificationFragment otherVerificationFragment);

    void inject(ShopNameChangeApplyFragment shopNameChangeApplyFragment);

    // The member detail, list, real-name, scan, search and service fragments resolve through
    // UserModule. Other member fragments use ManageComponent or MemberComponent, so a dependency
    // used across those screens must be bound in each relevant module or exposed by
    // ApplicationComponent.
    void inject(MemberDetailFragment memberDetailFragment);

    void inject(MemberListFragment memberListFragment);

    void inject(MemberRealNameFragment memberRealNameFragment);

    void inject(MemberScanFragment memberScanFragment);

    void inject(MemberSearchFragment memberSearchFragment);

    void inject(MemberServiceFragment memberServiceFragment);

    void inject(NotifyFragment notifyFragment);

    // These trade and shop filter fragments are injected here, while the trade list and refund
    // fragments use PayComponent. A type both groups depend on therefore needs a binding reachable
    // from UserModule and from PayModule.
    void inject(FilterShopAndOperatorFragment filterShopAndOperatorFragment);

    void inject(ShopChooseFragment shopChooseFragment);

    void inject(TradeFilterFragment tradeFilterFragment);

    void inject(TradeStatisticsFragment tradeStatisticsFragment);

    // The registration fragments all resolve through this graph. An @Inject field added to any of
    // them without a matching binding stops Dagger's code generation instead of failing when the
    // fragment opens.
    void inject(AMapFragment aMapFragment);

    void inject(BranchBanksFragment branchBanksFragment);

    void inject(HeadBanksFragment headBanksFragment);

    void inject(IdCardImageUploadFragment idCardImageUploadFragment);

    void inject(PhoneVerifyFragment phoneVerifyFragment);

    void inject(PoiSearchFragment poiSearchFragment);

    void inject(RegionChooseFragment regionChooseFragment);

    void inject(RegisterResultFragment registerResultFragment);

    void inject(ShopImageUploadFragment shopImageUploadFragment);

    void inject(ShopInfoFragment shopInfoFragment);

    void inject(UserInfoFragment userInfoFragment);

    // The shop-notice create and list fragments are injected here, while ShopNoticePreFragment is
    // declared in ManageComponent. Their shared dependencies must be reachable from both graphs.
    void inject(ShopNoticeCreateFragment shopNoticeCreateFragment);

    void inject(ShopNoticeListFragment shopNoticeListFragment);
}
