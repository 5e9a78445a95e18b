/*
 * Static device and app helpers. App version and package name come from WSManager.mContext and
 * fall back to "UNKONW" when that context is null or the lookup fails. Device fields fall back to
 * fixed placeholders when empty. getDeviceIDString joins the given id, the wlan0 MAC and the build
 * serial with '-' into the composite device id used for binding and unbinding.
 */
package cyrabex.pushlibrary;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class Util
{

    /**
     * 获取当前应用的版本信息
     */
    public static String getVersion()
    {
        String version = "UNKONW";
        try
        {
            if (WSManager.mContext != null)
            {
                version = WSManager.mContext.getPackageManager().getPackageInfo(WSManager.mContext.getPackageName(), 0).versionName;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return version;
    }

    public static String getPackageName()
    {
        String packageName = "UNKONW";
        try
        {
            if (WSManager.mContext != null)
            {
                packageName = WSManager.mContext.getPackageManager().getPackageInfo(WSManager.mContext.getPackageName(), 0).packageName;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return packageName;
    }

    public static String getAppMobileModel()
    {
        // Joined with '_', for example model "X" with release "9" gives "X_9".
        String mobileModel = Build.MODEL + "_" + Build.VERSION.RELEASE;
        return mobileModel;
    }

    /**
     * @param imei 返回字符串格式：imei-mac-sn
     */
    public static String getDeviceIDString(String imei)
    {
        StringBuilder sb = new StringBuilder();
        // For example, id "A", MAC "m" and serial "s" give "A-m-s"; neither helper returns an
        // empty string, so all three parts are always present.
        sb.append(imei).append("-").append(getLocalMac()).append("-").append(getSerialNum());
        return sb.toString();//imei-mac-sn
    }

    /**
     * 获取本机mac地址
     */
    public static String getLocalMac()
    {
        String local_mac = null;
        Process pro = null;
        InputStreamReader inReader = null;
        LineNumberReader input = null;

        //调用cat命令读取
        try
        {
            // Reads the MAC from the wlan0 sysfs entry through a shell cat; a missing interface
            // gives no output, so the zero fallback below applies.
            pro = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");

            inReader = new InputStreamReader(pro.getInputStream());
            input = new LineNumberReader(inReader);

            // Only the first line is used, since the loop breaks on the first line it reads.
            for (String str = input.readLine(); str != null; str = input.readLine())
            {
                if (str != null)
                {
                    local_mac = str.trim();
                    break;
                }
            }
        } catch (IOException ex)
        {
            ex.printStackTrace();
        }
        if (TextUtils.isEmpty(local_mac))
        {
            local_mac = "000000000000";
        }
        return local_mac;
    }

    public static String getSerialNum()
    {

        String serial = Build.SERIAL;
        // An empty serial is replaced by a fixed run of zeros so the composite id keeps three
        // parts.
        if (TextUtils.isEmpty(serial))
        {
            serial = "0000000000000000";
        }
        return serial;
    }

    /**
     *
     * @return get brand name
     */
    public static String getBrandName()
    {
        String bran = Build.BRAND;
        if (TextUtils.isEmpty(bran))
        {
            bran = "UNKONW";
        }
        return bran;
    }

    /**
     *
     * @return get Model
     */
    public static String getModel()
    {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model))
        {
            model = "UNKONW";
        }
        return model;
    }

    /**
     *
     * @return get manufacturer
     */
    public static String getManufacturer()
    {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer))
        {
            manufacturer = "UNKONW";
        }
        return manufacturer;
    }

}
