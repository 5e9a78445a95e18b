package in.fenmevan.nearbymerchant.data.repository;

import android.support.annotation.Nullable;

import in.fenmevan.nearbymerchant.data.database.room.table.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.entity.ChengduUser;
import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleListEntity;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.entity.PermissionEntity;
import in.fenmevan.nearbymerchant.data.entity.RegionsEntity;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardAccountTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardValidateAccountEntity;
import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataListEntity;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeExtraInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CascadeShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CityEntity;
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import rx.Observable;

/**
 * User data repository interface
 *
 */
public interface UserDataRepository {
    /**
     * Constant string keys for the member-manage and coupon features.
     */
    String MEMBER_MANAGE    = "member_manage";
    String CODE_COUPON      = "coupon";

    /**
     * 用户登录
     *
     * @param loginName
     * @param plainPassword
     * @return
     */
    Observable<UserLoginEntity> login(String loginName,String plainPassword);

    /**
     * 验证通过成都商家号登陆接口
     */
    Observable<UserLoginEntity> login(String account, String password,String checkPeople,boolean verifyOrNot);

    /**
     * 成都商家登陆接口
     * @param account
     * @param password
     * @return
     */
    Observable<ChengduUser> loginChengdu(String account, String password);

    /**
     * 退出登录
     *
     * @return
     */
    Observable<Boolean> logout();

    /**
     * 用户注册
     *
     * @param registerInfo
     * @return
     */
    Observable<UserLoginEntity> register(RegisterInfo registerInfo);

    /**
     * 注册前置校验
     *
     * @return
     */
    Observable<String> preSignUp(String phone, String code, String usage);

    /**
     * Get sub shopInfo
     *
     * @return
     */
    Observable<List<ShopEntity>> getAllShop();

    /**
     * 分页获取店铺列表
     *
     * @param shopId
     * @param page
     * @param pageSize
     * @return
     */
    Observable<List<ShopEntity>> getShops(String shopId, int page, int pageSize);

    /**
     * Get mchntInfo
     *
     * @return
     */
    Observable<UserLoginEntity> getMchntInfo();

    /**
     * Get sub shopInfo and total shopInfo
     *
     * @return
     */
    Observable<UserQrcodeEntity> getUserQrcode();

    /**
     * 帮助中心联系方式获取
     */
    Observable<ContactUsEntity> getContactUsEntity();

    /**
     * 检查broker_id是否正确
     *
     * @param brokerId
     * @return
     */
    Observable<Boolean> checkIsCorrectSaleManPhone(String brokerId);

    /**
     * 子帐号操作员二维码
     *
     * @return
     */
    Observable<UserQrcodeEntity> getChileShopQrcode(String childShopId);

    /**
     * 子帐号操作员二维码
     *
     * @return
     */
    Observable<UserQrcodeEntity> getOperatorQrcode(String childShopId);

    /**
     * 检查是否签约
     *
     * @return
     */
    Observable<Boolean> checkIsSigned(String shopId);

    /**
     * 获取是否是处理商
     *
     * @return
     */
    Observable<CascadeShopTypeEntity> getCascadeShopType();

    /**
     * 获取可设置的开户行
     *
     * @return
     */
    Observable<HeadBankInfo> getHeadBanks();


    /**
     * 获取支行信息
     * @param pageCode
     * @param pageNumber
     * @param headBankId
     * @return
     */
    Observable<BranchBankInfo> getBranchBanks(int pageCode, int pageNumber, String headBankId);

    /**
     * 提交结算账户修改
     * @param depositUser
     * @param depositBank
     * @param subBankId
     * @param subBankName
     * @return
     */
    Observable<Boolean> changeAccount(String depositUser,
                                      String depositBank,
                                      String subBankId,
                                      String subBankName);


    /**
     * 添加银行卡
     * @param accountType
     * @param depositUser
     * @param depositBank
     * @param subBankName
     * @param idCard
     * @param province
     * @param city
     * @param subBankId
     * @param phone
     * @param code
     * @return
     */
    Observable<String> changeBankCard(int accountType,
                                      String depositUser,
                                      String depositBank,
                                      String subBankName,
                                      String idCard,
                                      String province,
                                      String city,
                                      String subBankId,
                                      String phone,
                                      String code);

