/*
 * Upload response object. Only respcd decides success; the other fields appear only in toString,
 * for logging.
 */
package com.cyrabex.clientstat.internal;

import android.text.TextUtils;

final class UploadResult {
	private String fail;
	private String respcd;
	private String resperr;
	private String respmsg;
	private String succ;

	public boolean isUploadSuccess() {
		// Success requires respcd to be non-empty and exactly equal to "0000". A null value, an
		// empty value or any other code counts as failure.
		return TextUtils.isEmpty(respcd) ? false : respcd.equals("0000");
	}

	@Override
	public String toString() {
		return "UploadResult{" +
				"fail='" + fail + '\'' +
				", respcd='" + respcd + '\'' +
				", resperr='" + resperr + '\'' +
				", respmsg='" + respmsg + '\'' +
				", succ='" + succ + '\'' +
				'}';
	}
}
