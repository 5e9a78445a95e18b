/*
 * Exception for a failed login that keeps its own copy of the message and returns it from
 * getMessage.
 */
package in.fenmevan.nearbymerchant.data.exception;

import com.cyrabex.base.lib.exception.BaseException;

public class LoginFailAlertException extends BaseException{
    private String message;

    public LoginFailAlertException(String msg) {
        super(msg);
        this.message = msg;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
