/*
 * Second step of setting up a special sale: the merchant picks with a seek bar how many days the
 * offer can be redeemed, picks a daily redeem window in a time dialog, reads the rules, then opens
 * a preview. The model, server time, day limit and rule texts travel in the argument Bundle from
 * newInstance and are read back in onActivityCreated. Seek bar progress fills the redeem dates,
 * dialog results fill the redeem times, and getTimeError decides both the preview button's colour
 * and whether a preview click goes through. On a valid preview the values are written into the
 * model as timestamp strings and sent to the preview activity. isFromCreate separates the plain
 * create flow (0) from other flows.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeChooseDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeSetListener;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.DraTextView;
import in.fenmevan.nearbymerchant.widget.SeekBarCustom;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpecialSaleCreate2Fragment extends BaseFragment implements SeekBarCustom.OnSeekBarChanged {
    protected static final String PARAM_CREATE_MODEL = "create_model";
    protected static final String PARAM_SERVER_TIME = "server_time";
    protected static final String PARAM_MAX_EXPIRE_DAYS = "max_expire_days";
    protected static final String PARAM_RULES = "rules";

    /**
     * Window the time dialog opens on until a time is picked: 05:00 to 22:59.
     */
    public static final int DEFAULT_START_HOUR = 5;
    public static final int DEFAULT_START_MIN = 0;

    public static final int DEFAULT_END_HOUR = 22;
    public static final int DEFAULT_END_MIN = 59;
    private final String separator = ":";
    /**
     * Built by plain int concatenation, so the start default is "5:0" rather than "05:00";
     * splitting on ":" still gives the parseable parts "5" and "0".
     */
    private final String defaultStartTime = DEFAULT_START_HOUR + separator + DEFAULT_START_MIN;
    private final String defaultEndTime = DEFAULT_END_HOUR + separator + DEFAULT_END_MIN;

    @BindView(R.id.seek_bar)
    protected SeekBarCustom seekBar;
    @BindView(R.id.tv_max_days)
    protected TextView tvMaxDays;
    @BindView(R.id.tv_redeem_days)
    protected TextView tvRedeemDays;
    @BindView(R.id.tv_redeem_duration)
    protected TextView tvRedeemDuration;
    @BindView(R.id.tv_redeem_time)
    TextView tvRedeemTime;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    private Unbinder unbinder;

    private Interaction interaction;
    private SpecialSaleModel createModel;
    private Date serverTime;
    private int maxExpireDays;
    private List<String> rules;
    private TimeChooseDialog timeChooseDialog;

    /**
     * As set in this class, dates are yyyy-MM-dd and times are HH:mm; all four stay null until the
     * seek bar or the dialog fills them.
     */
    private String redeemStartDate;
    private String redeemEndDate;
    private String redeemStartTime;
    private String redeemEndTime;

    /**
     * While false, seek bar progress events are ignored; it becomes true on the first touch, or
     * right away in onActivityCreated when isFromCreate() is 0.
     */
    private boolean userChangedDays = false;

    public static SpecialSaleCreate2Fragment newInstance(SpecialSaleModel model, Date serverTime, int maxExpireDays, List<String> rules) {
        SpecialSaleCreate2Fragment fragment = new SpecialSaleCreate2Fragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_CREATE_MODEL, model);
        args.putSerializable(PARAM_SERVER_TIME, serverTime);
        args.putInt(PARAM_MAX_EXPIRE_DAYS, maxExpireDays);
        // The cast requires rules to be an ArrayList at runtime.
        args.putStringArrayList(PARAM_RULES, (ArrayList<String>) rules);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reads saved state with the same keys as the arguments; any bundle that reaches
        // readArguments replaces the fields read in onActivityCreated.
        readArguments(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_specialsale_create2, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() instanceof Interaction) {
            interaction = (Interaction) getActivity();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments(getArguments());
        initView();

        // The plain create flow reacts to progress events from the start; an override returning
        // another value leaves the day fields untouched until the merchant touches the bar.
        if (isFromCreate() == 0) {
            userChangedDays = true;
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.special_sale_setting_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().onBackPressed());
    }

    /**
     * Logs the page statistic on every call, even with a null bundle; a non-null bundle replaces
     * all four fields, and a missing key yields null, or 0 for the day limit.
     */
    private void readArguments(Bundle bundle) {
        NearStatistic.onSdkEventWithAccountRole(getContext(), "SALE_CREATE_NEXT_PAGE");
        if (bundle != null) {
            createModel = bundle.getParcelable(PARAM_CREATE_MODEL);
            serverTime = (Date) bundle.getSerializable(PARAM_SERVER_TIME);
            maxExpireDays = bundle.getInt(PARAM_MAX_EXPIRE_DAYS);
            rules = bundle.getStringArrayList(PARAM_RULES);
        }
    }

    protected void initView() {
        // Must run after readArguments, because the label, the seek bar maximum and the rule rows
        // all come from those fields.
        tvMaxDays.setText(getString(R.string.common_day_with_days, maxExpireDays));
        seekBar.setChangedListener(this);
        seekBar.setMaxValue(maxExpireDays);
        setRules(rules);
        // The preview starts grey because no redeem time has been picked yet.
        setPreviewEnabled(false);
    }

    protected void setChosenDays(int chosenDays, String startDate, String endDate) {
        tvRedeemDays.setText(getString(R.string.common_day_with_days, chosenDays));

        redeemStartDate = startDate;
        redeemEndDate = endDate;
        // startDate and endDate must be yyyy-MM-dd for transferFormat to turn them into the short
        // label; the raw strings are kept for the request built in onClickPreviewBtn.
        tvRedeemDuration.setText(getString(R.string.pl_to_pl,
                DateUtil.transferFormat(startDate, "yyyy-MM-dd", "M\u6708d\u65e5"),
                DateUtil.transferFormat(endDate, "yyyy-MM-dd", "M\u6708d\u65e5")));
    }

    @OnClick(R.id.tv_redeem_time)
    public void onClickChosenTime() {
        // The dialog is built once and reused; its listener writes the picked window back through
        // setRedeemTime.
        if (timeChooseDialog == null) {
            timeChooseDialog = (TimeChooseDialog) DialogFactory.getTimeChooseDialogBuilder()
                    .setStartTime(DEFAULT_START_HOUR, DEFAULT_START_MIN)
                    .setEndTime(DEFAULT_END_HOUR, DEFAULT_END_MIN)
                    .build(getContext(), new TimeSetListener() {
                        @Override
                        public void onSetTime(int startHour, int startMin, int endHour, int endMin) {
                            // Each part is padded, so a pick of 9:05 to 18:30 becomes "09:05" and
                            // "18:30".
                            setRedeemTime(padTime(startHour) + separator + padTime(startMin), padTime(endHour) + separator + padTime(endMin));
                        }

                        @Override
                        public void onCancel() {
                            // no-op
                        }
                    });
        }
        // The dialog reopens on the last picked window, or on the 05:00 to 22:59 default if
        // nothing has been picked yet.
        String[] startTime = getStartTimeParts();
        String[] endTime = getEndTimeParts();
        timeChooseDialog.show();
        timeChooseDialog.setCurrentTime(
                Integer.parseInt(startTime[0]),
                Integer.parseInt(startTime[1]),
                Integer.parseInt(endTime[0]),
                Integer.parseInt(endTime[1]));
    }

    protected void setRedeemTime(String startTime, String endTime) {
        redeemStartTime = startTime;
        redeemEndTime = endTime;
        tvRedeemTime.setText(getString(R.string.pl_to_pl, startTime, endTime));

        // Recolours the preview button after every pick: orange when the window passes
        // getTimeError, grey otherwise.
        setPreviewEnabled(TextUtils.isEmpty(getTimeError()));
    }

    /**
     * 点击预览按钮，进入预览页面
     */
    @OnClick(R.id.tv_preview)
    public void onClickPreviewBtn() {
        // Checked again here because the grey colour does not block the click; on an error only a
        // toast is shown.
        String error = getTimeError();
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        } else {
            // The sale starts at the server time; each redeem stamp is the stored date, a space,
            // the HH:mm time and ":00", giving yyyy-MM-dd 18:30:00 for an end time of 18:30, and
            // the sale's end time reuses the redeem end stamp.
            String startTime = DateUtil.dateToStr(serverTime, "yyyy-MM-dd HH:mm:ss");
            String redeemStartTimeToServer = redeemStartDate + " " + redeemStartTime + ":00";
            String redeemEndTimeToServer = redeemEndDate + " " + redeemEndTime + ":00";
            createModel.setStart_time(startTime);
            createModel.setEnd_time(redeemEndTimeToServer);
            createModel.setRedeem_start_time(redeemStartTimeToServer);
            createModel.setRedeem_end_time(redeemEndTimeToServer);

            // Without an Interaction host a valid click does nothing; otherwise a flow value of 1
            // or 2 logs its own count, and the preview activity starts with request code 0x01 and
            // the filled model.
            if (interaction != null) {
                if(isFromCreate() == 1) {
                    NearStatistic.onSdkEvent(getActivity(), "SALE_REEDIT_PREVIEW_COUNT");
                } else if (isFromCreate() == 2) {
                    NearStatistic.onSdkEvent(getActivity(), "SALE_DETAILS_REEDIT_PREVIEW_COUNT");
                }
                interaction.startNearActivityForResult(SpecialSalePreOrDetailActivity.getCallingIntent(getActivity(), true, isFromCreate(), createModel), 0x01);
            }
        }
    }

    private String[] getStartTimeParts() {
        // Falls back to the default only when no time was picked; callers parse part 0 as the hour
        // and part 1 as the minute.
        return TextUtils.isEmpty(redeemStartTime) ? defaultStartTime.split(separator) : redeemStartTime.split(separator);
    }

    private String[] getEndTimeParts() {
        return TextUtils.isEmpty(redeemEndTime) ? defaultEndTime.split(separator) : redeemEndTime.split(separator);
    }

    /**
     * Flow marker read in onActivityCreated and onClickPreviewBtn and passed to the preview
     * activity; it is 0 here, and onClickPreviewBtn also handles the values 1 and 2.
     */
    public int isFromCreate() {
        return 0;
    }

    private void setPreviewEnabled(boolean enabled) {
        if (enabled) {
            tvPreview.setBackgroundResource(R.color.palette_orange);
        } else {
            tvPreview.setBackgroundResource(R.color.palette_gray);
        }
    }

    /**
     * 检查兑换时间是否合法，合法时返回空字符串，否则返回错误提示
     */
    private String getTimeError() {
        String error = "";
        if (TextUtils.isEmpty(redeemStartTime) || TextUtils.isEmpty(redeemEndTime)) {
            error = getString(R.string.notify_ss_please_choose_time);
        } else {
            // Both times are placed on today's date, so only hour and minute differ; the other
            // fields of now are equal in both stamps and cancel out. For example, 22:00 to 06:00
            // puts the start after the end and is rejected, so a window cannot cross midnight, and
            // 10:00 to 10:00 is rejected too.
            Calendar nowCalendar = DateUtil.getCalendar(DateUtil.getNowDate());
            String[] startTime = getStartTimeParts();
            String[] endTime = getEndTimeParts();
            nowCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(startTime[0]));
            nowCalendar.set(Calendar.MINUTE, Integer.valueOf(startTime[1]));
            // 获取开始时间的时间戳
            long startTimeMillis = nowCalendar.getTimeInMillis();

            nowCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(endTime[0]));
            nowCalendar.set(Calendar.MINUTE, Integer.valueOf(endTime[1]));
            long endTimeMillis = nowCalendar.getTimeInMillis();
            // 开始时间必须早于结束时间
            if (startTimeMillis >= endTimeMillis) {
                error = getString(R.string.notify_ss_please_choose_correct_time);
            }
        }

        return error;
    }

    public void setRules(List<String> rules) {
        // A null list adds nothing; each rule is appended as a new row, and earlier children of
        // llNote are not removed.
        if (rules != null) {
            for (String rule : rules) {
                DraTextView tv = new DraTextView(getContext());
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row gets 15dp above it, 5dp between the dot drawable and the text, and 15sp
                // text.
                linearLayoutParams.setMargins(0, ScreenUtil.dip2px(getContext(), 15), 0, 0);
                tv.setLayoutParams(linearLayoutParams);
                tv.setLeftDrawables(ResourceUtil.getDrawable(getResources(), R.drawable.shape_circle_purple_dot_small));
                tv.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
                tv.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_black));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // Rule strings are parsed as HTML, so tags in them style the row.
                tv.setText(Html.fromHtml(rule));
                llNote.addView(tv);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, which nulls the bound view fields.
        unbinder.unbind();
    }

    @Override
    public void onProgressChanged(SeekBarCustom seekBar, int progress) {
        if (userChangedDays) {
            // The start date is one day after the server time and the end date is progress days
            // after it, both through DateUtil.getNextDay; progress 7 gives the next day through
            // the seventh day, and 7 is shown as the day count.
            String startDate = DateUtil.longToStr(DateUtil.getNextDay(serverTime.getTime(), 1, "days"), "yyyy-MM-dd");
            String endDate = DateUtil.longToStr(DateUtil.getNextDay(serverTime.getTime(), progress, "days"), "yyyy-MM-dd");

            setChosenDays(progress, startDate, endDate);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBarCustom seekBar) {
        // The first touch turns on day updates, including for flows that kept them off in
        // onActivityCreated.
        userChangedDays = true;
    }

    @Override
    public void onEndTrackingTouch(SeekBarCustom seekBar) {

    }

    private String padTime(int num) {
        // Left-pads one-digit values with a zero: 7 gives "07", while 12 stays "12".
        return num < 10 ? "0" + num : String.valueOf(num);
    }
}
