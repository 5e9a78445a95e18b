/*
 * Turns one Event into a single '&'-separated text line that ends in a newline. The event's own
 * fields go in as they are, each device info field is URL-encoded, and the params map becomes a
 * JSON object that is then URL-encoded. A null event gives an empty string.
 */
package com.cyrabex.clientstat.serializer;

import com.cyrabex.clientstat.event.Event;
import com.cyrabex.clientstat.event.EventData;
import com.cyrabex.clientstat.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultSerializer implements Serializer {

    private static final String TAG = DefaultSerializer.class.getSimpleName();
    private static final String SEPERATOR = "&";

    /**
     * A null value gives "" rather than "null", so a missing field still takes its slot in the
     * line. Form encoding turns '&' into %26 and a space into '+', so no value can add an extra
     * separator.
     */
    private String urlEncode(String value) {
        String result = "";
        if (value != null) {
            try {
                result = URLEncoder.encode(value.toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // One line per event: event fields, url-encoded device info fields and the params
    // as url-encoded JSON, all joined by '&'.
    @Override
    public String serialize(Event event) {
        String result = "";
        StringBuilder builder = new StringBuilder(result);
        if (event == null) {
            Logger.e(TAG, "the event is null when serializing.");
        } else {
            // These four fields are appended without encoding, unlike the device info fields
            // below.
            builder.append(event.getEventType()).append(SEPERATOR)
                    .append(event.getEventKey()).append(SEPERATOR)
                    .append(event.getEventValue()).append(SEPERATOR)
                    .append(event.getEventTime()).append(SEPERATOR);
            EventData data = event.getDeviceInfo();
            // Without device info, all 14 device slots are left out, so such lines have 14 fewer
            // fields.
            if (data != null) {
                builder.append(urlEncode(data.getDeviceId()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getAppKey()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getChannel()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getVersionName()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getOsVersion()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getModel()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getBrand()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getNetwork()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getPhoneNumber()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getImei()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getScreen()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getCarrier()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getLanguage()))
                        .append(SEPERATOR)
                        .append(urlEncode(data.getTimestamp() + ""))
                        .append(SEPERATOR);
            }

            // The timestamp slot already ends in '&', so these two give "...&&&": two empty fields
            // before the params field. Without device info, the same happens after the event time.
            builder.append(SEPERATOR)
                    .append(SEPERATOR);

            Map<String, String> params = event.getParams();
            // Entries with a null key or value are skipped. If every entry is skipped, "{}" is
            // still written, encoded as %7B%7D. With null or empty params nothing is appended, and
            // the line ends in the separators.
            JSONObject object = new JSONObject();
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> paramEntry : params.entrySet()) {
                    String key = paramEntry.getKey();
                    String value = paramEntry.getValue();
                    if (key != null && value != null) {
                        try {
                            object.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                builder.append(urlEncode(object.toString()));
            }

            result = builder.toString();
            // The newline ends each record, so records can be joined one after another.
            result += "\n";
        }

        return result;
    }
}
