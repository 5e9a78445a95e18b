/*
 * Static entry point for recording usage events. Each event call is handed to the StatProxy
 * singleton, which builds an Event and queues it for writing. The user, location and time-offset
 * calls only update fields on the StatConfig singleton, and StatProxy copies those fields into
 * every event it builds afterwards. A begin/end pair must use the same event key so the end call
 * can find its start time.
 */
package com.cyrabex.clientstat;

import android.content.Context;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.utils.Logger;

import java.util.Map;

/**
 * ClientStat provides statistics of app clients usage information for developers. 
 * 
 */
public class ClientStat {

	/**
	 * Both references are taken once, when the class loads, so the user, location and offset
	 * setters write to the object StatConfig.getInstance returned at that moment.
	 */
	private static StatConfig statConfig = StatConfig.getInstance();
	private static StatProxy statProxy = StatProxy.getInstance();
	
	public static void initWithConfig(StatConfig config) {
		// A null config is ignored, and the proxy keeps the config it already has.
		if (config != null) {
			statProxy.setConfig(config);
		}
	}
	
    public static void onEvent(Context context, String eventKey){
        // Passes null params; the proxy records the event with value 1.
        ClientStat.onEvent(context, eventKey, null);  
    }

	public static void onEvent(Context context, String eventKey, Map<String, String> map) {
		if (context == null) {
			Logger.e("ClientStat", "unexpected null context in onEvent");
		} else {
			statProxy.onEvent(context, eventKey, map);
		}
	}

	public static void onEventBegin(Context context, String eventKey) {
		if (context == null) {
			Logger.e("ClientStat", "unexpected null context in onEventBegin");
		} else {
			statProxy.onEventBegin(context, eventKey);
		}
	}

    public static void onEventEnd(Context context, String eventKey){
    	ClientStat.onEventEnd(context, eventKey, null);
    }

	public static void onEventEnd(Context context, String eventKey, Map<String, String> params) {
		statProxy.onEventEnd(context, eventKey, params);
	}
    
	public static void onEventValue(Context context, String eventKey, Map<String, String> map, int value) {
        statProxy.onEventValue(context, eventKey, map,  value);
    }
    
	public static void onPause(Context context){
        statProxy.onPause(context);
    }
    
    public static void onResume(Context context) {
        statProxy.onResume(context);
    }
    
	public static void onUserSignIn(String userId) {
		statConfig.setUserId(userId);
    }

	public static void onUserSignOff() {
		// Sign-off stores an empty string rather than null, so later events carry an empty user
		// id.
		statConfig.setUserId("");
    }

	public static void setLocation(double lat, double lng) {
		// The two values are joined with Java's default double formatting; for example, 31.2 and
		// 121.5 give "31.2,121.5".
		statConfig.setLnglat(lat + "," + lng);
    }
	
	public static void setTimeDiff(int timezoneOffset) {
		statConfig.setTimeDiff(timezoneOffset);
	}

	public StatConfig getStatConfig() {
		return statConfig;
	}


}
