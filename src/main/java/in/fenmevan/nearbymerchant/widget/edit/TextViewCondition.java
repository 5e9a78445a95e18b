package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

/**
 * An input rule checked by NearEditText, with the message shown when it fails and where that
 * message may be shown: while typing, on the complete button, or when another field changes.
 */
public interface TextViewCondition {
    boolean check(String content, EditText editText);

    String getErrorMsg();

    boolean isShowMsgTextWatcher();

    boolean isShowMsgButton();

    boolean isShowMsgOtherText();
}
