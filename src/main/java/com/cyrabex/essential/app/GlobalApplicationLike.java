/*
 * A Router-registered module that configures the app at startup, but only in the main process. It
 * fixes the environment to online, sets up the Retrofit and OkHttp network stack with an error
 * handler and session headers, and starts statistics. It reaches the Application through
 * BaseApplicationAgency.getInstance, so that agency's onCreate must have stored the instance
 * first. initServerApiUrl runs before initNetwork, so the online settings are in place before the
 * clients are created.
 */
package com.cyrabex.essential.app;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.network.HErrorHandler;
import com.cyrabex.base.lib.network.HRetrofitCreator;
import com.cyrabex.base.lib.network.MerchantNetErrListener;
import com.cyrabex.base.lib.network.OkHttp3Creator;
import com.cyrabex.base.lib.network.header.HeaderBuilder;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.component.lib.applicationlike.IApplicationLike;
import com.cyrabex.essential.statistic.NearStatistic;
import com.zhy.http.okhttp.OkHttpUtils;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.common.EnvType;
import in.fenmevan.nearbymerchant.pay.constant.PayConstant;

/**
 * 这是application的跟应用，用于对integrations的初始化
 */
public class GlobalApplicationLike implements IApplicationLike {

    /**
     * Starts as online, and initServerApiUrl sets it to online again.
     */
    public static EnvType mEnvType = EnvType.ENV_TYPE_ONLINE;

    @Override
    public void onCreate() {

        initMainProcess();

    }

    private void initMainProcess() {
        // A process name containing ':' marks a secondary process of the app, which skips all of
        // this setup.
        if (!ApkUtil.getProcessName(BaseApplicationAgency.getInstance().getApplication()).contains(":")) {

            ConstValue.IS_STORE_ENV = true;

            initServerApiUrl(BaseApplicationAgency.getInstance().getApplication());
            initNetwork(BaseApplicationAgency.getInstance().getApplication());
            NearStatistic.init(BaseApplicationAgency.getInstance().getApplication());


        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean isAutoRegister() {

        return false;

    }


    public static void initServerApiUrl(Context context) {

        SpManager.getInstance(context);

        ConstValue.changeEvnToOnline();

        PayConstant.DEBUG = false;
        mEnvType = EnvType.ENV_TYPE_ONLINE;
    }

    /**
     * 初始化网络库
     */
    private static void initNetwork(Context context) {
        // Network errors reported to the handler are forwarded to this listener; the handler is
        // then given to HRetrofitCreator.
        MerchantNetErrListener m = new MerchantNetErrListener();
        HErrorHandler errorHandler = new HErrorHandler(context);
        errorHandler.addNetErrorListener(m);
        HRetrofitCreator.init(context, errorHandler);
        HRetrofitCreator.setDebug(false);

        initHeaders(context);

        // OKHttp3 初始化网络库
        OkHttpUtils.getInstance().setOkHttpClient(OkHttp3Creator.instance(context).getOkHttp3Client());
    }

    /**
     * 初始化http的请求header
     */

    private static void initHeaders(Context context) {
        HeaderBuilder builder = new HeaderBuilder(context);
        UserCache userCache = UserCache.getInstance(context);
        // The session header carries the cached session id when a user is logged in, and an empty
        // string otherwise.
        HRetrofitCreator.setHeaders(builder.sessionId(
                userCache.hasLogin() ? userCache.getSessionId() : "")
                .build());
    }

}
