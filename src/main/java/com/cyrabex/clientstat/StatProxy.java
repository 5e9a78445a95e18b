/*
 * Turns API calls into Event objects and passes them to one EventHandler. Plain events get type 1
 * and value 1. Value events and timed events get type 2; a timed event's value is the number of
 * milliseconds between onEventBegin and onEventEnd for the same key, tracked in a shared
 * start-time map. Each event is stamped with the current time and with the config's location, user
 * id and time offset as they are at build time.
 */
package com.cyrabex.clientstat;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.event.Event;
import com.cyrabex.clientstat.internal.DefaultEventHandler;
import com.cyrabex.clientstat.internal.EventHandler;
import com.cyrabex.clientstat.utils.Logger;

import java.util.Map;

/**
 * The proxy of Statistic. It's used to record the behavior of app usage.
 */
public class StatProxy {

    private static StatProxy instance = new StatProxy();
	private StatConfig config = StatConfig.getInstance();
	/**
	 * Start times are keyed by event key, and every access synchronizes on the map itself. A
	 * second onEventBegin for the same key overwrites the earlier start.
	 */
	private ArrayMap<String, Long> startTimes = new ArrayMap<String, Long>();
	private EventHandler eventHandler = new DefaultEventHandler();

	private StatProxy() {
	}

	/**
	 * The eventValue argument is ignored when type is 1.
	 */
	private Event buildEvent(Context context, String eventKey, Map<String, String> params, long eventValue, int type) {
		Event event = new Event(context);
		event.setEventKey(eventKey);
		event.setParams(params);
		event.setEventType(type);
		// events of type 1 always carry the value 1
		if (type == 1) {
			event.setEventValue(1L);
		} else {
			event.setEventValue(eventValue);
		}
		event.setEventTime(System.currentTimeMillis());
		event.getDeviceInfo().setLnglat(config.getLnglat());
		event.getDeviceInfo().setUserId(config.getUserId());
		event.getDeviceInfo().setTimeDiff(config.getTimeDiff());
		return event;
	}
    
    public static StatProxy getInstance(){
        return instance;
    }
    
    /**
     * Removing the entry rather than reading it means each begin is matched by at most one end; a
     * second end for the same key finds null.
     */
    private Long removeStartTime(String eventKey) {
		Long startTime;
		synchronized (startTimes) {
			startTime = startTimes.remove(eventKey);
		}
		return startTime;
	}

	private void putStartTime(String eventKey, long curTime) {
		synchronized (startTimes) {
			startTimes.put(eventKey, curTime);
		}
    }
    
    void onPause(Context context) {
    }

    void onResume(Context context) {
    }
        
    void onEventBegin(Context context, String eventKey) {
		if (context == null) {
			Logger.e("StatProxy", "unexpected null context in onEventBegin");
		} else {
			this.putStartTime(eventKey, System.currentTimeMillis());
        }
    }
    
    void onEvent(Context context, String eventKey, Map<String, String> map) {
		if (context == null) {
			Logger.e("StatProxy", "unexpected null context in onEvent");
		} else {
			Event event = this.buildEvent(context, eventKey, map, 1, 1);
			eventHandler.sendEvent(context, event, getConfig());
        }
    }

    void onEventValue(Context context, String eventKey, Map<String, String> map, int value) {
		Event event = this.buildEvent(context, eventKey, map, value, 2);
		eventHandler.sendEvent(context, event, getConfig());
    }
    
    void setConfig(StatConfig config) {
        this.config = config;
    }

	public StatConfig getConfig() {
		return config;
	}

	void onEventEnd(Context context, String eventKey, Map<String, String> params) {
		Long start = this.removeStartTime(eventKey);
		// A missing start, whether onEventBegin was never called or the key was already ended,
		// only logs a warning, and nothing is sent.
		if (start == null || start <= 0) {
			Logger.w("StatProxy", "please call onEventBegin '" + eventKey + "' before onPageEnd");
			return;
		}
		long curTime = System.currentTimeMillis();
		// Example: begin at 10000 ms and end at 12500 ms give a time of 2500, which is sent as the
		// value of a type-2 event.
		long time = curTime - start;

		// Durations that do not fit in an int are dropped rather than sent.
		if (time > Integer.MAX_VALUE || time < Integer.MIN_VALUE) {
			Logger.w("StatProxy", "the event " + eventKey + " time consuming is not accurate " + time + " !");
			return;
		}

		Event event = this.buildEvent(context, eventKey, params, time, 2);
		eventHandler.sendEvent(context, event, getConfig());
	}

	public EventHandler getEventHandler() {
		return eventHandler;
	}
}
