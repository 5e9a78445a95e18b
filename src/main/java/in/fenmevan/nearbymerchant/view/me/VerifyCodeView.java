/*
 * Base contract for views with a countdown control, extended by both account views shown here.
 */
package in.fenmevan.nearbymerchant.view.me;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface VerifyCodeView extends BaseLogicView {

    void onTvCountDownEnabled(boolean enabled);

    void setCountDownText(String text);
}
