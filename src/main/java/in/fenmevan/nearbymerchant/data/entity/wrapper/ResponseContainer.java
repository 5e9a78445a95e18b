/*
 * Holds a server reply's code, message and error strings, and answers the IRetrofitResult checks
 * from the code alone.
 */
package in.fenmevan.nearbymerchant.data.entity.wrapper;

import com.cyrabex.base.lib.network.handler.IRetrofitResult;

public class ResponseContainer implements IRetrofitResult {

    public String respcd;
    public String respmsg;
    public String resperr;

    @Override
    public boolean isSuccess() {
        // True only when respcd is "0000", ignoring case; a null respcd gives false.
        return "0000".equalsIgnoreCase(respcd);
    }

    @Override
    public boolean isNoLoginError() {
        // Either of two codes counts here; a null respcd matches neither.
        return "2002".equalsIgnoreCase(respcd) | "2100".equalsIgnoreCase(respcd);
    }

    @Override
    public String getResponseCode() {
        return respcd;
    }

    @Override
    public String getResponseMsg() {
        return respmsg;
    }

    @Override
    public String getResponseError() {
        return resperr;
    }
}
