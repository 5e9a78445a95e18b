/*
 * Condition that forbids a decimal point: any dot is stripped from the field and the check fails;
 * otherwise the BaseCondition check decides.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import unnamed.BaseCondition;

public class ConditionNotPoint extends BaseCondition {

    public ConditionNotPoint(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String content, EditText editText) {
        if (content.contains(".")) {

            editText.setText(content.replace(".",""));

            return false;
        } else {
            return super.check(content, editText);
        }
    }
}
