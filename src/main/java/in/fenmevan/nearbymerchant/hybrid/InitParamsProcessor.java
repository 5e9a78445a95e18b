/*
 * Answers the JS call named initParams: onHandleJsQuest claims only that function name, and
 * onResponse replies with the provider's JSON parameters as text.
 */
package in.fenmevan.nearbymerchant.hybrid;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;

public class InitParamsProcessor extends BaseJsCallProcessor {
    public final static String FUNC_NAME = "initParams";

    public InitParamsProcessor(NativeComponentProvider handlerPageOpt) {
        super(handlerPageOpt);
    }

    @Override
    public boolean onHandleJsQuest(JsCallData data) {
        return FUNC_NAME.equals(data.getFunc());
    }

    @Override
    public boolean onResponse(WVJBWebViewClient.WVJBResponseCallback callback) {
        // The JSON is sent as a string; a null from provideJsonParam would throw here.
        callback.callback(componentProvider.provideJsonParam()
                .toString());
        return true;
    }

    @Override
    public String getFuncName() {
        return FUNC_NAME;
    }
}
