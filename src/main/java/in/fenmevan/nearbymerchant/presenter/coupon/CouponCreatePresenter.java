/*
 * Runs the first coupon creation page, where the merchant sets a title, a money type and a start
 * and end date. Date picks and the fixed day-count choices update startDate and endDate, and each
 * change calls checkEnableNext to toggle the Next button. clickNext asks the repository for a
 * template for the chosen range and money type, builds a CouponCreateFormModel from the page
 * state, and opens the form activity for result with request code 2. create must run before
 * resume, because resume posts to the Handler created in create.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponCreateFormActivity;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CouponCreatePresenter extends BasePresenter {

    private CouponCreateView view;
    private Context context;

    /**
     * Read from extras in init and passed on into the form model.
     */
    private String couponType;
    /**
     * Stays null until the view reports a choice, and Next stays disabled while it is null.
     */
    private String moneyType = null;
    private String activityTitle;
    /**
     * Dates are kept as yyyy-MM-dd strings; startDate begins at the server date set in init.
     */
    private String startDate;
    private String endDate;
    /**
     * Server date from init, used as the lower bound of the start picker.
     */
    private String currentDate;
    /**
     * Built once by getRegularEndTimeChooseList; its last entry opens the calendar.
     */
    private List<String> regularEndTimeChoices;
    private CouponActivityDataRepo dataRepo;
    /**
     * Longest range in days after the start date; defaults to 90 and is overridden by the cached
     * app config.
     */
    private int expireDays = 90;

    /**
     * Set by the members injector after construction; converts a template entity for the form.
     */
    @Inject
    CouponTemplateModelMapper mapper;

    @Inject
    CouponCreatePresenter(Context context, CouponActivityDataRepo dataRepo) {
        this.context = context;
        this.dataRepo = dataRepo;
    }

    public void setView(CouponCreateView view) {
        this.view = view;
    }

    public void init(Bundle extras) {
        if (extras != null) {
            couponType = extras.getString("coupon_type");

            // Bundle.getLong returns 0 when the key is missing, which would put the dates at the
            // epoch.
            long currentTime = extras.getLong("current_server_time");

            Date dateTime = new Date(currentTime);
            currentDate = DateUtil.dateToStr(dateTime, "yyyy-MM-dd");
            startDate = currentDate;
            // The start date defaults to the server's current day, so the merchant need not pick
            // one.
            view.renderActivityStartTime(DateUtil.dateToStr(dateTime, "M月d日"));
        }
    }

    public void clickStartTimeChoose() {
        // Start dates may run from today across the day count that DateUtil.calculateDays gives
        // for the current year and month, or 30 days if the date does not split into three parts.
        String[] strArray = currentDate.split("-");
        int lastDays = 30;
        if (strArray.length == 3) {
            lastDays = DateUtil.calculateDays(Integer.parseInt(strArray[0]), Integer.parseInt(strArray[1]));
        }
        long minTime = DateUtil.strToLong(currentDate, "yyyy-MM-dd");
        long maxTime = DateUtil.getNextDayLong(currentDate, lastDays, "yyyy-MM-dd");
        if (TextUtils.isEmpty(startDate)) {
            view.showStartDatePicker(minTime, maxTime, currentDate);
        } else {
            view.showStartDatePicker(minTime, maxTime, startDate);
        }
    }

    /**
     * End dates may fall from the start date up to expireDays later. The upper bound is moved to
     * 23:59:59 of that day so the whole last day can be picked; with 90 days the last choice is
     * the 90th day after the start.
     */
    private void openEndDatePicker() {
        long maxTime = DateUtil.getNextDayLong(startDate, expireDays, "yyyy-MM-dd");
        long minTime = DateUtil.strToLong(startDate, "yyyy-MM-dd");
        String tmpEndTime = DateUtil.longToStr(maxTime, "yyyy-MM-dd") + " 23:59:59";
        maxTime = DateUtil.strToLong(tmpEndTime, "yyyy-MM-dd HH:mm:ss");
        // Preselects the chosen end date, or the start date when none is set.
        if (TextUtils.isEmpty(endDate)) {
            view.showEndDatePicker(minTime, maxTime, startDate);
        } else {
            view.showEndDatePicker(minTime, maxTime, endDate);
        }
    }

    public void chooseEndTime(int year, int month, int day) {
        Calendar cNow = buildCalendar(year, month, day);
        endDate = DateUtil.dateToStr(cNow.getTime(), "yyyy-MM-dd");
        view.renderEndTimeText(DateUtil.dateToStr(cNow.getTime(), "M月d日"));
        checkEnableNext();
    }

    @NonNull
    private Calendar buildCalendar(int year, int month, int day) {
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        cNow.set(Calendar.YEAR, year);
        cNow.set(Calendar.MONTH, month);
        cNow.set(Calendar.DAY_OF_MONTH, day);
        return cNow;
    }

    public void chooseStartTime(int year, int month, int day) {
        Calendar cNow = buildCalendar(year, month, day);
        // A new start leaves endDate untouched, so checkEnableNext catches a start that now falls
        // after the end.
        startDate = DateUtil.dateToStr(cNow.getTime(), "yyyy-MM-dd");
        view.renderStartTime(DateUtil.dateToStr(cNow.getTime(), "M月d日"));
        checkEnableNext();
    }

    public void setCouponMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void handleBack(boolean shouldExit) {
        if (shouldExit) {
            NearStatistic.onEvent(context, "COUPON_BUILDING_CLOSE_CLICK");
            interaction.finishActivity();
        }
    }

    public void clickHelp() {
        NearStatistic.onEvent(context, "COUPON_BUILDING_OTHER_SETTING");
        interaction.startNearActivity(WebActivity.getIntent(context,
                "http://help.example/coupon-recommend.html", "", false));
    }

    public void setCouponActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    /**
     * Next needs a non-empty title, both dates set and ordered according to DateUtil.compareTime,
     * and a money type. Focus hints point at a missing title or a bad date range.
     */
    public void checkEnableNext() {
        boolean allChecked = true;
        // Both hints are cleared first so only current problems show.
        view.stopFocusTitleInput();
        view.stopTimeChooseFocus();

        if (!TextUtils.isEmpty(activityTitle)) {
            view.stopFocusTitleInput();
        } else {
            view.startFocusTitleInput();
            allChecked = false;
        }

        if (!isDateRangeValid(startDate, endDate)) {
            view.startTimeChooseFocus();
            allChecked = false;
        } else {
            view.stopTimeChooseFocus();
        }

        // The money-type check sets no hint; it only blocks the button.
        allChecked = moneyType != null && allChecked;
        view.enableNext(allChecked);
    }

    /**
     * Empty strings fail before compareTime is called, and compareTime's result must be zero or
     * less.
     */
    private boolean isDateRangeValid(String startDate, String endDate) {
        return !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)
                && DateUtil.compareTime(startDate, endDate, "yyyy-MM-dd") <= 0;
    }

    public void clickNext() {
        // Rapid repeat taps are dropped so only one template request starts.
        if (!TouchUtil.isFastDoubleClick()) {
            // moneyType must be non-null and numeric here; the button is enabled only once it is
            // non-null.
            requestCouponTemplate(startDate, endDate, Integer.valueOf(moneyType));
        }
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context,"COUPON_CREATE_PAGE");
        // The Handler binds to the creating thread's Looper and is used by resume.
        handler = new Handler();
    }

    private Handler handler;
    private Runnable focusRunnable;

    @Override
    public void resume() {
        super.resume();
        // With an empty title the input gets focus after 500 ms; pause cancels this if the page
        // leaves first.
        if (TextUtils.isEmpty(view.getTitle())) {
            focusRunnable = () -> {
                view.startFocusTitleInput();
            };
            handler.postDelayed(focusRunnable, 500);
        }
    }

    @Override
    public void pause() {
        super.pause();
        view.stopFocusTitleInput();
        view.stopTimeChooseFocus();

        if (handler != null && focusRunnable != null) {
            handler.removeCallbacks(focusRunnable);
        }
    }

    @Override
    public void destroy() {
        view.stopFocusTitleInput();
        view.stopTimeChooseFocus();
        super.destroy();
    }

    /**
     * Refreshes expireDays from the cached app config on each call but builds the label list only
     * once, so the day filter uses the value seen on the first call.
     */
    public List<String> getRegularEndTimeChooseList() {
        AppConfigModelCache appConfigModelCache = new AppConfigModelCache(context);
        if (appConfigModelCache.isCached()) {
            AppConfigModel appConfigModel = appConfigModelCache.get();
            if (appConfigModel != null) {
                expireDays = appConfigModel.getCouponExpireDays();
            }
        }

        if (regularEndTimeChoices == null) {
            regularEndTimeChoices = new ArrayList<>();
            addChoice(context.getString(R.string.seven_days));
            addChoice(context.getString(R.string.fifteen_days));
            addChoice(context.getString(R.string.thirty_days));
            addChoice(context.getString(R.string.sixty_days));
            addChoice(context.getString(R.string.ninty_days));
            // The calendar entry is added unconditionally and kept last, which
            // chooseRegularEndTime relies on.
            regularEndTimeChoices.add(context.getString(R.string.more_date_choose));
        }

        return regularEndTimeChoices;
    }

    private void addChoice(String datePlace) {
        // Drops the label's last character and parses the rest, so a label must be digits plus one
        // trailing character; a label that parses to 60 is kept only when expireDays is at least
        // 60.
        int dateValue = Integer.valueOf(datePlace.substring(0, datePlace.length() - 1));
        if (expireDays >= dateValue) {
            regularEndTimeChoices.add(datePlace);
        }
    }

    public void chooseRegularEndTime(int location) {
        if (regularEndTimeChoices != null) {
            // The last index opens the calendar; any other index sets the end date that many days
            // after the start, so 30 gives 30 days on.
            if (location == regularEndTimeChoices.size() - 1) {
                // 显示日历选择
                openEndDatePicker();
            } else {
                String dateRegion = regularEndTimeChoices.get(location);
                int dateValue = Integer.valueOf(dateRegion.substring(0, dateRegion.length() - 1));
                endDate = DateUtil.getNextDayString(startDate, dateValue, "yyyy-MM-dd");
                view.renderEndTimeText(DateUtil.transferFormat(endDate, "yyyy-MM-dd", "M月d日"));
                checkEnableNext();
            }
        }
    }

    /**
     * Shows loading, then maps the fetched entity into a form model built from the page fields,
     * runs the request through the async transformer and opens the form on the result.
     */
    private void requestCouponTemplate(String startTime, String endTime, int couponMoneyType) {
        view.showLoading();
        addSubscription(dataRepo.getCouponTemplate(startTime, endTime, couponMoneyType)
                .map(templateEntity -> {
                    CouponCreateFormModel formModel = new CouponCreateFormModel();
                    formModel.setCouponType(couponType);
                    formModel.setCouponActivityTitle(activityTitle);
                    formModel.setCouponMoneyType(moneyType);
                    formModel.setStartTime(startDate);
                    formModel.setEndTime(endDate);

                    // An all-zero entity counts as no template, so the form page receives none.
                    if (!isEmptyTemplate(templateEntity)) {
                        formModel.setCouponTemplateModel(mapper.transfer(templateEntity));
                    }
                    return formModel;
                })
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is untyped, so the value is cast; the map above produces
                        // a CouponCreateFormModel.
                        openForm((CouponCreateFormModel)o);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Hides loading in onFinally while a view is still set.
                        if (CouponCreatePresenter.this.view != null) {
                            CouponCreatePresenter.this.view.hideLoading();
                        }
                    }

                    public void openForm(CouponCreateFormModel formModel) {
                        super.onNext(formModel);
                        // Request code 2 marks the form page's result.
                        interaction.startNearActivityForResult(
                                CouponCreateFormActivity.getCallIntent(CouponCreatePresenter.this.context, formModel),
                                2);
                    }
                }));
    }

    /**
     * True when all eight numeric template fields are zero.
     */
    private boolean isEmptyTemplate(CouponTemplateEntity entity) {
        return entity.getAmt_max() == 0
                && entity.getAmt_min() == 0
                && entity.getCoupon_lifetime() == 0
                && entity.getCoupon_offset() == 0
                && entity.getNum() == 0
                && entity.getObtain_limit_amt() == 0
                && entity.getTotal_amt() == 0
                && entity.getUse_limit_amt() == 0;
    }

    /**
     * Confirm exits through handleBack(true), and cancel calls handleBack(false), which leaves the
     * page open; each path logs its own event.
     */
    public void showExitDialog() {
        NearStatistic.onEvent(context, "COUPON_CLOSE_PAGE_COUNT");
        interaction.showNormalDialog(context.getString(R.string.coupon_activity_creating_confirm_exit),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        NearStatistic.onEvent(context, "COUPON_CLOSE_SURE_COUNT");
                        handleBack(true);
                    }

                    @Override
                    public void onCancel() {
                        NearStatistic.onEvent(context, "COUPON_CLOSE_CANCEL_COUNT");
                        handleBack(false);
                    }
                });
    }
}
