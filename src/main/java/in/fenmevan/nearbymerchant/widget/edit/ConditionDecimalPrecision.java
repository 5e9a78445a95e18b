/*
 * Fails when the text has more digits after the decimal point than allowed, and trims the last
 * character from the field when that happens.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.text.TextUtils;
import android.widget.EditText;

import com.cyrabex.base.lib.utils.StringUtil;

import unnamed.BaseCondition;

public class ConditionDecimalPrecision extends BaseCondition {
    private int decimalPlaces = 0;

    public ConditionDecimalPrecision(int decimalPlaces, String errorMsg) {
        super(errorMsg);
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public boolean check(String content, EditText editText) {
        // Example with decimalPlaces 2: "3.456" splits into "3" and "456", three digits exceed
        // two, so the text becomes "3.45" with the cursor at its end and the check fails; "3."
        // splits into one part and passes.
        if (content.contains(".")) {
            String[] values = content.split("\\.");
            if (values.length > 1) {
                if (!TextUtils.isEmpty(values[1]) && values[1].length() > decimalPlaces) {
                    String val = StringUtil.removeLastChar(content);
                    editText.setText(val);
                    editText.setSelection(val.length());
                    return false;
                }
            }
        }
        return true;
    }

}
