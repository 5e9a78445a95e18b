/*
 * Throwable that carries a caller-supplied message about a failed upload.
 */
package in.fenmevan.nearbymerchant.exceptions;

import android.text.TextUtils;

public class UploadFailException extends Throwable {

    private String message;

    public UploadFailException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        // Null or empty text falls back to Throwable's own message, which is null because no text
        // reaches the super constructor.
        if (TextUtils.isEmpty(message)) {
            return super.getMessage();
        } else {
            return message;
        }
    }
}
