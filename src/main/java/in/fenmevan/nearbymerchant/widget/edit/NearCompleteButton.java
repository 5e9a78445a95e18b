/*
 * A text view that acts as a submit button tied to a set of NearEditText fields. Through the
 * ConditionListener callbacks, any condition failure greys its background. Each text change reruns
 * every field's checks and turns the background orange when they all pass. A click reruns the
 * checks with the button as source and calls the OnButtonClick listener only if all pass. register
 * must supply the fields, and each field needs this button as its ConditionListener for the colour
 * to follow edits.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class NearCompleteButton extends TextView implements View.OnClickListener, NearEditText.ConditionListener {

    private NearEditText[] editTexts;

    private OnButtonClick buttonClickListener;

    public NearCompleteButton(Context context) {
        super(context);
        init(context);
    }

    public NearCompleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NearCompleteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOnClickListener(this);
    }

    /**
     * Replaces any earlier set; the array is stored as passed, not copied.
     */
    public void register(NearEditText... editTextsF) {
        this.editTexts = editTextsF;
    }

    public void setOnButtonClick(OnButtonClick listener) {
        buttonClickListener = listener;
    }

    @Override
    public void conditionError(TextViewCondition condition) {
        setBackgroundDisabled();
    }

    @Override
    public void textChange() {
        checkCondition(TextInputSource.INPUT_SOURCE_OTHER_TEXT);
    }

    /**
     * Stops at the first field that fails and returns false without setting the enabled colour. If
     * register was never called it returns false, while an empty array passes and enables the
     * button.
     */
    public boolean checkCondition(@TextInputSource.TextInputSourceTemplate int inputSource){
        boolean flag = false;
        if (editTexts != null) {
            for (NearEditText editText : editTexts) {
                String text = getTextOf(editText);
                if (!editText.checkCondition(text, inputSource)) {

                    return flag;
                }
            }
            setBackgroundEnabled();
            flag = true;
        }
        return flag;
    }

    private void setBackgroundDisabled() {
        setBackgroundResource(R.color.palette_gray_athens);
    }

    private void setBackgroundEnabled() {
        setBackgroundResource(R.color.palette_orange);
    }

    private String getTextOf(NearEditText editText) {
        return editText != null && editText.getText() != null ? editText.getText().toString() : "";
    }

    @Override
    public void onClick(View v) {
        boolean result = checkCondition(TextInputSource.INPUT_SOURCE_BUTTON);
        if (result) {
            if (buttonClickListener != null) {
                buttonClickListener.onClickBtn(v);
            }
        }
    }

    public interface OnButtonClick {
        void onClickBtn(View view);
    }
}
