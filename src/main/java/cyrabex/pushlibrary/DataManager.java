/*
 * Stores the push binding's user id, app type and device id in one private SharedPreferences file
 * named by SP_NAME, reached through a lazily made singleton. Each getter returns an empty string
 * when its key was never written.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 绑定信息的本地存储
 */
public class DataManager {
    private static final String SP_NAME = "qf_push_sdk";
    private static DataManager mDataManager;

    private DataManager() {
    }

    public static DataManager getInstance() {
        if (mDataManager == null) {
            mDataManager = new DataManager();
        }
        return mDataManager;
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * All three values are written in one edit. apply updates memory at once and disk in the
     * background, so a get that follows in this process already sees them. A null value removes
     * that key, and its getter then returns "".
     */
    public void savaBindInfo(Context context, String userid, String apptype, String deviceid) {
        getSp(context).edit()
                .putString("userid", userid)
                .putString("apptype", apptype)
                .putString("deviceid", deviceid)
                .apply();
    }

    public String getUserid(Context context) {
        return getSp(context).getString("userid", "");
    }

    public String getapptype(Context context) {
        return getSp(context).getString("apptype", "");
    }

    public String getdeviceid(Context context) {
        return getSp(context).getString("deviceid", "");
    }

    /**
     * Removes every key in the file, not only the three binding keys.
     */
    public void clearData(Context context) {
        getSp(context).edit().clear().apply();
    }
}
