/*
 * Condition that passes when ValidateUtil.isNumeric accepts the content, leaving the field's text
 * unchanged.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import com.cyrabex.base.lib.utils.ValidateUtil;

import unnamed.BaseCondition;

public class ConditionNumberic extends BaseCondition {
    public ConditionNumberic(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String content, EditText editText) {
        return ValidateUtil.isNumeric(content);
    }
}