    /**
     * 获取城市信息
     *
     * @return
     */
    Observable<CityInfoEntity> getBankCardChangeCities();


    /**
     * 根据银行编号获取银行卡信息
     * @param bankCode
     * @return
     */
    Observable<CityInfoEntity> getCityInfo(String bankCode);

    /**
     * 获取银行卡提交确认信息 --允许修改银行卡或者更新银行卡
     *
     * @return
     */
    Observable<String> getBankCardChangeConfirmEntity();

    /**
     * 获取银行卡列表，提供给所有的地方使用
     *
     * @return
     */
    Observable<BankCardListEntity> getBankCardList();

    /**
     * 获取银行卡账户类型信息
     *
     * @return
     */
    Observable<BankCardAccountTypeEntity> getBankCardTypeInfo();

    /**
     * 根据卡号获取银行信息
     *
     * @param account
     * @return
     */
    Observable<BankCardInfo> getBankInfoByAccount(String account);

    /**
     * 验证银行卡号码，提供给所有的地方使用，和getBankCardList截然不同
     *
     * @return
     */
    Observable<BankCardValidateAccountEntity> validateBankCardAccount(int accountType, String cardNumber, String fromBankCode);

    /**
     * 设备绑定
     *
     * @param enable
     * @return
     */
    Observable<ResponseDataWrapper> pushTokenSet(boolean enable);

    /**
     * 获取应用设置状态
     *
     * @return
     */
    Observable<Boolean> getReceivePushStatus();

    /**
     * 消息提醒设置
     *
     * @param isPeekMode
     * @return
     */
    Observable<Boolean> setReceivePushStatus(int isPeekMode);

    /**
     * 商户信息处理
     *
     * @param name
     * @param address
     * @param busniess
     * @param type
     * @param longitude
     * @param latitude
     * @return
     */
    Observable<Boolean> changeShopInfo(String shopId,
                                       String name,
                                       String address,
                                       String busniess,
                                       String type,
                                       String logo,
                                       String placeId,
                                       String isThirdIndustry,
                                       String longitude,
                                       String latitude);

    /**
     * Send sms
     *
     * @param phone
     * @param usage
     * @return
     */
    Observable<Boolean> sendSmsCode(String phone, String usage);

    /**
     * Send sms
     *
     * @param phone
     * @param usage
     * @param password
     * @return
     */
    Observable<Boolean> sendSmsCode(String phone, String usage,String password);

    /**
     * Validate whether the sms is correct
     *
     * @param phone
     * @param code
     * @param usage
     * @return
     */
    Observable<Boolean> checkSmsCode(String phone, String code, String usage);

    /**
     * Validate ID number is right or not
     *
     * @param idNumber
     * @return
     */
    Observable<Boolean> validIdNumber(String idNumber);

    /**
     * Validate the password
     *
     * @param account
     * @param password
     * @return
     */
    Observable<Boolean> validatePassword(String account, String password);

    /**
     * Same as validatePassword(account, password), but checked against the given shop.
     */
    Observable<Boolean> validatePassword(String account, String password, String shopId);

    /**
     * Set manage password only for seller's login
     *
     * @param password
     * @return
     */
    Observable<Boolean> setManagePassword(String password);

    /**
     * Reset manage password only for seller's login
     *
     * @param password
     * @param smsCode
     * @return
     */
    Observable<Boolean> resetManagePassword(String password, String smsCode);


    /**
     * Same as setManagePassword(password), but set for the given shop.
     */
    Observable<Boolean> setManagePassword(String password, String shopId);

    /**
     * Get shop type
     *
     * @return
     */
    Observable<ShopTypeEntity> getShopType();

    /**
     * Get shop info by parameters
     *
     * @param poiId
     * @return
     */
    Observable<ShopEntity> getShopDetail(String poiId);


