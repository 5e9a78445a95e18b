/*
 * Drives a create-or-modify screen for a member points card. The user enters the spend needed per
 * point, a gift name and price, and start and end dates, and every click or text change is passed
 * to a presenter that decides what to render. The static factories put a type flag and either date
 * limits or an existing card's data into the arguments Bundle, which onActivityCreated hands to
 * presenter.init. onAttach injects the presenter and links it to this view before onCreateView
 * binds the widgets and attaches input conditions. onDestroyView detaches those listeners and then
 * unbinds, and the presenter calls back through the render, show and check methods, most of which
 * use bound widgets without a null check.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;
import in.fenmevan.nearbymerchant.widget.edit.ConditionEmpty;
import in.fenmevan.nearbymerchant.widget.edit.ConditionInteger;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNotPoint;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNotZero;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNumber;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNumberic;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;
import in.fenmevan.nearbymerchant.widget.edit.TextViewCondition;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会员卡新建/修改页面
 */
public class MemberCardCreateFragment extends BaseFragment<MemberCardCreatePresenter> implements MemberCardCreateView, NearEditText.ConditionListener {


    /**
     * Stored under ARG_TYPE: createFragment writes TYPE_CREATE_NEW and createModifyFragment writes
     * TYPE_MODIFY_OLD, so this flag tells the presenter which mode the arguments describe.
     */
    public static final int TYPE_CREATE_NEW = 1;
    public static final int TYPE_MODIFY_OLD = 2;
    /**
     * New-card mode fills ARG_ACTIVITY_MAX_DAYS, ARG_START_DAYS_LIMIT and ARG_CURRENT_SERVER_TIME,
     * while modify mode fills only ARG_ACTIVITY_ID and ARG_INFO_PARCELABLE, so code reading the
     * Bundle has to check ARG_TYPE before expecting either set.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_ACTIVITY_MAX_DAYS = "activity_max_days";
    public static final String ARG_ACTIVITY_ID = "activity_Id";
    public static final String ARG_INFO_PARCELABLE = "info_modify";
    public static final String ARG_START_DAYS_LIMIT = "start_days_limit";
    public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView; unbinding sets every
     * bound view field back to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.et_member_card_create_get_point_price)
    NearEditText etMemberCardCreateGetPointPrice;//获取一个会员积分需要消费金钱
    @BindView(R.id.et_member_card_create_present_name)
    NearEditText etMemberCardCreatePresentName;//赠品名称
    @BindView(R.id.et_member_card_create_present_price)
    NearEditText etMemberCardCreatePresentPrice;//赠品金额
    @BindView(R.id.tv_member_card_create_expire_time)
    TextView tvMemberCardCreateExpireTime;//活动结束时间
    @BindView(R.id.tv_member_card_create_start_time)
    TextView tvMemberCardCreateStartTime;//活动开始时间
    @BindView(R.id.tv_member_card_create_complete)
    TextView tvMemberCardCreateComplete;
    @BindView(R.id.gv_member_card_create_points)
    NoScrollGridView gvMemberCardCreatePoints;
    @BindView(R.id.iv_member_card_create_more_points_check)
    ImageView ivMemberCardCreateMorePointsCheck;
    @BindView(R.id.tv_member_card_create_multiple_points_check_label)
    TextView tvMemberCardCreateMultiplePointsCheckLabel;
    @BindView(R.id.ll_member_card_crate_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.member_card_create_tv_big_data_des)
    TextView tvBigDataDes;


    /**
     * Kept as a field because removeTextChangedListener in releaseListeners needs the same
     * instance that onCreateView added.
     */
    private NearTextWatcher textWatcher;

    /**
     * Created lazily by whichever of renderCreateNewPointsChooseView or
     * renderModifyOldPointsChooseView runs first, so that first call fixes which adapter variant
     * this instance uses; later calls only swap its data.
     */
    private MemberPointsChooseAdapter pointsAdapter;


