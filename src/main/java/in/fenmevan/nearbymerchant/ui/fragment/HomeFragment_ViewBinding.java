/*
 * Connects HomeFragment's three view fields to views in its inflated layout and clears them again.
 * The constructor looks up each view by ID and fails if a view is missing or has the wrong type.
 * unbind nulls the fields and works only once: a second call throws IllegalStateException, because
 * the target reference is cleared first.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment fragment;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
        this.fragment = fragment;
        fragment.recycleView = Utils.findRequiredViewAsType(source, R.id.home_recycle_view, "field 'recycleView'", HomePDRRecycleView.class);
        fragment.ivBear = Utils.findRequiredViewAsType(source, R.id.iv_beer, "field 'ivBear'", ImageView.class);
        fragment.vProgress = Utils.findRequiredView(source, R.id.home_v_progress, "field 'vProgress'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.recycleView = null;
        target.ivBear = null;
        target.vProgress = null;
    }
}
