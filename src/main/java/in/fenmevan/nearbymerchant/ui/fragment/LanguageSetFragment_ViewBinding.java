/*
 * Looks up the language RecyclerView by ID in the fragment's layout and stores it in the
 * fragment's field, failing if the view is missing or is not a RecyclerView. unbind nulls the
 * field and throws IllegalStateException if it is called a second time.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class LanguageSetFragment_ViewBinding implements Unbinder {
    private LanguageSetFragment target;

    @UiThread
    public LanguageSetFragment_ViewBinding(LanguageSetFragment target, View source) {
        this.target = target;
        target.rvLanguageSet = Utils.findRequiredViewAsType(source, R.id.rv_language_set, "field 'rvLanguageSet'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageSetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvLanguageSet = null;
    }
}
