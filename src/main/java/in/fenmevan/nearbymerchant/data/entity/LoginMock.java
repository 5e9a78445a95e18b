/*
 * Test helper that holds fixed test account names and passwords and logs in, storing the result in
 * the user cache. Each loginWithCache overload calls the login service, takes data from the
 * wrapped response, hands it to UserCache and prints the session id. The service object is created
 * once, when the class loads, and all calls share it.
 */
package in.fenmevan.nearbymerchant.data.entity;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.UserNetService;

/**
 * 构造测试、线上正式测试账号
 */

public class LoginMock {

    /**
     * Pairs of user name and password constants for test accounts; some user names have no
     * password constant beside them.
     */
    public static final String chenfeiyue_pass = "PASSWORD_PLACEHOLDER_1";
    public static final String chenfeiyue_user = "10000000008";

    public static final String chengdu_user = "10000000009";
    public static final String chengdu_pass = "PASSWORD_PLACEHOLDER_1";

    public static final String wangYan_user = "10000000011";
    public static final String wangYan_pass = "PASSWORD_PLACEHOLDER_5";

    public static final String nianqiang_user = "10000000010";

    public static final String BIG_MERCHANT_NAME = "10000000001";
    public static final String BIG_MERCHANT_VALUE = "PASSWORD_PLACEHOLDER_2";

    public static final String YYK_NAME = "10000000006";
    public static final String YYK_PASS = "PASSWORD_PLACEHOLDER_1";
    public static final String YYK_NAME2 = "10000000007";
    public static final String YYK_PASS2 = "PASSWORD_PLACEHOLDER_1";

    public static final String QA_USER_NAME = "10000000004";
    public static final String QA_USER_PASS = "PASSWORD_PLACEHOLDER_2";

    public static final String ONLINE_USER_NAME = "10000000003";
    public static final String ONLINE_USER_PASS = "PASSWORD_PLACEHOLDER_3";

    public static final String QMM_USER = "10000000005";
    public static final String QMM_PASS = "PASSWORD_PLACEHOLDER_4";

    public static final String OFFLINE_TEST_NAME = "10000000002";
    public static final String OFFLINE_TEST_PASS = "PASSWORD_PLACEHOLDER_1";
    /**
     * The offline operator login has its own trio of id, name and password.
     */
    public static final String OFFLINE_OP_ID = "0001";
    public static final String OFFLINE_OP_NAME = "10000000002";
    public static final String OFFLINE_OP_PASS = "PASSWORD_PLACEHOLDER_1";

    public static final String yanChun_user = "";

    /**
     * Static, so the Retrofit service is built when the class is first used and is reused by every
     * login call.
     */
    static UserNetService userNetService =
            RetrofitCreatorFactory.createQtServerInstance().getService(UserNetService.class);

    /**
     * Shortcut that logs in with one fixed account pair, passing the given context through.
     */
    public static void loginWithCache(Context context) {
        loginWithCache(wangYan_user, wangYan_pass, context);
    }

    public static void loginWithCache(String userName, String password, Context context) {
        // Sends an empty second argument and a single space as the verification code; the entity
        // in the response's data field is cached as it is.
        ResponseDataWrapper<UserLoginEntity> netResponse = userNetService.loginQianTai(userName,
                "", password, " ");
        UserLoginEntity userLoginEntity = netResponse.data;
        // The cached entity is the same object whose session id is printed next.
        UserCache.getInstance(context).cacheUser(userLoginEntity);
        System.out.println("sessionid--" + userLoginEntity.getSessionid());
    }

    /**
     * Same flow as the three-argument overload, but it sends the caller's verification code
     * instead of a space.
     */
    public static void loginWithCache(String userName, String password, String verificationCode, Context context) {
        ResponseDataWrapper<UserLoginEntity> netResponse = userNetService.loginQianTai(userName,
                "", password, verificationCode);
        UserLoginEntity userLoginEntity = netResponse.data;
        UserCache.getInstance(context).cacheUser(userLoginEntity);
        System.out.println("sessionid--" + userLoginEntity.getSessionid());
    }
}
