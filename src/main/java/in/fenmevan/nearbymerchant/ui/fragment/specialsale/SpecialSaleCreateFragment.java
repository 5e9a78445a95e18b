/*
 * A form for creating a special sale, in which the fragment gathers text input and hands every
 * decision to the injected presenter. Setup runs in lifecycle order: onAttach injects the
 * presenter and gives it the activity as its Interaction, onCreateView inflates and binds the
 * views, and onActivityCreated runs initView to connect the presenter to this view and to the edit
 * fields. The presenter writes back through the SpecialSaleCreateView methods such as
 * setValidateDays, setValidateTime and setPreBtnState. Clicks on the time picker, the
 * validity-days list, the example link and the preview button are forwarded to the presenter.
 * onDestroyView unbinds and sets the bound fields to null, so handlers that can run late check
 * them for null first.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter;
import in.fenmevan.nearbymerchant.ui.adapter.ListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeChooseDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeSetListener;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleCreateView;
import in.fenmevan.nearbymerchant.widget.edit.NumInputFilterEditText;

public class SpecialSaleCreateFragment extends BaseFragment<SpecialSaleCreatePresenter> implements SpecialSaleCreateView {

    /**
     * Limit for the remaining-characters counter shown under the description field.
     */
    private final int maxDescLength = 100;
    /**
     * Cap passed to both price fields in initView.
     */
    private final int maxPriceValue = 10000;

    private Unbinder unbinder;
    /**
     * Both dialogs are built on first tap and then reused for later taps.
     */
    private TimeChooseDialog redeemTimeDialog;
    private Dialog validateDaysDialog;

    @BindView(R.id.tv_preview)
    protected TextView tvPreview;
    @BindView(R.id.ll_note)
    protected LinearLayout llNote;
    @BindView(R.id.iv_capture)
    protected CommonUploadImageView ivCapture;
    @BindView(R.id.et_title)
    protected EditText etTitle;
    @BindView(R.id.et_desc)
    protected EditText etDesc;
    @BindView(R.id.et_origin_price)
    protected NumInputFilterEditText etOriginPrice;
    @BindView(R.id.et_discount_price)
    protected NumInputFilterEditText etDiscountPrice;
    @BindView(R.id.et_quantity)
    protected NumInputFilterEditText etQuantity;
    @BindView(R.id.tv_redeem_duration)
    protected TextView tvRedeemDuration;
    @BindView(R.id.tv_last_input_count)
    protected TextView tvLastInputCount;
    @BindView(R.id.tv_redeem)
    protected TextView tvRedeem;
    @BindView(R.id.tv_validate_days)
    protected TextView tvValidateDays;
    @BindView(R.id.tv_validate_date)
    protected TextView tvValidateDate;
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public SpecialSaleCreateFragment() {
        // required
    }

    public static SpecialSaleCreateFragment newInstance() {
        return new SpecialSaleCreateFragment();
    }


    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.notify_special_sale));
        // The back icon closes the whole host activity, not just this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> this.getActivity().finish());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_specialsale_create, container, false);
        // The Unbinder is kept so onDestroyView can drop the bindings and listeners set here.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
        // The host activity must implement Interaction; otherwise attach fails at once with a
        // RuntimeException.
        if (getActivity() instanceof Interaction) {
            presenter.setInteraction((Interaction) getActivity());
        } else {
            throw new RuntimeException(
                    context.toString()
                            + " must implement NotifyCouponListView.InteractionListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because onCreateView has already bound the views by this point.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbind in onDestroyView sets these fields to null, and onDestroy comes after it, so each
        // one is checked first.
        if (etOriginPrice != null)
            etOriginPrice.onDestroy();
        if (etDiscountPrice != null)
            etDiscountPrice.onDestroy();
        if (etQuantity != null)
            etQuantity.onDestroy();
    }

    protected void initView() {
        ivCapture.setInitialImg(R.drawable.ic_camera);
        ivCapture.setInitialBackground(R.drawable.shape_gray_edge);
        // Runs the counter once with the current text so the label is filled before any typing.
        onDescTextChanged(etDesc.getText().toString());
        etOriginPrice.setMaxInputNum(maxPriceValue);
        etDiscountPrice.setMaxInputNum(maxPriceValue);

        // The preview button starts gray, and the presenter turns it orange through setPreBtnState
        // once the input passes its checks.
        setPreBtnState(false);
        // setView comes before init and addEditListener so the presenter can already call back
        // into this view while it sets up.
        presenter.setView(this);
        presenter.init(getArguments(), ivCapture);
        presenter.addEditListener(etTitle, etDesc, etOriginPrice, etDiscountPrice, etQuantity, etShopPhone);
    }

    @Override
    public void setPreBtnState(boolean isOk) {
        if (isOk) {
            tvPreview.setBackgroundResource(R.color.palette_orange);
        } else {
            tvPreview.setBackgroundResource(R.color.palette_gray);
        }
    }

    /**
     * Returns the presenter's message for the trimmed field values; the presenter decides what an
     * empty or failing value yields.
     */
    @Override
    public String validateForm() {
        String title = etTitle.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String originPrice = etOriginPrice.getText().toString().trim();
        String disCountPrice = etDiscountPrice.getText().toString().trim();
        String quantity = etQuantity.getText().toString().trim();
        String shopPhone = etShopPhone.getText().toString().trim();

        return presenter.performValidateForm(title, desc, originPrice, disCountPrice, quantity, shopPhone);
    }

    @OnClick(R.id.tv_redeem_duration)
    public void onClickRedeemDuration() {
        if (redeemTimeDialog == null) {
            // The picker is limited to a window from 05:00 to 22:59.
            redeemTimeDialog = (TimeChooseDialog) DialogFactory.getTimeChooseDialogBuilder()
                    .setStartTime(5, 0)
                    .setEndTime(22, 59)
                    .build(getContext(), new TimeSetListener() {
                        @Override
                        public void onSetTime(int startHour, int startMinute, int endHour, int endMinute) {
                            presenter.chooseRedeemTime(startHour, startMinute, endHour, endMinute);
                        }

                        @Override
                        public void onCancel() {
                            // do nothing
                        }
                    });
        }
        // Each array holds an hour string and a minute string; parseInt throws
        // NumberFormatException if the presenter returns anything that is not numeric.
        String[] start = presenter.getRedeemStartTime();
        String[] end = presenter.getRedeemEndTime();
        // The dialog is shown first, then moved to the times the presenter currently holds, so
        // reopening it shows the last chosen range.
        redeemTimeDialog.show();
        redeemTimeDialog.setCurrentTime(Integer.parseInt(start[0]), Integer.parseInt(start[1]),
                Integer.parseInt(end[0]), Integer.parseInt(end[1]));
    }

    @OnClick(R.id.tv_check_example)
    public void onClickCheckExampleBtn() {
        // Records a statistics event before the presenter acts.
        NearStatistic.onSdkEvent(getActivity(), "SALE_CREATE_SAMPLE_COUNT");
        presenter.checkExample();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter picks out the requests it handles by requestCode.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the origin-price listener while the field is still bound, because unbind sets it
        // to null.
        etOriginPrice.removeConditionListener();
        unbinder.unbind();
    }

    @Override
    public void setValidateDays(String text) {
        tvValidateDays.setText(text);
    }

    @Override
    public void setValidateDate(String text) {
        tvValidateDate.setText(text);
    }

    @Override
    public void setValidateTime(String text) {
        tvRedeemDuration.setText(text);
    }

    @Override
    public CommonUploadImageView getUploadView() {
        return ivCapture;
    }

    @Override
    public void setMaxQuantityCount(int max, String tip) {
        etQuantity.setMaxInputNumAndTip(max, tip);
    }

    @OnTextChanged(R.id.et_desc)
    public void onDescTextChanged(CharSequence text) {
        // The check covers calls that arrive after unbind has cleared the field.
        if (tvLastInputCount != null) {
            // Remaining count is the limit minus the length, or the full limit when text is empty;
            // for example, 30 characters gives "70/100" and empty text gives "100/100".
            int inputLen = !TextUtils.isEmpty(text) ? maxDescLength - text.length() : maxDescLength;
            tvLastInputCount.setText(String.format("%d/%d", inputLen, maxDescLength));
        }
    }

    @OnClick(R.id.tv_preview)
    void onClickPreviewBtn() {
        String title = etTitle.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String originPrice = etOriginPrice.getText().toString().trim();
        String disCountPrice = etDiscountPrice.getText().toString().trim();
        String quantity = etQuantity.getText().toString().trim();
        String shopPhone = etShopPhone.getText().toString().trim();
        // The tip is passed on whatever it holds, and the gray button state does not block the
        // tap, so confirmPreview decides what a failing form does.
        String tip = presenter.performValidateForm(title, desc, originPrice, disCountPrice, quantity, shopPhone);
        toNextPage(title, desc, originPrice, disCountPrice, quantity, shopPhone, tip);
    }

    protected void toNextPage(String title,
                              String desc,
                              String originPrice,
                              String disCountPrice,
                              String quantity,
                              String shopPhone,
                              String tip) {
        // Logs the next-step event, then passes every value and the validation tip to the
        // presenter.
        NearStatistic.onSdkEvent(getContext(), "SALE_CREATE_NEXT_COUNT");
        presenter.confirmPreview(title, desc, originPrice, disCountPrice, quantity, shopPhone, tip);
    }

    @OnFocusChange(R.id.et_origin_price)
    public void onOriginPriceFocusChange(boolean hasFocus) {
        // Checks only when the field loses focus, and only while both price fields are still
        // bound.
        if (!hasFocus && etOriginPrice != null && etDiscountPrice != null) {
            String originPrice = etOriginPrice.getText().toString().trim();
            String discountPrice = etDiscountPrice.getText().toString().trim();
            // An empty result means the two prices are acceptable together; anything else is shown
            // as a toast.
            String error = presenter.checkPriceRatio(originPrice, discountPrice);

            if (!TextUtils.isEmpty(error)) {
                showToast(error);
            }
        }
    }

    @OnFocusChange(R.id.et_discount_price)
    public void onDiscountPriceFocusChange(boolean hasFocus) {
        // Same check as for the origin price, so the pair is checked whichever field is left last.
        if (!hasFocus && etOriginPrice != null && etDiscountPrice != null) {
            String originPrice = etOriginPrice.getText().toString().trim();
            String discountPrice = etDiscountPrice.getText().toString().trim();
            String error = presenter.checkPriceRatio(originPrice, discountPrice);
            if (!TextUtils.isEmpty(error)) {
                showToast(error);
            }
        }
    }

    @OnClick(R.id.tv_validate_days)
    public void onClickValidateDays() {
        if (validateDaysDialog == null) {
            // The day list is read from the presenter once, when the dialog is first built.
            validateDaysDialog = DialogFactory.getListDialogBuilder()
                    .setAdapter(new ListAdapter(getContext(),
                            presenter.getValidateDayList()))
                    .build(getContext(), (position, dialogInterface) -> {
                        // Dismisses before reporting the chosen position to the presenter.
                        validateDaysDialog.dismiss();
                        presenter.chooseRedeemDay(position);
                    });
        }
        validateDaysDialog.show();
        // Size is set after show, to 80% of screen width and 60% of height; on a 1080x1920 screen
        // that gives 864x1152.
        validateDaysDialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth(getContext()) * 0.8),
                (int) (ScreenUtil.getScreenHeight(getContext()) * 0.6));
    }
}
