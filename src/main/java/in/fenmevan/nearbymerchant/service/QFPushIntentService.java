package in.fenmevan.nearbymerchant.service;

import android.content.Context;

import cyrabex.pushlibrary.QFIntentService;

import in.fenmevan.nearbymerchant.presenter.PushPresenter;

/**
 * Receives what the QF push service delivers: pushed messages and the service's status reports.
 */
public class QFPushIntentService extends QFIntentService {

    @Override
    public void onReceiveMessageData(Context context, String msg) {
        new PushPresenter(context.getApplicationContext()).handlePushMsg(msg, "", PushPresenter.TAG_QF_PUSH);
    }

    @Override
    public void onReceiveOtherData(Context context, String msg) {
        new PushPresenter(context.getApplicationContext()).handleQFOtherInfo(msg);
    }
}
