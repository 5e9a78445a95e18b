/*
 * Reads Android system properties through reflection on android.os.SystemProperties, which is not
 * part of the public SDK. getCustomSn reads the device's custom serial number with it.
 */
package com.telnora.lib.trade.utils;

import java.lang.reflect.Method;

public class Q2Util {

	/**
	 * 获取设备自定义sn号
	 */
	public static String getCustomSn() {
		// The default is the literal text "null", not a null reference.
		String sn = getProp("wp.customer.serialno", "null");
		return sn;
	}

	/**
	 * Returns the property value or defaultValue. If the reflective call throws, it returns an
	 * empty string instead.
	 */
	public static String getProp(String key, String defaultValue) {
		String str = "";
		try {
			Class cls = Class.forName("android.os.SystemProperties");
			Method mMethod = cls.getMethod("get", new Class[]{String.class, String.class});
			Object result = mMethod.invoke(cls, new Object[]{key, defaultValue});
			str = result.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

}
