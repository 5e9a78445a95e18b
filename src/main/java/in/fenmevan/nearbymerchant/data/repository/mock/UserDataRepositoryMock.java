/*
 * Supplies canned user-repository results so screens can run without a server. Five query methods
 * emit a value. The shop-type tree is built in code. The home service state, statistics panels and
 * advice card are parsed from embedded JSON with Gson. The me-tab result is a default-constructed
 * entity. Each wraps its value in Observable.just, which emits that one item and then completes
 * for every subscriber; every other method returns null or does nothing, and since the class keeps
 * no state, the order of calls never changes any result.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import android.support.annotation.Nullable;

import com.google.gson.Gson;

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
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Has no fields, so every call builds a new result and no call can affect what a later call
 * returns.
 */
public class UserDataRepositoryMock implements UserDataRepository {

    /**
     * Returns null rather than an Observable, like most methods below; applying an operator or
     * subscribing to that result throws NullPointerException, so code run against this class must
     * reach only the methods that emit values.
     */
    @Override
    public Observable<CascadeShopTypeEntity> getCascadeShopType() {
        return null;
    }

    /**
     * Emits a three-level category tree: five top entries, each holding five second-level entries,
     * each holding five third-level entries.
     */
    @Override
    public Observable<ShopTypeEntity> getShopType() {
        ShopTypeEntity shopTypeEntity = new ShopTypeEntity();
        // Each list is sized for exactly the five adds below, so none of them grows.
        List<ShopTypeEntity.ShopTypesEntity> shopTypesEntityList = new ArrayList<>(5);
        List<ShopTypeEntity.ShopTypesEntity> shopTypesEntityList1 = new ArrayList<>(5);
        List<ShopTypeEntity.ShopTypesEntity> shopTypesEntityList2 = new ArrayList<>(5);

        // The deepest level is built first because each parent needs its finished child list
        // passed to setShoptypes before the parent itself is added to the level above.
        ShopTypeEntity.ShopTypesEntity shopTypesEntity2 = new ShopTypeEntity.ShopTypesEntity();
        // All nodes at all three levels get id 1, parent_id 0 and weight 1, so only the name
        // differs between levels, and siblings cannot be told apart by id.
        shopTypesEntity2.setId(1);
        shopTypesEntity2.setName("测试分类三级");
        shopTypesEntity2.setParent_id(0);
        shopTypesEntity2.setWeight(1);
        // Adds the same instance five times, so the list holds five references to one object; a
        // setter called through any entry changes all five.
        for (int i = 0; i < 5; i++) {
            shopTypesEntityList2.add(shopTypesEntity2);
        }
        ShopTypeEntity.ShopTypesEntity shopTypesEntity1 = new ShopTypeEntity.ShopTypesEntity();
        shopTypesEntity1.setId(1);
        shopTypesEntity1.setName("测试分类二级");
        shopTypesEntity1.setParent_id(0);
        shopTypesEntity1.setWeight(1);
        // The third-level node never gets setShoptypes, so its own child list keeps whatever
        // default ShopTypesEntity gives it.
        shopTypesEntity1.setShoptypes(shopTypesEntityList2);
        for (int i = 0; i < 5; i++) {
            shopTypesEntityList1.add(shopTypesEntity1);
        }
        // Worked example: 5 top entries × 5 second-level entries × 5 third-level entries gives 125
        // leaf positions when walked, yet only three distinct node objects exist.
        ShopTypeEntity.ShopTypesEntity shopTypesEntity = new ShopTypeEntity.ShopTypesEntity();
        shopTypesEntity.setId(1);
        shopTypesEntity.setName("测试分类一级");
        shopTypesEntity.setParent_id(0);
        shopTypesEntity.setWeight(1);
        shopTypesEntity.setShoptypes(shopTypesEntityList1);
        for (int i = 0; i < 5; i++) {
            shopTypesEntityList.add(shopTypesEntity);
        }
        shopTypeEntity.setShop_types(shopTypesEntityList);
        // Observable.just captures the already built tree, so the structure exists before anyone
        // subscribes, and each subscriber receives that same instance.
        return Observable.just(shopTypeEntity);
    }

    @Override
    public Observable<RegionsEntity> getRegionInfos(Integer regionCode) {
        return null;
    }

    @Override
    public Observable<RegionsEntity> getRegionInfos() {
        return null;
    }

    @Override
    public Observable<RegionInfoEntity> getRegionInfosByLocation(double latitude, double longitude) {
        return null;
    }

    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfos(Double latitude, Double longitude, String city) {
        return null;
    }

    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(Double latitude, Double longitude, String city) {
        return null;
    }

