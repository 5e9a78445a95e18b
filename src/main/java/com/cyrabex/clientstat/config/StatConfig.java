/*
 * Holds the single shared settings object, which is created eagerly and reached through
 * getInstance. When the path, upload URL, serializer or upload strategies are unset, each is
 * filled with a default on first read and stored, so later reads return that same object. User id,
 * location, offset and session duration have no defaults and stay null or zero until they are set.
 */
package com.cyrabex.clientstat.config;

import com.cyrabex.clientstat.serializer.DefaultSerializer;
import com.cyrabex.clientstat.serializer.Serializer;
import com.cyrabex.clientstat.upload.QuantityUpload;
import com.cyrabex.clientstat.upload.UploadStrategy;

import java.util.ArrayList;
import java.util.List;

public class StatConfig {

	private static final String DEFAULT_UPLOAD_URL = "https://stats.example/clientlog/v1";
	/**
	 * The leading and trailing separators matter, because DefaultEventFileProvider appends this
	 * name directly to other path text.
	 */
	private static final String DEFAULT_LOG_DIR = "/clientstat/log/";	// The path of storing log

	private static final int DEFAULT_MAX_LOG_COUNT = 10;

	private Serializer serializer;
	private String eventFilePath; // the event file dir name
	private String serverUrl; //the url which the client will send event file to.
	private int serverRWTimeout;
	private int serverConnectTimeout;
	private long sessionDuration;
	private String userId;
	private String lnglat;
	private int timeDiff;

	private List<UploadStrategy> uploadStrategies;

	private static volatile StatConfig mInstance = new StatConfig();

	private StatConfig() {

	}

	private void StatisConfig() {

	}

	public static StatConfig getInstance() {
		return mInstance;
	}

	public String getEventFilePath() {
		if (eventFilePath == null) {
			this.eventFilePath = DEFAULT_LOG_DIR;
		}

		return eventFilePath;
	}

	public String getLnglat() {
		return lnglat;
	}

	public Serializer getSerializer() {
		if (null == serializer) {
			serializer = new DefaultSerializer();
		}
		return serializer;
	}

	public String getServerUrl() {
		if (serverUrl == null) {
			this.serverUrl = DEFAULT_UPLOAD_URL;
		}
		return serverUrl;
	}
	
	public long getSessionDuration() {
		return sessionDuration;
	}

	public int getTimeDiff() {
		return timeDiff;
	}

	public List<UploadStrategy> getUploadStrategies() {
		// A null or empty list is replaced by a new list holding one QuantityUpload with limit 10,
		// so setting an empty list has the same effect as never setting one.
		if (this.uploadStrategies == null || this.uploadStrategies.size() == 0) {
			uploadStrategies = new ArrayList<UploadStrategy>(5);
			uploadStrategies.add(new QuantityUpload(DEFAULT_MAX_LOG_COUNT));
		}

		return uploadStrategies;
	}

	public String getUserId() {
		return userId;
	}

	public void setEventFilePath(String eventFilePath) {
		this.eventFilePath = eventFilePath;
	}

	public void setLnglat(String lnglat) {
		this.lnglat = lnglat;
	}

	public void setSerializer(Serializer serializer) {
		this.serializer = serializer;
	}

	public void setServerUrl(String uploadURL) {
		this.serverUrl = uploadURL;
	}

	/**
	 * The int overload widens the value to long and sets the same field as the long overload.
	 */
	public void setSessionDuration(int duration) {
		this.sessionDuration = duration;
	}

	public void setSessionDuration(long sessionDuration) {
		this.sessionDuration = sessionDuration;
	}

	public void setTimeDiff(int timezoneOffset) {
		this.timeDiff = timezoneOffset;
	}

	public void setUploadStrategies(List<UploadStrategy> uploadStrategies) {
		this.uploadStrategies = uploadStrategies;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
