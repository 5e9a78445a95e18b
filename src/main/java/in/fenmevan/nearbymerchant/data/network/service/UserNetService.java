/*
 * Declares the merchant backend's HTTP endpoints as a Retrofit 1 interface, which the library
 * turns into a working client at runtime. Every method returns its result directly instead of
 * taking a Callback, so each call runs synchronously on the calling thread and must not be made on
 * the Android main thread. GET methods send their arguments as @Query parameters, and
 * @FormUrlEncoded POSTs send them as @Field form entries. Retrofit 1 drops any such parameter
 * whose value is null, so passing null for a @Nullable argument removes that key from the request.
 * Most responses are parsed into ResponseDataWrapper; loginChengduQianTai instead posts a
 * serialized @Body object and returns ChengduUser, and getUserStats hands back the raw Response.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import android.support.annotation.Nullable;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.entity.ChengduUser;
import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleListEntity;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.entity.OperatorTransactionEntity;
import in.fenmevan.nearbymerchant.data.entity.PermissionEntity;
import in.fenmevan.nearbymerchant.data.entity.RegionsEntity;
import in.fenmevan.nearbymerchant.data.entity.UpdatePwResultEntity;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.ValidatePwResultEntity;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardAccountTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardChangeConfirmEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardChangeInfoSuccessEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardValidateAccountEntity;
import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataListEntity;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeExtraInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CascadeShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CityEntity;
import in.fenmevan.nearbymerchant.data.entity.register.IsSignedEntity;
import in.fenmevan.nearbymerchant.data.entity.register.PreSignupEntity;
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.LoginChengduRequest;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Api defins
 */
public interface UserNetService {

    /**
     *
     * @return {CityInfoEntity}
     */
    @GET("/mchnt/tool/province/cities")
    ResponseDataWrapper<CityInfoEntity> getBankCardChangeCities();
    /**
     *
     * @param needAll
     * @return {ShopList}
     */
    @GET("/mchnt/user/shops")
    ResponseDataWrapper<ShopList> getShops(@Query("audit_status") String status, @Query("page") int page, @Query("length") int length, @Query("need_all") String needAll);


    /**
     *
     * @return {@link PreSignupEntity}
     */
    @FormUrlEncoded
    @POST("/mchnt/user/pre_signup")
    ResponseDataWrapper<PreSignupEntity> preSignUp(@Field("username") String username, @Field("password") String password, @Field("code") String code);

    /**
     *
     * @return {@link ChengduUser}
     */
    @POST("/v1/manage/login")
    public ChengduUser loginChengduQianTai(@Body LoginChengduRequest loginChengduRequest);

    /**
     * Logout is a plain GET with no parameters, and its reply is parsed into the same
     * UserLoginEntity wrapper that loginQianTai returns, so one converter type serves both calls.
     */
    @GET("/mchnt/user/logout")
    ResponseDataWrapper<UserLoginEntity> logoutQianTai();
    /**
     *
     * @param username
     * @param password
     * @return {@link ResponseDataWrapper <UserLoginEntity>}
     *
     * /mchnt/user/login
     */
    @FormUrlEncoded
    @POST("/mchnt/user/login")
    ResponseDataWrapper<UserLoginEntity> loginQianTai(@Field("username") String username, @Field("opuid") String opuid, @Field("password") String password, @Field("udid") String udid);

    /**
     * This reuses UserLoginEntity as the response type, so merchant data can be fetched again
     * after login without a separate model. Any field added to the login reply must also parse
     * from this endpoint.
     */
    @GET("/mchnt/user/mchnt_info")
    ResponseDataWrapper<UserLoginEntity> getMchntInfo();

    /**
     *
     * @return {@link Response}
     */
    @GET("/mchnt/user/v1/stats")
    Response getUserStats();

