/*
 * RequestException subtype with no extra behaviour; it just hands the given message to the parent
 * constructor.
 */
package in.fenmevan.nearbymerchant.exceptions;

import com.cyrabex.base.lib.exception.RequestException;

public class OutOfMemoryException extends RequestException {
    public OutOfMemoryException(String detailMessage) {
        super(detailMessage);
    }
}
