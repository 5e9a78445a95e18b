/*
 * Holds the logged-in merchant's login record, stored as Base64-encoded JSON under the key "user"
 * in a private SpManager and mirrored in the user field. loadUser fills that field from storage
 * when it is first needed, and every getter reads through it, returning a fallback value when no
 * user is stored or a nested section is missing. Each update method loads the record, changes one
 * field and calls cacheUser, which rewrites the whole record and passes the user id to NearFabric.
 * clear drops both the stored entry and the in-memory copy.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.base.lib.exception.NearFabric;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;

import java.util.List;
import java.util.TimeZone;

public class UserCache {
    private SpManager spManager;
    /**
     * Copy of the record in memory. Null means it has not been loaded yet or no user is stored, so
     * loadUser reads storage again on each call until a user exists.
     */
    private UserLoginEntity user = null;

    /**
     * 单例·内存状态创建（只依赖上下文）
     * 在进程的生命周期内,当前实例是唯一的
     */
    private static volatile UserCache instance = null;
    public static UserCache getInstance(Context context) {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    // Only the Context from the first call is used, and commit mode is always
                    // turned on for this instance.
                    instance = new UserCache(context, true);
                }
            }
        }
        return instance;
    }

    /**
     * 将构建函数设为private私有,即外部不能通过构造函数来创建实例
     */
    private UserCache(Context context, boolean commitMode) {
        // Builds a separate SpManager from the first caller's Context rather than using
        // SpManager.getInstance, and sets the commit mode passed in.
        spManager = new SpManager(context);
        spManager.setCommitMode(commitMode);
    }

    public void cacheUser(UserLoginEntity user) {
        // The copy in memory is replaced first, so getters see the new record at once, before
        // storage is read again.
        this.user = user;
        String json = SecurityUtil.encodeBase64(user.toJson());
        spManager.save("user", json);

        // Runs on every save, including each single-field update below, so the user id is sent to
        // NearFabric again each time.
        NearFabric.setUserId(String.valueOf(user.getUserid()));
    }

    private UserLoginEntity loadUser() {
        // Reads storage only when no copy is held; after cacheUser or one successful load, reads
        // come from memory until clear.
        if (null == user) {
            String json = spManager.getString("user", "");
            // An empty stored value leaves user null, which every getter treats as no logged-in
            // user.
            if (!TextUtils.isEmpty(json)) {
                json = SecurityUtil.decodeBase64(json);
                Gson gson = new Gson();
                user = gson.fromJson(json, UserLoginEntity.class);
            }
        }
        return user;
    }

    public void clear() {
        spManager.remove("user");
        user = null;
    }

    public boolean hasLogin() {
        // Logged in means a record exists and its session id is not empty; a record that was
        // cleared or never saved gives false.
        return loadUser() != null && !(TextUtils.isEmpty(loadUser().getSessionid()));
    }

    public void updateShopName(String shopName) {
        // The same pattern is used by each shop update below: load the record, change a field of
        // shop_info in place, then re-save the whole record through cacheUser. With no user
        // stored, nothing happens.
        user = loadUser();
        if (user != null) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = user.getShop_info();
            shopInfoEntity.setShopname(shopName);
            user.setShop_info(shopInfoEntity);
            cacheUser(user);
        }
    }

    public void updateLocalShopTel(String astring) {
        user = loadUser();
        if (user != null) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = user.getShop_info();
            shopInfoEntity.setTelephone(astring);
            user.setShop_info(shopInfoEntity);
            cacheUser(user);
        }
    }

    public void updateLocalShopAddress(String string) {
        user = loadUser();
        if (user != null) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = user.getShop_info();
            shopInfoEntity.setAddress(string);
            user.setShop_info(shopInfoEntity);
            cacheUser(user);
        }
    }

    public UserLoginEntity.ShopInfoEntity getShopInfo() {
        user = loadUser();
        return user != null ? user.getShop_info() : null;
    }

    public String getUserName() {
        // Returns the mobile number, the same value as getMobile. After the first load, each
        // loadUser call here reads from memory.
        return loadUser() != null ? loadUser().getMobile() : "";
    }

    public String getShopName() {
        return loadUser() != null && loadUser().getShop_info() != null ? loadUser().getShop_info().getShopname() : "";
    }

    public String getMobile() {
        return loadUser() != null ? loadUser().getMobile() : "";
    }

    public String getShopContact() {
        return loadUser() != null && loadUser().getShop_info() != null ? loadUser().getShop_info().getTelephone() : "";
    }

    public void setLogoUri(Uri logoUri) {
        user = loadUser();
        if (user != null) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = user.getShop_info();
            shopInfoEntity.setLogo_url(logoUri.toString());
            user.setShop_info(shopInfoEntity);
            cacheUser(user);
        }
    }

    public void updateHeadUri(Uri headUrl) {
        user = loadUser();
        if (user != null) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = user.getShop_info();
            shopInfoEntity.setHead_img(headUrl.toString());
            user.setShop_info(shopInfoEntity);
            cacheUser(user);
        }
    }

    public void setNeedUpdateInfo(boolean needUpdateInfo) {
        user = loadUser();
        if (user != null) {
            user.setNeedAddInformation(needUpdateInfo);
            cacheUser(user);
        }
    }

    public Uri getHeadUri() {
        String headUrl = getHeadUrl();
        // An empty URL becomes null rather than an empty Uri.
        return !TextUtils.isEmpty(headUrl) ? Uri.parse(headUrl) : null;
    }

    public String getHeadUrl() {
        String url;
        // loadUser fills the user field, which the conditions that follow then read directly.
        if (loadUser() != null
                && user.getShop_info() != null
                && !TextUtils.isEmpty(user.getShop_info().getHead_img())) {
            String headImg = user.getShop_info().getHead_img();
            // A stored head image equal to this fixed URL is hidden, returned as empty, when the
            // boolean_is_joint preference is true; any other stored URL is returned unchanged.
            if ("http://img.example/op_upload/21/144706478392.png".equals(headImg)
                    && spManager.getBoolean("boolean_is_joint", false)) {
                url = "";
            } else {
                url = headImg;
            }
        } else {
            url = "";
        }

        return url;
    }

    public Uri getLogoUri() {
        String logoUrl = getLogoUrl();
        return !TextUtils.isEmpty(logoUrl) ? Uri.parse(logoUrl) : null;
    }

    public String getLogoUrl() {
        String url;
        if (loadUser() != null
                && user.getShop_info() != null
                && !TextUtils.isEmpty(user.getShop_info().getLogo_url())) {
            String headImg = user.getShop_info().getLogo_url();
            // Same rule as for the head image, with a different fixed URL: it is returned as empty
            // when boolean_is_joint is true.
            if ("http://img.example/op_upload/37/146226507169.png".equals(headImg)
                    && spManager.getBoolean("boolean_is_joint", false)) {
                url = "";
            } else {
                url = headImg;
            }
        } else {
            url = "";
        }

        return url;
    }

    public String getShopAddress() {
        return loadUser() != null && loadUser().getShop_info() != null
                ? loadUser().getShop_info().getAddress() : "";
    }

    public String getProvince() {
        return loadUser() != null && loadUser().getShop_info() != null
                ? loadUser().getShop_info().getProvince() : "";
    }

    public String getCity() {
        return loadUser() != null && loadUser().getShop_info() != null
                ? loadUser().getShop_info().getCity() : "";
    }

    public String getUserId() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null ? String.valueOf(userLoginEntity.getUserid()) : "";
    }

    public String getSessionId() {
        UserLoginEntity userLoginEntity = loadUser();
        // With no user the result is null. If a user exists but has a null session id,
        // String.valueOf returns the text "null".
        return userLoginEntity != null ? String.valueOf(userLoginEntity.getSessionid()) : null;
    }

    public String getJoinTime() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null && userLoginEntity.getProfile() != null
                ? userLoginEntity.getProfile().getJointime() : "";
    }

    public boolean needAddUserInformation() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null && userLoginEntity.isNeedAddInformation();
    }

    public int getCurrencyNum() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null && userLoginEntity.getChannel_info() != null
                ? userLoginEntity.getChannel_info().getCurrency() : 156;
    }

    public int getCurrencyRate() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null && userLoginEntity.getChannel_info() != null
                ? userLoginEntity.getChannel_info().getRate() : 100;
    }

    public String getCountry() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null && userLoginEntity.getChannel_info() != null
                ? userLoginEntity.getChannel_info().getCountry() : "CN";
    }

    public String getCurrencySymbol() {
        UserLoginEntity userLoginEntity = loadUser();
        String symbol = userLoginEntity != null && userLoginEntity.getChannel_info() != null
                ? userLoginEntity.getChannel_info().getCurrency_sign() : "￥";
        // Appends one space, so a sign of "$" is returned as "$ ".
        return symbol + ' ';
    }

    public TimeZone getUserTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        UserLoginEntity userLoginEntity = loadUser();
        if (userLoginEntity != null && userLoginEntity.getChannel_info() != null) {
            String timeZoneStr = userLoginEntity.getChannel_info().getTimezone();
            // Only these two offsets map to named zones; any other value, for example "+0530", or
            // a missing channel info, keeps the device's default zone.
            if ("+0800".equals(timeZoneStr)) {
                timeZone = TimeZone.getTimeZone("Asia/Shanghai");
            } else if ("+0900".equals(timeZoneStr)) {
                timeZone = TimeZone.getTimeZone("Japan");
            }
        }

        return timeZone;
    }

    public String getUserTimeZoneStr() {
        UserLoginEntity userLoginEntity = loadUser();
        String timeZone;
        if (userLoginEntity != null && userLoginEntity.getChannel_info() != null) {
            timeZone = userLoginEntity.getChannel_info().getTimezone();
        } else {
            // Unlike getUserTimeZone, the fallback here is the fixed "+0800" rather than the
            // device zone, so with no user stored the two methods can disagree.
            timeZone = "+0800";
        }
        return timeZone;
    }

    public String getMerchantRole() {
        String role = "";
        UserLoginEntity userLoginEntity = loadUser();
        if (userLoginEntity != null && userLoginEntity.getProfile() != null) {
            role = userLoginEntity.getProfile().getCate();
            // A null or empty cate is returned as the empty string.
            if (TextUtils.isEmpty(role)) {
                role = "";
            }
        }

        return role;
    }

    public List<String> getTerminalIds() {
        // Returns null, not an empty list, when no user is stored.
        List<String> strings = null;
        UserLoginEntity userLoginEntity = loadUser();
        if (userLoginEntity != null) {
            strings = userLoginEntity.getTerminalids();
        }

        return strings;
    }

    public UserLoginEntity.ChannelInfoEntity getChannelInfo() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null ? userLoginEntity.getChannel_info() : null;
    }

    public String getOpName() {
        String opName;
        UserLoginEntity userLoginEntity = loadUser();
        if (userLoginEntity != null && userLoginEntity.getOpinfo() != null) {
            opName = userLoginEntity.getOpinfo().opname;
        } else {
            opName = "";
        }

        return opName;
    }

    public String getOpId() {
        String opId;
        UserLoginEntity userLoginEntity = loadUser();
        if (userLoginEntity != null && userLoginEntity.getOpinfo() != null) {
            opId = userLoginEntity.getOpinfo().opuid;
        } else {
            opId = "";
        }

        return opId;
    }

    public String getBindUserId() {
        String userId = "";
        UserLoginEntity userLoginEntity = loadUser();
        if (userLoginEntity != null && userLoginEntity.getProfile() != null) {
            userId = userLoginEntity.getProfile().getBind_id();
        }
        // Falls back to the user's own id when there is no bind id. With no user at all, getUserId
        // gives the empty string.
        if (TextUtils.isEmpty(userId)) {
            userId = getUserId();
        }

        return userId;
    }

    public boolean hasSetManagePassword() {
        UserLoginEntity userLoginEntity = loadUser();
        if (userLoginEntity != null) {
            // Only the value 1 counts as set.
            return userLoginEntity.getHasSetManagePassword() == 1;
        }

        return false;
    }

    public void updateHasSetManagePassword() {
        UserLoginEntity userLoginEntity = loadUser();
        if (userLoginEntity != null) {
            userLoginEntity.setHasSetManagePassword(1);
            // cacheUser both saves the change and refreshes the user field.
            cacheUser(userLoginEntity);
        }
    }

    public String getPayUrl() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null ? userLoginEntity.getPayUrl() : null;
    }

    public String getPayTradeQueryUrl() {
        UserLoginEntity userLoginEntity = loadUser();
        return userLoginEntity != null ? userLoginEntity.getPayTradeQueryUrl() : null;
    }
}
