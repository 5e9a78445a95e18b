/*
 * Handles the openUri call from web pages: custom hjsh URIs either show a guide or start member
 * payment, and other URIs become Intents that are opened, two of them with request codes that
 * onActivityResult later matches. Results for those codes are packed into small response objects
 * and sent through the callback stored by onResponse, so onResponse must run before a result
 * arrives. Calls not claimed here fall through to the parent OpenUriProcessor.
 */
package in.fenmevan.nearbymerchant.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.hybrid.jscall.OpenUriProcessor;

import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.WebInteraction;
import in.fenmevan.nearbymerchant.view.WebLogicView;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomOpenUriProcessor extends OpenUriProcessor {

    public static final String METHOD_HJSH_PPAY_GUIDE = "hjsh://ppay/guide";
    public static final String METHOD_HJSH_MEMBER_PAY = "hjsh://member/pay";
    public static final String ARG_MEMBER_PAY_STATUS = "arg_member_pay_status";
    /**
     * Last callback handed to onResponse; replies for request codes 2 and 3 go through it, and it
     * is null until onResponse runs.
     */
    private WVJBWebViewClient.WVJBResponseCallback mCallback;

    public CustomOpenUriProcessor(NativeComponentProvider handlerPageOpt) {
        super(handlerPageOpt);
    }

    @Override
    public boolean onHandleJsQuest(JsCallData data) {
        // The parent sees the call only when customHandle declines it, for another function name
        // or params that fail to parse.
        boolean use = customHandle(data);
        if (use) return true;
        return super.onHandleJsQuest(data);
    }

    private boolean customHandle(JsCallData data) {
        boolean use = "openUri".equals(data.getFunc());
        if (use) {
            try {
                JSONObject jsonObject = new JSONObject(data.getParams());
                // Params must be a JSON object with a string uri; a missing key throws
                // JSONException, caught below, while a non-string value fails the cast.
                String uri = (String) jsonObject.get("uri");
                WebInteraction webInteraction = (WebInteraction) componentProvider.provideWebInteraction();
                Context context = componentProvider.provideApplicationContext();
                WebLogicView webLogicView = (WebLogicView) componentProvider.provideWebLogicView();
                // Under hjsh only the two known URIs act; any other hjsh URI does nothing yet
                // still counts as handled.
                if (uri.startsWith("hjsh://")) {
                    if (METHOD_HJSH_PPAY_GUIDE.equals(uri)) {
                        webLogicView.showPpayGuide();
                    } else if (METHOD_HJSH_MEMBER_PAY.equals(uri)) {
                        Intent intent = IntentHelper.getInstance().getMemberPayIntent((Context) webInteraction, false);
                        // Request code 2 is the member-payment case read back in onActivityResult.
                        webInteraction.startNearActivityForResult(intent, 2);
                    }
                } else {
                    Intent intent = HybridUtil.getIntent(context, uri, "", false);
                    // The shop-info edit page is started for a result with code 3 so its new
                    // details can be sent back to the page; other URIs open without waiting for a
                    // result.
                    if (uri.equalsIgnoreCase("nearmcht://view-edit-shop-info")) {
                        webInteraction.startNearActivityForResult(intent, 3);
                    } else {
                        webInteraction.openUriActivity(intent);
                    }
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onResponse(WVJBWebViewClient.WVJBResponseCallback callback) {
        this.mCallback = callback;
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    MemberPayResponse response = new MemberPayResponse();
                    response.ret = "ok";
                    if (data != null) {
                        MemberPayResponse.Data d = new MemberPayResponse.Data();
                        d.status = data.getStringExtra(ARG_MEMBER_PAY_STATUS);
                        response.data = d;
                    }
                    // Example: RESULT_OK with the status extra set to "1" sends ret "ok" and
                    // data.status "1"; with no Intent, data stays null.
                    mCallback.callback(response);
                    return true;
                }
                break;
            case 3:
                ShopInfoEditResponse response = new ShopInfoEditResponse();
                response.ret = "ok";
                ShopInfoEditResponse.Data data1 = new ShopInfoEditResponse.Data();
                // Example: RESULT_OK with extras longitude, latitude, province, city, shopAddress
                // and mobile sends ret "ok", status "1" and those six values, shopAddress as
                // address and mobile as phone; with no Intent, data stays null.
                if (resultCode == Activity.RESULT_OK) {
                    data1.status = "1";
                    if (data != null) {
                        data1.longitude = data.getStringExtra("longitude");
                        data1.latitude = data.getStringExtra("latitude");
                        data1.province = data.getStringExtra("province");
                        data1.city = data.getStringExtra("city");
                        data1.address = data.getStringExtra("shopAddress");
                        data1.phone = data.getStringExtra("mobile");
                        response.data = data1;
                    }
                    mCallback.callback(response);
                    return true;
                } else {
                    // A non-OK result sends nothing from here and falls through to the parent.
                    data1.status = "0";
                }
                break;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Plain holders whose public fields make up the reply handed to the JS callback.
     */
    static class MemberPayResponse {
        public String ret;
        public Data data;

        public static class Data {
            public String status;
        }
    }

    static class ShopInfoEditResponse {
        public String ret;
        public Data data;

        public static class Data {
            public String longitude;
            public String latitude;
            public String province;
            public String city;
            public String address;
            public String phone;
            public String status;
        }
    }
}
