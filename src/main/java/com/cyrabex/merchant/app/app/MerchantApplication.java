/*
 * Entry Application that lets Tinker load patches of all types and passes every lifecycle call to
 * AppApplicationLifeCycle, which TinkerLoader loads by name, without load verification.
 */
package com.cyrabex.merchant.app.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class MerchantApplication extends TinkerApplication {
    public MerchantApplication() {
        super(
                ShareConstants.TINKER_ENABLE_ALL,
                "com.cyrabex.merchant.app.app.AppApplicationLifeCycle",
                "com.tencent.tinker.loader.TinkerLoader",
                false
        );
    }
}
