/*
 * Exception whose message is the data_parse_err string resource, looked up through the supplied
 * Context, so one must be passed to build it.
 */
package in.fenmevan.nearbymerchant.data.exception;

import android.content.Context;

import com.cyrabex.base.lib.exception.BaseException;

import in.fenmevan.nearmerchant.data.R;

public class ParamsMappingException extends BaseException {
    public ParamsMappingException(Context context) {
        super(context.getString(R.string.data_parse_err));
    }
}