    @Override
    public Observable<Boolean> logout() {
        return null;
    }

    @Override
    public Observable<UserLoginEntity> login(String phone, String password) {
        return null;
    }

    /**
     * Returns null whether or not useSmsCode is set, exactly like the two-argument overload above.
     */
    @Override
    public Observable<UserLoginEntity> login(String phone, String password, String referral_code, boolean useSmsCode) {
        UserLoginEntity userLoginEntity = new UserLoginEntity();
        return null;
    }

    @Override
    public Observable<ChengduUser> loginChengdu(String username, String password) {
        return null;
    }

    @Override
    public Observable<CityInfoEntity> getCityInfo(String zipCode) {
        return null;
    }

    @Override
    public Observable<CityEntity> getCities(String provinceCode) {
        return null;
    }

    @Override
    public Observable<HeadBankInfo> getHeadBanks() {
        return null;
    }

    @Override
    public Observable<BranchBankInfo> getBranchBanks(int headBankId, int countyCode, String keyword) {
        return null;
    }

    @Override
    public Observable<BankCardInfo> getBankInfoByAccount(String account) {
        return null;
    }

    @Override
    public Observable<UserLoginEntity> register(RegisterInfo registerInfo) {
        return null;
    }

    @Override
    public Observable<String> preSignUp(String phoneNumber, String smsCode, String salesManPhoneNumber) {
        return null;
    }

    @Override
    public Observable<Boolean> checkIsSigned(String phone) {
        return null;
    }

