/*
 * RequestException for data that failed to parse, whose message is either a localized retry text
 * read from resources or a caller-supplied string.
 */
package in.fenmevan.nearbymerchant.exceptions;

import android.content.Context;

import com.cyrabex.base.lib.exception.RequestException;

import in.fenmevan.nearbymerchant.R;

/**
 * 数据解析异常
 */
public class ParseDomainDataException extends RequestException {

    private String detailMessage;
    private String message;

    public ParseDomainDataException(Context context) {
        super(context.getString(R.string.data_error_please_retry));
        message = context.getString(R.string.data_error_please_retry);
    }

    public ParseDomainDataException(String detailMessage) {
        super(detailMessage);
        this.detailMessage = detailMessage;
    }

    @Override
    public String getMessage() {
        // Each constructor sets only one field, so the Context form returns the resource text and
        // the String form returns detailMessage, which is null if null was passed.
        return message != null ? message : detailMessage;
    }
}
