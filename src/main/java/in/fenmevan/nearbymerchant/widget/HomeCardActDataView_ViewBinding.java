/*
 * Fills the three annotated view fields of HomeCardActDataView by looking up their ids in a source
 * view, and sets them back to null on unbind. The one-argument constructor uses the target itself
 * as the source, which works because the target has already inflated its layout into itself. A
 * binding can be unbound only once.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class HomeCardActDataView_ViewBinding implements Unbinder {
    private HomeCardActDataView target;

    @UiThread
    public HomeCardActDataView_ViewBinding(HomeCardActDataView target) {
        this(target, target);
    }

    @UiThread
    public HomeCardActDataView_ViewBinding(HomeCardActDataView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the source or has the wrong view
        // class; the quoted field name is used in that error message.
        target.tvDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_data_desc, "field 'tvDataDesc'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", BoldMoreTextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCardActDataView target = this.target;
        // A second unbind on the same binding throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDataDesc = null;
        target.tvData = null;
        target.tvUnit = null;
    }
}
