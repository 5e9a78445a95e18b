/*
 * Countdown callbacks: remaining seconds as text, and whether the countdown view is enabled.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface ForgetAdministrationPasswordView extends BaseLogicView{
  void setCountDownText(String remainSecond);

  void onTvCountDownEnabled(boolean enabled);
}
