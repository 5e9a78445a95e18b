/*
 * Throwable whose message is read from a string resource through the given Context at construction
 * and returned unchanged by getMessage.
 */
package in.fenmevan.nearbymerchant.exceptions;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;

public class UploadKeyErrorException extends Throwable {

    private String message;

    public UploadKeyErrorException(Context context) {
        message = context.getString(R.string.qiniu_key_err);
    }

    @Override
    public String getMessage() {
        return message;
    }

}
