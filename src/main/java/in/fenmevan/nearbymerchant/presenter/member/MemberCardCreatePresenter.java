/*
 * Runs the member-card activity form in two modes, read from the "type" entry of the launch
 * bundle: 1 creates a new activity and 2 edits an existing one from a parcelled preview. init
 * loads the server time, the maximum duration in days and the latest allowed start into fields.
 * The date pickers, the points chooser and the range check all read those fields later. The picker
 * callbacks overwrite startTime and expireTime, and a start choice that breaks the range resets
 * expireTime to 0. checkEnableBtn copies the three inputs into fields, and clickComplete parses
 * those copies into the preview parcel, so it relies on that check. setView must come before init,
 * because init renders into the view.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardPreviewActivity;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateView;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 会员卡创建数据装载, 校验类
 */
public class MemberCardCreatePresenter extends BasePresenter {

    /**
     * Epoch milliseconds of the chosen start day; clickStartTime replaces it with the picked date.
     */
    private long startTime;
    /**
     * Chosen end in epoch milliseconds; 0 means no end is chosen, which happens after
     * clickStartTime clears it.
     */
    private long expireTime;

    /**
     * Raw input text captured by checkEnableBtn and read again by clickComplete.
     */
    private String presentsName;
    private String presentMoneyInput;
    private String pointsInput;
    private Context context;
    private MemberCardCreateView view;
    /**
     * Starts true and is cleared once clickPresetInfo has shown the modify alert, so the alert
     * appears at most once per presenter.
     */
    private boolean presetAlertPending = true;
    private boolean gatherMorePoints = false;
    /**
     * Set in modify mode when the old activity has already started; clickExpireTime then uses the
     * current end as the lower bound.
     */
    private boolean startTimeDisabled = false;
    private String activityId;

    private MemberCardPreviewPcl previewInfo;
    /**
     * Selected points number in the range 1–10 of the chooser built by buildPointsModels.
     */
    private int pointsType;
    /**
     * 1 = create, 2 = modify; any other value makes init show an error and finish.
     */
    private int mode;

    // 最多允许活动时长(天)
    private int maxActivityDays;
    // 最多允许几天后开始
    private int startDaysLimit;
    /**
     * Lower bound of the start picker and the base for the start-day limit.
     */
    private long serverTime;
    private long oldEndTime;
    private long oldStartTime;

    /**
     * Evaluated once when the class is initialised, so it holds the device time of class loading,
     * not of each screen opening.
     */
    static final long defaultServerTime = new Date().getTime();

