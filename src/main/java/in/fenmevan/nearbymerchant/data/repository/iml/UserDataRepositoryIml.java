/*
 * Implements the user data repository by wrapping each backend request in an RxJava Observable
 * whose body runs only when subscribed, and runs again on every new subscription. Most methods
 * share one shape: call a UserNetService method, hand the ResponseDataWrapper and the subscriber
 * to NetMsgHandler.handleError, then emit the wrapper's data, or a Boolean derived from it, and
 * complete. Login, remembered accounts, the home-service cache and the shop list also touch local
 * state. That state is a Room UserDao of saved accounts, SpManager preferences holding serialized
 * home services, and the ShopAndOperatorCache singleton holding shops. Push token registration
 * alone goes to the push server through MessageNetService.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.exception.RequestException;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.network.handler.NetMsgHandler;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.DeviceUtil;
import com.cyrabex.base.lib.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.data.cache.ShopAndOperatorCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.database.room.dao.UserDao;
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
import in.fenmevan.nearbymerchant.data.entity.OperatorTransactionEntity;
import in.fenmevan.nearbymerchant.data.entity.PermissionEntity;
import in.fenmevan.nearbymerchant.data.entity.RegionsEntity;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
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
import in.fenmevan.nearbymerchant.data.exception.LoginFailAlertException;
import in.fenmevan.nearbymerchant.data.exception.PasswordErrorException;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.LoginChengduRequest;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.network.service.UserNetService;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Internal implement of {@link UserDataRepository}
 */
public class UserDataRepositoryIml implements UserDataRepository {

    /**
     * Value of the operator transaction entity's is_receive field that getReceivePushStatus maps
     * to true; every other value maps to false.
     */
    public static final int ALLOW_OPERATOR_RECEIVE_PUSH = 1;
    /**
     * Value of the is_signup field that checkIsSigned reports as an already registered user.
     */
    public static final int USER_ALREADY_REGISTER = 1;
    /**
     * Value of the is_saleman field that checkIsCorrectSaleManPhone accepts; any other value makes
     * that method emit an error rather than false.
     */
    public static final int SALE_MAN_PHONE_CORRECT = 1;

    private final int defaultStatus = 1;

    /**
     * Client for the main user endpoints, taken from the Qt server Retrofit instance in the
     * constructor; nearly every Observable here calls through it.
     */
    private UserNetService userNetService = null;
    /**
     * Client built from the push server Retrofit instance; pushTokenSet is its only user in this
     * class.
     */
    private MessageNetService messageNetService = null;
    /**
     * Kept for device id lookups, manifest meta data and UserCache access, all of which happen
     * inside Observable bodies after construction.
     */
    private Context context;
    /**
     * Room DAO of remembered accounts (phone, operator id, Base64 password text) that login writes
     * through saveAccount2Db and getCachedAccount reads back.
     */
    private UserDao userDao;
    /**
     * Preference store shared by several methods: pushTokenSet reads "push_sdk_type", while
     * "string_home_services" is written by getUserServiceConfigAndState and read by
     * getHomeServiceFromCache.
     */
    private SpManager spManager;
    /**
     * Receives each network wrapper together with its subscriber before the payload is emitted, so
     * failure reporting lives outside this class.
     */
    private NetMsgHandler netMsgHandler;

