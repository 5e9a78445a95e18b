/*
 * Value object for one recorded event. Its device info is built from the Context at construction,
 * and its type, key, value, time and params are set by the builder. Equality and hashing cover all
 * six fields, so two events match only if every field matches, including the timestamp.
 */
package com.cyrabex.clientstat.event;

import android.content.Context;

import java.util.Map;

public class Event {

	private EventData deviceInfo;
	private int eventType;
	private String eventKey;
	private long eventValue;
	private long eventTime;
	/**
	 * Stored as a raw Map. getParams returns it as Map<String, String> without checking, so
	 * callers receive whatever map was set, or null.
	 */
	private Map params;

	public Event(Context context) {
		deviceInfo = new EventData(context);
	}

	public EventData getDeviceInfo() {
		return deviceInfo;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public void setEventValue(long eventValue) {
		this.eventValue = eventValue;
	}

	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}

	public void setParams(Map params) {
		this.params = params;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
	}

	public String getEventKey() {
		return eventKey;
	}

	public long getEventValue() {
		return eventValue;
	}

	public long getEventTime() {
		return eventTime;
	}

	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Event event = (Event) o;

		return eventType == event.eventType
				&& eventValue == event.eventValue
				&& eventTime == event.eventTime
				&& (deviceInfo != null ? deviceInfo.equals(event.deviceInfo) : event.deviceInfo == null)
				&& (eventKey != null ? eventKey.equals(event.eventKey) : event.eventKey == null)
				&& (params != null ? params.equals(event.params) : event.params == null);
	}

	@Override
	public int hashCode() {
		int result = deviceInfo != null ? deviceInfo.hashCode() : 0;
		result = 31 * result + eventType;
		result = 31 * result + (eventKey != null ? eventKey.hashCode() : 0);
		// Folds the long into an int by XORing its high and low 32 bits. For example, value 1
		// contributes 1, and value 2^32 also contributes 1.
		result = 31 * result + (int) (eventValue ^ (eventValue >>> 32));
		result = 31 * result + (int) (eventTime ^ (eventTime >>> 32));
		result = 31 * result + (params != null ? params.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "Event{" +
				"deviceInfo=" + deviceInfo +
				", event_type=" + eventType +
				", event_key='" + eventKey + '\'' +
				", event_value=" + eventValue +
				", event_time=" + eventTime +
				", params=" + params +
				'}';
	}
}