    /**
     * New-card mode: the server time goes in as a long and both day counts as ints, with no checks
     * here, so the presenter receives them exactly as passed.
     */
    public static MemberCardCreateFragment createFragment(long currentServerTime, int startDaysLimit, int maxDays) {
        MemberCardCreateFragment fragment = new MemberCardCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, TYPE_CREATE_NEW);
        bundle.putInt(ARG_ACTIVITY_MAX_DAYS, maxDays);
        bundle.putInt(ARG_START_DAYS_LIMIT, startDaysLimit);
        bundle.putLong(ARG_CURRENT_SERVER_TIME, currentServerTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Modify mode: the existing card travels as a Parcelable together with the activity id, and no
     * date limits are stored.
     */
    public static MemberCardCreateFragment createModifyFragment(MemberCardPreviewPcl modifyData, String activityId) {
        MemberCardCreateFragment fragment = new MemberCardCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, TYPE_MODIFY_OLD);
        bundle.putString(ARG_ACTIVITY_ID, activityId);
        bundle.putParcelable(ARG_INFO_PARCELABLE, modifyData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow and the system back press both go to presenter.handleBack, so the two
        // paths share one decision.
        appBar.setLeftNavigation(R.drawable.btn_back_purple, v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_card_create_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Whatever handleBack returns is passed on unchanged.
        return presenter.handleBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView happen only when a context is supplied; onCreateView and
        // onActivityCreated dereference presenter, so they depend on this having run first.
        if (context != null) {
            MemberComponent memberComponent = (MemberComponent) getComponent(MemberComponent.class);
            memberComponent.inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_card_create, container, false);
        unbinder = ButterKnife.bind(this, v);
        etMemberCardCreateGetPointPrice.requestFocus();
        // One ConditionNotZero and one ConditionNumber instance are shared by both price fields,
        // and each field's conditions are added in the order listed, with the empty check first.
        ConditionNotZero conditionNotZero = new ConditionNotZero(
                getString(R.string.member_card_create_presente_price_can_not_be_zero));
        ConditionNumber conditionNumber = new ConditionNumber(getString(R.string.member_card_create_present_price_error_msg));
        // The point price carries ConditionNotPoint and ConditionInteger, whereas the gift price
        // uses ConditionNumberic instead, so the two amounts are held to different formats.
        etMemberCardCreateGetPointPrice
                .addCondition(new ConditionEmpty(getString(R.string.member_card_create_condition_money_empty)))
                .addCondition(new ConditionNotPoint(getString(R.string.member_card_creat_only_integer)))
                .addCondition(new ConditionInteger(getString(R.string.member_card_create_condition_money_format)))
                .addCondition(conditionNotZero)
                .addCondition(conditionNumber);
        // With this fragment as listener, conditionError greys the button and textChange asks the
        // presenter to recheck all inputs.
        etMemberCardCreateGetPointPrice.addConditionListener(this);
        etMemberCardCreatePresentName.addCondition(new ConditionEmpty(getString(R.string.member_card_create_preset_name_empty)));
        etMemberCardCreatePresentName.addConditionListener(this);

        etMemberCardCreatePresentPrice
                .addCondition(new ConditionEmpty(getString(R.string.member_card_create_presente_price_empty)))
                .addCondition(new ConditionNumberic(getString(R.string.member_card_create_presente_price_format)))
                .addCondition(conditionNotZero)
                .addCondition(conditionNumber);
        etMemberCardCreatePresentPrice.addConditionListener(this);
        // The expire-time label is a plain TextView with no conditions. This watcher makes any
        // text change there, from renderExpireTime or cleanExpireTime, run textChange so the
        // button state is rechecked.
        textWatcher = new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                MemberCardCreateFragment.this.textChange();
            }
        };
        tvMemberCardCreateExpireTime.addTextChangedListener(textWatcher);


        // The grid position is zero-based but the presenter gets position + 1; tapping the first
        // cell calls clickPointType(1).
        gvMemberCardCreatePoints.setOnItemClickListener((parent, view, position, id) -> presenter.clickPointType(position + 1));

        return v;
    }

