/*
 * Drives the first step of creating a coupon. The merchant enters a title, picks start and end
 * times and chooses a random or constant amount type, while the presenter holds the values and
 * decides when Next is enabled. Instances come from createFragment, which stores the server time
 * and coupon type as arguments that onActivityCreated passes to presenter.init. User actions go to
 * the presenter, which calls back through the view methods to render times, open date pickers or a
 * list dialog, run pulsing hint animations and switch Next on or off. View fields are valid only
 * between onCreateView and onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class CouponCreateFragment extends BaseFragment<CouponCreatePresenter> implements CouponCreateView{
    /**
     * Keys under which createFragment stores its arguments; the whole Bundle is later passed to
     * presenter.init.
     */
    public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";
    public static final String ARG_COUPON_TYPE = "coupon_type";

    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView sets the bound view
     * fields to null.
     */
    private Unbinder unbinder;
    /**
     * Kept so each stop method can cancel the endless animation started by its matching start
     * method; null until the first start call.
     */
    private AnimatorSet focusTitleAnimSet;
    private AnimatorSet timeChooseAnimSet;
    /**
     * Kept in a field because the dialog's own item callback has to dismiss it.
     */
    private Dialog listDialog;
    @BindView(R.id.et_coupon_create_title)
    EditText etCouponCreateTitle;
    @BindView(R.id.tv_coupon_create_start_time)
    TextView tvCouponCreateStartTime;
    @BindView(R.id.tv_coupon_create_end_time)
    TextView tvCouponCreateEndTime;
    @BindView(R.id.iv_coupon_create_cb_random_type)
    ImageView ivCouponCreateCbRandomType;
    @BindView(R.id.iv_coupon_create_cb_constant_type)
    ImageView ivCouponCreateCbConstantType;
    @BindView(R.id.tv_coupon_create_next)
    TextView tvCouponCreateNext;
    @BindView(R.id.iv_coupon_create_start_time_bg)
    ImageView ivCouponCreateStartTimeBg;
    @BindView(R.id.iv_coupon_create_end_time_bg)
    ImageView ivCouponCreateEndTimeBg;
    @BindView(R.id.ll_coupon_create_base)
    LinearLayout llCouponCreateBase;

    /**
     * Use this factory rather than the bare constructor, so the arguments are in place when
     * onActivityCreated reads them.
     */
    public static CouponCreateFragment createFragment(long currentServerTime, String couponType) {
        Bundle args = new Bundle();
        args.putLong(ARG_CURRENT_SERVER_TIME, currentServerTime);
        args.putString(ARG_COUPON_TYPE, couponType);
        CouponCreateFragment fragment = new CouponCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        Timber.v("onAttach");
        super.onAttach(activity);
        // When the activity is null, both injection and presenter.setView are skipped.
        if (null == activity) {
            return;
        }
        // Injection has to come first, because it supplies the presenter used on the next line and
        // by every later callback.
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView");
        View view = inflater.inflate(R.layout.fragment_coupon_create, null);
        // Binding also attaches the @OnClick handlers declared below.
        unbinder = ButterKnife.bind(this, view);

        //初始化view
        ivCouponCreateStartTimeBg.setVisibility(View.GONE);
        ivCouponCreateEndTimeBg.setVisibility(View.GONE);
        // Next starts disabled; only enableNext, called back by the presenter, turns it on.
        tvCouponCreateNext.setEnabled(false);

        // Each edit stores the full current title in the presenter and then rechecks Next, so
        // clearing the title can disable Next again.
        etCouponCreateTitle.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String title = s.toString();
                presenter.setCouponActivityTitle(title);
                presenter.checkEnableNext();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.v("onActivityCreated");
        // Done here rather than in onCreateView because it needs the host activity; the base
        // layout is passed in for the transparent status bar handling.
        ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), llCouponCreateBase);
        setHasAppBar(false);
        // Runs after the views are bound, so the presenter may render into them during init.
        presenter.init(getArguments());
    }

    @Override
    public void startFocusTitleInput() {
        // Both animators scale the title field from normal size to 2% larger and back, 1.0 → 1.02
        // → 1.0, with each cycle lasting the 1000 ms set on the group. REVERSE with INFINITE
        // repeat keeps the pulse going until stopFocusTitleInput cancels it.
        ObjectAnimator zoomIn = ObjectAnimator.ofFloat(etCouponCreateTitle, "scaleX"
                , 1.0f, 1.02f, 1.0f);
        zoomIn.setRepeatMode(ValueAnimator.REVERSE);
        zoomIn.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator zoomOut = ObjectAnimator.ofFloat(etCouponCreateTitle, "scaleY"
                , 1.0f, 1.02f, 1.0f);
        zoomOut.setRepeatMode(ValueAnimator.REVERSE);
        zoomOut.setRepeatCount(ValueAnimator.INFINITE);

        focusTitleAnimSet = new AnimatorSet();
        focusTitleAnimSet.playTogether(zoomIn, zoomOut);
        focusTitleAnimSet.setDuration(1000);
        focusTitleAnimSet.start();
    }

    @Override
    public void stopFocusTitleInput() {
        // The null check covers a stop call made before any start.
        if (null != focusTitleAnimSet) {
            focusTitleAnimSet.cancel();
        }
    }

    @Override
    public void startTimeChooseFocus() {
        // The highlight images have been GONE since onCreateView, so they are made visible first;
        // animating alpha alone would not show them.
        ivCouponCreateStartTimeBg.setVisibility(View.VISIBLE);
        ivCouponCreateEndTimeBg.setVisibility(View.VISIBLE);

        // Both backgrounds fade together from 0 to 1 and back to 0 over 1800 ms per cycle,
        // repeating until stopTimeChooseFocus cancels them.
        ObjectAnimator opaqueIn = ObjectAnimator.ofFloat(ivCouponCreateStartTimeBg, "alpha"
                , 0.0f, 1.0f, 0.0f);
        opaqueIn.setRepeatMode(ValueAnimator.REVERSE);
        opaqueIn.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator opaqueOut = ObjectAnimator.ofFloat(ivCouponCreateEndTimeBg, "alpha"
                , 0.0f, 1.0f, 0.0f);
        opaqueOut.setRepeatMode(ValueAnimator.REVERSE);
        opaqueOut.setRepeatCount(ValueAnimator.INFINITE);

        timeChooseAnimSet = new AnimatorSet();
        timeChooseAnimSet.playTogether(opaqueIn, opaqueOut);
        timeChooseAnimSet.setDuration(1800);
        timeChooseAnimSet.start();
    }

    @Override
    public void stopTimeChooseFocus() {
        // The images are hidden even if no animation was ever started, so after a stop both
        // backgrounds are always gone.
        ivCouponCreateStartTimeBg.setVisibility(View.GONE);
        ivCouponCreateEndTimeBg.setVisibility(View.GONE);
        if (null != timeChooseAnimSet) {
            timeChooseAnimSet.cancel();
        }
    }

    @Override
    public String getTitle() {
        // Reads the bound field directly, so it works only while the view exists.
        return etCouponCreateTitle.getText().toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        showExitDialog();
        // Returning true consumes the back press; the user can leave only through the exit dialog
        // the presenter shows.
        return true;
    }

    @Override
    public void renderActivityStartTime(String time) {
        tvCouponCreateStartTime.setText(time);
    }

    @Override
    public void showEndDatePicker(long dateMinTime, long dateMaxTime, String defaultTime) {
        // DatePickerDialog reports a zero-based month and it is passed on unchanged, so a pick in
        // March reaches the presenter as 2.
        DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) -> presenter.chooseEndTime(year, monthOfYear, dayOfMonth);
        showDatePicker(dateMinTime, dateMaxTime, defaultTime, listener);
    }

    @Override
    public void showStartDatePicker(long dateMinTime, long dateMaxTime, String defaultTime) {
        DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) -> presenter.chooseStartTime(year, monthOfYear, dayOfMonth);
        showDatePicker(dateMinTime, dateMaxTime, defaultTime, listener);

    }

    private void showDatePicker(long dateMinTime, long dateMaxTime, String defaultTime, DatePickerDialog.OnDateSetListener listener) {
        // defaultTime must be in yyyy-MM-dd form. Calendar months are zero-based, just as
        // DatePickerDialog expects, so the parsed date needs no offset: a March default opens the
        // picker at month index 2.
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        Date date = DateUtil.strToDate(defaultTime, "yyyy-MM-dd");
        calendar.setTime(date);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Min and max are epoch milliseconds that limit which days the user can select.
        datePickerDialog.getDatePicker().setMinDate(dateMinTime);
        datePickerDialog.getDatePicker().setMaxDate(dateMaxTime);
        datePickerDialog.show();
    }

    @Override
    public void showExitDialog() {
        presenter.showExitDialog();
    }

    @Override
    public void renderEndTimeText(String time) {
        // The null check skips the update when a presenter callback arrives after onDestroyView
        // has cleared the field.
        if (null != tvCouponCreateEndTime) {
            tvCouponCreateEndTime.setText(time);
        }
    }

    @Override
    public void renderStartTime(String time) {
        if (null != tvCouponCreateStartTime) {
            tvCouponCreateStartTime.setText(time);
        }
    }

    @Override
    public void enableNext(boolean enable) {
        tvCouponCreateNext.setEnabled(enable);
    }

    @OnClick(R.id.tv_coupon_create_end_time)
    public void clickEndTime() {
        hideSoftKeyBoard();
        showRegularEndTimeDialog();
    }

    private void showRegularEndTimeDialog() {
        // The entries come from the presenter, and the chosen position indexes that same list.
        // listDialog is assigned when build returns, before show, so the callback always finds it
        // set. The dialog is dismissed before the presenter handles the choice.
        listDialog = DialogFactory.getListDialogBuilder()
                .setData(presenter.getRegularEndTimeChooseList())
                .build(getContext(), (position, dialogInterface) -> {
                    listDialog.dismiss();
                    ((CouponCreatePresenter) presenter).chooseRegularEndTime(position);
                });
        listDialog.show();

    }

    @OnClick(R.id.tv_coupon_create_start_time)
    public void clickStartTime() {
        hideSoftKeyBoard();
        // Unlike the end time, which opens a fixed list here, the start time choice is left
        // entirely to the presenter.
        presenter.clickStartTimeChoose();
    }

    @OnClick(R.id.ll_coupon_create_check_random)
    public void clickRandom() {
        hideSoftKeyBoard();
        // Only the two checkbox images show the selection on screen. The presenter receives "2"
        // here and "1" from clickConstant, then rechecks whether Next is allowed.
        ivCouponCreateCbRandomType.setImageResource(R.drawable.ic_checkbox_sel);
        ivCouponCreateCbConstantType.setImageResource(R.drawable.ic_checkbox);
        presenter.setCouponMoneyType("2");
        presenter.checkEnableNext();
    }

    @OnClick(R.id.ll_coupon_create_check_constant)
    public void clickConstant() {
        hideSoftKeyBoard();
        ivCouponCreateCbRandomType.setImageResource(R.drawable.ic_checkbox);
        ivCouponCreateCbConstantType.setImageResource(R.drawable.ic_checkbox_sel);
        presenter.setCouponMoneyType("1");
        presenter.checkEnableNext();
    }

    @OnClick(R.id.ll_coupon_create_back)
    public void clickBack() {
        showExitDialog();
    }

    @OnClick(R.id.ll_coupon_create_help)
    public void clickHelp() {
        presenter.clickHelp();
    }

    @OnClick(R.id.tv_coupon_create_next)
    public void clickNext() {
        presenter.clickNext();
    }

    @Override
    public void hideSoftKeyBoard() {
        // The time and amount-type handlers call this first, so an open keyboard is closed before
        // a picker, dialog or selection change follows.
        InputTypeUtil.closeSoftKeyBoard(getActivity(), etCouponCreateTitle);
    }
}
