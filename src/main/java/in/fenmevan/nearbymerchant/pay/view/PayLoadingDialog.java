package in.fenmevan.nearbymerchant.pay.view;

import com.cyrabex.essential.manager.NearDialogFactory;

/**
 * The pay module's loading dialog: the app's spinner dialog with a message.
 */
public class PayLoadingDialog {

    public static NearDialogFactory.LoadingDialogBuilder builder() {
        return new NearDialogFactory.LoadingDialogBuilder();
    }
}
