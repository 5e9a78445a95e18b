/*
 * Connects BankCardChangeValidateUserFragment's four bound fields to its layout and sends taps on
 * the next button to next(). unbind clears the fields and the listener in one pass.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class BankCardChangeValidateUserFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used to reject a second unbind.
     */
    private BankCardChangeValidateUserFragment target;

    private View nextClickView;

    @UiThread
    public BankCardChangeValidateUserFragment_ViewBinding(final BankCardChangeValidateUserFragment target, View source) {
        this.target = target;

        View view;
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        nextClickView = view;
        // Debounced so a quick double tap submits the password once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.next();
            }
        });
        target.tvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tvPasswordTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardChangeValidateUserFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvAccount = null;
        target.etPassword = null;
        target.btnNext = null;
        target.tvPasswordTitle = null;

        // Detaches the listener so the button no longer refers to the fragment.
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
