/*
 * A NearEditText whose inputLimit attribute chooses an amount filter when the view is built.
 * Values 1 and 2 add a watcher that cuts decimals to that many places, turns a lone point into
 * "0." and stops a digit following a leading zero. They also add a watcher that reports text the
 * ValidateListener rejects. Value 3 adds a watcher that keeps an integer no greater than 1000 and
 * clears a zero. Any other value adds no filter. Each correction goes through setText, so the
 * watchers run again on the corrected text.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.utils.StringUtil;

import in.fenmevan.nearbymerchant.R;

/**
 * 金额整数输入限制
 */
public class SmartEditText extends NearEditText {

    private int inputLimit;
    private TextWatcher limitWatcher;
    private TextWatcher decimalWatcher;
    private ValidateListener validateListener;

    public SmartEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SmartEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 获取该属性集合
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SmartEditText, 0, 0);
        try {
            // A missing attribute defaults to 0, which installs no filter.
            inputLimit = array.getInteger(R.styleable.SmartEditText_inputLimit, 0);
        } finally {
            array.recycle();
        }

        // 2、1：两位或一位小数的金额；3：整数
        if (inputLimit == 2 || inputLimit == 1) {
            setDecimalInput(this);
            setValueValid(this);
        } else if (inputLimit == 3) {
            limitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String str = s.toString();
                        checkIntegerLimit(s, str, SmartEditText.this);
                    } catch (IndexOutOfBoundsException e) {
                        NearLogger.log(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            addTextChangedListener(limitWatcher);
        }
    }

    private void setDecimalInput(final EditText editText) {
        decimalWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String str = s.toString();
                    // Reads inputLimit on each change rather than fixing the place count when the
                    // watcher is built.
                    if (inputLimit == 2) {
                        checkDecimalLimit(s, str, 2, editText);
                    } else if (inputLimit == 1) {
                        checkDecimalLimit(s, str, 1, editText);
                    }
                } catch (IndexOutOfBoundsException e) {
                    NearLogger.log(e);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(decimalWatcher);
    }

    private void checkIntegerLimit(CharSequence s, String str, EditText editText) {
        if(TextUtils.isEmpty(s)){
            return;
        }

        // Example: "1001" exceeds 1000 and is trimmed to "100"; "0" clears the field; "1000" is
        // kept.
        long price = Integer.parseInt(s.toString());
        if (price == 0) {
            editText.setText("");
        } else if (price > 1000) {
            String val = StringUtil.removeLastChar(str);
            editText.setText(val);
            editText.setSelection(val.length());
        }
    }

    private void checkDecimalLimit(CharSequence s, String str, int decimalPlace, EditText editText) {
        //用户是否已经输入了小数点
        if (str.contains(".")) {
            //用户已经输入了小数点
            //将用户从键盘已经输入的内容减去小数点前面的内容得出小数点后面的内容的位数
            int decimalDigits = s.length() - 1 - str.indexOf(".");

            //用户输入的小数点后的位数大于禁止用户输入的位数
            if (decimalDigits > decimalPlace) {
                // Example with two places: "3.456" has 5 - 1 - 1 = 3 decimal digits and is cut to
                // "3.45".
                s = str.subSequence(0, str.indexOf(".") + 1 + decimalPlace);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }

        //如果首位是 .
        if (str.trim().equals(".")) {
            // Example: "." becomes "0." and the cursor sits after the point.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //如果用户第一位输入的是0，第二位只能是.，不能是其他数字
        if (str.startsWith("0")
                && str.trim().length() > 1) {
            // For "05" the text becomes "0"; "0.5" is left as it is.
            if (!str.substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    private void setValueValid(SmartEditText editText) {
        // Runs on every change, including empty text; onInvalid is called only when a listener is
        // set and its validate returns false.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateListener != null) {
                    if (!validateListener.validate(s.toString())) {
                        validateListener.onInvalid();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setValidateListener(ValidateListener listener) {
        validateListener = listener;
    }

    /**
     * Removes the limit and decimal watchers; the validation watcher added by setValueValid has no
     * stored reference and is not removed here.
     */
    public void removeAllTextWatchers() {
        if (limitWatcher != null) {
            removeTextChangedListener(limitWatcher);
        }
        if (decimalWatcher != null) {
            removeTextChangedListener(decimalWatcher);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface ValidateListener {
        boolean validate(String val);
        void onInvalid();
    }
}