    @Override
    public Observable<Boolean> checkIsCorrectSaleManPhone(String salesManPhone) {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> pushTokenSet(boolean enable) {
        return null;
    }

    @Override
    public Observable<Boolean> addShopInfo(String shopName, String provinceCode, String cityCode, String regionCode, @Nullable Double longitude, @Nullable Double latitude, String shopAddress) {
        return null;
    }

    @Override
    public Observable<Boolean> sendSmsCode(String phone, String type) {
        return null;
    }

    /**
     * Returns null regardless of cachetoken, same as the overload without it.
     */
    @Override
    public Observable<Boolean> sendSmsCode(String phone, String type, String cachetoken) {
        return null;
    }

    @Override
    public Observable<Boolean> checkSmsCode(String phone, String smsCode, String type) {
        return null;
    }

    @Override
    public Observable<BankCardListEntity> getBankCardList() {
        return null;
    }

    @Override
    public Observable<UserQrcodeEntity> getUserQrcode() {
        return null;
    }

    @Override
    public Observable<UserQrcodeEntity> getInvoiceQrcode() {
        return null;
    }

    @Override
    public Observable<UserQrcodeEntity> getOperatorQrcode(String id) {
        return null;
    }

    @Override
    public Observable<UserQrcodeEntity> getChileShopQrcode(String assignShopId) {
        return null;
    }

    @Override
    public Observable<Boolean> changeShopInfo(String shopName, String provinceCode, String cityCode, String countryCode, String address, String openingTime, String shopType, String latitude, String longitude, String shopPhoto) {
        return null;
    }

    @Override
    public Observable<AccountPayStateEntity> getAccountPayState(String code) {
        return null;
    }

    /**
     * Emits a home-screen service configuration and audit state parsed from a fixed JSON string.
     * The parse runs when this method is called, not when the Observable is subscribed. A
     * malformed string would therefore throw from the call itself instead of reaching a
     * subscriber's onError.
     */
    @Override
    public Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState() {
        UserMainServiceConfigAndStateEntity userMainServiceConfigAndStateEntity = new Gson().fromJson("{\"data\":{\n" +
                "            \"audit_state\":11, \"mchnt_info\":{\n" +
                "                \"status\":2, \"note\":\n" +
                "                \"\\u5f88\\u62b1\\u6b49\\uff0c\\u5e97\\u94fa\\u5c06\\u65e0\\u6cd5\\u518d\\u65b0\\u589e\\u4f1a\\u5458\\uff0c\\u4f1a\\u5458\\u7684\\u7ea2\\u5305\\u4ee5\\u53ca\\u96c6\\u70b9\\u6d3b\\u52a8\\u4e5f\\u5373\\u5c06\\u505c\\u6b62\\uff0c\\u8fd9\\u5c06\\u5f71\\u54cd\\u5e97\\u94fa100\\u4e2a\\u4f1a\\u5458\\u7684\\u4f53\\u9a8c\\u3002\\n\\u4e3a\\u4e86\\u4fdd\\u8bc1\\u4f1a\\u5458\\u4f53\\u9a8c\\uff0c\\u8bf7\\u5c3d\\u5feb\\u7eed\\u8d39\\u54e6\\u3002\", \"goods_name\":\n" +
                "                \"\\u597d\\u8fd1\\u4f1a\\u5458\\u670d\\u52a1\", \"goods_code\":\"card\", \"free\":3, \"left_day\":0, \"num\":100, \"left_warn\":1, \"expire_time\":\n" +
                "                \"2016-10-31 23:59:59\", \"overdue\":1\n" +
                "            },\"balance_enable\":1, \"audit_update\":0, \"services\":[{\n" +
                "                \"code\":\"HJ0021\", \"link\":\"nearmcht://view-special-sale\", \"name\":\"\\u7279\\u5356\", \"icon\":\n" +
                "                \"http://images.example/op_upload/137/147686360592.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0022\", \"link\":\"http://pay-web.example/near-v2/diancan-intro.html\", \"name\":\"\\u70b9\\u9910\", \"icon\":\n" +
                "                \"http://images.example/op_upload/137/147686349458.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0011\", \"link\":\"nearmcht://view-member-activity\", \"name\":\"\\u4f1a\\u5458\\u7ba1\\u7406\", \"icon\":\n" +
                "                \"http://images.example/op_upload/137/147686352185.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0020\", \"link\":\"nearmcht://view-member-notify\", \"name\":\"\\u4f1a\\u5458\\u901a\\u77e5\", \"icon\":\n" +
                "                \"http://images.example/op_upload/137/147686363148.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0009\", \"link\":\"nearmcht://view-coupon-activity\", \"name\":\"\\u4f1a\\u5458\\u7ea2\\u5305\", \"icon\":\n" +
                "                \"http://images.example/op_upload/137/147686355218.png\"\n" +
                "            },{\n" +
                "                \"code\":\"HJ0016\", \"link\":\"nearmcht://view-member-card\", \"name\":\"\\u4f1a\\u5458\\u96c6\\u70b9\", \"icon\":\n" +
                "                \"http://images.example/op_upload/137/147686357859.png\"\n" +
                "            }],\"audit_title\":\"\\u5ba1\\u6838\\u901a\\u8fc7\"\n" +
                "        }}\n" +
                "        ", UserMainServiceConfigAndStateEntity.class);
        // A new Gson and a new entity are made on every call, so callers never share one parsed
        // object.
        return Observable.just(userMainServiceConfigAndStateEntity);
    }

    @Override
    public Observable<List<MerchantServiceEntity>> getHomeServiceFromCache() {
        List<MerchantServiceEntity> listEntities = new ArrayList<>();
        return null;
    }

    @Override
    public Observable<MerchantServiceModuleListEntity> getMchtService() {
        return null;
    }

    /**
     * Emits the home statistics panels parsed from a fixed JSON string, again at call time rather
     * than on subscription.
     */
    @Override
    public Observable<UserStatisticsDataListEntity> getUserStatisticsData() {
        // The data object holds four panels. The first three have dismode actv, an actv_info block
        // with title, icon and desc, and three datas items each. The last has dismode census, no
        // actv_info and four datas items. Every count is a JSON string, for example "21" or
        // "0.00", so it reaches a field declared as a string without numeric conversion.
        UserStatisticsDataListEntity data = new Gson().fromJson("{\n" +
                "           \"data\":{\n" +
                "            \"panels\":[{\n" +
                "                \"actv_info\":{\n" +
                "                    \"title\":\"120yyk\\u6d4b\\u8bd5\\u5c0f\\u5546\\u54c1\", \"icon\":\"http://images.example/function/HJ0001.png\", \"desc\":\n" +
                "                    \"\\u6d3b\\u52a8\\u5df2\\u8fdb\\u884c21\\u5929\"\n" +
                "                },\"title\":\"\\u8fdb\\u884c\\u4e2d\\u7684\\u6d3b\\u52a8\\uff1a\\u7279\\u5356\", \"color\":\"#000000\", \"create_time\":1455851761.0, \"link\":\n" +
                "                \"http://www.baidu.com\", \"dismode\":\"actv\", \"datas\":[{\n" +
                "                    \"count\":\"21\", \"unit\":\"\\u6b21\", \"desc\":\"\\u66dd\\u5149\\u6570\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unit\":\"\\u6b21\", \"desc\":\"\\u8d2d\\u4e70\\u6570\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unit\":\"\\u6b21\", \"desc\":\"\\u5151\\u6362\\u6570\"\n" +
                "                }]},{\n" +
                "                \"actv_info\":{\n" +
                "                    \"title\":\"\\u6ee14\\u53ef\\u6362\\u8001\\u575b\\u9178\\u83dc\\u725b\\u8089\\u9762\", \"icon\":\n" +
                "                    \"http://images.example/function/HJ0001.png\", \"desc\":\"\\u6d3b\\u52a8\\u5df2\\u8fdb\\u884c108\\u5929\"\n" +
                "                },\"title\":\"\\u8fdb\\u884c\\u4e2d\\u7684\\u6d3b\\u52a8\\uff1a\\u96c6\\u70b9\", \"color\":\"#000000\", \"create_time\":1471331968, \"link\":\n" +
                "                \"http://www.baidu.com\", \"dismode\":\"actv\", \"datas\":[{\n" +
                "                    \"count\":\"4\", \"unix\":\"\\u6b21\", \"desc\":\"\\u53c2\\u4e0e\\u4eba\\u6570\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unix\":\"\\u6b21\", \"desc\":\"\\u4f1a\\u5458\\u590d\\u8d2d\\u6570\"\n" +
                "                },{\n" +
                "                    \"count\":\"1\", \"unix\":\"\\u6b21\", \"desc\":\"\\u5151\\u6362\\u6570\"\n" +
                "                }]},{\n" +
                "                \"actv_info\":{\n" +
                "                    \"title\":\"\\u5e97\\u94fa\\u4f1a\\u5458\\u7ea2\\u5305\", \"icon\":\"http://images.example/function/HJ0001.png\", \"desc\":\n" +
                "                    \"\\u6d3b\\u52a8\\u5df2\\u8fdb\\u884c25\\u5929\"\n" +
                "                },\"title\":\"\\u8fdb\\u884c\\u4e2d\\u7684\\u6d3b\\u52a8\\uff1a\\u7ea2\\u5305\\u6d3b\\u52a8\", \"color\":\"#000000\", \"create_time\":1478073624.0,\n" +
                " \"link\":\n" +
                "                \"http://www.baidu.com\", \"dismode\":\"actv\", \"datas\":[{\n" +
                "                    \"count\":\"0\", \"unix\":\"\\u4e2a\", \"desc\":\"\\u9886\\u53d6\\u6570\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unix\":\"\\u4e2a\", \"desc\":\"\\u4f7f\\u7528\\u6570\"\n" +
                "                },{\n" +
                "                    \"count\":\"0.00\", \"unix\":\"\\u5143\", \"desc\":\"\\u523a\\u6fc0\\u6d88\\u8d39\\u6570\"\n" +
                "                }]},{\n" +
                "                \"color\":\"#000000\", \"dismode\":\"census\", \"create_time\":\"2016-02-19 11:16:01\", \"datas\":[{\n" +
                "                    \"count\":\"21\", \"more\":\"\\u66f4\\u591a\\u4fe1\\u606f\", \"unit\":\"\\u5143\", \"desc\":\"\\u4eca\\u65e5\\u6536\\u6b3e\"\n" +
                "                },{\n" +
                "                    \"count\":\"10\", \"unit\":\"\\u7b14\", \"desc\":\"\\u4ea4\\u6613\\u7b14\\u6570\"\n" +
                "                },{\n" +
                "                    \"count\":\"10\", \"unit\":\"\\u4eba\", \"desc\":\"\\u65b0\\u589e\\u4f1a\\u5458\"\n" +
                "                },{\n" +
                "                    \"count\":\"0\", \"unit\":\"\\u4eba\", \"desc\":\"\\u56de\\u5934\\u5ba2\"\n" +
                "                }],\"title\":\"\\u4eca\\u65e5\\u6570\\u636e\"\n" +
                "            }]}\n" +
                "        }", UserStatisticsDataListEntity.class);
        // Like the other parsed methods, emits its one entity and completes, with nothing cached
        // between calls.
        return Observable.just(data);
    }

    /**
     * Ignores link_id and limit, so every call emits the same advice whatever page or count is
     * asked for.
     */
    @Override
    public Observable<MerchantAdviceEntity> getMchtAdvice(String link_id, int limit) {
        // The desc value embeds an HTML font tag around the number 10. Gson stores it as plain
        // text, so any colouring depends on how the caller renders the string.
        MerchantAdviceEntity merchantAdviceEntity1 = new Gson().fromJson(" {\n" +
                "             \"data\":{\n" +
                "            \"color\":\"#000000\", \"button_desc\":\"\\u597d\\u8fd1\\u5efa\\u8bae\", \"desc\":\n" +
                "            \"\\u5f53\\u524d\\u4f1a\\u5458\\u6570<font color='#7696FB'>10</font>\\u4eba\", \"link\":\"nearmcht://view-coupon-activity\", \"title\":\n" +
                "            \"\\u597d\\u8fd1\\u5efa\\u8bae\"\n" +
                "        }\n" +
                "        }", MerchantAdviceEntity.class);

        // Wrapping the parsed object with Observable.just means the entity is already built before
        // anyone subscribes.
        return Observable.just(merchantAdviceEntity1);
    }

    @Override
    public Observable<NearProtocolListEntity> getProtocol() {
        return null;
    }

    @Override
    public Observable<ContactUsEntity> getContactUsEntity() {
        return null;
    }

    /**
     * Ignores userId and emits an entity from the no-argument constructor, so every field holds
     * its Java or initializer default.
     */
    @Override
    public Observable<MeTabEntity> getMeTabList(String userId) {
        MeTabEntity meTabEntity = new MeTabEntity();
        return Observable.just(meTabEntity);
    }

    /**
     * Has no effect; since getCachedAccount below yields null, nothing here holds accounts to
     * clear.
     */
    @Override
    public void clearCachedAccount() {

    }

    /**
     * The refresh flag is ignored; the result is null either way.
     */
    @Override
    public Observable<List<SimpleAccountInfo>> getCachedAccount(boolean refresh) {
        return null;
    }

    @Override
    public Observable<Boolean> setReceivePushStatus(int status) {
        return null;
    }

    @Override
    public Observable<TradeExtraInfoEntity> getTradeExtraInfo(String traceNo, String tradeNo) {
        return null;
    }

    /**
     * Both setManagePassword overloads return null whether or not an old password is given.
     */
    @Override
    public Observable<Boolean> setManagePassword(String newPwd) {
        return null;
    }

    @Override
    public Observable<Boolean> setManagePassword(String oldPwd, String newPwd) {
        return null;
    }

    @Override
    public Observable<Boolean> resetManagePassword(String newPwd, String smscode) {
        return null;
    }

    @Override
    public Observable<Boolean> applyChangeShopName(String newName) {
        return null;
    }

    @Override
    public Observable<ShopNameApplyEntity> getShopNameApplyInfo(String applyId) {
        return null;
    }

    @Override
    public Observable<UserLoginEntity> getMchntInfo() {
        return null;
    }

    @Override
    public Observable<Boolean> validIdNumber(String idnumber) {
        return null;
    }

    @Override
    public Observable<Boolean> changeAccount(String phoneNum, String idnumber, String license, String imgurl) {
        return null;
    }

    @Override
    public Observable<PermissionEntity> getUserPermission() {
        return null;
    }

    @Override
    public Observable<Boolean> updateChildShopPw(String shopId, String newPw) {
        return null;
    }

    /**
     * type, page and shopMaxListNumber are unused; no page of shops is ever produced.
     */
    @Override
    public Observable<List<ShopEntity>> getShops(String type, int page, int shopMaxListNumber) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getAllShop() {
        return null;
    }

    @Override
    public Observable<ShopEntity> getShopDetail(String shopId) {
        return null;
    }

    @Override
    public Observable<Boolean> delShop(String shopId) {
        return null;
    }

    /**
     * Both validatePassword overloads return null, with or without an image code.
     */
    @Override
    public Observable<Boolean> validatePassword(String phone, String pwd) {
        return null;
    }

    @Override
    public Observable<Boolean> validatePassword(String phone, String pwd, String imgcode) {
        return null;
    }

    @Override
    public Observable<BankCardAccountTypeEntity> getBankCardTypeInfo() {
        return null;
    }

    @Override
    public Observable<String> getBankCardChangeConfirmEntity() {
        return null;
    }

    /**
     * accountType and both numbers are unused; no validation result is emitted.
     */
    @Override
    public Observable<BankCardValidateAccountEntity> validateBankCardAccount(int accountType, String bankNumber, String idcardNumberOrOrgNumber) {
        return null;
    }

    /**
     * None of the ten arguments are read; the method yields null.
     */
    @Override
    public Observable<String> changeBankCard(int accountType, String bankCardNumber, String license, String accountName, String mobileNumber, String verifyCode, String contactNumberOrPersonMobile, String bankName, String bankCode, String backUrl) {
        return null;
    }

    @Override
    public Observable<CityInfoEntity> getBankCardChangeCities() {
        return null;
    }

    /**
     * The status value passed to setReceivePushStatus above is not stored, so nothing links the
     * two calls and this getter yields null.
     */
    @Override
    public Observable<Boolean> getReceivePushStatus() {
        return null;
    }
}
