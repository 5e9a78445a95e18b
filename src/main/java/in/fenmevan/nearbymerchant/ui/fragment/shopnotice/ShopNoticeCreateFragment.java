/*
 * Screen where a merchant creates a promotion notice, with start and end date fields, a
 * word-counted content editor and a list of rule lines. Every user action goes to the injected
 * presenter, which answers through the ShopNoticeCreateView methods. Two flags record which date
 * field opened the shared date picker, so onDateSet can route the chosen date. Between
 * onActivityCreated and onDestroyView the fragment listens to StateChangeListenerManager; when a
 * notice is created it deletes the local draft and leaves.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeCreateView;
import in.fenmevan.nearbymerchant.widget.DraTextView;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopNoticeCreateFragment extends BaseFragment<ShopNoticeCreatePresenter> implements DatePickerDialog
        .OnDateSetListener, StateChangeListenerManager.StateChangeListener, ShopNoticeCreateView {
    @BindView(R.id.create_tv_start_time) TextView tvStartTime;
    @BindView(R.id.create_tv_end_time) TextView tvEndTime;
    @BindView(R.id.create_et_content) WordCountEditText etContent;
    @BindView(R.id.create_ll_rule) LinearLayout llRule;

    /**
     * Shared manager of notice events; this fragment registers in onActivityCreated and
     * unregisters in onDestroyView.
     */
    @Inject StateChangeListenerManager stateListenerManager;

    private Unbinder unbinder;
    /**
     * At most one flag is true after a date field is tapped. Both start false, so a date set
     * before any tap reaches neither presenter method.
     */
    private boolean startDateSelecting = false;
    private boolean endDateSelecting = false;

    public static ShopNoticeCreateFragment newInstance() {
        return new ShopNoticeCreateFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);

        // The presenter gets this view right after injection, before onActivityCreated calls init.
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_notice_create, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_ACTIVITY_CREATE_COUNT");

        presenter.init();
        // Registering after init means onMarketCreated reaches this fragment only once the
        // presenter has been initialised.
        stateListenerManager.registerChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        stateListenerManager.unregisterChangeListener(this);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);

        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onFragmentBackPressed());
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.notice_module_create_promotion_notice_nav_title));
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true means the host does not pop the fragment itself. The trimmed content goes
        // to the presenter, which handles what follows.
        presenter.checkCacheIdNeed(etContent.getText().toString().trim());
        return true;
    }

    @Override
    public void setStartDate(String startDate) {
        tvStartTime.setText(startDate);
    }

    @Override
    public void showDatePick(long minDate, long maxDate, Date date) {

        // The picker opens on the given date; a Date of 5 March yields month 2, since Calendar
        // months count from 0, and day 5.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Each bound is set in its own try, so a rejected minimum is logged and the maximum still
        // applies and the dialog still opens.
        try {
            datePickerDialog.getDatePicker().setMinDate(minDate);
        } catch (IllegalArgumentException e){
            NearLogger.log(e);
        }

        try {
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        } catch (IllegalArgumentException e){
            NearLogger.log(e);
        }
        datePickerDialog.show();
    }

    @Override
    public void showCacheConfirmDialog(ShopNoticeCreateEntity entity) {
        presenter.showCacheConfirmDialog();
    }

    @Override
    public void renderRule(ShopNoticeRule data) {
        // Adds one row per rule string, parsed as HTML, each with a small dot drawable, a 5dp top
        // margin, 8dp drawable padding and 14sp black text. Rows are only appended and never
        // cleared first.
        for (String rule : data.getRule_descr()) {
            DraTextView draTextView = new DraTextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ScreenUtil.dip2px(getContext(), 5.0F), 0, 0);
            draTextView.setLayoutParams(params);
            draTextView.setLeftDrawables(ResourceUtil.getDrawable(getResources(), R.drawable
                    .shape_circle_purple_dot_small));
            draTextView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 8.0F));
            draTextView.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_black));
            draTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            draTextView.setText(Html.fromHtml(rule));
            llRule.addView(draTextView);
        }
    }

    @Override
    public void clickErrorView() {
        // Retries with the same presenter init call made in onActivityCreated.
        presenter.init();
    }

    @OnClick(R.id.create_tv_start_time)
    void onStartTimeClick() {
        // Marks the start field as the one awaiting a date before the presenter opens the picker.
        startDateSelecting = true;
        endDateSelecting = false;

        presenter.clickStartDateView();
    }

    @OnClick(R.id.create_tv_end_time)
    void onEndTimeClick() {
        startDateSelecting = false;
        endDateSelecting = true;

        presenter.clickEndDateView();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month comes 0-based from the picker and is passed on unchanged, so March arrives as 2.
        Timber.v("选择的日期----->" + year + "-" + month + "-" + dayOfMonth);
        if (startDateSelecting) {
            presenter.onStartDateChosen(year, month, dayOfMonth);
        }
        if (endDateSelecting) {
            presenter.onEndDateChosen(year, month, dayOfMonth);
        }
    }

    @Override
    public void setEndDate(String endDate) {
        tvEndTime.setText(endDate);
    }

    @Override
    public void setContent(String content) {
        // Empty or null content leaves the editor untouched; otherwise the cursor moves to the end
        // of the restored text.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            etContent.getEditor().setSelection(content.length());
        }
    }

    @OnClick(R.id.create_tv_preview)
    void clickPreview() {
        presenter.clickPreviewBtn(etContent.getText().toString().trim());
    }

    @Override
    public void onMarketCreated() {
        presenter.deleteLocalCache();
        presenter.handleBack(true);
    }

    /**
     * Edits and deletions of notices need no action here.
     */
    @Override
    public void onMarketModified() {

    }

    @Override
    public void onMarketDeleted() {

    }
}
