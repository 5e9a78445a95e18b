/*
 * Common fields for every payment request, filled once at construction from the clock, device info
 * and UserCache. Subclasses call super(context), then set busicd, businm, txamt and their own
 * extras before BaseRequest turns the object into a map.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BasePayRequest extends BaseRequest {
    public String busicd;
    public String businm;
    public String clisn;// 客户方流水号
    public String udid;// 用户udid
    public String txdtm;// 交易时间
    public String userid;// 用户userid
    public String opuid;//收银员id

    public String phonemodel = "";// 手机型号
    public String appver = "";// app版本
    public String os = "";// 系统类型
    public String osver = "";// 系统版本
    public String clitm = "";//当前手机时间
    public String contact = "";//联系电话
    public String network = "";//网络连接方式
    public String app_name = "";//app名称，固定为"hjsh"
    public String txcurrcd;//货币类型
    public String txzone = "";//用户时区
    public List<String> lnglat;//经纬度
    public String txamt;

    public BasePayRequest(Context context) {
        Date now = new Date();
        String nowTime = DateUtil.dateToStr(now, "yyyy-MM-dd HH:mm:ss");

        this.udid = DeviceUtil.getDeviceID(context);
        UserCache userCache = UserCache.getInstance(context);
        userid = userCache.getUserId();
        opuid = userCache.getOpId();
        // An empty operator id becomes null so that Gson omits opuid instead of sending an empty
        // string.
        if (TextUtils.isEmpty(opuid)) {
            opuid = null;
        }
        txdtm = nowTime;
        // clisn is the number of seconds since local midnight, zero-padded to six digits; for
        // example, 13:05:07 gives 47107, sent as "047107".
        clisn = getClientNum(getClientSN(now));
        app_name = "hjsh";
        // The coordinates are always two "0" entries; nothing here reads a real location.
        lnglat = new ArrayList<>(2);
        lnglat.add("0");
        lnglat.add("0");
        phonemodel = Build.MODEL;
        appver = String.valueOf(ApkUtil.getVersionName(context));
        os = "Android";
        osver = Build.VERSION.RELEASE;
        clitm = nowTime;
        contact = userCache.getMobile();
        network = DeviceUtil.getNetworkAccessMode(context);
        txcurrcd = "" + UserCache.getInstance(context).getCurrencyNum();
        txzone = UserCache.getInstance(context).getUserTimeZoneStr();
    }


    private String getClientSN(Date date) {
        // The Date getters use the default time zone, and the sum ranges from 0 to 86399, so it
        // never exceeds six digits.
        int sec = date.getHours() * 3600 + date.getMinutes() * 60 + date.getSeconds();
        return Integer.toString(sec);
    }


    /**
     * 补零到 6 位
     *
     * @param clitmSN 交易标识
     */
    public static String getClientNum(String clitmSN) {
        // parseInt throws NumberFormatException on non-numeric text; getClientSN always supplies a
        // decimal number.
        return frontZeroFill(Integer.parseInt(clitmSN), 6);
    }

    /**
     * 根据指定位数 不足 0 补位
     */
    public static String frontZeroFill(int num, int size) {
        // With size 6 and num 47, the format "%06d" gives "000047"; a number longer than size is
        // printed without padding.
        return String.format("%0" + size + "d", num);
    }


}
