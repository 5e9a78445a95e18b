/*
 * Posts event files as multipart requests to the server URL from the proxy's config, one request
 * per file, and deletes each file whose response reports success. It returns true only when the
 * list is non-null and no response came back with a missing or unsuccessful result.
 */
package com.cyrabex.clientstat.internal;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.clientstat.StatProxy;
import com.cyrabex.clientstat.utils.FileUtils;
import com.cyrabex.clientstat.utils.Logger;

import in.joye.urlconnection.UrlConnectionWrapper;
import in.joye.urlconnection.client.Call;
import in.joye.urlconnection.client.RequestBuilder;
import in.joye.urlconnection.client.RequestType;
import in.joye.urlconnection.client.ResponseWrapper;
import in.joye.urlconnection.mime.TypedFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class EventFileUploader {

	public static boolean upload(List<File> files) {
		boolean uploadSuccess = false;
		if (files != null) {
			UrlConnectionWrapper instance = UrlConnectionWrapper.getInstance();
			RequestBuilder builder = new RequestBuilder(StatProxy.getInstance().getConfig().getServerUrl(), "POST", RequestType.MULTIPART);
			// The result is assumed true and cleared on failure. A null list returns false, and
			// files that do not exist are skipped without changing the result.
			uploadSuccess = true;
			for (File file : files) {

				if (file != null && file.exists()) {
					builder.addMultiPart("stat", new TypedFile("file", file));
					// The TypeToken sets the type the response body is read as, which is why it
					// can be cast to UploadResult below.
					Call fileUpload = instance.create(builder.build(), new TypeToken<UploadResult>() {}.getType());
					ResponseWrapper responseWrapper = null;
					try {
						responseWrapper = fileUpload.execute();
						if (responseWrapper != null) {
							UploadResult uploadResult = (UploadResult) responseWrapper.getResponseBody();
							if (uploadResult != null && uploadResult.isUploadSuccess()) {
								Logger.d("EventFileUploader", "upload file {'%s'} success, the result is %s.", file.getAbsoluteFile(), uploadResult);
								FileUtils.deleteFile(file);
							} else {
								uploadSuccess = false;
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return uploadSuccess;
	}
}
