/*
 * Converts a request into a map by serializing it with Gson and reading the JSON back with
 * org.json; Gson includes private and inherited fields and skips nulls.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {
    public Map<String, Object> transferToMap() throws JSONException {
        Gson gson = new Gson();
        String js = gson.toJson(this);
        return jsonToMap(js);
    }

    private Map jsonToMap(String json) throws JSONException {
        Map newMap = new HashMap();
        JSONObject jsonObj = new JSONObject(json);
        Iterator<String> iterator = jsonObj.keys();
        String key = null;
        String value = null;
        while (iterator.hasNext()) {
            key = iterator.next();
            // Every non-object value is stored as a string, so a list such as lnglat becomes the
            // text ["0","0"]; only object-shaped values are parsed again into nested maps.
            value = jsonObj.get(key).toString();
            if (value.startsWith("{") && value.endsWith("}")) {
                newMap.put(key, jsonToMap(value));
            } else {
                newMap.put(key, value);
            }
        }
        return newMap;
    }
}
