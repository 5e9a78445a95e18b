/*
 * Builds the GET URL for the push connection from WSManager's static fields and device helpers,
 * and keeps two static strings that record the last exception and the last close reason. Each
 * parameter value is URL-encoded as UTF-8 and followed by '&', and the trailing '&' is removed at
 * the end.
 */
package cyrabex.pushlibrary;

import android.text.TextUtils;

import java.net.URLEncoder;

public class RequestUrlUtil
{

    private final static String CHARSET="UTF-8";
    public static String exception_info;
    public static String close_info;

    /**
     * useurl is used as given and '?' is always appended, so the base must not already carry a
     * query. Missing values become empty, except plarform_ver, which becomes the literal "null"; a
     * typical result looks like
     * base?userid=u1&deviceid=...&plarform=android&...&timestamp=1700000000000.
     */
    public static String getSendGetMethodURL(String useurl) throws Exception
    {
        StringBuffer urlStrBuff = new StringBuffer();
        urlStrBuff.append(useurl);

        urlStrBuff.append('?');

        if (!TextUtils.isEmpty(WSManager.userid))//userid
        {
            urlStrBuff.append("userid").append("=").append(URLEncoder.encode(WSManager.userid, CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("userid").append("=").append("").append('&');
        }

        if (!TextUtils.isEmpty(WSManager.deviceid))//deviceid
        {
            urlStrBuff.append("deviceid").append("=").append(URLEncoder.encode(WSManager.deviceid, CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("deviceid").append("=").append("").append('&');
        }

        urlStrBuff.append("plarform").append("=").append(URLEncoder.encode("android", CHARSET)).append('&');//plarform
        if (!TextUtils.isEmpty(WSManager.plarform_ver))//plarform_ver
        {
            urlStrBuff.append("plarform_ver").append("=").append(URLEncoder.encode(WSManager.plarform_ver, CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("plarform_ver").append("=").append("null").append('&');
        }

        if (!TextUtils.isEmpty(WSManager.sdk))//sdk
        {
            urlStrBuff.append("sdk").append("=").append(URLEncoder.encode(WSManager.sdk, CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("sdk").append("=").append("").append('&');
        }

        if (!TextUtils.isEmpty(WSManager.APP_TYPE))//apptype
        {
            urlStrBuff.append("apptype").append("=").append(URLEncoder.encode(WSManager.APP_TYPE, CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("apptype").append("=").append("").append('&');
        }

        // The version is a non-empty literal, so the else branch never runs.
        if (!TextUtils.isEmpty("v1.0.14"))//sdk version
        {
            urlStrBuff.append("sdkversion").append("=").append(URLEncoder.encode("v1.0.14", CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("sdkversion").append("=").append("").append('&');
        }

        if (!TextUtils.isEmpty(Util.getAppMobileModel()))//mobile_type
        {
            urlStrBuff.append("mobile_type").append("=").append(URLEncoder.encode(Util.getAppMobileModel(), CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("mobile_type").append("=").append("").append('&');
        }

        // getNetType is called twice, once for the check and once for the value, so both calls
        // read the network state separately.
        if (!TextUtils.isEmpty(NetTypeUtil.getNetType(WSManager.mContext)))//dev_network
        {
            urlStrBuff.append("dev_network").append("=").append(URLEncoder.encode(NetTypeUtil.getNetType(WSManager.mContext), CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("dev_network").append("=").append("").append('&');
        }

        if (!TextUtils.isEmpty(Util.getVersion()))//appversion
        {
            urlStrBuff.append("appversion").append("=").append(URLEncoder.encode(Util.getVersion(), CHARSET)).append('&');
        } else
        {
            urlStrBuff.append("appversion").append("=").append("").append('&');
        }

        // A millisecond timestamp makes each generated URL different.
        urlStrBuff.append("timestamp").append("=").append(URLEncoder.encode(String.valueOf(System.currentTimeMillis()), CHARSET)).append('&');

        // Removes the '&' left by the timestamp, which is always the last parameter, so there is
        // always one to remove.
        urlStrBuff.deleteCharAt(urlStrBuff.length() - 1);

        LogUtils.showLogInfo("PSDK_LOG",urlStrBuff.toString());
        return urlStrBuff.toString();
    }

    /**
     * A null exception leaves the previous value; otherwise, for example, message "timeout" with
     * code "-1" gives "timeout_reason:-1".
     */
    public static void setExceptionInfo(Exception ex, String code)
    {
        if (ex != null)
        {
            exception_info = ex.getMessage() + "_reason:" + code;

        }
    }

    /**
     * For example, code 1000, reason "bye" and flag true give "code_1000_resonbye_remotetrue",
     * with no separator after "reson".
     */
    public static void setCloseInfo(int code,String reason,boolean flag)
    {
        RequestUrlUtil.close_info = "code_" + code + "_reson"+reason+"_remote"+flag;
    }

}
