/*
 * Maps the launch response AppInitEntity to an AppInitModel and stores two values in SpManager:
 * the device-to-server clock offset, also passed to NearStatistic, and the signup link. The clock
 * step and the start-page step each run inside their own catch-all, so a failure there is printed
 * and the later steps still run.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class AppInitModelMapper {
    private Context context;
    private SpManager spManager;

    @Inject
    AppInitModelMapper(Context context) {
        this.context = context;
        spManager = new SpManager(this.context);
    }

    public AppInitModel transfer(AppInitEntity appInit) {
        AppInitModel appInitModel = new AppInitModel();

        // 服务端时间纠正
        try {
            // A positive value means the device clock is ahead of the server; for example, a
            // device time of 1,000,500 ms and a server time of 1,000,000 ms give 500. Offsets
            // outside the int range, about ±24.8 days, are reset to 0.
            long timeDifference = System.currentTimeMillis() - appInit.getBase().getMs_timestamp();
            Timber.d("the time differ with server is %s ms", timeDifference);
            if (timeDifference < Integer.MIN_VALUE || timeDifference > Integer.MAX_VALUE) {
                timeDifference = 0;
            }
            spManager.save("time_differ_with_server", timeDifference);
            NearStatistic.setTimeDiff(context, timeDifference);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 启动页的数据
        try {
            String startPage = appInit.getExtra().getStart_page();
            if (!TextUtils.isEmpty(startPage)) {
                JSONObject json = new JSONObject(startPage);
                appInitModel.setStartPageUrl(json.optString("img_url"));
                // optString gives "" for a missing time, and parseInt then throws, as it does for
                // any non-numeric value. The catch then skips the click URL and skip button, while
                // the image URL already set is kept.
                appInitModel.setStartPageDelayTime(Integer.parseInt(json.optString("time")));
                if (json.has("click_url")) {
                    appInitModel.setClickUrl(json.optString("click_url"));
                }

                if (json.has("show_skipBtn")) {
                    // optBoolean falls back to true when the value cannot be read as a boolean.
                    appInitModel.setShowSkipButton(json.optBoolean("show_skipBtn", true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 判断是否有新版本
        AppInitEntity.AndroidUpdate updateInfo = appInit.getUpdate_info();
        // Copied through UpdateInfoModel.clone only when present; otherwise updateInfo stays null.
        if (updateInfo != null) {
            appInitModel.setUpdateInfo(UpdateInfoModel.clone(updateInfo));
        }

        // 活动链接
        String signup_link = appInit.getExtra().getSignup_link();
        // getExtra() is dereferenced outside any try, so a null extra throws out of transfer. A
        // null link is stored as an empty string, overwriting any earlier signup_control value.
        if (signup_link == null) {
            signup_link = "";  //返回为null时，当作空字串处理
        }
        spManager.save("signup_control", signup_link);

        return appInitModel;
    }
}
