/*
 * Runs a form for setting a reduced price, category, sale time window and optional daily quantity
 * on one food item. It starts from either a food item or an existing activity record in its
 * arguments. That bundle goes to the presenter, which fills the fields through the render methods
 * and asks the fragment to show the category and time dialogs. On confirm the fragment checks the
 * inputs itself and passes the raw strings to the presenter only when every check passes. The app
 * bar back arrow and the back key both go to the presenter, which may call popBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.TextEditUtil;
import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.utils.SnackBarUtils;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter;
import in.fenmevan.nearbymerchant.ui.custom.TimeDialog;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.ActivityEditView;

public class ActivityEditFragment extends BaseFragment<ActivityEditPresenter>
        implements ActivityEditView {

    /**
     * Argument keys; each factory below sets exactly one of them, so the bundle passed to initData
     * holds either a food item or an activity record, never both.
     */
    public static final String ARG_ACTIVITY_INFO = "activityInfo";
    public static final String ARG_FOOD_INFO = "foodInfo";
    private Unbinder unbinder;

    @BindView(R.id.rl_daily_available_count)
    RelativeLayout rlDailyAvailableCount;

    @BindView(R.id.rl_daily_available_hint)
    RelativeLayout rlDailyAvailableHint;

    @BindView(R.id.et_food_cheap_price)
    EditText etFoodCheapPrice;

    @BindView(R.id.rl_set_food_type)
    RelativeLayout rlSetFoodType;

    @BindView(R.id.et_food_quantity)
    EditText etFoodQuantity;

    @BindView(R.id.tv_sale_time_start)
    TextView tvSaleTimeStart;

    @BindView(R.id.tv_sale_time_end)
    TextView tvSaleTimeEnd;

    @BindView(R.id.tv_addfood_confirm)
    TextView tvAddfoodConfirm;

    @BindView(R.id.et_food_name)
    EditText tvFoodName;

    @BindView(R.id.tv_activity_food_price)
    EditText tvActivityFoodPrice;

    @BindView(R.id.tv_food_price)
    TextView tvFoodPrice;

    @BindView(R.id.tv_aTag)
    TextView tvAtag;

    @BindView(R.id.switch_quantity)
    Switch switchQuantity;

    @BindView(R.id.tv_money_symbol)
    TextView tvMoneySymbol;

    /**
     * Builds the form for a food item; the presenter is expected to call renderFoodInfo from this
     * bundle.
     */
    public static ActivityEditFragment createFragment(FoodInfo.Info foodInfo) {
        ActivityEditFragment fragment = new ActivityEditFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_FOOD_INFO, foodInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the form for an existing activity record; the presenter is expected to call
     * renderActivityInfo from this bundle.
     */
    public static ActivityEditFragment createFragment(ActivityInfo.Info activityInfo) {
        ActivityEditFragment fragment = new ActivityEditFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ACTIVITY_INFO, activityInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The title and back arrow are set on the host activity's app bar rather than the one
        // passed in, so the host must be a BaseActivity or this cast throws.
        AppBar appBar1 = ((BaseActivity) getActivity()).getAppBar();
        appBar1.setTitle(getString(R.string.set_take_out));
        appBar1.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            presenter.handleBack();
        });
        appBar1.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        // Injection has to happen before setView, since presenter is an injected field. The host
        // context must implement InteractionListener or the cast below throws a
        // ClassCastException.
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        presenter.setView(this);
        presenter.setInteractionListener((InteractionListener) context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_edit, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields and listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same symbol is prefixed to the item price in renderFoodInfo and stripped again in
        // activityEditConfirm before parsing.
        tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()));
        TextEditUtil.setPricePoint(etFoodCheapPrice);
        // Exactly one of the two rows is visible at a time. activityEditConfirm checks the
        // quantity only while its field is shown, so this visibility decides whether a count is
        // required.
        switchQuantity.setOnCheckedChangeListener((view, checked) -> {
            if (checked) {
                rlDailyAvailableCount.setVisibility(View.VISIBLE);
                rlDailyAvailableHint.setVisibility(View.GONE);
            } else {
                rlDailyAvailableCount.setVisibility(View.GONE);
                rlDailyAvailableHint.setVisibility(View.VISIBLE);
            }
        });
        Bundle bundle = getArguments();
        // Data is loaded last, once the views are bound and the switch listener is in place.
        presenter.initData(bundle);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view and removes their listeners. Calling it twice throws, so it must
        // run once per onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_time_pick)
    public void onPickAvailableTime() {
        presenter.pickAvailableTime();
    }

    @Override
    public void popBack() {
        // Pops the host activity's fragment back stack, removing this screen if it was added
        // there.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Checks run in order and the first failure shows a snackbar and stops. The item price is read
     * back from its field with the currency symbol removed. If that field shows the symbol then
     * 12.5, priceFloat is 12.5, so a reduced price of 13 or 0 is rejected and 12.5 passes.
     */
    @OnClick(R.id.tv_addfood_confirm)
    public void activityEditConfirm() {
        String cheapPrice = etFoodCheapPrice.getText().toString();
        boolean hasQuantity = switchQuantity.isChecked();
        String startTime = tvSaleTimeStart.getText().toString();
        String endTime = tvSaleTimeEnd.getText().toString();
        String fooQuantity = etFoodQuantity.getText().toString();
        //extract price text number
        float priceFloat = Float.valueOf(tvActivityFoodPrice.getText().toString()
                .replace(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()), ""));

        // An empty reduced price gets its own message before any parsing is tried.
        if (TextUtils.isEmpty(cheapPrice)) {
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm,
                    getString(R.string.cheap_price_can_not_be_null));
        } else if (!TextUtils.isEmpty(cheapPrice) &&
                (Float.isNaN(Float.valueOf(cheapPrice))
                        || Float.valueOf(cheapPrice) <= 0f
                        || Float.valueOf(cheapPrice) > priceFloat
                )) {
            // The reduced price must parse and lie in (0, priceFloat]; a typed "NaN" parses and is
            // caught by the isNaN test.
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm,
                    getString(R.string.please_set_correct_cheap_price));
        } else if (TextUtils.isEmpty(tvAtag.getText().toString())) {
            // The category label is filled by renderGoodsTypeName or by picking from
            // showFoodTypeChooseDialog.
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm,
                    getString(R.string.choose_correct_type));
        } else if (!isSaleTimeValid()) {
            // Both time fields must hold hour:minute text with the start strictly before the end.
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm,
                    getString(R.string.set_correct_available_time));
        } else {
            // The isEmpty test comes first so parseInt never sees an empty string; "0" or a
            // negative count is illegal.
            boolean fooQuantityIllegal = TextUtils.isEmpty(fooQuantity) ||
                    !(Integer.parseInt(etFoodQuantity.getText().toString()) > 0);
            // The count is only enforced while its field is on screen, that is while the switch is
            // on. With the switch off, the text is still passed, with hasQuantity false.
            if (etFoodQuantity.isShown() && fooQuantityIllegal) {
                SnackBarUtils.showShortSnackBar(tvAddfoodConfirm,
                        getString(R.string.set_correct_available_count));
                return;
            }
            presenter.confirm(cheapPrice, hasQuantity, fooQuantity, startTime, endTime);
        }
    }

    @Override
    public void renderFoodInfo(FoodInfo.Info foodInfo) {
        tvFoodName.setText(foodInfo.title);
        // A price of 8 becomes the symbol followed by "8", which activityEditConfirm strips again
        // before parsing.
        String priceText = MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()) +
                foodInfo.price;
        tvActivityFoodPrice.setText(priceText);
    }

    @Override
    public void renderGoodsTypeName(String goodsTypeName) {
        tvAtag.setText(goodsTypeName);
    }

    @Override
    public void renderActivityInfo(ActivityInfo.Info activityInfo) {
        tvFoodName.setText(activityInfo.title);
        etFoodCheapPrice.setText(String.valueOf(activityInfo.price));
        // The original price is shown without the symbol here. The replace in activityEditConfirm
        // then removes nothing and the plain number still parses.
        tvActivityFoodPrice.setText(String.valueOf(activityInfo.origin_price));
        etFoodQuantity.setText(String.valueOf(activityInfo.daily_quantity));
        // available_time must hold at least two entries, start then end, each in hour:minute form
        // for isSaleTimeValid and the time dialog to split on ':'.
        tvSaleTimeStart.setText(activityInfo.available_time[0]);
        tvSaleTimeEnd.setText(activityInfo.available_time[1]);
        // A non-zero daily quantity turns the switch on and keeps the count; zero turns it off.
        if (activityInfo.daily_quantity != 0) {
            switchQuantity.setChecked(true);
            etFoodQuantity.setText(String.valueOf(activityInfo.daily_quantity));
        } else {
            switchQuantity.setChecked(false);
        }
    }

    @Override
    public void renderAvailableTime(String startTime, String endTime) {
        tvSaleTimeStart.setText(startTime);
        tvSaleTimeEnd.setText(endTime);
    }

    @OnClick(R.id.rl_set_food_type)
    public void onSetFoodType() {
        presenter.foodTypeClick();
    }

    @Override
    public void showTimePickDialog(int currentStartHour, int currentStartMinute,
                                   int currentEndHour, int currentEndMinute) {
        // Picked times are written back with two-digit minutes and an unpadded hour, e.g. 9 and 5
        // become "9:05".
        TimeDialog timeDialog = new TimeDialog(getActivity(),
                currentStartHour, currentStartMinute,
                currentEndHour, currentEndMinute,
                new TimeDialog.TimeSetListener() {
                    @Override
                    public void onSetTime(int startHour, int startMinute,
                                          int endHour, int endMinute) {
                        String startMinuteString = startMinute < 10 ? "0" + startMinute : "" +
                                startMinute;
                        String startTime = String.valueOf(startHour) + ":" + startMinuteString;
                        tvSaleTimeStart.setText(startTime);
                        String endMinuteString = endMinute < 10 ? "0" + endMinute : "" +
                                endMinute;
                        String endTime = String.valueOf(endHour) + ":" + endMinuteString;
                        tvSaleTimeEnd.setText(endTime);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The dialog is seeded from the fields' current text, so each must contain ':' or the [1]
        // index throws.
        String[] startTimeString = tvSaleTimeStart.getText().toString().split(":");
        String[] endTimeString = tvSaleTimeEnd.getText().toString().split(":");
        // Window features have to be requested before the dialog's content is shown, so this comes
        // before show().
        timeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeDialog.show();
        timeDialog.setCurrentTime(Integer.parseInt(startTimeString[0]),
                Integer.parseInt(startTimeString[1]),
                Integer.parseInt(endTimeString[0]),
                Integer.parseInt(endTimeString[1]));
    }

    @OnFocusChange(R.id.et_food_quantity)
    public void onFoodQuantityFocusChange(boolean focused) {
        // Gaining focus clears the count so a new value can be typed; losing focus leaves the text
        // as is.
        if (focused) {
            etFoodQuantity.setText("");
        }
    }

    @Override
    public void showFoodTypeChooseDialog(String[] displayValues, final Integer[] values) {
        // displayValues and values are parallel arrays. The chosen index sets the label from one
        // and the presenter's type id from the other, so they must have the same length.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.goods_classify)
                .setItems(displayValues, (dialog, which) -> {
                    tvAtag.setText(displayValues[which]);
                    ((ActivityEditPresenter) presenter).setFoodTypeId(values[which]);
                })
                .create().show();
    }

    @OnClick(R.id.rl_cheap_price_form)
    public void onCheapPriceLayoutFocusChange() {
        // Tapping anywhere on the price row clears the field, focuses it and opens the keyboard.
        etFoodCheapPrice.setText("");
        etFoodCheapPrice.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etFoodCheapPrice);
    }

    /**
     * Compares hours, then minutes only when the hours are equal. 9:30 to 10:00 passes; 9:30 to
     * 9:30 and 10:00 to 9:59 fail. The window cannot wrap past midnight.
     */
    private boolean isSaleTimeValid() {
        String[] start = tvSaleTimeStart.getText().toString().split(":");
        String[] end = tvSaleTimeEnd.getText().toString().split(":");
        int startHour = Integer.parseInt(start[0]);
        int startMinute = Integer.valueOf(start[1]);

        int endHour = Integer.valueOf(end[0]);
        int endMinute = Integer.valueOf(end[1]);

        return startHour <= endHour &&
                !(startHour == endHour &&
                        startMinute >= endMinute);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }
}
