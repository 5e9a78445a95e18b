/*
 * Finds the list and empty-state views in the inflated layout and stores them in the fragment's
 * fields. On unbind it clears those fields again, so the fragment holds no views after its view is
 * destroyed.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class OpPermissionRefusedListFragment_ViewBinding implements Unbinder {

    private OpPermissionRefusedListFragment target;


    @UiThread
    public OpPermissionRefusedListFragment_ViewBinding(OpPermissionRefusedListFragment target, View source) {
        this.target = target;
        // The description string names the field in the error thrown when the id is missing or the
        // view has the wrong type.
        target.rvBaseListFragment = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'rvBaseListFragment'",
                RecyclerView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.common_v_empty, "field 'llEmptyView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OpPermissionRefusedListFragment target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvBaseListFragment = null;
        target.llEmptyView = null;
    }
}