    /**
     * Each widget is checked for null before use, so a field already cleared is skipped.
     * removeConditionListener takes no argument and undoes the addConditionListener(this) calls
     * made in onCreateView.
     */
    private void releaseListeners() {
        if(etMemberCardCreateGetPointPrice != null) {
            etMemberCardCreateGetPointPrice.removeConditionListener();
        }
        if(etMemberCardCreatePresentName != null) {
            etMemberCardCreatePresentName.removeConditionListener();
        }
        if(etMemberCardCreatePresentPrice != null) {
            etMemberCardCreatePresentPrice.removeConditionListener();
        }
        if(tvMemberCardCreateExpireTime != null) {
            tvMemberCardCreateExpireTime.removeTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments reach the presenter only here, after onCreateView has bound the widgets, so
        // render calls made during init find their views in place.
        presenter.init(getArguments());
        tvBigDataDes.setText(getString(R.string.member_card_create_point_advice));
    }

    @Override
    public void showDatePicker(long min, long max, Date date, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The calendar only splits the given date into the year, month and day the dialog starts
        // on; Calendar.MONTH is zero-based, as DatePickerDialog expects.
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(date);
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), onDateSetListener,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // show() is inside the try after both limit calls, so if either setMinDate or setMaxDate
        // throws IllegalArgumentException the stack trace is printed and no picker appears.
        try {
            datePicker.getDatePicker().setMinDate(min);
            datePicker.getDatePicker().setMaxDate(max);
            datePicker.show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderExpireTime(String timeTxt) {
        tvMemberCardCreateExpireTime.setText(timeTxt);
    }

    @Override
    public void renderStartTime(String time) {
        tvMemberCardCreateStartTime.setText(time);
    }

    @Override
    public void renderCreateNewPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> components) {
        if (pointsAdapter == null) {
            // Built with the application context rather than the activity.
            pointsAdapter = MemberPointsChooseAdapter.cardCreateAdapter(getActivity().getApplicationContext(), components);
            gvMemberCardCreatePoints.setAdapter(pointsAdapter);
        } else {
            pointsAdapter.setData(components);
            pointsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderModifyOldPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> components) {
        // Same lazy pattern as the create variant, but builds the adapter with cardModifyAdapter.
        if (pointsAdapter == null) {
            pointsAdapter = MemberPointsChooseAdapter.cardModifyAdapter(getActivity().getApplicationContext(), components);
            gvMemberCardCreatePoints.setAdapter(pointsAdapter);
        } else {
            pointsAdapter.setData(components);
            pointsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderEnableBtn() {
        // Only the background colour changes; the click handler stays attached in both states, so
        // onClickComplete still reaches the presenter when the button looks disabled.
        tvMemberCardCreateComplete.setBackgroundResource(R.color.palette_orange);
    }

    @Override
    public void renderUnableBtn() {
        tvMemberCardCreateComplete.setBackgroundResource(R.color.palette_gray_athens);
    }

    @Override
    public void renderOldActivityInfo(int spendPerPoint, String presentName, float presentPrice) {
        // Values are shown through String.valueOf, so a gift price of 20f is displayed as "20.0".
        etMemberCardCreateGetPointPrice.setText(String.valueOf(spendPerPoint));
        etMemberCardCreatePresentName.setText(presentName);
        etMemberCardCreatePresentPrice.setText(String.valueOf(presentPrice));
    }

    @Override
    public void renderBottomBtnText(String text) {
        // Unlike the other render methods, this one checks for null, so it does nothing once
        // onDestroyView has cleared the bindings.
        if (tvMemberCardCreateComplete != null) {
            tvMemberCardCreateComplete.setText(text);
        }
    }

    @Override
    public void showModifyOldAlert() {
        DialogFactory.getSingleBtnDialogBuilder()
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setMsg(getString(R.string.member_card_modify_points_type_click_hint))
                .setTitle("")
                .build(getActivity())
                .show();
    }

    @Override
    public void unCheckGatherMorePoints() {
        ivMemberCardCreateMorePointsCheck.setImageResource(R.drawable.ic_points_checkbox);
    }

    @Override
    public void checkGatherMorePoints() {
        ivMemberCardCreateMorePointsCheck.setImageResource(R.drawable.ic_points_checkbox_sel);
    }

    @Override
    public void showGatherMoreAlert() {
        // Only the confirm button is wired to presenter.confirmOncePayMoreGather, and
        // touch-outside dismissal is turned on for this dialog.
        DialogFactory.getKnowItDialogBuilder()
                .setTitle(getString(R.string.member_card_create_gather_more_alert_title))
                .setSubtitle(getString(R.string.member_card_create_gather_more_alert_subtitle))
                .setMsg(getString(R.string.member_card_create_gather_more_alert_content))
                .setTouchOutDismiss(true)
                .setConfirmClickListener(() -> presenter.confirmOncePayMoreGather())
                .build(getActivity())
                .show();
    }

    @Override
    public void disableStartTimeChoose() {
        tvMemberCardCreateStartTime.setTextColor(getResources().getColor(R.color.gray));
        // Turning off clickability on the start-time row stops onClickStartTimeChoose from firing,
        // since that handler is attached to this same view.
        rlStartTime.setClickable(false);
    }

    @Override
    public void cleanExpireTime() {
        // Clearing the text fires textWatcher, so the presenter rechecks the button state straight
        // away.
        tvMemberCardCreateExpireTime.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners must be released before unbind, because unbind nulls the fields; in the other
        // order every null check in releaseListeners would skip its widget and leave the watcher
        // attached.
        releaseListeners();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_member_card_crate_expire_time)
    void onClickExpireTimeChoose() {
        presenter.clickExpireTime();
    }

    @OnClick(R.id.ll_member_card_crate_start_time)
    void onClickStartTimeChoose() {
        presenter.clickStartTime();
    }

    @OnClick(R.id.tv_member_card_create_complete)
    void onClickComplete() {
        // The widgets themselves are passed, not their text, so the presenter reads the current
        // values and conditions at the moment of the click.
        presenter.clickComplete(
                etMemberCardCreateGetPointPrice,
                etMemberCardCreatePresentName,
                etMemberCardCreatePresentPrice,
                tvMemberCardCreateExpireTime
        );
    }

    @OnClick(R.id.rl_member_card_create_present_price)
    void onClickPresentPrice() {
        // Tapping the row around the price field focuses the field and opens the keyboard, and the
        // focus gain then runs onFocusPresentPrice.
        etMemberCardCreatePresentPrice.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etMemberCardCreatePresentPrice);
    }

    @OnFocusChange(R.id.et_member_card_create_present_price)
    void onFocusPresentPrice(boolean focus) {
        if (focus) {
            if (etMemberCardCreatePresentPrice != null
                    && etMemberCardCreatePresentPrice.getText() != null) {
                // Moves the cursor to the end of any existing text, e.g. after "12.5" the cursor
                // sits at index 4.
                etMemberCardCreatePresentPrice.setSelection(etMemberCardCreatePresentPrice.getText().toString().length());
            }
            presenter.clickPresetInfo();
        }
    }

    @OnClick(R.id.rl_member_card_create_present_name)
    void onClickPresentName() {
        // clickPresetInfo is called here and again by onFocusPresentName if requestFocus moves
        // focus, so one tap can reach the presenter twice.
        presenter.clickPresetInfo();
        etMemberCardCreatePresentName.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etMemberCardCreatePresentName);
    }

    @OnFocusChange(R.id.et_member_card_create_present_name)
    void onFocusPresentName(boolean focus) {
        if (focus) {
            if (etMemberCardCreatePresentName != null
                    && etMemberCardCreatePresentName.getText() != null) {
                Editable text = etMemberCardCreatePresentName.getText();
                // Puts the cursor after the last character of the current name.
                etMemberCardCreatePresentName.setSelection(text.toString().length());
            }
            presenter.clickPresetInfo();
        }
    }

    @OnClick(R.id.et_member_card_create_present_name)
    void onClickPresetName() {
        // A tap on the name field calls clickPresetInfo in addition to any call made by its focus
        // change.
        presenter.clickPresetInfo();
    }

    @OnClick(R.id.rl_member_card_create_gather_multiple_check)
    void onClickOncePayMorePointsGather() {
        presenter.clickOncePayMoreGather();
    }

    @Override
    public void conditionError(TextViewCondition condition) {
        // Any failing condition greys the button, while turning it back on is left to
        // presenter.checkEnableBtn through textChange.
        renderUnableBtn();
    }

    @Override
    public void textChange() {
        presenter.checkEnableBtn(
                etMemberCardCreateGetPointPrice,
                etMemberCardCreatePresentName,
                etMemberCardCreatePresentPrice,
                tvMemberCardCreateExpireTime,
                3
        );
    }
}