    /**
     * Resolves every dependency eagerly from the given context, so construction already builds
     * both service clients, the message handler, the preference manager and the DAO; no field is
     * set up lazily afterwards.
     */
    public UserDataRepositoryIml(Context context) {
        userNetService = RetrofitCreatorFactory.createQtServerInstance().getService(UserNetService.class);
        messageNetService = RetrofitCreatorFactory.createPushServerInstance().getService(MessageNetService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
        spManager = SpManager.getInstance(context);
        userDao = DbProvider.getUserDb(context).userDao();
        this.context = context;
    }

    /**
     * Each call constructs a new repository through the constructor; nothing here keeps or reuses
     * an instance.
     */
    public static UserDataRepositoryIml createUserDataRepository(Context context) {
        return new UserDataRepositoryIml(context);
    }

    /**
     * Fetches the cascaded shop type tree; as in the other plain fetchers, the request is made at
     * subscription time, not when the Observable is returned.
     */
    @Override
    public Observable<CascadeShopTypeEntity> getCascadeShopType() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<CascadeShopTypeEntity> entity = userNetService.getCascadeShopTypes();
            netMsgHandler.handleError(subscriber, entity);
            subscriber.onNext(entity.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the flat shop type list with the same fetch, handleError, emit and complete
     * sequence.
     */
    @Override
    public Observable<ShopTypeEntity> getShopType() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<ShopTypeEntity> entity = userNetService.getShopTypes();
            netMsgHandler.handleError(subscriber, entity);
            subscriber.onNext(entity.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Requests the region list for the given code; a null code is forwarded unchanged to
     * getRegionList.
     */
    @Override
    @Deprecated
    public Observable<RegionsEntity> getRegionInfos(Integer regionCode) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<RegionsEntity> entity = userNetService.getRegionList(regionCode);
            netMsgHandler.handleError(subscriber, entity);
            subscriber.onNext(entity.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Delegates with a null region code, so its result is whatever getRegionList returns for no
     * code.
     */
    @Override
    @Deprecated
    public Observable<RegionsEntity> getRegionInfos() {
        return getRegionInfos(null);
    }

    /**
     * Looks up region information from a coordinate pair; primitive doubles mean both values are
     * always sent.
     */
    @Override
    public Observable<RegionInfoEntity> getRegionInfosByLocation(double latitude, double longitude) {
        return Observable.<RegionInfoEntity>create(subscriber -> {
            ResponseDataWrapper<RegionInfoEntity> wrapper = userNetService.getRegionsByLocation(latitude, longitude);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Forwards latitude, longitude and city id in that order to getRegionsWithLocation; the boxed
     * Doubles allow the caller to pass null when no location is known.
     */
    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfos(Double latitud,
                                                               Double longitude,
                                                               String cityId) {
        return Observable.<RegionInfoEntity>create(subscriber -> {
            ResponseDataWrapper<RegionInfoEntity> wrapper = userNetService.getRegionsWithLocation(latitud, longitude, cityId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Takes the same inputs as getRegisterRegionInfos but calls getRegionsWithCityId, which
     * expects the city id first, so the arguments are reordered here before the call.
     */
    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(final Double latitud,
                                                                      final Double longitude,
                                                                      final String cityId) {
        return Observable.<RegionInfoEntity>create(subscriber -> {
            ResponseDataWrapper<RegionInfoEntity> wrapper = userNetService
                    .getRegionsWithCityId(cityId, latitud, longitude);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Maps the logout response to a Boolean without going through handleError: a null wrapper and
     * any response code other than "0000" emit false, and "0000" emits true.
     */
    @Override
    public Observable<Boolean> logout() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.logoutQianTai();
            if (wrapper == null) {
                subscriber.onNext(false);
            } else if (wrapper.respcd.equals("0000")) {
                subscriber.onNext(true);
            } else {
                subscriber.onNext(false);
            }
        });
    }

    /**
     * Merchant login: passes an empty operator id and always asks for the password to be
     * remembered.
     */
    @Override
    public Observable<UserLoginEntity> login(String phoneNum, String password) {
        return login(phoneNum, "", password, true);
    }

    /**
     * Logs in with the device id attached. On success the account is saved to the DAO before the
     * login entity is emitted, so a subscriber reacting to onNext already finds it in
     * getCachedAccount. Response code "2101" becomes a PasswordErrorException and "2102" a
     * LoginFailAlertException, both carrying the server message; any other failure goes to
     * handleError. onCompleted follows whichever branch ran.
     */
    @Override
    public Observable<UserLoginEntity> login(String phoneNum, String operatorId, String operatorPassword, boolean cachePassword) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.loginQianTai(phoneNum,
                    operatorId, operatorPassword, DeviceUtil.getDeviceID(context));
            if (wrapper.isSuccess()) {
                saveAccount2Db(phoneNum, operatorId, operatorPassword, cachePassword);
                subscriber.onNext((UserLoginEntity) wrapper.data);
            } else if ("2101".equals(wrapper.respcd)) {

                subscriber.onError(new PasswordErrorException(wrapper.respmsg));
            } else if ("2102".equals(wrapper.respcd)) {
                subscriber.onError(new LoginFailAlertException(wrapper.respmsg));
            } else {
                netMsgHandler.handleError(subscriber, wrapper);
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Stores one remembered account. The password is Base64 encoded, and when cachePwd is false an
     * empty string is stored instead, so the account is listed but its password is not kept.
     * Example: logging in twice as phone P with operator O deletes the first row for (P, O) before
     * inserting the new one, so repeated logins replace rather than add rows.
     */
    public void saveAccount2Db(String phone, String operatorId, String passWord, boolean cachePwd) {
        String encodePwd = SecurityUtil.encodeBase64(passWord);

        SimpleAccountInfo simpleAccountInfo = new SimpleAccountInfo();
        simpleAccountInfo.setUserName(phone);
        simpleAccountInfo.setOperatorId(operatorId);
        simpleAccountInfo.setPassWord((cachePwd ? encodePwd : ""));

        // The delete is keyed on both phone and operator id, so a merchant row (empty operator id)
        // and an operator row for the same phone are kept apart; the count is only logged.
        int deletedItems = userDao.deleteByPhoneAndOpid(phone, operatorId);
        Timber.d("delete user '%s', operator '%s', count is %s", phone, operatorId, deletedItems);
        userDao.insertUser(simpleAccountInfo);
    }

    /**
     * Sends a LoginChengduRequest built from the phone and password and emits the service result
     * directly; there is no ResponseDataWrapper here, so handleError is not involved.
     */
    @Override
    public Observable<ChengduUser> loginChengdu(final String phoneNum, final String password) {
        return Observable.create(new Observable.OnSubscribe<ChengduUser>() {
            @Override
            public void call(Subscriber<? super ChengduUser> subscriber) {
                subscriber.onNext(userNetService.loginChengduQianTai(new LoginChengduRequest(phoneNum, password, "864690023764379")));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches city information for a city code through getCityList and emits the wrapper's data.
     */
    @Override
    public Observable<CityInfoEntity> getCityInfo(final String cityCode) {
        return Observable.create(new Observable.OnSubscribe<CityInfoEntity>() {
            @Override
            public void call(Subscriber<? super CityInfoEntity> subscriber) {
                ResponseDataWrapper<CityInfoEntity> wrapper = userNetService.getCityList(cityCode);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the cities of one province, keyed by the province code passed in.
     */
    @Override
    public Observable<CityEntity> getCities(final String provinceCode) {
        return Observable.<CityEntity>create(subscriber -> {
            ResponseDataWrapper<CityEntity> wrapper = userNetService.getCities(provinceCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the cities offered when changing a bank card; unsafeCreate in RxJava 1 runs the body
     * on subscription just as create does.
     */
    @Override
    public Observable<CityInfoEntity> getBankCardChangeCities() {
        return Observable.<CityInfoEntity>unsafeCreate(subscriber -> {
            ResponseDataWrapper<CityInfoEntity> entity = userNetService.getBankCardChangeCities();
            netMsgHandler.handleError(subscriber, entity);
            subscriber.onNext(entity.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Turns the operator transaction status into a Boolean by comparing is_receive with
     * ALLOW_OPERATOR_RECEIVE_PUSH; for example 1 emits true and 0 emits false.
     */
    @Override
    public Observable<Boolean> getReceivePushStatus() {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper<OperatorTransactionEntity> operatorTransactionEntityResponseDataWrapper = userNetService.getOperatorTransactionStatus();
            netMsgHandler.handleError(subscriber, operatorTransactionEntityResponseDataWrapper);
            OperatorTransactionEntity transactionEntity = operatorTransactionEntityResponseDataWrapper.data;
            if (transactionEntity.getIs_receive() == ALLOW_OPERATOR_RECEIVE_PUSH) {
                subscriber.onNext(true);
            } else {
                subscriber.onNext(false);
            }
            subscriber.onCompleted();
        });
    }


    /**
     * Fetches the list of head banks used for bank card selection.
     */
    @Override
    public Observable<HeadBankInfo> getHeadBanks() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<HeadBankInfo> headBankInfo = userNetService.getHeadBanks();
            netMsgHandler.handleError(subscriber, headBankInfo);
            subscriber.onNext(headBankInfo.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches branch banks of one head bank; pageSize, bankCount and headBankCode are forwarded
     * positionally in that order.
     */
    @Override
    public Observable<BranchBankInfo> getBranchBanks(int pageSize,
                                                     int bankCount,
                                                     String headBankCode) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<BranchBankInfo> branchBankInfo = userNetService.getBranchBanks(pageSize, bankCount, headBankCode);
            netMsgHandler.handleError(subscriber, branchBankInfo);
            subscriber.onNext(branchBankInfo.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Looks up bank card details from a card account number.
     */
    @Override
    public Observable<BankCardInfo> getBankInfoByAccount(String account) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<BankCardInfo> entity = userNetService.getBankCardInfo(account);
            netMsgHandler.handleError(subscriber, entity);
            subscriber.onNext(entity.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Submits the full registration form. The literal text "null" in longitude or latitude is
     * replaced with an empty string on the caller's RegisterInfo object before sending; a real
     * null is left alone. Example: getLongitude() returning "null" becomes "", while a longitude
     * of null is still sent as null.
     */
    @Override
    public Observable<UserLoginEntity> register(RegisterInfo registerInfo) {
        return Observable.create(subscriber -> {
            String tmpLongitude = registerInfo.getLongitude();
            String tmpLatitude = registerInfo.getLatitude();
            if (tmpLongitude != null && tmpLongitude.equals("null")) {
                registerInfo.setLongitude("");
            }

            if (tmpLatitude != null && tmpLatitude.equals("null")) {
                registerInfo.setLatitude("");
            }

            // The getters are read after the cleanup above, so the normalized longitude and
            // latitude are what is sent; the current-position fields are not normalized. Arguments
            // are positional and must stay in the order the regist service method declares.
            ResponseDataWrapper<UserLoginEntity> registerWrapper = userNetService.regist(registerInfo.getPhoneNum(),
                    registerInfo.getPassword(),
                    registerInfo.getSaleManPhone(),
                    registerInfo.getBankuser(),
                    registerInfo.getIdCardNum(),
                    registerInfo.getImgIdCardFrontTag(),
                    registerInfo.getImgIdCardBackTag(),
                    registerInfo.getImgIdCardHandHoldTag(),
                    registerInfo.getBanktype(),
                    registerInfo.getBankprovince(),
                    registerInfo.getBankcity(),
                    registerInfo.getBankname(),
                    registerInfo.getHeadbankname(),
                    registerInfo.getBankcode(),
                    registerInfo.getBankOpenPhone(),
                    registerInfo.getBankaccount(),
                    registerInfo.getShopname(),
                    registerInfo.getShopTypeId(),
                    registerInfo.getProvince(),
                    registerInfo.getCity(),
                    registerInfo.getAddress(),
                    registerInfo.getDetailAddress(),
                    registerInfo.getLandline(),
                    registerInfo.getLongitude(),
                    registerInfo.getLatitude(),
                    registerInfo.getCurLongitude(),
                    registerInfo.getCurLatitude(),
                    registerInfo.getShopOutsideImgTag(),
                    registerInfo.getShopInsideImgTag(),
                    registerInfo.getSmsCheckCode(),
                    DeviceUtil.getDeviceID(context),
                    registerInfo.getProvinceId());

            // The device id and province id are appended to the form fields, and the emitted value
            // is the login entity returned for the new account.
            netMsgHandler.handleError(subscriber, registerWrapper);
            subscriber.onNext(registerWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Runs the pre-signup step and emits only the user id from the response, not the whole entity.
     */
    @Override
    public Observable<String> preSignUp(String phone, String pwd, String salemanPhone) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<PreSignupEntity> preSignupEntityWrapper = userNetService.preSignUp(phone, pwd, salemanPhone);
            netMsgHandler.handleError(subscriber, preSignupEntityWrapper);
            subscriber.onNext(preSignupEntityWrapper.data.getUserid());
            subscriber.onCompleted();
        });
    }

    /**
     * Asks the signup check endpoint with the type "user" and emits true only when is_signup
     * equals USER_ALREADY_REGISTER.
     */
    @Override
    public Observable<Boolean> checkIsSigned(String phone) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<IsSignedEntity> isSignup = userNetService.checkIsSigned(phone,
                    "user");
            netMsgHandler.handleError(subscriber, isSignup);
            IsSignedEntity signedEntity = isSignup.data;
            if (signedEntity.getIs_signup() == USER_ALREADY_REGISTER) {
                subscriber.onNext(true);
            } else {
                subscriber.onNext(false);
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Uses the same check endpoint with the type "saleman". A match emits true; otherwise the
     * stream fails with a NearNetWorkException with code "-1", never emitting false.
     */
    @Override
    public Observable<Boolean> checkIsCorrectSaleManPhone(String phone) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<IsSignedEntity> isSignup = userNetService.checkIsSigned(phone,
                    "saleman");
            netMsgHandler.handleError(subscriber, isSignup);
            IsSignedEntity isSignedEntity = isSignup.data;
            if (isSignedEntity.getIs_saleman() == SALE_MAN_PHONE_CORRECT) {
                subscriber.onNext(true);
            } else {
                // Prefers the server's message and falls back to a fixed built-in message when the
                // response message is empty or null.
                if (TextUtils.isEmpty(isSignup.respmsg)) {
                    subscriber.onError(new NearNetWorkException("推荐人手机号错误", "-1"));
                } else {
                    subscriber.onError(new NearNetWorkException(isSignup.respmsg, "-1"));
                }
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Registers this device for push. It uses DeviceUtil.getUniqueId, not the getDeviceID used by
     * login and register, and the app type from the integer manifest meta value "PUSH_APP_TYPE" as
     * text. The SDK type comes from preferences, defaulting to empty; hasPushAuth is sent as 1 or
     * 0 and the whole wrapper is emitted.
     */
    @Override
    public Observable<ResponseDataWrapper> pushTokenSet(boolean hasPushAuth) {
        return Observable.create(subscriber -> {
            String deviceId = DeviceUtil.getUniqueId(context);
            String appType = String.valueOf(ApkUtil.getMetaValueInt(context, "PUSH_APP_TYPE"));
            String pushSdkType = spManager.getString("push_sdk_type", "");
            ResponseDataWrapper pushTokenSetWrapper = messageNetService.pushTokenSet(deviceId, appType, hasPushAuth ? 1 : 0, pushSdkType);
            netMsgHandler.handleError(subscriber, pushTokenSetWrapper);
            subscriber.onNext(pushTokenSetWrapper);
            subscriber.onCompleted();
        });
    }

    /**
     * Creates a shop; the coordinates may be null and are forwarded as given, with the device id
     * added. The emitted Boolean mirrors wrapper.isSuccess().
     */
    @Override
    public Observable<Boolean> addShopInfo(String shopName, String shopTypeId, String provinceId, String address, @Nullable Double longitud, @Nullable Double latitude, String cityId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper shopWrapper = userNetService.createShop(shopName, shopTypeId, provinceId, address, longitud, latitude, DeviceUtil.getDeviceID(context), cityId);
            netMsgHandler.handleError(subscriber, shopWrapper);

            if (shopWrapper.isSuccess()) {
                subscriber.onNext(true);
            } else {
                subscriber.onNext(false);
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Sends an SMS code without a user type by delegating with null.
     */
    @Override
    public Observable<Boolean> sendSmsCode(String phone, String codeType) {
        return sendSmsCode(phone, null, codeType);
    }

    /**
     * Sends an SMS code and emits whether the wrapper reports success.
     */
    @Override
    public Observable<Boolean> sendSmsCode(String phone, @Nullable String userType, String codeType) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper sendSmsCodeWrapper = userNetService.sendSmsCode(phone, userType, codeType);
            netMsgHandler.handleError(subscriber, sendSmsCodeWrapper);

            if (sendSmsCodeWrapper.isSuccess()) {
                subscriber.onNext(true);
            } else {
                subscriber.onNext(false);
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Verifies an SMS code for a user name and code type; the Boolean mirrors wrapper.isSuccess().
     */
    @Override
    public Observable<Boolean> checkSmsCode(String userName, String code, String codeType) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper checkSmsCodeWrapper = userNetService.checkSmsCode(userName, code, codeType);
            netMsgHandler.handleError(subscriber, checkSmsCodeWrapper);
            if (checkSmsCodeWrapper.isSuccess()) {
                subscriber.onNext(true);
            } else {
                subscriber.onNext(false);
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the account's bank card list.
     */
    @Override
    public Observable<BankCardListEntity> getBankCardList() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<BankCardListEntity> wrapper = userNetService.getBankCardList();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Requests a QR code with neither operator id nor shop id; the operator and child shop
     * variants below fill one of the two slots instead.
     */
    @Override
    public Observable<UserQrcodeEntity> getUserQrcode() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<UserQrcodeEntity> wrapper = userNetService.getUserQrcode(null, null);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the invoice QR code from its own endpoint.
     */
    @Override
    public Observable<UserQrcodeEntity> getInvoiceQrcode() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<UserQrcodeEntity> wrapper = userNetService.getInvoiceQrcode();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fills only the first slot of getUserQrcode with the operator id.
     */
    @Override
    public Observable<UserQrcodeEntity> getOperatorQrcode(String operatorId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<UserQrcodeEntity> wrapper = userNetService.getUserQrcode(operatorId, null);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fills only the second slot of getUserQrcode with the shop id.
     */
    @Override
    public Observable<UserQrcodeEntity> getChileShopQrcode(String shopId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<UserQrcodeEntity> wrapper = userNetService.getUserQrcode(null, shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Updates a shop's details; unlike addShopInfo, the coordinates are passed as strings. Emits
     * wrapper.isSuccess().
     */
    @Override
    public Observable<Boolean> changeShopInfo(String shopId, String shopName, String shopTypeId, String provinceId,
                                              String cityId, String address, String detailAddress, String longitude,
                                              String latitude, String landline) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper shopWrapper = userNetService.changeShopInfo(shopId, shopName, shopTypeId, provinceId, cityId, address, detailAddress, longitude, latitude, landline);
            netMsgHandler.handleError(subscriber, shopWrapper);

            if (shopWrapper.isSuccess()) {
                subscriber.onNext(true);
            } else {
                subscriber.onNext(false);
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches payment state information for one shop.
     */
    @Override
    public Observable<AccountPayStateEntity> getAccountPayState(String shopId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<AccountPayStateEntity> wrapper = userNetService.userPayInfo(shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches home page service configuration and, before emitting, writes the services list as
     * Gson JSON under "string_home_services". That entry is the cache getHomeServiceFromCache
     * reads, so each successful fetch overwrites it.
     */
    @Override
    public Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<UserMainServiceConfigAndStateEntity> servicesWrapper = userNetService.homePageService();
            netMsgHandler.handleError(subscriber, servicesWrapper);
            String gsonService = new Gson().toJson(servicesWrapper.data.getServices());
            Timber.d("cacheHomeService: gsonService = %s", gsonService);
            spManager.save("string_home_services", gsonService);
            subscriber.onNext(servicesWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Reads the services cached by getUserServiceConfigAndState. A missing or empty entry, or JSON
     * that parses to null, ends the stream with a RequestException instead of emitting. Example:
     * before any fetch, the default "" skips parsing, cacheServices stays null and the error path
     * runs.
     */
    @Override
    public Observable<List<MerchantServiceEntity>> getHomeServiceFromCache() {
        return Observable.create(subscriber -> {
            String services = spManager.getString("string_home_services", "");
            List<MerchantServiceEntity> cacheServices = null;

            if (!TextUtils.isEmpty(services)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full List<MerchantServiceEntity>
                // type, which generic erasure would otherwise lose, so Gson builds entity objects
                // instead of maps.
                cacheServices = gson.fromJson(services, new TypeToken<List<MerchantServiceEntity>>() {
                }.getType());
            }
            Timber.d("getHomeServiceFromCache: cacheServices = %s", cacheServices);
            if (cacheServices == null) {
                subscriber.onError(new RequestException("get home service cache error"));
            } else {
                subscriber.onNext(cacheServices);
            }

            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the merchant service module list.
     */
    @Override
    public Observable<MerchantServiceModuleListEntity> getMchtService() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MerchantServiceModuleListEntity> wrapper = userNetService.mchtServices();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches home statistics; written as an anonymous OnSubscribe, it behaves the same as the
     * lambda form used elsewhere.
     */
    @Override
    public Observable<UserStatisticsDataListEntity> getUserStatisticsData() {
        return Observable.create(new Observable.OnSubscribe<UserStatisticsDataListEntity>() {
            @Override
            public void call(Subscriber<? super UserStatisticsDataListEntity> subscriber) {
                ResponseDataWrapper<UserStatisticsDataListEntity> wrapper = userNetService.homeStatisticsData();
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches home advice for a shop, with the type value forwarded as given.
     */
    @Override
    public Observable<MerchantAdviceEntity> getMchtAdvice(String shopId, int type) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MerchantAdviceEntity> wrapper = userNetService.homeAdvice(shopId, type);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the protocol list.
     */
    @Override
    public Observable<NearProtocolListEntity> getProtocol() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<NearProtocolListEntity> wrapper = userNetService.getProtocol();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the contact information entity.
     */
    @Override
    public Observable<ContactUsEntity> getContactUsEntity() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<ContactUsEntity> wrapper = userNetService.getContactUs();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the "me" tab entries for the given operator id.
     */
    @Override
    public Observable<MeTabEntity> getMeTabList(String operatorId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MeTabEntity> wrapper = userNetService.getTabList(operatorId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Returns remembered accounts from the DAO: rows with a non-empty operator id when isOperator
     * is true, rows with an empty one otherwise. Each password is decoded from Base64 in place,
     * reversing saveAccount2Db, before the list is emitted.
     */
    @Override
    public Observable<List<SimpleAccountInfo>> getCachedAccount(boolean isOperator) {
        return Observable.<List<SimpleAccountInfo>>unsafeCreate(subscriber -> {
            List<SimpleAccountInfo> userList;
            if (isOperator) {
                userList = userDao.queryByOpidNotEmpty();
            } else {
                userList = userDao.queryByOpidEmpty();
            }

            for (SimpleAccountInfo simpleAccountInfo : userList) {
                simpleAccountInfo.setPassWord(SecurityUtil.decodeBase64(simpleAccountInfo.getPassWord()));
            }

            subscriber.onNext(userList);
            subscriber.onCompleted();
        });
    }

    /**
     * Sends the receive-push setting and emits true only when the result text equals "success"
     * ignoring case; a null result emits false.
     */
    @Override
    public Observable<Boolean> setReceivePushStatus(int receivePushMessageStatus) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper<ValidatePwResultEntity> wrapper = userNetService.setOperatorTransactionStatus(receivePushMessageStatus);
            netMsgHandler.handleError(subscriber, wrapper);

            String result = wrapper.data.result;
            subscriber.onNext(result != null && result.equalsIgnoreCase("success"));
            subscriber.onCompleted();
        });
    }

    /**
     * Changes a child shop's password and emits the entity's update flag.
     */
    @Override
    public Observable<Boolean> updateChildShopPw(final String shopId, final String newPassword) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper<UpdatePwResultEntity> wrapper = userNetService.updateShopPassWd(shopId, newPassword);
            netMsgHandler.handleError(subscriber, wrapper);

            subscriber.onNext(wrapper.data.isUpdateSuc());
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the current user's permission entity.
     */
    @Override
    public Observable<PermissionEntity> getUserPermission() {
        return Observable.<PermissionEntity>unsafeCreate(subscriber -> {
            ResponseDataWrapper<PermissionEntity> wrapper = userNetService.getUserPermission();
            netMsgHandler.handleError(subscriber, wrapper);

            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches extra trade information for an order number and trade id.
     */
    @Override
    public Observable<TradeExtraInfoEntity> getTradeExtraInfo(String orderNo, String tradeId) {
        return Observable.<TradeExtraInfoEntity>unsafeCreate(subscriber -> {
            ResponseDataWrapper<TradeExtraInfoEntity> wrapper = userNetService.getTradeExtraInfo(orderNo, tradeId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches one page of shops for a session; the trailing filter is null here, and only the shop
     * list is emitted, not the wrapper.
     */
    @Override
    public Observable<List<ShopEntity>> getShops(String sessionId, int currentPage, int countPerPage) {
        return Observable.<List<ShopEntity>>unsafeCreate(subscriber -> {
            ResponseDataWrapper<ShopList> wrapper = userNetService.getShops(sessionId, currentPage, countPerPage, null);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data.getShops());
            subscriber.onCompleted();
        });
    }

    /**
     * Returns all shops from one of three sources. A non-empty ShopAndOperatorCache is used first.
     * Failing that, a merchant role, matched ignoring case, yields a single shop built from
     * UserCache with the user id as shop id. Any other role fetches every shop with the "all"
     * filter. The result is then sorted and emitted.
     */
    @Override
    public Observable<List<ShopEntity>> getAllShop() {
        return Observable.<List<ShopEntity>>unsafeCreate(subscriber -> {
            ShopAndOperatorCache cache = ShopAndOperatorCache.getInstance();
            List<ShopEntity> shopList;
            if (cache.getCachedShopsSize() > 0) {
                Timber.d("getAllShop(): get shop list from cache");
                shopList = cache.getShops();
            } else {

                UserCache userCache = UserCache.getInstance(context);
                // Any casing of "merchant" takes this branch, and no request is made for such
                // accounts.
                if ("merchant".equalsIgnoreCase(userCache.getMerchantRole())) {
                    shopList = new ArrayList<>(0);
                    ShopEntity shop = new ShopEntity();
                    shop.setShopid(userCache.getUserId());
                    shop.setShopname(userCache.getShopName());
                    shopList.add(shop);
                } else {
                    Timber.d("getAllShop(): get shop list from server");
                    ResponseDataWrapper<ShopList> wrapper = userNetService.getShops("2",
                            0, 0, "all");
                    netMsgHandler.handleError(subscriber, wrapper);
                    shopList = wrapper.data.getShops();

                    // The list is cached only when the response succeeded, so a failed fetch is
                    // retried on the next call; an empty saved list is also retried, because the
                    // cache check above requires a size greater than zero.
                    if (wrapper.isSuccess()) {
                        cache.saveShops(shopList);
                    }
                }
            }

            // A bare ShopEntity serves as the Comparator, so the order comes from its compare
            // method; the sort runs on whichever list was chosen above.
            Collections.sort(shopList, new ShopEntity());
            subscriber.onNext(shopList);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the details of one shop.
     */
    @Override
    public Observable<ShopEntity> getShopDetail(final String shopId) {
        return Observable.<ShopEntity>unsafeCreate(subscriber -> {
            ResponseDataWrapper<ShopEntity> wrapper = userNetService.getShopDetail(shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Deletes a shop and emits wrapper.isSuccess().
     */
    @Override
    public Observable<Boolean> delShop(final String shopId) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.delShop(shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Validates only the login password, leaving the management password null.
     */
    @Override
    public Observable<Boolean> validatePassword(String userName, String loginPassword) {
        return validatePassword(userName, loginPassword, null);
    }

    /**
     * Empty and null passwords are normalized to null before the request, so "" and null send the
     * same thing. Example: managePassword "" becomes null. The final copies exist because the
     * parameters are reassigned, and a lambda can capture only effectively final values. Emits
     * true only for a "success" result, ignoring case.
     */
    @Override
    public Observable<Boolean> validatePassword(String userName, String loginPassword, String managePassword) {
        managePassword = TextUtils.isEmpty(managePassword) ? null : managePassword;
        loginPassword = TextUtils.isEmpty(loginPassword) ? null : loginPassword;
        String finalManagePassword = managePassword;
        String finalLoginPassword = loginPassword;
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper<ValidatePwResultEntity> wrapper = userNetService.validatePasswd(userName, finalLoginPassword, finalManagePassword);
            netMsgHandler.handleError(subscriber, wrapper);
            String result = wrapper.data.result;
            subscriber.onNext(result != null && result.equalsIgnoreCase("success"));
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the account type information used when changing bank cards.
     */
    @Override
    public Observable<BankCardAccountTypeEntity> getBankCardTypeInfo() {
        return Observable.<BankCardAccountTypeEntity>unsafeCreate(subscriber -> {
            ResponseDataWrapper<BankCardAccountTypeEntity> wrapper = userNetService.getBankCardTypeInfo();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }


    /**
     * Fetches the bank card change confirmation and emits only its items string.
     */
    @Override
    public Observable<String> getBankCardChangeConfirmEntity() {
        return Observable.<String>unsafeCreate(subscriber -> {
            ResponseDataWrapper<BankCardChangeConfirmEntity> wrapper = userNetService.getBankCardChangeConfirmInfo();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data.getItems());
            subscriber.onCompleted();
        });
    }

    /**
     * Validates a bank account from the bank id, card number and phone, and emits the validation
     * entity.
     */
    @Override
    public Observable<BankCardValidateAccountEntity> validateBankCardAccount(int bankComId,
                                                                             String bankNo,
                                                                             String idPhone) {
        return Observable.<BankCardValidateAccountEntity>unsafeCreate(subscriber -> {
            ResponseDataWrapper<BankCardValidateAccountEntity> wrapper = userNetService.validateBankCardAccount(bankComId, bankNo, idPhone);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Submits a bank card change with all card, identity and SMS fields forwarded positionally.
     * Emits the result message, or null when the response has no data.
     */
    @Override
    public Observable<String> changeBankCard(int bankComId,
                                             String bankNo,
                                             String userName,
                                             String bankId,
                                             String provinceName,
                                             String cityName,
                                             String branchName,
                                             String idNo,
                                             String phone,
                                             String messageCode) {
        return Observable.<String>unsafeCreate(subscriber -> {
            ResponseDataWrapper<BankCardChangeInfoSuccessEntity> wrapper = userNetService.changeBankCard(bankComId, bankNo, userName, bankId, provinceName, cityName, branchName, idNo, phone, messageCode);
            netMsgHandler.handleError(subscriber, wrapper);
            BankCardChangeInfoSuccessEntity result = wrapper.data;
            subscriber.onNext(result == null ? null : result.getMessage());
            subscriber.onCompleted();
        });
    }

    /**
     * Sets the management password without a login password by delegating with null.
     */
    @Override
    public Observable<Boolean> setManagePassword(final String encodedManagePass) {
        return setManagePassword(encodedManagePass, null);
    }

    /**
     * Sends the already encoded management password and optional encoded login password; emits
     * wrapper.isSuccess().
     */
    @Override
    public Observable<Boolean> setManagePassword(final String encodedManagePass,
                                                 final String encodedLoginPass) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.setManagePasswrod(encodedManagePass, encodedLoginPass);
            netMsgHandler.handleError(subscriber, wrapper);

            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Replaces the old management password with a new one; the Boolean mirrors
     * wrapper.isSuccess().
     */
    @Override
    public Observable<Boolean> resetManagePassword(final String oldManagePasswrod,
                                                   final String newManagePassword) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.resetManagePasswrod(oldManagePasswrod, newManagePassword);
            netMsgHandler.handleError(subscriber, wrapper);

            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Submits a shop name change application and emits whether the request succeeded.
     */
    @Override
    public Observable<Boolean> applyChangeShopName(String applyName) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.changShopName(applyName);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the state of a shop name application by its request number.
     */
    @Override
    public Observable<ShopNameApplyEntity> getShopNameApplyInfo(String requestNo) {
        return Observable.<ShopNameApplyEntity>unsafeCreate(subscriber -> {
            ResponseDataWrapper<ShopNameApplyEntity> wrapper = userNetService.getShopNameApplyInfo(requestNo);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the merchant information as a UserLoginEntity, the same type login emits.
     */
    @Override
    public Observable<UserLoginEntity> getMchntInfo() {
        return Observable.<UserLoginEntity>unsafeCreate(subscriber -> {
            ResponseDataWrapper<UserLoginEntity> wrapper = userNetService.getMchntInfo();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Checks an ID number with the server; the emitted Boolean mirrors wrapper.isSuccess().
     */
    @Override
    public Observable<Boolean> validIdNumber(String idNumber) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.validIdNumber(idNumber);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Changes the settlement account using the SMS code, bank account, ID card number and user id.
     */
    @Override
    public Observable<Boolean> changeAccount(String smsCode, String bankacCount, String idCardNum, String userId) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.changeAccount(smsCode, bankacCount, idCardNum, userId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Clears the remembered-account DAO directly on the calling thread; unlike the other methods,
     * no Observable wraps it.
     */
    @Override
    public void clearCachedAccount() {
        userDao.clear();
    }
}
