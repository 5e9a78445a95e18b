/*
 * Binds SettingFragment's swipe layout, list and bottom image by looking up their ids in the
 * inflated root; a missing view or one of the wrong type fails with a message naming the field.
 * The constructor keeps the target so that unbind can null those three fields. A second unbind
 * throws IllegalStateException, because the target reference has already been cleared.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SettingFragment_ViewBinding implements Unbinder {

    private SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;
        target.srlSetting = Utils.findRequiredViewAsType(source, R.id.srl_base_list_fragment, "field 'srlSetting'",
                SwipeRefreshLayout.class);
        target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'rvSetting'",
                RecyclerView.class);
        target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.setting_iv_bottombg, "field 'ivBottomBg'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srlSetting = null;
        target.rvSetting = null;
        target.ivBottomBg = null;
    }
}
