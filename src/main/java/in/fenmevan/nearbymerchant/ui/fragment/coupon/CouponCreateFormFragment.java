/*
 * Shows the form for creating a fixed-amount or random-amount coupon and acts as the view half of
 * a presenter pair. onAttach injects the presenter and hands it this view and the host activity,
 * onCreateView binds the widgets and adds the input watchers, and onActivityCreated passes the
 * fragment arguments to presenter.init, which then calls back into the render and initViewData
 * methods. Every text change rebuilds a CouponCreateModel from all fields and sends it to
 * presenter.checkForm, and the preview button sends a fresh model to presenter.confirmToCreate.
 * The number picker, effect-time list and tip dialog write their results straight back into the
 * form's text views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.nineoldandroids.animation.ObjectAnimator;
import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.base.lib.utils.TextEditUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The host activity must implement InteractionListener, because onAttach casts it without a check.
 * The presenter owns the form rules and the navigation, and this class only shows state and
 * collects input.
 */
public class CouponCreateFormFragment extends BaseFragment<CouponCreateFormPresenter> implements CouponCreateFormView {
    /**
     * Bundle key for the parcelable CouponCreateFormModel; createFragment writes it and
     * presenter.init reads it back through getArguments().
     */
    public static final String ARG_COUPON_CREATE_FORM = "coupon_create_form";
    private Unbinder unbinder;
    /**
     * Held in a field so the dialog's own confirm listener can dismiss it; each
     * showTemplateTipDialog call replaces it with a new dialog.
     */
    private Dialog templateTipDialog;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.fl_coupon_create_form_money_type)
    FrameLayout flCouponCreateFormMoneyType;
    @BindView(R.id.ll_part_coupon_info)
    LinearLayout llPartCouponInfo;
    @BindView(R.id.et_coupon_money)
    EditText etCouponMoney;
    @BindView(R.id.et_coupon_count)
    EditText etCouponCount;
    @BindView(R.id.ll_coupon_form_random_money_type)
    LinearLayout llCouponFormRandomMoneyType;
    @BindView(R.id.et_coupon_random_money_min)
    EditText etCouponRandomMoneyMin;
    @BindView(R.id.et_coupon_random_money_max)
    EditText etCouponRandomMoneyMax;
    @BindView(R.id.et_budget_all)
    EditText etCouponBudgetAll;
    @BindView(R.id.tv_budget_tip)
    TextView tvBudgetTip;
    @BindView(R.id.et_coupon_get_condition)
    EditText etCouponGetCondition;
    @BindView(R.id.et_coupon_use_condition)
    EditText etCouponUseCondition;
    @BindView(R.id.tv_coupon_valid_days)
    TextView tvCouponValidDays;
    @BindView(R.id.tv_coupon_effective_time)
    TextView tvCouponEffectiveTime;
    @BindView(R.id.rl_coupon_valid_days)
    LinearLayout rlCouponValidDays;
    @BindView(R.id.tv_coupon_create_form_header_title)
    TextView tvCouponCreateFormHeaderTitle;
    @BindView(R.id.tv_coupon_create_form_random_count_about)
    TextView tvCouponCreateFormRandomCountAbout;
    @BindView(R.id.tv_confirm_coupon_create_preview)
    TextView tvConfirmCouponCreatePreview;
    @BindView(R.id.ll_coupon_effective_time)
    LinearLayout llCouponEffectiveTime;
    @BindView(R.id.rl_coupon_activity_effect_time)
    RelativeLayout rlCouponActivityEffectTime;
    @BindView(R.id.rl_coupon_form_random)
    LinearLayout rlCouponFormRandom;
    @BindView(R.id.ll_template_tip)
    LinearLayout llTemplateTip;


    /**
     * Last day count confirmed in the picker, used to preselect the picker when it reopens; it
     * starts at the picker's minimum of 1 and changes only through the picker's OK button.
     */
    private int selectedValidDay=1;

    /**
     * Stores the model in the fragment arguments rather than a field, so the framework restores it
     * when the fragment is recreated.
     */
    public static CouponCreateFormFragment createFragment(CouponCreateFormModel couponCreateFormModel){
        Bundle bundle=new Bundle();
        bundle.putParcelable(ARG_COUPON_CREATE_FORM, couponCreateFormModel);
        CouponCreateFormFragment couponCreateFormFragment=new CouponCreateFormFragment();
        couponCreateFormFragment.setArguments(bundle);
        return couponCreateFormFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The standard app bar is hidden because the layout draws its own header (rlHead) with its
        // own back control.
        appBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true consumes the back press in every case, and the presenter decides whether
        // to leave the screen.
        presenter.handleBack(true);
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter wiring happen only when attached to an activity, so the
        // presenter has a view and listener before onActivityCreated calls init.
        if(getActivity()!=null) {
            ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((InteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_coupon_create_form, container, false);
        unbinder= ButterKnife.bind(this, view);

        TextEditUtil.setPricePoint(etCouponMoney);
        etCouponMoney.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rejects amounts above 100, and a zero value unless the text begins with "0.", so
                // "0.0" stays while the user is typing 0.05 but a bare "0" is cleared; both cases
                // show the same toast. Text that is not a number, such as "" or ".", throws
                // NumberFormatException and is left as is, which also covers the empty text from
                // the setText("") call re-entering this watcher.
                try {
                    float price= Float.parseFloat(String.valueOf(s));
                    if(price>100||(price==0&&!s.toString().startsWith("0."))){
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponMoney.setText("");
                    }
                }catch (NumberFormatException e){

                }
            }
        });
        TextEditUtil.setPricePoint(etCouponRandomMoneyMax);
        etCouponRandomMoneyMax.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the fixed amount, exactly 100 is rejected here (>= 100), and zero gets
                // its own message. Examples: "100" is cleared, "99.9" is kept, "0" is cleared,
                // "0." is kept.
                try {
                    float price= Float.parseFloat(String.valueOf(s));
                    if(price>=100){
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponRandomMoneyMax.setText("");
                    }else if(price==0&&!s.toString().startsWith("0.")){
                        showToast(getString(R.string.coupon_create_input_can_not_be_zero));
                        etCouponRandomMoneyMax.setText("");
                    }
                }catch (NumberFormatException e){

                }
            }
        });
        TextEditUtil.setPricePoint(etCouponRandomMoneyMin);
        // Uses the same rules as the maximum field; the minimum is not compared with the maximum
        // here.
        etCouponRandomMoneyMin.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    float price= Float.parseFloat(String.valueOf(s));
                    if(price>=100){
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponRandomMoneyMin.setText("");
                    }else if(price==0&&!s.toString().startsWith("0.")){
                        showToast(getString(R.string.coupon_create_input_can_not_be_zero));
                        etCouponRandomMoneyMin.setText("");
                    }
                }catch (NumberFormatException e){

                }
            }
        });
        etCouponBudgetAll.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is parsed as an integer, so a decimal such as "12.5" throws and is left
                // alone. Whole numbers from 1 to 9999 are kept: "10000" is cleared with a toast
                // and "0" with its own hint.
                try {
                    float budget=Integer.parseInt(String.valueOf(s));
                    if(budget>=10000){
                        showToast(getString(R.string.please_input_coupon_money_less_than_10000));
                        etCouponBudgetAll.setText("");
                    } else if (budget == 0) {
                        showToast(getString(R.string.coupon_create_budget_all_chek_hint));
                        etCouponBudgetAll.setText("");
                    }
                }catch (NumberFormatException e){

                }
            }
        });
        etCouponCount.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Zero is cleared with no toast, and counts above 1000 with one, so 1 to 1000
                // stay. The zero branch does not return, but after setText("") the later check
                // still sees the old value 0 and does nothing.
                try {
                    int couponCount= Integer.parseInt(String.valueOf(s));
                    if(couponCount==0){
                        etCouponCount.setText("");
                    }
                    if(couponCount>1000){
                        showToast(getString(R.string.please_input_coupon_count_less_than_1000));
                        etCouponCount.setText("");
                    }
                }catch (NumberFormatException e){

                }
            }
        });
        // Adds the form watchers after the range watchers. They also cover the two text views set
        // only in code (valid days, effective time), so picker choices and initViewData also
        // re-run checkForm.
        addFormTextWatcher(etCouponBudgetAll);
        addFormTextWatcher(etCouponRandomMoneyMax);
        addFormTextWatcher(etCouponRandomMoneyMin);
        addFormTextWatcher(etCouponMoney);
        addFormTextWatcher(etCouponCount);
        addFormTextWatcher(etCouponUseCondition);
        addFormTextWatcher(etCouponGetCondition);
        addFormTextWatcher(tvCouponValidDays);
        addFormTextWatcher(tvCouponEffectiveTime);
        return view;
    }

    /**
     * Calls checkForm on every change to the given view with a model built from all fields, not
     * just the one that changed; deciding whether the form is complete is left to the presenter.
     */
    private void addFormTextWatcher(TextView textView){
        textView.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Timber.v("check enable btn --text edit change");
                CouponCreateModel couponCreateModel=buildCouponModel();
                presenter.checkForm(couponCreateModel);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the status bar is made transparent with the header laid out beneath it, the header
        // grows to 40dp plus the status-bar height, so its content stays clear of the status bar.
        if(ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), rlHead)){
            rlHead.getLayoutParams().height=ScreenUtil.dip2px(getActivity(),40)+ScreenUtil.getStatusBarHeight(getActivity());
        }
        // Runs after the views are bound, because init may call back into initViewData and the
        // render methods straight away.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. After this the @BindView fields may no longer be usable, which
        // is why the presenter-driven render methods check their views for null.
        unbinder.unbind();
    }

    @Override
    public void initViewData(CouponTemplateModel couponTemplateModel, String couponType) {
        // "2" fills the random-amount fields (budget, min, max) and "1" fills the fixed-amount
        // fields, using the template's min money as the fixed amount; any other type fills only
        // the shared fields below. The budget tip's first character is coloured red through an
        // HTML span.
        if("2".equals(couponType)){
            String budgetTipText=getString(R.string.coupon_create_form_budget_tip);
            String formatText=FormatUtil.formatColorHtml(getContext(),budgetTipText.substring(0,1), R.color.palette_hb_red)
                    + budgetTipText.substring(1,budgetTipText.length());
            tvBudgetTip.setVisibility(View.VISIBLE);
            tvBudgetTip.setText(Html.fromHtml(formatText));

            etCouponBudgetAll.setText(couponTemplateModel.getBudgetAll());
            etCouponRandomMoneyMin.setText(couponTemplateModel.getMinMoney());
            etCouponRandomMoneyMax.setText(couponTemplateModel.getMaxMoney());
        }else if("1".equals(couponType)){
            tvBudgetTip.setVisibility(View.GONE);
            etCouponMoney.setText(couponTemplateModel.getMinMoney());
            etCouponCount.setText(couponTemplateModel.getCouponCount());
        }
        // Shared by both types. Each setText here fires the form watchers, so checkForm runs once
        // per field filled.
        etCouponGetCondition.setText(couponTemplateModel.getGetCondition());
        etCouponUseCondition.setText(couponTemplateModel.getUseCondition());
        tvCouponEffectiveTime.setText(couponTemplateModel.getEffectTime());
        tvCouponValidDays.setText(couponTemplateModel.getValidDay());
    }

    @Override
    public void showNumberPicker() {
        // Valid days run from 1 to 60; with wrapSelectorWheel, scrolling past 60 comes back to 1.
        final MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(getActivity())
                .minValue(1)
                .maxValue(60)
                .defaultValue(1)
                .backgroundColor(Color.WHITE)
                .separatorColor(Color.TRANSPARENT)
                .textColor(Color.BLACK)
                .textSize(20)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .build();
        numberPicker.setValue(selectedValidDay);
        // Only OK updates the field and selectedValidDay; dismissing the dialog keeps the old
        // value. Setting tvCouponValidDays then triggers checkForm through its form watcher.
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.valid_time))
                .setView(numberPicker)
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                    int value = numberPicker.getValue();
                    selectedValidDay = value;
                    tvCouponValidDays.setText(String.valueOf(value));
                }).show();
    }

    @Override
    public void renderHeaderTitle(String title) {
        if(tvCouponCreateFormHeaderTitle!=null){
            tvCouponCreateFormHeaderTitle.setText(title);
        }
    }

    @Override
    public void renderRandomBudgetForecast(String randCount) {
        // Wraps the forecast count and a leading asterisk in red HTML spans inside a fixed
        // sentence.
        String formatText=FormatUtil.formatColorHtml(getContext(),"*", R.color.palette_hb_red)+" 预计发出 "
                + FormatUtil.formatColorHtml(getContext(),randCount,R.color.palette_hb_red)+" 个红包";
        tvCouponCreateFormRandomCountAbout.setText(Html.fromHtml(formatText));
        // The grow-down animation plays only when the line goes from GONE to VISIBLE; later
        // forecasts just replace the text. The pivot at 0 makes it unfold from its top edge.
        // renderConstantMoneyView hides it again, so switching back to random plays it once more.
        if(tvCouponCreateFormRandomCountAbout.getVisibility()== View.GONE){
            tvCouponCreateFormRandomCountAbout.setVisibility(View.VISIBLE);
            tvCouponCreateFormRandomCountAbout.setPivotY(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(tvCouponCreateFormRandomCountAbout,"scaleY",0.0f,1.0f);
            animator.setDuration(1000);
            animator.start();
        }
    }

    @Override
    public void renderConstantMoneyView() {
        // Switching types only swaps which group is visible; the hidden group's text stays and is
        // still read by buildCouponModel.
        llPartCouponInfo.setVisibility(View.VISIBLE);
        llCouponFormRandomMoneyType.setVisibility(View.GONE);
        tvCouponCreateFormRandomCountAbout.setVisibility(View.GONE);
        etCouponMoney.requestFocus();
    }

    @Override
    public void renderRandomMoneyView() {
        llPartCouponInfo.setVisibility(View.GONE);
        llCouponFormRandomMoneyType.setVisibility(View.VISIBLE);
        etCouponBudgetAll.requestFocus();
    }

    @Override
    public void renderEnableConfirmBtn(boolean enable) {
        // Only the background colour changes here; the view's enabled state is not touched, so
        // clicks still reach onPreviewClick.
        if(tvConfirmCouponCreatePreview!=null){
            if(enable){
                tvConfirmCouponCreatePreview.setBackgroundResource(R.color.palette_hb_red);
            }else{
                tvConfirmCouponCreatePreview.setBackgroundResource(R.color.palette_gray_athens);
            }
        }
    }

    @Override
    public void showTemplateTipDialog() {
        String title = getString(R.string.coupon_template_tip_title);
        String content = getString(R.string.coupon_template_tip_content);
        // A new dialog is built on each call, and the confirm listener reads the field when
        // clicked, so it dismisses the current dialog.
        templateTipDialog =DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(title).setMsg(content)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(() -> {
                    if(templateTipDialog!=null) {
                        templateTipDialog.dismiss();
                    }
                }).build(getContext());
        templateTipDialog.show();
    }

    @Override
    public void showTemplateTipView() {
        // Unlike the forecast line, this replays the unfold animation on every call, even if the
        // tip is already showing.
        llTemplateTip.setVisibility(View.VISIBLE);
        llTemplateTip.setPivotY(0);
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(llTemplateTip,"scaleY", 0f,1f);
        mAnimator.setDuration(1000);
        mAnimator.start();
    }

    @OnClick(R.id.iv_tip_close_icon)
    void clickTipClose(){
        llTemplateTip.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_confirm_coupon_create_preview)
    public void onPreviewClick(){
        // Ignores a second tap that comes within TouchUtil's fast-click window, so one tap cannot
        // submit twice.
        if(TouchUtil.isFastDoubleClick()){
            return;
        }
        CouponCreateModel model=buildCouponModel();
        if(model!=null) {
            presenter.confirmToCreate(model);
        }
    }

    /**
     * Reads every field whatever the coupon type and never fails on bad input. Unparsable money or
     * count becomes 0, and empty min, max and condition texts become "0"; for example money "" and
     * count "12" give 0 and 12. The random block shares one try, so a budget that is not an
     * integer, such as "5.5", is caught there before min and max are set.
     */
    private CouponCreateModel buildCouponModel(){
        CouponCreateModel couponCreateModel=new CouponCreateModel();
        try{
            float couponMoney=Float.parseFloat(etCouponMoney.getText().toString());
            couponCreateModel.setCouponMoney(couponMoney);
        }catch (NumberFormatException e){
            couponCreateModel.setCouponMoney(0);
        }
        try{
            int couponCount=Integer.parseInt(etCouponCount.getText().toString());
            couponCreateModel.setCouponCount(couponCount);
        }catch (NumberFormatException e){
            couponCreateModel.setCouponCount(0);
        }
        try {
            String minMoney;
            String maxMoney;
            String budgetAll=etCouponBudgetAll.getText().toString();
            if(!TextUtils.isEmpty(budgetAll)){
                couponCreateModel.setRandomBudgetAll(Integer.parseInt(budgetAll));
            }else{
                couponCreateModel.setRandomBudgetAll(0);
            }
            minMoney = etCouponRandomMoneyMin.getText().toString();
            maxMoney = etCouponRandomMoneyMax.getText().toString();
            minMoney = TextUtils.isEmpty(minMoney) ? "0" : minMoney;
            maxMoney = TextUtils.isEmpty(maxMoney) ? "0" : maxMoney;

            couponCreateModel.setRandomMin(minMoney);
            couponCreateModel.setRandomMax(maxMoney);
        }catch (Exception e){

        }

        // Stays 0 when the valid-days text is not a plain integer.
        int couponValidDay = 0;
        try{
            couponValidDay = Integer.parseInt(tvCouponValidDays.getText().toString());
        }catch (NumberFormatException e){
        }
        couponCreateModel.setCouponValidDay(couponValidDay);
        // The condition amounts are passed as strings, with "0" standing for an empty field.
        String useMoney=etCouponUseCondition.getText().toString();
        useMoney=TextUtils.isEmpty(useMoney)?"0":useMoney;
        couponCreateModel.setCouponUseConditionMoney(useMoney);

        String getMoney=etCouponGetCondition.getText().toString();
        getMoney=TextUtils.isEmpty(getMoney)?"0":getMoney;
        couponCreateModel.setCouponGetConditionMoney(getMoney);

        // Stores the label as shown; the matching type code is sent separately through
        // presenter.setCouponEffectType when the user picks it.
        couponCreateModel.setCouponEffectTime(tvCouponEffectiveTime.getText().toString());

        return couponCreateModel;
    }

    @OnClick(R.id.tv_coupon_valid_days)
    public void onValidDayClick(){
        showNumberPicker();
    }

    @OnFocusChange(R.id.et_coupon_money)
    public void onCouponMoneyEditFocusChange(boolean hasFocus){
        if(etCouponMoney != null){
            String etContent = etCouponMoney.getText().toString();
            String userConditionContent = etCouponUseCondition.getText().toString();
            if(!hasFocus && !TextUtils.isEmpty(etContent) && TextUtils.isEmpty(userConditionContent)){
                double money = Double.parseDouble(etContent);
                int userCondition = (int)Math.ceil(money);
                etCouponUseCondition.setText(String.valueOf(userCondition));
            }
        }
    }

    @OnFocusChange(R.id.et_coupon_random_money_max)
    public void onRandomMoneyMaxFocusChange(boolean hasFocus){
        if(etCouponRandomMoneyMax != null){
            String etContent = etCouponRandomMoneyMax.getText().toString();
            String userConditionContent = etCouponUseCondition.getText().toString();
            if(!hasFocus && !TextUtils.isEmpty(etContent) && TextUtils.isEmpty(userConditionContent)){
                double money = Double.parseDouble(etContent);
                int userCondition = (int)Math.ceil(money);
                etCouponUseCondition.setText(String.valueOf(userCondition));
            }
        }
    }

    @OnClick(R.id.rl_coupon_activity_effect_time)
    public void onClickEffectiveTime(){
        // Labels and codes are parallel by position: the first label ("now") sends "0" and the
        // second ("tomorrow") sends "1". The label is shown in the form and the code goes to the
        // presenter.
        String[] couponEffectTimes=new String[]{getString(R.string.coupon_valid_now),
                getString(R.string.coupon_valid_tomorrow)};
        final List<String> couponRiskTypes=new ArrayList<>(2);
        couponRiskTypes.add("0");
        couponRiskTypes.add("1");

        DialogFactory.getListDialogBuilder()
                .setData(couponEffectTimes).build(getActivity(), (position, item) -> {
            tvCouponEffectiveTime.setText(couponEffectTimes[position]);
            presenter.setCouponEffectType(couponRiskTypes.get(position));
        }).show();
    }

    @OnClick(R.id.ll_back)
    public void clickBack(){
        // The header's back control takes the same path as the system back button.
        presenter.handleBack(true);
    }
}
