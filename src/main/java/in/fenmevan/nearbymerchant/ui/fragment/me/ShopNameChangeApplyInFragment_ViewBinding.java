/*
 * Binds the three text views of ShopNameChangeApplyInFragment by id and clears them again on
 * unbind. There are no listeners, so unbind only nulls the stored target and the fragment's
 * fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ShopNameChangeApplyInFragment_ViewBinding implements Unbinder {
    private ShopNameChangeApplyInFragment target;

    @UiThread
    public ShopNameChangeApplyInFragment_ViewBinding(ShopNameChangeApplyInFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent from the layout or the
        // view found there is not a TextView.
        target.tvOriginName = Utils.findRequiredViewAsType(source, R.id.tv_origin_name, "field 'tvOriginName'", TextView.class);
        target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvChangeName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopNameChangeApplyInFragment target = this.target;
        // The first unbind nulls target, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOriginName = null;
        target.tvChangeName = null;
        target.tvCreateTime = null;
    }
}
