package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * Shows or clears the error state of one register form field: its error icon and hint colour.
 */
public class RegisterUiHelper {

    private final int normalHintColor;
    private final int errorHintColor;

    private RegisterUiHelper(Context context) {
        normalHintColor = ResourceUtil.getColor(context.getResources(), R.color.palette_gray);
        errorHintColor = ResourceUtil.getColor(context.getResources(), R.color.palette_red);
    }

    public static RegisterUiHelper create(Context context) {
        return new RegisterUiHelper(context);
    }

    /**
     * @param isRight true clears the error, false shows it; views already unbound are skipped
     */
    public void renderErrorView(boolean isRight, ImageView errorIcon, TextView field) {
        if (errorIcon != null) {
            errorIcon.setVisibility(isRight ? View.GONE : View.VISIBLE);
        }
        if (field != null) {
            field.setHintTextColor(isRight ? normalHintColor : errorHintColor);
        }
    }
}
