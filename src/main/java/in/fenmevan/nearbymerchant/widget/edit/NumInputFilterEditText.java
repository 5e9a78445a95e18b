/*
 * A NearEditText for numeric entry that corrects each edit as it happens. A second text watcher
 * sends every change to filterInput, which applies at most one fix per pass. The fixes are tried
 * in a fixed order: a doubled leading zero, too many decimals, a value above the maximum with an
 * optional toast, then a single leading zero before an integer. Each fix calls setText, which
 * fires the watchers again, so corrections repeat until the text passes. onDestroy detaches that
 * watcher.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.cyrabex.base.lib.utils.ToastUtil;

public class NumInputFilterEditText extends NearEditText {

    private final int defaultDecimalCount = 2;
    /**
     * Decimal places allowed; zero forbids a decimal point altogether.
     */
    private int decimalCount = defaultDecimalCount;
    /**
     * The default is Integer.MAX_VALUE times 2^32, about 9.2e18 as a float, far above ordinary
     * amounts until a caller sets a real maximum.
     */
    private float maxInputNum = Integer.MAX_VALUE * 4294967296L;
    private String tipMessage;

    private TextWatcher filterWatcher;
    private Context context;

    public NumInputFilterEditText(Context context) {
        super(context);
        init(context, null);
    }

    public NumInputFilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumInputFilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        filterWatcher = new FilterWatcher();
        addTextChangedListener(filterWatcher);
    }

    public void onDestroy() {
        if (null != filterWatcher) {
            removeTextChangedListener(filterWatcher);
        }
    }

    /**
     * 设置允许小数位数
     *
     * @param decimalCount 小数位数
     */
    public void setDecimalCount(int decimalCount) {
        this.decimalCount = decimalCount;
    }

    /**
     * 设置最大输入值
     *
     * @param maxInputNum 最大输入值
     */
    public void setMaxInputNum(float maxInputNum) {
        // An empty tip means that a value above the maximum is trimmed without any toast.
        setMaxInputNumAndTip(maxInputNum, "");
    }

    /**
     * 设置最大输入值
     *
     * @param maxInputNum 最大输入值
     * @param tipMessage  提示信息
     */
    public void setMaxInputNumAndTip(float maxInputNum, String tipMessage) {
        this.maxInputNum = maxInputNum;
        this.tipMessage = tipMessage;
    }

    /**
     * Order matters: "00" is caught first and cut to "0"; "012" passes the earlier checks and
     * loses its first zero to become "12"; with two decimals, "1.234" becomes "1.23".
     */
    private void filterInput(String input) {
        if (isLeadingZero(input)) {  //如果连续输入两个0不响应
            setText(dropLastChar(input));
        } else if (exceedsDecimals(input)) {  //控制输入小数
            setText(dropLastChar(input));
        } else if (exceedsMax(input)) {  //控制输入最大值
            if (!TextUtils.isEmpty(tipMessage)) { //如果有提示信息提示
                ToastUtil.showShort(context, tipMessage);
            }
            setText(dropLastChar(input));
        } else if (hasLeadingZero(input)) {  //如果输入第一个是0且之后没输入.，则第一个0无效
            setText(dropFirstChar(input));
        }
    }

    //如果连续输入两个0不响应
    private boolean isLeadingZero(String source) {
        return (!TextUtils.isEmpty(source) && source.startsWith("0") && source.length() > 1 &&
                "0".equals(String.valueOf(source.charAt(1))));
    }

    //控制输入最大值
    private boolean exceedsMax(String source) {
        // Text starting with a point is skipped here; other text that Float.valueOf cannot parse
        // throws, and FilterWatcher catches and prints that.
        return !TextUtils.isEmpty(source) && (source.length() > 0) && !source.startsWith(".") && Float.valueOf(source) > maxInputNum;
    }

    //控制输入小数
    private boolean exceedsDecimals(String input) {
        if (!TextUtils.isEmpty(input) && (input.length() > 0)) {
            if (decimalCount == 0) { //禁止输入小数
                return input.contains(".");
            } else {
                // A leading point is rewritten to "0." and the method returns false, so this pass
                // makes no further change and the new text is filtered on the next pass.
                if (input.startsWith(".")) {  //第1位输入小数点被补0
                    input = "0" + input;
                    setText(input);//设置text
                    setSelection(input.length());//设置光标
                }else if (input.contains(".")) {
                    // Counts the digits after the point: for "12.345", last is 6 - 1 - 2 = 3.
                    int last = input.length() - 1 - input.indexOf(".");
                    return (last > decimalCount);
                }
            }
        }
        return false;
    }

    //如果输入第一个是0且之后没输入.，则第一个0无效
    private boolean hasLeadingZero(String source) {
        return !TextUtils.isEmpty(source) && (source.length() > 1) && source.startsWith("0") && !source.contains(".");
    }

    private String dropLastChar(String s) {
        // Null or empty input yields an empty string and leaves the cursor alone.
        if (s != null && s.length() != 0) {
            s = s.substring(0, s.length() - 1);
            setSelection(s.length());
            return s;
        }
        return "";
    }

    private String dropFirstChar(String s) {
        if (s != null && s.length() != 0) {
            s = s.substring(1, s.length());
            setSelection(s.length());
            return s;
        }
        return "";
    }

    class FilterWatcher implements TextWatcher {

        private FilterWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any exception from filtering, such as a parse failure, is printed and swallowed so
            // that the edit itself still goes through.
            try {
                filterInput(charSequence.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
