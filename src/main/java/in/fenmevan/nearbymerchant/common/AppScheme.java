package in.fenmevan.nearbymerchant.common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cyrabex.base.lib.utils.AESUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.utils.HybridUtil;

import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONObject;

import timber.log.Timber;

public class AppScheme {
    public static final String SCHEME_SHOP_INFO_EDIT = "nearmcht://view-edit-shop-info";
    public static final String SCHEME_MEMBER_NOTIFY = "nearmcht://view-member-notify";
    public static final String SCHEME_MEMBER_CARD = "nearmcht://view-member-card";
    public static final String SCHEME_SPECIAL_SALE = "nearmcht://view-special-sale";
    public static final String SCHEME_COUPON_ACTIVITY = "nearmcht://view-coupon-activity";
    public static final String SCHEME_SHOP_NOTICE = "nearmcht://view-shop-notice";
    public static final String SCHEMA_TAB_SERVICE = "nearmcht://tab_all_service";
    public static final String SCHEMA_MINE_SALESMAN = "nearmcht://view-mine-salesman";
    public static final String SCHEMA_SETTING = "nearmcht://view-mine-set";
    public static final String SCHEMA_TRADE_LIST = "nearmcht://view-trade-list";
    public static final String SCHEMA_MINE_SHARE = "nearmcht://view-mine-share";
    public static final String SCHEMA_CUSTOMER_SERVICE = "nearmcht://view-customer-service";
    public static final String SCHEMA_COLLECTION = "nearmcht://view-collection-service";
    public static final String SCHEMA_SHOP_LIST = "nearmcht://view-shop-list";
    public static final String SCHEMA_CHANGE_SHIFTS = "nearmcht://view-change-shifts";
    public static final String SCHEMA_SERVICE = "nearmcht://view-my-service";
    public static final String SCHEMA_SERVICE_OLD = "nearmcht://view-my-service-old";

    public static Intent genIntentBySchemeAndCode(Context context, String scheme, String code, String param) {
        // Default for any code not listed below: the scheme with an empty param and true as the
        // last argument, so param is dropped in that case.
        Intent intent = HybridUtil.getIntent(context, scheme, "", true);
        // code must not be null, since switching on a null String throws NullPointerException.
        switch (code) {
            case "HJ0007":
                String url = buildPartnerLoginUrl(context);
                intent = HybridUtil.getIntent(context, url, param, true);
                break;
            // The printer-plan intent is built from the scheme alone; param is not used.
            case "HJ0019":
                intent = PrinterPlan.getPrintPlanIntent(context, scheme);
                break;
            case "HJ0014":
                intent = HybridUtil.getIntent(context, scheme, param, true);
                break;
            // Same call as the case above, differing only by false as the last argument.
            case "HJ0003":
                intent = HybridUtil.getIntent(context, scheme, param, false);
                break;
            default:
                break;
        }
        return intent;
    }

    // Builds the partner page URL carrying an encrypted token of the current user id and time
    @NonNull
    private static String buildPartnerLoginUrl(Context context) {
        JSONObject jsonObject = new JSONObject();
        String token = "";
        try {
            jsonObject.put("qianfangUniqId", UserCache.getInstance(context).getUserId());
            // Creation time is in milliseconds since the epoch.
            jsonObject.put("createTime", new Date().getTime());
            String json = jsonObject.toString();

            Timber.v("json---" + json);

            // Encrypt, then URL-encode as UTF-8 so the ciphertext can sit in a query value; any
            // exception here leaves token empty and the URL is still built with it.
            token = URLEncoder.encode(AESUtil.aesEncrypt(json, "AES_KEY_PLACEHOLDER"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "https://zt.zbj.com/manager/index-dirid-1858.html?uncode_id=UNCODE_ID_PLACEHOLDER&resource=zbj_agent&clear=login&qianfangToken=" + token;

        Timber.v("url---" + url);
        return url;
    }
}