    /**
     * Fetches the status of the shop-name change request for the given shop.
     */
    Observable<ShopNameApplyEntity> getShopNameApplyInfo(String shopId);

    /**
     * add shop Info
     * mchnt info will mock the shopName
     * @param mchntId
     * @param shopName
     * @param address
     * @param phone
     * @return
     */
    Observable<Boolean> addShopInfo(String mchntId, String shopName, String address, String phone,
                                    @Nullable Double longitude, @Nullable Double latitude,
                                    String regionCode);


    /**
     * apply to change shopName
     * @param shopName
     * @return
     */
    Observable<Boolean> applyChangeShopName(String shopName );


    /**
     * 修改操作员密码
     *
     * @param id
     * @param pwd
     * @return
     */
    Observable<Boolean> updateChildShopPw(String id, String pwd);

    /**
     * 地区信息
     *
     * @param cityCode
     * @return
     */
    Observable<CityEntity> getCities(String cityCode);

    /**
     * 获取省市区数据,缓存机制
     *
     * @return
     */
    @Deprecated
    Observable<RegionsEntity> getRegionInfos();

    /**
     * 获取省市区数据,缓存机制
     *
     * @param region_id
     * @return
     */
    @Deprecated
    Observable<RegionsEntity> getRegionInfos(Integer region_id);

    /**
     * 根据经纬度获取省市区数据
     *
     * @param latitude
     * @param longitude
     * @return
     */
    Observable<RegionInfoEntity> getRegionInfosByLocation(double latitude, double longitude);

    /**
     * 注册时候获取省市区数据
     *
     * @param cityCode
     * @return
     */
    Observable<RegionInfoEntity> getRegisterRegionInfos(Double latitude, Double
            longitude, String cityCode);

    /**
     * brokerId 的有效性，如果是引用跳转，省市区将有选定的默认值（依据注册时brokerId 上传的卡片），如果选择不准确的话
     * @param latitude
     * @param longitude
     * @param cityCode eg: 330100
     * @return
     */
    Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(Double latitude, Double
            longitude, String cityCode);

    /**
     *检查设备授权
     * @return
     */
    Observable<in.fenmevan.nearbymerchant.data.entity.PermissionEntity> getUserPermission();


    /**
     *获取首页所有服务项（缓存为主，网络为辅）
     * @return
     */
    Observable<List<MerchantServiceEntity>> getHomeServiceFromCache();


    /**
     * Fetches merchant service modules from the server, unlike getHomeServiceFromCache, which
     * reads the cache first.
     */
    Observable<MerchantServiceModuleListEntity> getMchtService();

    /**
     * 商家建议列表
     *
     * @param mchntId
     * @param pageNumber
     * @return
     */
    Observable<MerchantAdviceEntity> getMchtAdvice(String mchntId, int pageNumber);


    /**
     * 获取统计数据
     * @return
     */
    Observable<UserStatisticsDataListEntity> getUserStatisticsData();

    /**
     * 获取用户服务配置及到期状态
     * @return
     */
    Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState();

    /**
     * 获取电子发票二维码
     * @return
     */
    Observable<UserQrcodeEntity> getInvoiceQrcode();

    /**
     * 获取辅助功能列表
     * @return
     */
    Observable<NearProtocolListEntity> getProtocol();

    /**
     * 清除账户缓存
     */
    void clearCachedAccount();

    /**
     * 获取缓存的账户历史信息
     * @param inBackground 是否是后台请求
     * @return
     */
    Observable<List<SimpleAccountInfo>> getCachedAccount(boolean inBackground);

    /**
     * Fetches extra details for one transaction within the given shop.
     */
    Observable<TradeExtraInfoEntity> getTradeExtraInfo(String txId, String shopId);

    /**
     * Fetches the entries for the "me" tab of the given shop.
     */
    Observable<MeTabEntity> getMeTabList(String shopId);

    /**
     * Fetches the payment state for the given account type.
     */
    Observable<AccountPayStateEntity> getAccountPayState(String accountType);

    /**
     * 删除子店铺
     * @param shopId
     * @return
     */
    Observable<Boolean> delShop(String shopId);
}
