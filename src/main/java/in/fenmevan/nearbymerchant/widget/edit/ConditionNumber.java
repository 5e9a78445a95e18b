/*
 * Condition that keeps the value below 1000. When the parsed content reaches 1000, the last
 * character is removed from the field and the check fails; otherwise BaseCondition decides.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import com.cyrabex.base.lib.utils.StringUtil;

import unnamed.BaseCondition;

public class ConditionNumber extends BaseCondition {

    public ConditionNumber(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String content, EditText editText) {
        Float result = Float.valueOf(Float.parseFloat(content));

        // Example: typing "1000" trims the text to "100" and puts the cursor at its end.
        if (result >= 1000) {
            String val = StringUtil.removeLastChar(content);
            editText.setText(val);
            editText.setSelection(val.length());
            return false;
        } else {
            return super.check(content, editText);
        }
    }
}