    /**
     * 注册成为商家
     *
     * @param username        手机号
     * @param password        密码
     * @param salesmanId      介绍人手机号
     * @param bankuser        银行户主
     * @param idNumber        身份证号
     * @param idcardfront     身份证关联的身份证正面
     * @param idcardback      身份证反面
     * @param idcardinhand    手持身份证
     * @param bankTypeId      银行帐户类型
     * @param bankProvince  开户行省份
     * @param bankcity        开户行城市
     * @param bankname        开户行
     * @param headBankCode     总行名称
     * @param bankaccount     银行帐号
     * @param shopname        店铺名称
     * @param shoptypeId      店铺类型ID
     * @param province        店铺省份
     * @param city            店铺城市
     * @param location        店铺行政区域
     * @param address         详细地址
     * @param landline        固定电话
     * @param longitude       地理位置
     * @param latitude        地理位置
     * @param signLng         签到地理位置
     * @param signLat         签到地理位置
     * @param shopphoto       店铺门头照
     * @param goodsphoto      店铺商品照片
     * @param code            短信验证码
     * @param udid            设备编号
     * @return {@link UserLoginEntity}
     */
    @FormUrlEncoded
    @POST("/mchnt/user/signup")
    ResponseDataWrapper<UserLoginEntity> regist(@Field("username") String username, @Field("password") String password, @Field("saleman_mobile") @Nullable String salesmanId,
                                                @Field("bankuser") String bankuser, @Field("idnumber") String idNumber,
                                                @Field("idcardfront") String idcardfront, @Field("idcardback") String idcardback,
                                                @Field("idcardinhand") String idcardinhand, @Field("banktype") @Nullable String bankTypeId, @Field("bankprovince") String bankProvince, @Field("bankcity") String bankcity,
                                                @Field("bankname") String bankname, @Field("headbankname") String headBankCode, @Field("bankcode") String bankcode, @Field("bankmobile") String bankMobile, @Field("bankaccount") String bankaccount, @Field("shopname") String shopname,
                                                @Field("shoptype_id") String shoptypeId, @Field("province") String province, @Field("city") String city,
                                                @Field("location") String location, @Field("address") String address,
                                                @Field("landline") String landline, @Field("longitude") String longitude, @Field("latitude") String latitude,
                                                @Field("sign_lng") String signLng, @Field("sign_lat") String signLat, @Field("shopphoto") String shopphoto, @Field("goodsphoto") String goodsphoto,
                                                @Field("code") String code, @Field("udid") String udid, @Field("provinceid") String provinceId);

    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @param mode
     * @return {@link ResponseDataWrapper}
     */
    @GET("/mchnt/smscode/send")
    ResponseDataWrapper sendSmsCode(@Query("mobile") String phone, @Query("mode") String mode, @Query("group") String group);

    /**
     * 检查验证码是否正确
     *
     * @param phone
     * @param yzmCode
     * @param mode
     * @return {@link ResponseDataWrapper}
     */
    @FormUrlEncoded
    @POST("/mchnt/smscode/check")
    ResponseDataWrapper checkSmsCode(@Field("mobile") String phone, @Field("code") String yzmCode, @Field("mode") String mode);

    /**
     * 检测手机号是否已注册
     *
     * @param phone
     * @param mode
     * @return {@link IsSignedEntity}
     */
    @FormUrlEncoded
    @POST("/mchnt/user/check")
    ResponseDataWrapper<IsSignedEntity> checkIsSigned(@Field("username") String phone, @Field("mode") String mode);


    /**
     * 获取店铺类型
     * @return
     */
    @GET("/mchnt/tool/shoptypes")
    ResponseDataWrapper<ShopTypeEntity> getShopTypes();

    /**
     * This hits the same path as getShopTypes and differs only in the type the body is converted
     * into. Both entity classes therefore have to stay compatible with one server payload, and
     * changing one method's path does not move the other.
     */
    @GET("/mchnt/tool/shoptypes")
    ResponseDataWrapper<CascadeShopTypeEntity> getCascadeShopTypes();


    /**
     * 判断身份证号是否存在
     * @param idNumber
     * @return
     */
    @FormUrlEncoded
    @POST("/mchnt/user/valid")
    ResponseDataWrapper validIdNumber(@Field("idnumber")String idNumber);

    /**
     * 根据输入的省份得到城市列表
     * @param areaNo
     * @return
     */
    @GET("/mchnt/tool/cities")
    ResponseDataWrapper<CityEntity> getCities(@Query("area_no")String areaNo);

