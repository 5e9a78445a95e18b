package cyrabex.pushlibrary;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组装发给服务端的数据包（pkg_type：00 心跳，04 绑定，07 消息回执，08 解绑）和回调给 app 的信息（respcd/respmsg）
 */
public class BuildSendDataUtils {

    public static String getCommonInfo(String respcd, String respmsg) {
        return toJson(info(respcd, respmsg));
    }

    public static String getCloseInfo(String respcd, String respmsg, int code, String reason, boolean remote) {
        Map<String, Object> map = info(respcd, respmsg);
        map.put("code", code);
        map.put("reason", reason);
        map.put("remote", remote);
        return toJson(map);
    }

    public static String getExceptionInfo(String respcd, String respmsg, String exception) {
        Map<String, Object> map = info(respcd, respmsg);
        map.put("exception", exception);
        return toJson(map);
    }

    public static String getBindData(String apptype, String deviceid, String pkg_id, String pkg_type, String userid,
                                     String plarform, String plarform_ver, String sdk, String sdkversion,
                                     String appversion, String dev_network, String mobile_type, String reconne_state,
                                     String package_name, String brand, String model, String manufacturer) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.putAll(getAddressUrlPrams(apptype, deviceid, pkg_id, pkg_type, userid, plarform, plarform_ver, sdk,
                sdkversion, appversion, dev_network, mobile_type, reconne_state, package_name));
        map.put("brand", brand);
        map.put("model", model);
        map.put("manufacturer", manufacturer);
        return toJson(map);
    }

    public static Map<String, String> getAddressUrlPrams(String apptype, String deviceid, String pkg_id, String pkg_type,
                                                         String userid, String plarform, String plarform_ver,
                                                         String sdk, String sdkversion, String appversion,
                                                         String dev_network, String mobile_type,
                                                         String reconne_state, String package_name) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("apptype", apptype);
        map.put("deviceid", deviceid);
        map.put("pkg_id", pkg_id);
        map.put("pkg_type", pkg_type);
        map.put("userid", userid);
        map.put("plarform", plarform);
        map.put("plarform_ver", plarform_ver);
        map.put("sdk", sdk);
        map.put("sdkversion", sdkversion);
        map.put("appversion", appversion);
        map.put("dev_network", dev_network);
        map.put("mobile_type", mobile_type);
        map.put("reconne_state", reconne_state);
        map.put("package_name", package_name);
        return map;
    }

    public static String getSendGetMethodURL(String url, Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder(url).append('?');
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
        }
        sb.append("timestamp=").append(System.currentTimeMillis());
        return sb.toString();
    }

    public static String getKeepAliveData(String apptype, String pkg_id, String pkg_type, String sdkversion,
                                          String appversion, String dev_network, String mobile_type,
                                          String deviceid, String package_name) {
        return toJson(packet(apptype, pkg_id, pkg_type, sdkversion, appversion, dev_network, mobile_type,
                deviceid, package_name));
    }

    public static String getOnceKeepAliveData(String apptype, String pkg_id, String pkg_type, String sdkversion,
                                              String msg, String appversion, String dev_network,
                                              String mobile_type, String deviceid, String package_name) {
        Map<String, Object> map = packet(apptype, pkg_id, pkg_type, sdkversion, appversion, dev_network,
                mobile_type, deviceid, package_name);
        map.put("msg", msg);
        return toJson(map);
    }

    public static String getPushReturnData(String apptype, String pkg_id, String msg_id, int id, long time,
                                           String dev_network, String sdkversion, String appversion,
                                           String mobile_type, String deviceid, String package_name) {
        Map<String, Object> map = packet(apptype, String.valueOf(id), "07", sdkversion, appversion, dev_network,
                mobile_type, deviceid, package_name);
        map.put("msg_pkg_id", pkg_id);
        map.put("msg_id", msg_id);
        map.put("time", time);
        return toJson(map);
    }

    public static String getUnbindData(String apptype, String deviceid, String userid, String plarform, String sdk,
                                       int id, String pkg_type, String sdkversion, String appversion,
                                       String dev_network, String mobile_type, String package_name) {
        Map<String, Object> map = packet(apptype, String.valueOf(id), pkg_type, sdkversion, appversion,
                dev_network, mobile_type, deviceid, package_name);
        map.put("userid", userid);
        map.put("plarform", plarform);
        map.put("sdk", sdk);
        return toJson(map);
    }

    private static Map<String, Object> info(String respcd, String respmsg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("respcd", respcd);
        map.put("respmsg", respmsg);
        return map;
    }

    private static Map<String, Object> packet(String apptype, String pkg_id, String pkg_type, String sdkversion,
                                              String appversion, String dev_network, String mobile_type,
                                              String deviceid, String package_name) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("apptype", apptype);
        map.put("pkg_id", pkg_id);
        map.put("pkg_type", pkg_type);
        map.put("deviceid", deviceid);
        map.put("sdkversion", sdkversion);
        map.put("appversion", appversion);
        map.put("dev_network", dev_network);
        map.put("mobile_type", mobile_type);
        map.put("package_name", package_name);
        return map;
    }

    private static String toJson(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            LogUtils.showLogInfo(PushConstant.TAG, "toJson:" + e.getMessage());
        }
        return json.toString();
    }
}
