/*
 * Collects a payment amount from an on-screen keypad and starts a payment with the chosen pay
 * type. Digit, point and delete presses edit three string parts (the integer part and the two
 * decimals) under a small state machine kept in inputState and lastInputState. After each edit the
 * code rebuilds amountText and sets the pay-type buttons' selected state from the presenter's
 * validity check. The presenter is injected in onCreate, supplies the pay-type buttons through
 * renderPayBtn, and drives the lazily inflated scan-pay and QR-code views. onResume clears the
 * amount when a shared-preference flag reports a finished payment.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.AnimationUtil;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.CashCollectionType;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.AcquiringPresenter;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.AcquiringView;
import in.fenmevan.nearbymerchant.widget.QrcodePayView;
import in.fenmevan.nearbymerchant.widget.ScanPayView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AcquiringActivity extends ComponentBaseActivity implements AcquiringView {
    /**
     * A part holding "0" means nothing has been typed there yet. That is why the first digit
     * replaces integerPart instead of being appended to it.
     */
    private String integerPart = "0";
    private String decimalFirstDigit = "0";
    private String decimalSecondDigit = "0";
    /**
     * The text that is displayed and passed to the presenter; it is empty at start and after
     * resetInput.
     */
    private String amountText = "";
    // 默认为整数输入状态
    private int inputState = 1;
    /**
     * inputState is where the next digit goes: 1 integer, 2 first decimal, 3 second decimal, 0
     * full. lastInputState is where the last digit went, and it tells deleteDigit what to remove;
     * 0 means the integer part is down to one digit.
     */
    private int lastInputState = 1;
    /**
     * Set when the delete key is pressed and cleared when it is released; the background loop in
     * startRepeatDelete polls it to keep deleting.
     */
    private boolean isDeleteHeld;
    private SpManager spManager;
    private Unbinder unbinder;
    /**
     * Both pay views stay null until showScanPayView or showQrcodePayView first inflates their
     * ViewStub.
     */
    ScanPayView scanPayView;
    QrcodePayView qrcodePayView;

    @Inject
    AcquiringPresenter presenter;
    @BindView(R.id.linear_amount)
    LinearLayout linearAmount;
    @BindView(R.id.btn_0)
    TextView btn0;
    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.btn_3)
    TextView btn3;
    @BindView(R.id.btn_4)
    TextView btn4;
    @BindView(R.id.btn_5)
    TextView btn5;
    @BindView(R.id.btn_6)
    TextView btn6;
    @BindView(R.id.btn_7)
    TextView btn7;
    @BindView(R.id.btn_8)
    TextView btn8;
    @BindView(R.id.btn_9)
    TextView btn9;
    @BindView(R.id.btn_del)
    ImageButton btnDel;
    @BindView(R.id.btn_point)
    TextView btnPoint;
    @BindView(R.id.num_tv)
    TextView numTV;
    @BindView(R.id.ll_pay_type_choice)
    LinearLayout llPayTypeChoice;
    @BindView(R.id.tv_pay_input_hint)
    TextView tvPayInputHint;
    @BindView(R.id.tv_money_symbol)
    TextView tvMoneySymbol;
    @BindView(R.id.vs_scan_pay)
    ViewStub vsScanPay;
    @BindView(R.id.vs_qrcode_pay)
    ViewStub vsQrcodePay;

    /**
     * renderPayBtn attaches this listener to every pay-type view. Only the two ids below start a
     * payment with the current amountText; any other id shows a toast.
     */
    private View.OnClickListener payTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.main_pay_type_all) {
                presenter.startPay(amountText, CashCollectionType.PAY_TYPE_WX);
            } else if (viewId == R.id.main_pay_type_swiping_card) {
                presenter.startPay(amountText, CashCollectionType.PAY_TYPE_SWIPING_CARD);
            } else {
                showToast(getString(R.string.acquire_unsupport_paytype));
            }
        }
    };

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AcquiringActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acquiring);
        // Binding has to come before initAmountViews, which uses the bound keypad views. The
        // presenter stays null until injectDependencies runs after it.
        unbinder = ButterKnife.bind(this);
        initAmountViews();
        setHasAppBar(false);
        spManager = SpManager.getInstance(getApplicationContext());
        injectDependencies();
    }

    private void injectDependencies() {
        DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .mainModule(new MainModule())
                .build()
                .inject(this);
        // This setup can only run after inject(this) has assigned presenter.
        presenter.create();
        presenter.setView(this);
        presenter.initParams();
        presenter.setInteraction(this);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // No fragment is used; the layout set in onCreate supplies the whole screen.
        return null;
    }

    /**
     * Returns every part and both states to their starting values; onResume calls it after a
     * successful payment.
     */
    private void resetInput() {
        integerPart = "0";
        decimalFirstDigit = "0";
        decimalSecondDigit = "0";
        amountText = "";
        inputState = 1;
        lastInputState = 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities launched during payment are handed to the presenter to handle.
        presenter.handleResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_close)
    public void onCloseBtnClick() {
        finish();
    }

    private void initAmountViews() {
        tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()));
        // When the cached currency rate is 1, the point key is blanked and disabled. inputState
        // then never reaches 2, so both decimals stay "0" and amounts stay whole.
        if (1 == UserCache.getInstance(getContext().getApplicationContext()).getCurrencyRate()) {
            btnPoint.setText("");
            btnPoint.setEnabled(false);
        }
        bindNumberButton(btn1, "1");
        bindNumberButton(btn2, "2");
        bindNumberButton(btn3, "3");
        bindNumberButton(btn4, "4");
        bindNumberButton(btn5, "5");
        bindNumberButton(btn6, "6");
        bindNumberButton(btn7, "7");
        bindNumberButton(btn8, "8");
        bindNumberButton(btn9, "9");
        bindNumberButton(btn0, "0");
    }

    /**
     * Each digit key shows the amount row, hides the hint, vibrates and then appends its digit.
     */
    private View.OnClickListener bindNumberButton(View btn, String numString) {
        View.OnClickListener btnClickListener = (View view) -> {
                linearAmount.setVisibility(View.VISIBLE);
                Timber.v("Number click---linear amount visible");
                tvPayInputHint.setVisibility(View.INVISIBLE);
                vibrate2();
                appendDigit(numString);
        };
        btn.setOnClickListener(btnClickListener);
        return btnClickListener;
    }

    /**
     * Example: typing 1 then 2 gives "12". Pressing the point and then 5 moves to state 3 and
     * shows "12.50". Typing 3 shows "12.53" and sets state 0, after which the default branch
     * ignores further digits.
     */
    private void appendDigit(String digit) {
        switch (inputState) {
            case 1:
                /*作为整数位进行编辑*/
                if (integerPart.equalsIgnoreCase("0")) {
                    integerPart = digit;
                    break;
                }
                // The integer part is capped at six digits; any further digits are dropped.
                if (integerPart.length() < 6) {
                    integerPart = integerPart + digit;
                }
                lastInputState = 1;
                break;
            case 2:
                /*输入小数点后第一位*/
                decimalFirstDigit = digit;
                lastInputState = 2;
                inputState = 3;
                break;
            case 3:
                /*输入小数点后第二位*/
                lastInputState = 3;
                // A zero as the second decimal ends input only when the amount is non-zero. For
                // 0.0 the state stays 3, so another digit can still be typed.
                if (!digit.equals("0")) {
                    decimalSecondDigit = digit;
                    inputState = 0;
                } else {
                    if (integerPart.equals("0") && decimalFirstDigit.equals("0")) {
                        lastInputState = 3;
                    } else {
                        inputState = 0;
                        lastInputState = 3;
                    }
                }
                break;
            default:
                break;
        }
        // In state 3 a zero fraction is kept, so "7.0" followed by 0 shows "7.00". In every other
        // state a "00" fraction is dropped, so "7" is shown rather than "7.00".
        if ((decimalFirstDigit + decimalSecondDigit).equals("00") && inputState != 3) {
            amountText = integerPart + "";
        } else {
            amountText = integerPart + "." + decimalFirstDigit + decimalSecondDigit;
        }
        runOnUiThread(() -> {
            numTV.setText(amountText + "");
            refreshPayTypeState();
        });
    }

    @OnClick(R.id.btn_point)
    public void onClickPointBtn() {
        tvPayInputHint.setVisibility(View.INVISIBLE);
        linearAmount.setVisibility(View.VISIBLE);
        vibrate2();
        // The point is ignored once both decimals are in (state 0). Pressing it after a first
        // decimal returns to state 2, so the next digit overwrites that decimal.
        if (inputState != 0) {
            inputState = 2;
            amountText = integerPart + "." + decimalFirstDigit + decimalSecondDigit;
            runOnUiThread(() -> {
                numTV.setText(amountText);
                refreshPayTypeState();
            });
        }
    }

    @OnTouch(R.id.btn_del)
    public boolean onTouchDelBtn(View view, MotionEvent event) {
        tvPayInputHint.setVisibility(View.INVISIBLE);
        linearAmount.setVisibility(View.VISIBLE);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 开启删除子线程
                isDeleteHeld = true;
                vibrate2();
                startRepeatDelete();
                break;
            case MotionEvent.ACTION_UP:
                // 关闭删除线程
                isDeleteHeld = false;
                break;
            default:
                break;
        }
        // Returning false leaves the touch unconsumed for the button.
        return false;
    }

    /**
     * One digit is deleted immediately on a background task. Further deletes wait about 600 ms
     * (the 500 ms offset plus the 100 ms gap) and then repeat every 100 ms while isDeleteHeld
     * stays true. deleteDigit posts its view updates to the UI thread.
     */
    private void startRepeatDelete() {
        if (isDeleteHeld) {
            AsyncTaskExecutors.executeTask(() -> {
                deleteDigit();
                long delTime = System.currentTimeMillis() + 500;
                while (isDeleteHeld) {
                    if (System.currentTimeMillis() - delTime > 100) {
                        deleteDigit();
                        delTime = System.currentTimeMillis();
                    }
                }
            });
        }
    }

    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern is 10 ms off, then 30 ms on; the repeat index -1 plays it once.
        long[] pattern = {10, 30}; // OFF/ON/OFF/ON...
        vibrator.vibrate(pattern, -1);
    }

    /**
     * Example: from "12.53", a first delete clears the second decimal and shows "12.50". A second
     * clears the first decimal and shows "12". A third trims to "1" and sets lastInputState 0, and
     * a fourth resets the integer part to "0".
     */
    private void deleteDigit() {
        switch (lastInputState) {
            case 0:
                integerPart = "0";
                lastInputState = 0;
                break;
            case 1:
                lastInputState = 1;
                // With two digits left, trimming one leaves a single digit, so the next delete
                // goes to case 0 and resets it to "0".
                if (integerPart.length() == 2) {
                    lastInputState = 0;
                }
                if (integerPart.length() > 1) {
                    integerPart = integerPart.substring(0, integerPart.length() - 1);
                } else {
                    /*integerPart=0*/
                    integerPart = "0";
                    lastInputState = 0;
                }
                inputState = 1;
                break;
            case 2:
                /*去掉点以后的一位，状态变为1*/
                decimalFirstDigit = "0";
                lastInputState = 1;
                inputState = 2;
                break;
            case 3:
                /*去掉点以后的二变，状态变为2*/
                decimalSecondDigit = "0";
                lastInputState = 2;
                inputState = 3;
                break;
            default:
                break;
        }
        if (!(decimalFirstDigit + decimalSecondDigit).equals("00")) {
            amountText = integerPart.substring(0, integerPart.length()) + "." + decimalFirstDigit + decimalSecondDigit;
        } else {
            amountText = integerPart.substring(0, integerPart.length());
        }
        runOnUiThread(() -> {
            numTV.setText(amountText);
            refreshPayTypeState();
        });
    }

    /**
     * Every pay-type child is marked selected while the presenter rejects amountText, and unmarked
     * once it accepts it.
     */
    private void refreshPayTypeState() {
        int i = 0;
        boolean isMoneyValide = presenter.isInputMoneyValide(amountText);
        int count = llPayTypeChoice.getChildCount();
        if (!isMoneyValide) {
            for (; i < count; i++) {
                llPayTypeChoice.getChildAt(i).setSelected(true);
            }
        } else {
            for (i = 0; i < count; i++) {
                llPayTypeChoice.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isPaySuccess flag is cleared after use, so the keypad is reset only once for each
        // successful payment.
        if (spManager.getBoolean("isPaySuccess", false)) {
            Timber.v("onResume--pay success");
            // 恢复数据
            resetInput();
            numTV.setText(getString(R.string.zero_string));
            // 隐藏按键
            linearAmount.setVisibility(View.GONE);
            Timber.v("linear amount is shown--" + linearAmount.isShown());
            tvPayInputHint.setVisibility(View.VISIBLE);
            spManager.save("isPaySuccess", false);
            refreshPayTypeState();
        } else {
            Timber.v("onResume--pay fail");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A pay view counts as open when it is visible with translationX 0. Back is offered to
            // it first and the view is hidden if it does not handle it; either way the activity
            // stays open.
            if (scanPayView != null && scanPayView.getTranslationX() == 0
                    && scanPayView.getVisibility() == View.VISIBLE) {
                boolean result = scanPayView.onBackKeyPress();
                if (!result) {
                    scanPayView.hide();
                }
                return true;
            } else if (qrcodePayView != null && qrcodePayView.getTranslationX() == 0
                    && qrcodePayView.getVisibility() == View.VISIBLE) {
                boolean result = qrcodePayView.onBackKeyPress();
                if (!result) {
                    qrcodePayView.hide();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goToPayResultActivity(boolean payResult, TradeModel returnModel) {
        startNearActivity(PayResultActivity.getIntent(this, payResult, returnModel));
    }

    public void changeToScanPayType(String amount) {
        // This expects the QR-code view to have been inflated by an earlier showQrcodePayView.
        qrcodePayView.hide();
        showScanPayView(amount);
    }

    public void changeQrcodePay(String amount) {
        // This expects the scan view to have been inflated by an earlier showScanPayView.
        scanPayView.hide();
        showQrcodePayView(amount);
    }

    @Override
    public void renderPayBtn(List<View> views) {
        if (views == null) {
            return;
        }
        int length = views.size();
        if (length > 0) {
            // Views are added in reverse order, so the last one in the list ends up first in the
            // row; null entries are skipped.
            for (int i = length - 1; i >= 0; i--) {
                View v = views.get(i);
                if (v != null) {
                    v.setOnClickListener(payTypeClickListener);
                    llPayTypeChoice.addView(v);
                }
            }
        }
    }

    @Override
    public void shakeMoneyInputView() {
        // Shows the keypad row if it is hidden, then shakes it to point at the amount.
        if (linearAmount != null) {
            tvPayInputHint.setVisibility(View.INVISIBLE);
            linearAmount.setVisibility(View.VISIBLE);
            AnimationUtil.shake(this, linearAmount);
        }
    }

    @Override
    public void showNetErrorDialog() {
        showNoNetWorkDialog();
    }

    @Override
    public void showQrcodePayView(String amountText) {
        // A ViewStub can only be inflated once, so the found view is kept and reused on later
        // calls.
        if (qrcodePayView == null) {
            View view = vsQrcodePay.inflate();
            qrcodePayView = (QrcodePayView) view.findViewById(R.id.view_qrcode_pay);
        }
        qrcodePayView.show(amountText);
    }

    @Override
    public void showScanPayView(String amountText) {
        if (scanPayView == null) {
            View view = vsScanPay.inflate();
            scanPayView = (ScanPayView) view.findViewById(R.id.view_scan_pay);
        }
        scanPayView.show(amountText);
    }
}