    /**
     * 获取地区
     * @param cityNo
     * @param lng 经度
     * @param lat 维度
     * @return
     */
    @GET("/mchnt/tool/get_regions")
    ResponseDataWrapper<RegionInfoEntity> getRegionsWithCityId(@Query("city_no")String cityNo,
                                                               @Query("longitude") @Nullable Double lng,
                                                               @Query("latitude") @Nullable Double lat);



    /**
     * 修改店铺信息
     */
    @FormUrlEncoded
    @POST("/mchnt/user/change")
    ResponseDataWrapper changeShopInfo(@Field("logo_url")String logoUrl, @Field("head_img")String locationImg,
                                       @Field("location")String location, @Field("address")String address,
                                       @Field("telephone")String telephone, @Field("longitude")String longitude,
                                       @Field("latitude")String latitude, @Field("province")String province,
                                       @Field("city")String city, @Field("provinceid")String protinceid);

    /**
     * This shares its path with getRegionsWithCityId but identifies the city by city_name instead
     * of city_no. All three arguments may be null. For example, passing only a city name sends
     * just city_name, with no longitude or latitude.
     */
    @GET("/mchnt/tool/get_regions")
       ResponseDataWrapper<RegionInfoEntity> getRegionsWithLocation(@Query("longitude")@Nullable Double lng,
                                                                    @Query("latitude")@Nullable Double lat,
                                                                    @Query("city_name")@Nullable String city);

    /**
     * 创建店铺
     */
    @FormUrlEncoded
    @POST("/mchnt/user/shop_create")
    ResponseDataWrapper createShop(@Field("regionid")String location, @Field("address")String address,
                                   @Field("typeid")String typeid, @Field("head_img")String headImg,
                                   @Field("longitude")@Nullable Double lng, @Field("latitude")@Nullable Double lat ,
                                   @Field("udid")String UUID, @Field("shopname") String shopName);


    /**
     *
     * 删除店铺
     *
     */
    @FormUrlEncoded
    @POST("/mchnt/user/shop/delete")
    ResponseDataWrapper delShop(@Field("shopid")String shopId);

    /**
     * 获取店铺信息
     */
    @GET("/mchnt/user/shop/detail")
    ResponseDataWrapper<ShopEntity> getShopDetail(@Query("shopid")String shopid);


    /**
     * 获取省份
     */
    @GET("/mchnt/tool/areacities")
    ResponseDataWrapper<CityInfoEntity> getCityList(@Query("query_type")String queryType);


    /**
     *获取我的Tab信息
     */
    @GET("/mchnt/user/v1/menu")
    ResponseDataWrapper<MeTabEntity>  getTabList(@Query("mode")String mode);

    /**
     *
     * @param shopId
     * @param newPwd
     * @return
     */
    @FormUrlEncoded
    @POST("/mchnt/user/shop/modify_password")
    ResponseDataWrapper<UpdatePwResultEntity> updateShopPassWd(@Field("shopid")String shopId, @Field("newpwd")String newPwd);


    /**
     *验证原密码
     */
    @FormUrlEncoded
    @POST("/mchnt/user/validate_password")
    ResponseDataWrapper<ValidatePwResultEntity> validatePasswd(@Field("password")String password, @Field("mode")String mode,@Field("opuid") String operatorUid);


    /**
     * Fetches the head-bank list with no parameters. The headbankid expected by the three-argument
     * getBranchBanks overload is a plain int, so callers have to resolve it before that lookup.
     */
    @GET("/mchnt/tool/headbanks")
    ResponseDataWrapper<HeadBankInfo> getHeadBanks();

    /**
     * banktype is a primitive int, so it is always sent, while any null String field is dropped
     * from the form. The image is passed only as img_name and img_type strings, because a
     * form-url-encoded body cannot carry file bytes.
     */
    @FormUrlEncoded
    @POST("/mchnt/bank/change")
    ResponseDataWrapper<BankCardChangeInfoSuccessEntity> changeBankCard(@Field("banktype")int banktype,
                                                  @Field("bankuser")String bankuser, @Field("bankaccount")String bankaccount,
                                                  @Field("brchbank_code")String brchbank_code,
                                                  @Field("bankname")String bankName, @Field("headbankname")String headBankName,
                                                  @Field("bankprovince")String bankProvinceCode, @Field("bankcity")String bankCityCode,
                                                  @Field("img_name")String img_name, @Field("img_type")String img_type);

