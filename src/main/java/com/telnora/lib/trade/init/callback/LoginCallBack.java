package com.telnora.lib.trade.init.callback;

import com.telnora.lib.trade.bean.LoginResultInfo;

public interface LoginCallBack {

    void onSuccess(LoginResultInfo result);

    void onFailure(String code, String desc);
}
