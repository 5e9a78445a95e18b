/*
 * Two static setup steps. initLogTools plants a single Timber tree that forwards every log call to
 * the log library. configCyrabexManager writes the merchant identity into the trade SDK's static
 * BaseData fields and then starts InitTask. The constructor does nothing.
 */
package in.fenmevan.nearbymerchant.app;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.init.InitTask;
import com.telnora.lib.trade.init.callback.InitCallBack;

import java.util.List;

import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;

import timber.log.Timber;

/**
 * 应用运行环境：日志工具和刷卡交易 SDK 的配置
 */
public class MerchantEnvironment {

    public MerchantEnvironment(Context context) {
    }

    /**
     * Plants the Timber tree that records INFO/WARN/ERROR logs through the log library; each
     * process plants it once.
     */
    public static void initLogTools(final Context context) {
        // Any tree already planted, here or elsewhere, stops a second plant, so repeated calls
        // never make each message log twice. The captured Context lives as long as the tree, which
        // is why the Application is passed.
        if (Timber.treeCount() > 0) {
            return;
        }
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                CyrabexLogLibrary.getInstance().log(context, priority, tag, message, t);
            }
        });
    }

    /**
     * 配置刷卡交易 SDK 的商户信息并初始化，结果回调给 callBack
     */
    public static void configCyrabexManager(String userId, String sessionId, String opUserId,
                                            List<String> terminalIds, InitCallBack callBack) {
        // These are process-wide statics written before doInit starts, so a second call replaces
        // the merchant values of the first.
        BaseData.userid = userId;
        BaseData.opuid = opUserId;
        BaseData.sessionid = sessionId;
        BaseData.terminalIDs = terminalIds;
        Timber.i("config trade sdk, userid is %s, opuid is %s", userId, opUserId);
        // getInstance returns null before ApplicationAgency.onCreate, so calling this earlier
        // throws NullPointerException.
        new InitTask(ApplicationAgency.getInstance().getApplicationContext()).doInit(callBack);
    }
}
