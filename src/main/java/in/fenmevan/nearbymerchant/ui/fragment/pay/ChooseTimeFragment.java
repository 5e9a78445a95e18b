/*
 * Shows a screen for choosing a start and end time inside an allowed window read from the
 * arguments, and hands the chosen pair back to the calling activity. onActivityCreated parses the
 * window into minCalendar and maxCalendar and works out a default start and end. The two pickers
 * then change startCalendar and endCalendar in place. Picking a start also resets the end and the
 * end picker's upper limit, endLimitCalendar. Confirming returns both values as epoch milliseconds
 * in the result intent and finishes the activity. All five Calendar fields are shared mutable
 * state, so each dialog opens with whatever the last confirm left in them.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.diaog.ChooseTimeDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;

import java.util.Calendar;

public class ChooseTimeFragment extends BaseFragment {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_start_time)
    BoldTextView tvStartTime;
    @BindView(R.id.tv_end_time)
    BoldTextView tvEndTime;

    private Unbinder unbinder;


    private Calendar minCalendar = Calendar.getInstance();   //起始时间
    private Calendar maxCalendar = Calendar.getInstance();    //结束时间
    /**
     * The current selection; both are also passed to the dialogs as their preset values.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Upper bound for the end picker; holds the construction time until applyStartTime sets it to
     * the end of the picked start's month.
     */
    private Calendar endLimitCalendar = Calendar.getInstance();

    public static ChooseTimeFragment newInstance(Bundle bundle){
        ChooseTimeFragment fragment = new ChooseTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

        // Both arguments are strings in the pattern below, unlike the long millis returned on
        // confirm.
        String startTimeStr = bundle.getString("start_time") ;
        String endTimeStr = bundle.getString("end_time") ;

        // A missing or empty end means the window ends now.
        if(TextUtils.isEmpty(endTimeStr)){
            endTimeStr =  DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss");
        }

        long startL = DateUtil.strToLong(startTimeStr, "yyyy-MM-dd HH:mm:ss");
        long endL = DateUtil.strToLong(endTimeStr, "yyyy-MM-dd HH:mm:ss");

        // If the start is after the end, the window collapses to the start so it is never
        // inverted.
        if (startL > endL) {
            endL = startL;
        }

        minCalendar.setTimeInMillis(startL);
        maxCalendar.setTimeInMillis(endL);
        // Widens the upper bound to the last second of its day, so any time on the end day is
        // allowed.
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
        maxCalendar.set(Calendar.MINUTE, 59);
        maxCalendar.set(Calendar.SECOND, 59);

        // The end's day of month decides both defaults below.
        int maxDay = maxCalendar.get(Calendar.DAY_OF_MONTH);

        startCalendar.setTimeInMillis(endL);
        endCalendar.setTimeInMillis(endL);
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);

        // Default start is midnight on day 1 of the end's month, e.g. an end on day 15 gives day 1
        // at 00:00. When the end is itself day 1, day 1 of the previous month is used instead; for
        // month 0 the lenient Calendar rolls back into the prior year.
        if(maxDay > 1){
            startCalendar.set(Calendar.DAY_OF_MONTH,  1);// 起始时间的日子变成一号
        }else{
            int i =  startCalendar.get(Calendar.MONTH);
            startCalendar.set(Calendar.MONTH,i-1);
            startCalendar.set(Calendar.DAY_OF_MONTH,  1);// 先让月到上一个月，再把天设成一号
        }

        startCalendar.set(Calendar.HOUR_OF_DAY,0);
        startCalendar.set(Calendar.MINUTE,0);

        // Default end is the day before the end day at 23:59:00, e.g. end day 15 gives day 14
        // 23:59. For end day 1 this sets day 0, which the lenient Calendar resolves to the last
        // day of the previous month.
        endCalendar.set(Calendar.DAY_OF_MONTH,  maxDay-1);  // 结束时间为前一天
        endCalendar.set(Calendar.HOUR_OF_DAY,23);
        endCalendar.set(Calendar.MINUTE,59);


        if (startCalendar.getTimeInMillis() > maxCalendar.getTimeInMillis()) {
            startCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        }

        // For example, a window lying entirely on day 15 gives a default end on day 14, before the
        // start bound, so the end moves to day 15 23:59:59.
        if (endCalendar.getTimeInMillis() < minCalendar.getTimeInMillis()) {
            endCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }



        tvStartTime.setText(DateUtil.dateToStr(startCalendar.getTime(), "yyyy\u5e74M\u6708d\u65e5 HH:mm"));
        tvEndTime.setText(DateUtil.dateToStr(endCalendar.getTime(), "yyyy\u5e74M\u6708d\u65e5 HH:mm"));
    }

    @Override
    public void onInitAppBar( AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_custom_query));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        appBar.setShowRight(false);
        appBar.setBackgroundResourceX(R.color.palette_white);
    }


    private ChooseTimeDialog startTimeDialog;
    private ChooseTimeDialog endTimeDialog;

    /**
     * Built once and reused; each opening passes the window bounds and the current start as the
     * preset.
     */
    @OnClick(R.id.tv_start_time)
    void clickStartTime() {

        if(startTimeDialog == null) {
            startTimeDialog = DialogFactory.getChooseTimeDialogBuilder()
                    .setTitle(getString(R.string.select_start_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long millis) {
                            applyStartTime(millis);
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .build(getActivity());
        }

        startTimeDialog.setStartTime(minCalendar, maxCalendar, startCalendar);
        startTimeDialog.show();

    }

    @OnClick(R.id.tv_end_time)
    void clickEndTime(){


        // The end picker runs from the current start to endLimitCalendar, so its range follows the
        // last picked start.
        if(endTimeDialog == null) {
            endTimeDialog = DialogFactory.getChooseTimeDialogBuilder()
                    .setTitle(getString(R.string.select_end_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long millis) {
                            // Sets the end 59 seconds past the picked value, e.g. a pick at
                            // 18:30:00 gives 18:30:59, so the whole picked minute falls inside the
                            // range.
                            endCalendar.setTimeInMillis(millis + 59000);
                            tvEndTime.setText(DateUtil.dateToStr(endCalendar.getTime(), "yyyy\u5e74M\u6708d\u65e5 HH:mm"));
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .build(getActivity());
        }
        endTimeDialog.setStartTime(startCalendar, endLimitCalendar, endCalendar);
        endTimeDialog.show();
    }


    @OnClick(R.id.tv_confirm)
    void clickConfirm() {

        // Records the confirm as a statistics event before returning.
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_DATE_CUSTOM_CONFIRM_COUNT");

        Intent intent = new Intent();
        // Returns longs under the same keys that carried the input strings.
        intent.putExtra("start_time", startCalendar.getTimeInMillis());
        intent.putExtra("end_time", endCalendar.getTimeInMillis());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

    }



    /**
     * Sets the start to the picked time and the end to the last day of that month at 23:59,
     * clamped to the window. That end also becomes the end picker's upper limit.
     */
    private void applyStartTime(long millis) {

        startCalendar.setTimeInMillis(millis);
        endCalendar.setTimeInMillis(millis);
        // Setting day 1, adding a month and subtracting a day gives the month's last day, e.g. a
        // pick on day 10 of a 30-day month gives day 30; the seconds come from the picked millis.
        endCalendar.set(Calendar.DATE, 1);
        endCalendar.add(Calendar.MONTH, 1);
        endCalendar.add(Calendar.DATE, -1);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        // If the window ends earlier, e.g. on day 20, the end becomes day 20 23:59:59.
        if (endCalendar.getTimeInMillis() > maxCalendar.getTimeInMillis()) {
            endCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
        endLimitCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        tvStartTime.setText(DateUtil.dateToStr(startCalendar.getTime(), "yyyy\u5e74M\u6708d\u65e5 HH:mm"));
        tvEndTime.setText(DateUtil.dateToStr(endCalendar.getTime(), "yyyy\u5e74M\u6708d\u65e5 HH:mm"));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
