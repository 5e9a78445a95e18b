/*
 * Settings contract for voice announcements: three boolean calls set each switch's initial state,
 * and a separate call shows the alert for closing voice.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface VoiceBroadcastView extends BaseLogicView {
    void initView(boolean enable);
    void initTransactionVoice(boolean enable);
    void initOperatorTransactionVoice(boolean enable);
    void showVoiceCloseAlertDialog();
}
