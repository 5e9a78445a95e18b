/*
 * Extends the library web view contract with a confirmation dialog for a URL whose two buttons
 * report to the passed listener, a guide, and a reload call.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

public interface WebLogicView extends NearWebLogicView {
    void showConfirmDialog(final String url, final DoubleBtnConfirmDialog.DoubleBtnClickListener listener);
    void showPpayGuide();
    void reloadWebView();
}