    @Inject
    MemberCardCreatePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "ACTIVITY_CREATE_PAGE");
    }

    /**
     * Always reports the back press as consumed after finishing the activity itself.
     */
    public boolean handleBack() {
        NearStatistic.onSdkEvent(context, "MEMBER_EXITCREATION_CLICK");
        interaction.finishActivity();
        return true;
    }

    public void setView(MemberCardCreateView view) {
        this.view = view;
    }

    /**
     * Example: a bundle with "type" = 1 goes to loadCreateData, while a null bundle or a missing
     * type (default 0) toasts and finishes.
     */
    public void init(Bundle data) {
        if (data == null) {
            showDataErrorAndExit();
        } else {
            mode = data.getInt("type", 0);
            if (mode == 2) {
                loadModifyData(data);
            } else if (mode == 1) {
                loadCreateData(data);
            } else {
                showDataErrorAndExit();
            }
        }
    }

    private void showDataErrorAndExit() {
        view.showToast(context.getString(R.string.data_error_please_retry));
        interaction.finishActivity();
    }

    /**
     * Copies the old start and end into both the old* fields and the editable fields, so editing
     * begins from the existing dates.
     */
    private void loadModifyData(Bundle data) {
        previewInfo = data.getParcelable("info_modify");
        activityId = data.getString("activity_Id");
        if (previewInfo == null) {
            showDataErrorAndExit();
        } else {
            int pointsType = previewInfo.getPointsType();
            view.renderModifyOldPointsChooseView(buildPointsModels(pointsType));
            setPointsType(pointsType);
            view.renderOldActivityInfo(previewInfo.getConditionMoney(), previewInfo.getPresentsName(), previewInfo.getPresentMoney());
            oldEndTime = previewInfo.getEndTime();
            oldStartTime = previewInfo.getStartTime();
            serverTime = previewInfo.getServerTime();
            startTime = oldStartTime;
            expireTime = oldEndTime;
            // The parcel limits are narrowed to int by cast.
            startDaysLimit = (int) previewInfo.getStartDaysLimit();
            maxActivityDays = (int) previewInfo.getMaxActivityDays();
            String expireTimeStr = DateUtil.longToStr(expireTime, "y\u5e74M\u6708d\u65e5");
            view.renderExpireTime(expireTimeStr);
            view.renderStartTime(DateUtil.longToStr(startTime, "y\u5e74M\u6708d\u65e5"));
            view.renderBottomBtnText(context.getString(R.string.member_card_create_bottom_btn_modify_text));
            if (previewInfo.isPayOnceGatherMorePoints()) {
                gatherMorePoints = true;
                view.checkGatherMorePoints();
            } else {
                view.unCheckGatherMorePoints();
            }
            // Once the server clock has reached the old start day, the start can no longer be
            // changed.
            if (serverTime >= oldStartTime) {
                startTimeDisabled = true;
                view.disableStartTimeChoose();
            }
        }
    }

    /**
     * Without extras, the limits default to 60 days of duration and 30 days until the start. Start
     * and end both begin at the server time, and create mode needs the end strictly later, so the
     * button stays disabled until a later end date is picked. Points type 5 is preselected.
     */
    private void loadCreateData(Bundle data) {
        maxActivityDays = data.getInt("activity_max_days", 60);
        startDaysLimit = data.getInt("start_days_limit", 30);
        serverTime = data.getLong("current_server_time");
        // A missing long extra reads as 0, so the class-load time is used instead.
        if (serverTime == 0) {
            serverTime = defaultServerTime;
        }
        startTime = serverTime;
        expireTime = serverTime;
        clickPointType(5);
    }

    /**
     * 换成积分样式
     */
    public void clickPointType(int pointsType) {
        if (mode == 1) {
            renderPointsChoose(pointsType);
        } else if (mode == 2) {
            checkPointsTypeUnchanged(pointsType, previewInfo.getPointsType());
        }
    }

    void checkPointsTypeUnchanged(int clicked, int old) {
        if (old != clicked) {
            view.showToast(context.getString(R.string.member_card_modify_cannot_change_points_type));
        }
    }

    void renderPointsChoose(int pointsType) {
        view.renderCreateNewPointsChooseView(buildPointsModels(pointsType));
        setPointsType(pointsType);
    }

    /**
     * Builds ten models numbered "1" to "10" and marks only the one equal to pointsType, so a
     * value outside 1–10 marks none.
     */
    private List<MemberPointsChooseAdapter.PointsChooseModel> buildPointsModels(int pointsType) {
        List<MemberPointsChooseAdapter.PointsChooseModel> pointsModels = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            MemberPointsChooseAdapter.PointsChooseModel model = new MemberPointsChooseAdapter.PointsChooseModel();
            model.setNummber("" + i);
            if (pointsType == i) {
                model.setChoosed(true);
            }
            pointsModels.add(model);
        }
        return pointsModels;
    }

    private void setPointsType(int pointsType) {
        this.pointsType = pointsType;
    }

    /**
     * Chooses the lower bound by mode: modify mode with a locked start uses the current end, so
     * the end can only move later. Modify mode with an open start uses startTime, create mode uses
     * getNextDayLong(startTime, 1) and any other mode uses now. The upper bound is the later of
     * getNextDayLong(startTime, maxActivityDays) and the current end, so an existing later end
     * stays selectable.
     */
    public void clickExpireTime() {
        long expireMinTime;
        if (mode == 2) {
            if (startTimeDisabled) {
                expireMinTime = expireTime;
            } else {
                expireMinTime = startTime;
            }

        } else if (mode == 1) {
            expireMinTime = DateUtil.getNextDayLong(startTime, 1L);
        } else {
            expireMinTime = new Date().getTime();
        }
        long endTime = Math.max(DateUtil.getNextDayLong(startTime, maxActivityDays), expireTime);

        long expireMinTimeOnDate = DateUtil.longToDayMinLong(expireMinTime);
        long expireMaxTimeOnDate = DateUtil.longToDayMaxLong(endTime);
        // A cleared end (0) is reseeded with the lower bound so the picker opens on a selectable
        // day; the field keeps this value even if the picker is dismissed.
        if (expireTime == 0) {
            expireTime = expireMinTimeOnDate;
        }

        Date expireDate = DateUtil.longToDate(expireTime);
        view.showDatePicker(expireMinTimeOnDate, expireMaxTimeOnDate, expireDate, (view1, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = DateUtil.getCalendar(year, monthOfYear, dayOfMonth);
            long expireTimeLong = calendar.getTimeInMillis();
            expireTime = expireTimeLong;
            String expireTimeStr = DateUtil.dateToStr(calendar.getTime(), "y\u5e74M\u6708d\u65e5");
            view.renderExpireTime(expireTimeStr);
        });
    }

    /**
     * A null view or null text yields "", so the validators never receive null.
     */
    private String getTextOrEmpty(TextView textView) {
        return textView != null && textView.getText() != null ? textView.getText().toString() : "";
    }

    /**
     * Checks the fields in order (points, gift name, money) and stops at the first failure. The
     * date range is checked only when all three pass. If a field fails, neither renderEnableBtn
     * nor renderUnableBtn is called here. The input fields are overwritten on every call. A target
     * of 2, as passed by clickComplete, also toasts a range failure.
     */
    public boolean checkEnableBtn(NearEditText pointsEt, NearEditText giftNameEt, NearEditText consumeMoneyEt, TextView btn, int target) {
        boolean enable = false;
        pointsInput = getTextOrEmpty(pointsEt);
        presentsName = getTextOrEmpty(giftNameEt);
        presentMoneyInput = getTextOrEmpty(consumeMoneyEt);

        boolean pointOk = pointsEt.checkCondition(pointsInput, target);
        boolean giftNameOk = pointOk && giftNameEt.checkCondition(presentsName, target);
        boolean presentMoneyOk = giftNameOk && consumeMoneyEt.checkCondition(presentMoneyInput, target);

        // giftNameOk and presentMoneyOk already include the earlier results, so this equals
        // presentMoneyOk.
        if (pointOk && giftNameOk && presentMoneyOk) {
            if (!isValidExpireRange(startTime, expireTime)) {
                view.renderUnableBtn();
                if (target == 2) {
                    view.showToast(context.getString(R.string.member_card_create_expire_time_error_msg));
                }
            } else {
                view.renderEnableBtn();
                enable = true;
            }
        }
        return enable;
    }

    /**
     * A 0 on either side is invalid. Example: with start equal to end, the range fails in create
     * mode (strictly later end required) and passes in modify mode.
     */
    private boolean isValidExpireRange(long startTime, long expireTime) {
        boolean isValid = !(startTime == 0 || expireTime == 0);
        if (isValid) {
            if (mode == 1) {
                isValid = expireTime > startTime;
            } else {
                isValid = expireTime >= startTime;
            }
        }
        return isValid;
    }

    /**
     * Re-runs validation with target 2, then parses the strings that validation just captured. The
     * parcel also carries both limits and the start time. Modify mode adds activityId; both modes
     * request result code 1.
     */
    public void clickComplete(NearEditText pointsEt, NearEditText giftNameEt, NearEditText consumeMoneyEt, TextView btn) {
        NearStatistic.onSdkEvent(context, "MEMBER_CREATE_CLICK");
        if (checkEnableBtn(pointsEt, giftNameEt, consumeMoneyEt, btn, 2)) {
            int points = Integer.parseInt(pointsInput);
            float consumeMoney = Float.parseFloat(presentMoneyInput);
            MemberCardPreviewPcl memberCardPreviewPcl = new MemberCardPreviewPcl(
                    points,
                    pointsType,
                    presentsName,
                    expireTime,
                    consumeMoney,
                    startDaysLimit,
                    maxActivityDays,
                    startTime
            );
            memberCardPreviewPcl.setPayOnceGatherMorePoints(gatherMorePoints);
            if (mode == 2) {
                interaction.startNearActivityForResult(MemberCardPreviewActivity.getCallIntent(context, memberCardPreviewPcl, activityId), 1);
            } else if (mode == 1) {
                interaction.startNearActivityForResult(MemberCardPreviewActivity.getCallIntent(context, memberCardPreviewPcl), 1);
            }
        }
    }

    public void clickPresetInfo() {
        if (mode == 2 && presetAlertPending) {
            view.showModifyOldAlert();
            presetAlertPending = false;
        }
    }

    /**
     * Turning the option off is immediate. Turning it on only shows an alert, and the flag is set
     * later by confirmOncePayMoreGather.
     */
    public void clickOncePayMoreGather() {
        if (gatherMorePoints) {
            gatherMorePoints = false;
            view.unCheckGatherMorePoints();
        } else {
            view.showGatherMoreAlert();
        }
    }

    public void confirmOncePayMoreGather() {
        gatherMorePoints = true;
        view.checkGatherMorePoints();
    }

    /**
     * Start choices run from serverTime to getNextDayLong(serverTime, startDaysLimit). The picker
     * opens on the current start, or on the server time when the start is 0.
     */
    public void clickStartTime() {
        long startMinTime = serverTime;
        long startMaxTime = DateUtil.getNextDayLong(serverTime, startDaysLimit);

        Date startDate;
        if (startTime == 0) {
            startDate = DateUtil.longToDate(startMinTime);
        } else {
            startDate = DateUtil.longToDate(startTime);
        }
        view.showDatePicker(startMinTime, startMaxTime, startDate, (view1, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = DateUtil.getCalendar(year, monthOfYear, dayOfMonth);
            startTime = calendar.getTimeInMillis();
            String startTimeStr = DateUtil.dateToStr(calendar.getTime(), "y\u5e74M\u6708d\u65e5");
            view.renderStartTime(startTimeStr);
            // The end is cleared when it now falls before the new start or more than
            // maxActivityDays after it, which forces a new end choice and keeps the button
            // disabled until then.
            if (exceedsMaxDays(startTime, expireTime, maxActivityDays) || startTime > expireTime) {
                view.cleanExpireTime();
                expireTime = 0;
            }
        });
    }

    /**
     * maxDays is long, so the product is computed in long. Example: 60 days gives 60 × 86,400,000
     * = 5,184,000,000 ms; a span of exactly that length is allowed, and one millisecond more
     * exceeds it.
     */
    private boolean exceedsMaxDays(long start, long end, long maxDays) {
        long maxMillis = maxDays * 24 * 60 * 60 * 1000;
        return end - start > maxMillis;
    }
}
