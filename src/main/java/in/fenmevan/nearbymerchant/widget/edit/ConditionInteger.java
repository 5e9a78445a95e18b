/*
 * Condition that passes when ValidateUtil.isInteger accepts the content; it never changes the
 * field's text.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import com.cyrabex.base.lib.utils.ValidateUtil;

import unnamed.BaseCondition;

public class ConditionInteger extends BaseCondition {
    public ConditionInteger(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String content, EditText editText) {
        return ValidateUtil.isInteger(content);
    }
}
