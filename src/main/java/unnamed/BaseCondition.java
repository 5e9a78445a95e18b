package unnamed;

import android.widget.EditText;

import in.fenmevan.nearbymerchant.widget.edit.TextViewCondition;

/**
 * An input rule of a NearEditText with its error message. By default the message is shown while
 * typing and on the button, but not when another field changes.
 */
public abstract class BaseCondition implements TextViewCondition {
    private final String errorMsg;

    public BaseCondition(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean check(String content, EditText editText) {
        return true;
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public boolean isShowMsgTextWatcher() {
        return true;
    }

    @Override
    public boolean isShowMsgButton() {
        return true;
    }

    @Override
    public boolean isShowMsgOtherText() {
        return false;
    }
}
