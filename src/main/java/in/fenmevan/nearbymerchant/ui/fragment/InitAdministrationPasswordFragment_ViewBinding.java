/*
 * Binds the two password fields and the OK button of InitAdministrationPasswordFragment's layout,
 * and routes button clicks to okClick. unbind nulls the fields and detaches the listener. It works
 * only once: a second call throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class InitAdministrationPasswordFragment_ViewBinding implements Unbinder {
    private InitAdministrationPasswordFragment fragment;

    /**
     * The button is kept so unbind can remove its listener; otherwise the button would still hold
     * a reference to the fragment.
     */
    private View viewOkClick;

    @UiThread
    public InitAdministrationPasswordFragment_ViewBinding(InitAdministrationPasswordFragment fragment, View source) {
        this.fragment = fragment;
        fragment.etPassword0 = Utils.findRequiredViewAsType(source, R.id.et_password_0, "field 'etPassword0'", EditText.class);
        fragment.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'etPassword1'", EditText.class);
        viewOkClick = Utils.findRequiredView(source, R.id.btn_ok, "method 'okClick'");
        // ButterKnife's debouncing listener drops further clicks until it re-enables itself, so a
        // quick double tap calls okClick once.
        viewOkClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.okClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InitAdministrationPasswordFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.etPassword0 = null;
        target.etPassword1 = null;

        viewOkClick.setOnClickListener(null);
        viewOkClick = null;
    }
}
