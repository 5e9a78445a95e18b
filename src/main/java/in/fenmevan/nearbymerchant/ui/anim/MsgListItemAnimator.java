package in.fenmevan.nearbymerchant.ui.anim;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the message list: a changed item (read state) is updated in place without the
 * cross-fade, so its sticky header does not flicker.
 */
public class MsgListItemAnimator extends DefaultItemAnimator {
    public MsgListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
