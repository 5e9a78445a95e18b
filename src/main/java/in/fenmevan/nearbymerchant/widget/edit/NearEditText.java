/*
 * An EditText that holds an ordered list of conditions and checks them each time its text changes.
 * After each edit the trimmed text goes through checkCondition, and then the ConditionListener's
 * textChange is called. The first failing condition is reported through conditionError. It may
 * also show its message as a toast, depending on whether the check came from typing, the complete
 * button or another field. setText is overridden to move the cursor to the end, which helps
 * conditions that rewrite the text. Pressing Done or Back clears focus.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ToastUtil;

import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.ArrayList;

/**
 * 带有检测功能的文本输入框
 */

public class NearEditText extends EditText implements TextView.OnEditorActionListener {

    /**
     * Checked in insertion order, and only the first failure is reported per check.
     */
    private ArrayList<TextViewCondition> conditions;
    private TextWatcher textWatcher;
    private ConditionListener conditionListener;

    private Context context;

    public NearEditText(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        conditions = new ArrayList<>();
        textWatcher = new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // The text is trimmed here, so conditions see it without surrounding spaces
                    // even though the field keeps them.
                    String content = s.toString().trim();
                    checkCondition(content, TextInputSource.INPUT_SOURCE_TEXTWATCHER);
                    if (conditionListener != null) {
                        conditionListener.textChange();
                    }
                }
            }
        };
        addTextChangedListener(textWatcher);
        setOnEditorActionListener(this);
    }

    public NearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A condition that calls setText during a check triggers afterTextChanged again, so the
        // rewritten text is checked in turn.
        setSelection(text.length());
    }

    public NearEditText addCondition(TextViewCondition condition) {
        conditions.add(condition);
        return this;
    }

    public void addConditionListener(ConditionListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        conditionListener = listener;
    }

    public boolean checkCondition(String content, @TextInputSource.TextInputSourceTemplate int inputSource){
        boolean isShowMsg = false;
        for (TextViewCondition condition : conditions) {
            if (!condition.check(content, this)) {
                if (!TextUtils.isEmpty(condition.getErrorMsg())) {
                    // The source picks which of the condition's flags decides the toast. An empty
                    // error message never shows one, but conditionError is still called.
                    switch (inputSource) {
                        case TextInputSource.INPUT_SOURCE_TEXTWATCHER:
                            isShowMsg = condition.isShowMsgTextWatcher();
                            break;
                        case TextInputSource.INPUT_SOURCE_BUTTON:
                            isShowMsg = condition.isShowMsgButton();
                            break;
                        case TextInputSource.INPUT_SOURCE_OTHER_TEXT:
                            isShowMsg = condition.isShowMsgOtherText();
                            break;
                        default:
                            isShowMsg = false;
                            break;
                    }
                    if(isShowMsg){
                        ToastUtil.showShort(context, condition.getErrorMsg());
                    }

                }
                if (conditionListener != null) {
                    conditionListener.conditionError(condition);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Detaches the text watcher only; the condition listener stays set.
     */
    public void removeConditionListener() {
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearFocus();
        }
        // Returning false lets the default editor action still run after focus is cleared.
        return false;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface ConditionListener {
        void conditionError(TextViewCondition condition);
        void textChange();
    }
}
