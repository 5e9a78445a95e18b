/*
 * Condition that fails when the content is empty or only whitespace; its message is not shown
 * while typing, because isShowMsgTextWatcher returns false.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.text.TextUtils;
import android.widget.EditText;

import unnamed.BaseCondition;

public class ConditionEmpty extends BaseCondition {
    public ConditionEmpty(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String content, EditText editText) {
        return !TextUtils.isEmpty(content.trim());
    }

    @Override
    public boolean isShowMsgTextWatcher() {
        return false;
    }
}
