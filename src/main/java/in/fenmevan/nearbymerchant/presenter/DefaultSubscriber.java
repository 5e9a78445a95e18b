/*
 * Base subscriber for the presenters' reactive calls. Completion and every error both end in
 * onFinally; errors first pass through handleError, which may force a re-login and always logs
 * them. Subclasses override onNext and onFinally, and both are empty here.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.exception.NearFabric;
import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.exception.NearLoginException;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.reactive.NearSubscriber;

import in.fenmevan.nearbymerchant.utils.CommonUtils;

public class DefaultSubscriber<T> extends NearSubscriber<T> {

    private Context context;

    public DefaultSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
        onFinally();
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    /**
     * Prepends a marker frame holding the current time and the from label to the error's stack,
     * then handles the error; a null label becomes empty. A 3-frame trace becomes 4 frames, with
     * the marker at index 0 and the old frames shifted up by one.
     */
    protected void onCustomError(Throwable e, String from) {
        if (from == null) {
            from = "";
        }
        final StackTraceElement[] stackTrace = e.getStackTrace();
        final StackTraceElement[] elements = new StackTraceElement[stackTrace.length + 1];
        elements[0] = new StackTraceElement("time= " + DateUtil.getNowDateStr
                ("yyyy-MM-dd HH:mm:ss"), from, "NearCustom", 0);
        for (int i = 0; i < elements.length - 1; i++) {
            elements[i + 1] = stackTrace[i];
        }

        e.setStackTrace(elements);
        handleError(e);
    }

    /**
     * The two type checks are independent of each other; every error is logged and ends in
     * onFinally.
     */
    private void handleError(Throwable e) {
        if (e instanceof NearLoginException) {
            CommonUtils.clearAndReLogin(context, true);
        }
        if (e instanceof NullPointerException) {
            NearFabric.logException(e);
        }
        NearLogger.log(e);
        onFinally();
    }

    @Override
    public void onNext(T o) {
    }

    protected void onFinally() {
        // do nothing
    }
}