    /**
     * The account number typed by the user goes into the single query key q, and the reply is
     * parsed as BankCardInfo.
     */
    @GET("/mchnt/tool/cardsinfo")
    ResponseDataWrapper<BankCardInfo> getBankCardInfo(@Query("q")String account);

    /**
     * Reads the merchant's bank cards from the v2 bankinfo path. The response is a list entity,
     * unlike the single-card BankCardInfo lookup above.
     */
    @GET("/mchnt/user/v2/bankinfo")
    ResponseDataWrapper<BankCardListEntity> getBankCardList();


    /**
     * cityid and headbankid are primitives, so they are always sent, even as 0. keyword is dropped
     * when null. For example, (10, 3, null) requests cityid=10&headbankid=3 with no keyword
     * filter.
     */
    @GET("/mchnt/tool/branchbanks")
    ResponseDataWrapper<BranchBankInfo> getBranchBanks(@Query("cityid")int cityid, @Query("headbankid")int headbankid,
                                                       @Query("keyword")@Nullable String keyword);

    /**
     * This overload takes a boxed Integer, so a null areaId leaves the request with no query
     * parameters at all. Java picks between the two overloads by argument count, so a one-argument
     * call always lands here.
     */
    @GET("/mchnt/tool/branchbanks")
    ResponseDataWrapper<BranchBankInfo> getBranchBanks(@Query("areaid")Integer areaId);

    /**
     * Loads the confirmation items for a bank card change from the change_account path, which lies
     * outside the /mchnt/user tree that most methods here use.
     */
    @GET("/mchnt/change_account/items")
    ResponseDataWrapper<BankCardChangeConfirmEntity> getBankCardChangeConfirmInfo();

    /**
     * get the shop name apply info
     * @param mode
     * @return
     */
    @GET("/mchnt/user/apply_info")
    ResponseDataWrapper<ShopNameApplyEntity> getShopNameApplyInfo(@Query("mode")String mode);

    /**
     * change the shop name
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("/mchnt/user/v1/change")
    ResponseDataWrapper changShopName(@Field("nickname") String name);


    /**
     * The arguments map in order to mode, new_username, grant_code and verify_code. Three of them
     * are Strings, so swapping smsCode and oldSmsCode still compiles and silently sends each code
     * under the other key.
     */
    @FormUrlEncoded
    @POST("/mchnt/user/change_username")
    ResponseDataWrapper changeAccount(@Field("mode") String mode, @Field("new_username")String newPhone, @Field("grant_code")String smsCode, @Field("verify_code")String oldSmsCode);


    /**
     * get Operator tansactions status 获取店铺接收操作者交易信息
     */
    @GET("/mchnt/user/shop/is_receive_push")
    ResponseDataWrapper<OperatorTransactionEntity> getOperatorTransactionStatus();


    /**
     * set oprator transaction status
     * @param pushStatus
     * @return
     */
    @FormUrlEncoded
    @POST("/mchnt/user/shop/set_receive_push")
    ResponseDataWrapper<ValidatePwResultEntity> setOperatorTransactionStatus(@Field("push_status") int pushStatus);

    /**
     * get my service tab info
     * @return ResponseDataWrapper
     */
    @GET("/mchnt/user/v1/service")
    ResponseDataWrapper<MerchantServiceModuleListEntity> mchtServices();


    /**
     * get the user pay info
     * @return ResponseDataWrapper
     */
    @GET("/mchnt/user/v1/pay_info")
    ResponseDataWrapper<AccountPayStateEntity> userPayInfo(@Query("code")String code);


    /**
     * Sets the manage password together with a code field in one form POST. The method name is
     * spelled as written here, so callers must use that spelling.
     */
    @FormUrlEncoded
    @POST("/mchnt/user/set_manage_password")
    ResponseDataWrapper setManagePasswrod(@Field("password")String passwd, @Field("code")String code);

