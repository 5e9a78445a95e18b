/*
 * Condition that needs the content to parse to a number above zero and to pass the BaseCondition
 * check; its message is hidden while typing.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import unnamed.BaseCondition;

public class ConditionNotZero extends BaseCondition {

    public ConditionNotZero(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String content, EditText editText) {
        // Float.parseFloat throws NumberFormatException on empty or non-numeric text, and nothing
        // here catches it.
        Float result = Float.valueOf(Float.parseFloat(content));

        return (result > 0) && super.check(content, editText);
    }

    @Override
    public boolean isShowMsgTextWatcher() {
        return false;
    }
}
