/*
 * Drives the screen that stops a member card activity. init reads the card id, the server time and
 * the expiry time from the arguments, and the date picker is limited to the range between those
 * two times. Confirming validates the chosen end time and the stop reason before calling the
 * repository. chooseStopTime keeps the chosen end time as display text in endTime. stopCard later
 * converts that text, or sends an empty end time when the user picked the "now" option and
 * confirmed it in a dialog. The stop response is mapped to a Boolean, which StopCardSubscriber
 * uses either to close the screen with an OK result or to show an error.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;

import java.util.Date;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Function: 停止营销活动
 *
 */
public class MemberCardStopPresenter extends BasePresenter {
    private MemberCardStopView view;
    private MemberCardStopView.InteractionListener interactionListener;

    private String cardId;
    /**
     * Server time at entry, used as the earliest day the picker offers. A value of 0 means it is
     * missing, and init then finishes the screen.
     */
    private long startTime;
    private long expireTime;
    /**
     * Display text of the chosen stop time, either a year-month-day date with Chinese unit
     * characters or the localized "now" string. Only chooseStopTime sets it.
     */
    private String endTime;

    private Context context;
    private MemberManagerDataRepo memberRepo;
    private ExecutorTransformer executorTransformer;
    private MemberCardStopModelMapper modelMapper;

    /**
     * Message stored by the last failed checkConfirmEnable call and shown by clickConfirm.
     */
    private String errorMessage;

    @Inject MemberCardStopPresenter(Context context,
                                    MemberManagerDataRepo memberRepo,
                                    ExecutorTransformer executorTransformer,
                                    MemberCardStopModelMapper modelMapper) {
        this.context = context;
        this.memberRepo = memberRepo;
        this.executorTransformer = executorTransformer;
        this.modelMapper = modelMapper;
    }

    public void setView(MemberCardStopView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberCardStopView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init(Bundle arguments) {
        if (arguments == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.finishActivity();
        } else {
            startTime = arguments.getLong("server_time", 0);
            expireTime = arguments.getLong("expire_time", 0);
            cardId = arguments.getString("id");

            // All three values are required: a missing id or a zero time closes the screen. On
            // success the word counter starts at zero.
            if (TextUtils.isEmpty(cardId) || expireTime == 0 || startTime == 0) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                interactionListener.finishActivity();
            } else {
                view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint, "0"));
            }
        }
    }

    /**
     * The latest day offered is the day before expiry, clamped to the start day so the range is
     * never inverted. For example, if expiry falls on the start day, the day before is earlier
     * than min, so max becomes the start day. Both bounds are widened to the start and end of
     * their days, and the picker opens on the start day.
     */
    public void clickStopTime() {
        long minTime = startTime;
        long maxTime = DateUtil.getNextDayLong(expireTime, -1);
        if (maxTime < minTime) {
            maxTime = minTime;
        }
        long min = DateUtil.longToDayMinLong(minTime);
        long max = DateUtil.longToDayMaxLong(maxTime);
        Date date = DateUtil.longToDate(min);

        view.showDatePicker(min, max, date);
    }

    public void chooseStopTime(String text) {
        endTime = text;
        view.renderEndTimeText(text);
    }

    /**
     * The end time is checked before the reason, so when both are empty only the end-time message
     * is stored. The confirm button state is updated in every case. The endTime parameter is the
     * caller's text, not the field.
     */
    public boolean checkConfirmEnable(String reason, String endTime) {
        boolean isCheckSuccess = false;
        if (!isEndTimeValid(endTime)) {
            errorMessage = context.getString(R.string.member_card_stop_input_end_time_msg);
            view.renderUnableConfirm();
        } else if (!isStopReasonValid(reason)) {
            errorMessage = context.getString(R.string.member_card_stop_notify_msg_not_empty);
            view.renderUnableConfirm();
        } else {
            isCheckSuccess = true;
            view.renderEnableConfirm();
        }
        return isCheckSuccess;
    }

    private boolean isStopReasonValid(String reason) {
        boolean isStopReasonEnable = false;

        if(TextUtils.isEmpty(reason)) {
        } else {
            isStopReasonEnable = true;
        }

        return isStopReasonEnable;
    }

    private boolean isEndTimeValid(String endTime) {
        boolean isEndTimeEnable = false;
        if (TextUtils.isEmpty(endTime)) {
        } else {
            isEndTimeEnable = true;
        }

        return isEndTimeEnable;
    }

    public void clickConfirm(String reason, String endTime) {
        boolean isCheckSuccess = checkConfirmEnable(reason, endTime);
        if (isCheckSuccess) {
            view.showConfirmAlert();
        } else {
            view.showToast(errorMessage);
        }
    }

    /**
     * When isNow is false, the stored display date is reparsed from its Chinese-unit pattern into
     * yyyy-MM-dd. When isNow is true, an empty end time is sent. The repository response is passed
     * through modelMapper before the transformer is applied.
     */
    void stopCard(String reason, boolean isNow) {
        view.showLoadToast(context.getString(R.string.member_card_stoping));
        String endTime;
        if (!isNow) {
            endTime =  DateUtil.transferFormat(this.endTime, "yyyy年MM月dd日", "yyyy-MM-dd");
        } else {
            endTime = "";
        }
        Subscription subscription = memberRepo.activityStop(cardId, endTime, reason)
                .map(memberActivityStopEntity -> modelMapper.transfer(memberActivityStopEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new StopCardSubscriber(context));
        addSubscription(subscription);
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    /**
     * The counter shows the reason's character count, or 0 for null or empty input.
     */
    public void setEditWordsNum(String words) {
        if (!TextUtils.isEmpty(words)) {
            view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint, String.valueOf(words.length())));
        } else {
            view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint, "0"));
        }
    }

    /**
     * Only the "now" choice asks for confirmation first: the dialog's confirm stops the card
     * immediately, and cancel does nothing. Any other chosen date stops the card without a dialog.
     */
    public void showConfirmAlert(String reason) {
        if (TextUtils.equals(endTime, context.getString(R.string.common_now))) {
            interaction.showNormalDialog(context.getString(R.string.member_card_stop_confirm_alert_title),
                    context.getString(R.string.member_card_stop_confirm_alert_msg),
                    "",
                    context.getString(R.string.common_think_agin),
                    new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onConfirm() {
                            stopCard(reason, true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            stopCard(reason, false);
        }
    }

    /**
     * onNext casts the mapped item to Boolean, so the model mapper must produce a Boolean.
     */
    class StopCardSubscriber extends DefaultSubscriber {
        @Override
        public void onNext(Object o) {
            handleStopResult((Boolean) o);
        }

        StopCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        /**
         * True closes the screen at once with an OK result. False keeps the screen open and shows
         * the generic retry error.
         */
        public void handleStopResult(Boolean isSuccess) {
            super.onNext(isSuccess);
            if (isSuccess) {
                view.loadToastSuccess();
                interactionListener.setResultOk();
                interactionListener.finishActivity();
            } else {
                view.loadToastFail();
                view.showError(context.getString(R.string.data_error_please_retry));
            }
        }
    }
}
