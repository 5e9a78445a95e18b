package in.fenmevan.nearbymerchant.widget;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the trade list: new trades fade in quickly and a refreshed row is updated in
 * place without the cross-fade.
 */
public class TradeItemAnimator extends DefaultItemAnimator {
    public TradeItemAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(200);
    }
}