    /**
     * Unlike setManagePasswrod, this call sends no code field and instead proves identity with
     * origin_password alongside new_password.
     */
    @FormUrlEncoded
    @POST("/mchnt/user/reset_manage_password")
    ResponseDataWrapper resetManagePasswrod(@Field("origin_password")String passwd, @Field("new_password")String newPassword);

    /**
     * This uses the same banktype, bankuser and bankaccount form keys as changeBankCard, so the
     * same values can be checked here before the change request is sent. banktype is a primitive
     * int and is always sent.
     */
    @FormUrlEncoded
    @POST("/mchnt/validate_account")
    ResponseDataWrapper<BankCardValidateAccountEntity> validateBankCardAccount(@Field("banktype")int bankType, @Field("bankuser")String bankuser, @Field("bankaccount")String bankaccount);

    /**
     * Returns the account type choices as BankCardAccountTypeEntity. The numeric banktype that
     * changeBankCard and validateBankCardAccount take is passed as an int.
     */
    @GET("/mchnt/account/type")
    ResponseDataWrapper<BankCardAccountTypeEntity> getBankCardTypeInfo();

    @GET("/mchnt/user/regions")
    ResponseDataWrapper<RegionInfoEntity> getRegionsByLocation(@Query("longitude")Double longitude, @Query("latitude") Double latitude);

    /**
     * userid carries the merchant id and opuid the operator id. Either key is dropped when null,
     * so a call with only the merchant id sends just userid.
     */
    @GET("/mchnt/user/baseinfo")
    ResponseDataWrapper<TradeExtraInfoEntity> getTradeExtraInfo(@Query("userid") String mchtId, @Query("opuid")String operatorUid);

    /**
     * Both opuid and shopid are optional in practice, since null values are dropped, so the same
     * call can request a QR code for the whole merchant or for one operator or shop.
     */
    @GET("/mchnt/user/qrcode")
    ResponseDataWrapper<UserQrcodeEntity> getUserQrcode(@Query("opuid") String operatorId, @Query("shopid") String shopId);

    /**
     * The invoice QR code comes back in the same UserQrcodeEntity type as getUserQrcode, but this
     * call takes no operator or shop parameters.
     */
    @GET("/mchnt/invoice/qrcode")
    ResponseDataWrapper<UserQrcodeEntity> getInvoiceQrcode();

    /**
     * Fetches customer-service contact details, which are parsed as ContactUsEntity, with no
     * parameters.
     */
    @GET("/mchnt/user/csinfo")
    ResponseDataWrapper<ContactUsEntity> getContactUs();

    /**
     * Loads the home screen statistics list from the v1 data path. The call sends no arguments.
     */
    @GET("/mchnt/user/v1/data")
    ResponseDataWrapper<UserStatisticsDataListEntity> homeStatisticsData();

    /**
     * Loads the home page service configuration and state as a single entity from the v1 home_page
     * path.
     */
    @GET("/mchnt/user/v1/home_page")
    ResponseDataWrapper<UserMainServiceConfigAndStateEntity> homePageService();

    /**
     * cityId is a boxed Integer, so passing null sends the request with no cityid key rather than
     * a zero value.
     */
    @GET("/mchnt/tool/regions")
    ResponseDataWrapper<RegionsEntity> getRegionList(@Query("cityid") Integer cityId);

    /**
     * Reads app-wide configuration from /mchnt/init into AppConfigEntity. It takes no parameters.
     */
    @GET("/mchnt/init")
    ResponseDataWrapper<AppConfigEntity> initServeModule();

    /**
     * Fetches the current operator user's permissions from the opuser path as PermissionEntity.
     */
    @GET("/mchnt/opuser/perms")
    ResponseDataWrapper<PermissionEntity> getUserPermission();

    /**
     * index is a primitive int and is always sent, even as 0, while mode is dropped when null. For
     * example, ("a", 2) sends mode=a&index=2.
     */
    @GET("/mchnt/user/v1/advice")
    ResponseDataWrapper<MerchantAdviceEntity> homeAdvice(@Query("mode") String mode, @Query("index") int index);

    /**
     * Fetches the protocol list as NearProtocolListEntity with no parameters. This is the last
     * endpoint declared in the interface.
     */
    @GET("/mchnt/user/protocol")
    ResponseDataWrapper<NearProtocolListEntity> getProtocol();


}
