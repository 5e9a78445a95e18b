/*
 * Backs the voice broadcast settings screen with two switches. The transaction voice switch lives
 * only in local preferences under settingPushVoiceSwitch, defaulting to on, and turning it off
 * goes through a confirmation dialog before anything is saved. The operator transaction voice
 * switch is read and written through UserDataRepository. init skips that request and leaves the
 * section out when an operator id is cached. Both switches route through onCheckedChanged, which
 * tells them apart by view id.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.constants.ConstUrl;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.VoiceBroadcastView;

import javax.inject.Inject;

public class VoiceBroadcastPresentation extends BasePresenter implements Switch
        .OnCheckedChangeListener {

    VoiceBroadcastView view;
    private Context context;
    private SpManager spManager;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;

    @Inject
    public VoiceBroadcastPresentation(Context context, UserDataRepository userDataRepository,
                                      ExecutorTransformer executorTransformer) {
        this.context = context;
        // The preference manager is fetched once here and reused for every read and write of the
        // switch state.
        this.spManager = SpManager.getInstance(context);
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_BROADCAST_PAGE");
    }

    public void setView(VoiceBroadcastView view) {
        this.view = view;
    }

    public void init() {
        // A missing preference reads as true, so the voice is on until the user turns it off.
        boolean pushVoice = spManager.getBoolean("settingPushVoiceSwitch", true);
        view.initTransactionVoice(pushVoice);

        // A non-empty operator id means an operator is logged in; initView(false) then leaves out
        // the remote switch and no request is made.
        if (!TextUtils.isEmpty(UserCache.getInstance(context).getOpId())) {
            // 如果是操作员登录，则不请求运营推送接口
            view.initView(false);
        } else {
            view.showLoading();
            addSubscription(userDataRepository
                    .getReceivePushStatus()
                    .compose(executorTransformer.<Boolean>transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {
                        @Override
                        public void onNext(Boolean status) {
                            super.onNext(status);
                            onStatusLoaded(status);
                        }

                        public void onStatusLoaded(Boolean status) {
                            view.initView(true);
                            view.initOperatorTransactionVoice(status);
                            // A successful load hides any error page left by an earlier failure.
                            view.setErrorPageVisible(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The error page gives a retry path through clickErrorView, which
                            // calls init again.
                            view.setErrorPageVisible(true);
                            view.showError(e.getMessage());
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            view.hideLoading();
                        }
                    }));
        }
    }


    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        // The view parameter is the Switch that changed, not the screen's view field; its id
        // selects the handler.
        int id = view.getId();
        if (id == R.id.rb_transaction_voice) {
            NearStatistic.onSdkEvent(context, "BROADCAST_VOICE");
            onTransactionVoiceChecked(checked);
        } else if (id == R.id.rb_opreator_transaction_voice) {
            NearStatistic.onSdkEvent(context, "BROADCAST_CASHIER_VOICE");
            updatePushStatus(checked);
        }
    }

    /**
     * Sends 1 to turn the push on and 0 to turn it off, with loading shown until onFinally.
     */
    private void updatePushStatus(final boolean open) {
        view.showLoading();
        addSubscription(userDataRepository
                .setReceivePushStatus(open ? 1 : 0)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean status) {
                        super.onNext(status);
                        onStatusUpdated(status);
                    }

                    public void onStatusUpdated(Boolean status) {
                        // The toast follows the requested state in open, not the returned status.
                        if (open) {
                            view.showToast(context.getString(R.string
                                    .operator_transaction_voice_open));
                        } else {
                            view.showToast(context.getString(R.string
                                    .operator_transaction_voice_close));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));

    }

    private void onTransactionVoiceChecked(boolean checked) {
        // Switching off only shows a dialog, and the preference changes once clickVoiceCloseAlert
        // reports the answer; switching on is saved at once.
        if (checked == false) {
            view.showVoiceCloseAlertDialog();
        } else {
            spManager.save("settingPushVoiceSwitch", true);
        }
    }

    public void clickVoiceCloseAlert(boolean checked) {
        // true confirms closing and stores false; any other answer stores true again.
        if (checked) {
            spManager.save("settingPushVoiceSwitch", false);
        } else {
            spManager.save("settingPushVoiceSwitch", true);
        }
    }

    @Override
    public boolean clickErrorView() {
        // Retrying reruns the whole init, including the local switch state, and reports the click
        // as handled.
        init();
        return true;
    }

    public void clickPushSetGuideBtn() {
        NearStatistic.onSdkEvent(context, "BROADCAST_TIPS");
        // Records a statistic, then opens the push setup guide page built by ConstUrl.getH5Url in
        // WebActivity.
        interaction.startNearActivity(WebActivity.getIntent(context,
                ConstUrl.getH5Url("/nearapp/voiceBroadcast-qa.html"), "",
                true));
    }

}
