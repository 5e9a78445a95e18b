/*
 * Launches the Sobot customer-service chat for the logged-in merchant and then closes itself, so
 * it shows no screen of its own. Callers build an intent carrying a union id and an optional
 * skill-set id. onCreate reads the app key from manifest meta-data and clears the unread counter.
 * It then fills a Sobot Information object from UserCache and the intent extras, starts the chat
 * and finishes.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.receiver.RobotMsgReceiver;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CustomerServiceActivity extends ComponentBaseActivity {

    public static final String ARG_UNION_ID = "arg_union_id";
    public static final String ARG_SKILL_SET_ID = "arg_skill_set_id";

    /**
     * Defaults the union id to the user id concatenated with the operator id, which is the same
     * value onCreate falls back to when the extra is empty.
     */
    public static Intent getCallingIntent(Context context) {
        UserCache userCache = UserCache.getInstance(context);
        return getCallingIntent(context, userCache.getUserId() + userCache.getOpId());
    }

    public static Intent getCallingIntent(Context context,
                                          String unionId) {
        // An empty skill-set id means no skill set, because onCreate only applies a non-empty one.
        return getCallingIntent(context, unionId, "");
    }

    public static Intent getCallingIntent(@NonNull Context context,
                                          @NonNull String unionId,
                                          @NonNull String skillSetId) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra(ARG_UNION_ID, unionId);
        intent.putExtra(ARG_SKILL_SET_ID, skillSetId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appKey = ApkUtil.getMetaValue(CustomerServiceActivity.this, "SOBOT_APP_KEY");
        // Without an app key the chat cannot start, so the activity logs the problem and closes
        // before touching any stored state.
        if (TextUtils.isEmpty(appKey)) {
            Timber.e("the 'SOBOT_APP_KEY' is empty, check it in the 'presentation' file.");
            finishActivity();
            return;
        }
        RobotMsgReceiver.sendZoreMsgNotify();
        // Resets the stored unread customer-service count to zero as the chat is being opened.
        SpManager.getInstance(this).save("unread_customer_service_count", 0);

        UserCache userCache = UserCache.getInstance(CustomerServiceActivity.this);
        String mchId = userCache.getUserId();
        String opId = userCache.getOpId();
        Information info = new Information();
        info.setAppkey(appKey);
        info.setTel(userCache.getMobile());
        info.setUname(userCache.getShopName());
        info.setRemark("https://callcenter.example/callcenter/?merchant=" + mchId);

        UserLoginEntity.ShopInfoEntity shopInfoEntity = userCache.getShopInfo();
        info.setArtificialIntelligence(false);
        // Masks off the alpha byte and prints six uppercase hex digits; for example, a colour of
        // 0xFF3A7BD5 becomes "#3A7BD5".
        info.setColor(String.format("#%06X", (0xFFFFFF & ResourceUtil.getColor(getResources(), R.color.primary))));
        info.setUseVoice(true);
        info.setShowSatisfaction(false);

        String address = "";
        if (null != shopInfoEntity) {
            // Province, city and address are joined with no separator, and with no shop info the
            // address stays empty.
            address = shopInfoEntity.getProvince() +
                    shopInfoEntity.getCity() +
                    shopInfoEntity.getAddress();
        }

        Map<String, String> customFields = new HashMap<>();
        customFields.put("customField1", address);
        customFields.put("customField2", opId);
        info.setCustomerFields(customFields);

        Intent intent = getIntent();
        if (intent != null) {
            String skillSetId = intent.getStringExtra(ARG_SKILL_SET_ID);
            if (!TextUtils.isEmpty(skillSetId)) {
                info.setSkillSetId(skillSetId);
            }

            String unionId = intent.getStringExtra(ARG_UNION_ID);
            // An intent without this extra, or with an empty one, falls back to the merchant id
            // plus the operator id.
            if (TextUtils.isEmpty(unionId)) {
                unionId = mchId + opId;
            }
            info.setUid(unionId);
        }

        SobotApi.setNotificationFlag(getApplicationContext(), false, 0, 0);
        SobotApi.setEvaluationCompletedExit(getApplicationContext(), true);
        SobotApi.startSobotChat(CustomerServiceActivity.this, info);

        // The activity finishes straight after handing off to the chat, so it is never left on
        // screen.
        finishActivity();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }
}
