/*
 * Describes the active network as a short label: "unknow" when there is no context, connectivity
 * service or active network, otherwise the type name with any subtype in brackets, cut to at most
 * 10 characters.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class NetTypeUtil {

    public static String getNetType(Context context) {
        if (context == null) {
            return "unknow";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "unknow";
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return "unknow";
        }
        String netTypeName = info.getTypeName();
        String subTypeName = info.getSubtypeName();
        if (!TextUtils.isEmpty(subTypeName)) {
            netTypeName = netTypeName + "[" + subTypeName + "]";
        }
        if (!TextUtils.isEmpty(netTypeName)) {
            // Example: type MOBILE with subtype LTE gives MOBILE[LTE], 11 characters, which is cut
            // to MOBILE[LTE; WIFI with no subtype stays WIFI.
            if (netTypeName.length() > 10)
                netTypeName = netTypeName.substring(0, 10);
            else
                netTypeName = netTypeName.substring(0, netTypeName.length());
        }
        return netTypeName;
    }
}
