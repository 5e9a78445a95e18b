/*
 * Connects the create button tv_sms_create to SmsPopularListFragment.onClickSmsCreateBtn, on top
 * of the base list bindings, and removes that link again in unbind.
 */
package in.fenmevan.nearbymerchant.ui.fragment.sms;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;

public class SmsPopularListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private SmsPopularListFragment target;

    private View viewSmsCreate;

    @UiThread
    public SmsPopularListFragment_ViewBinding(final SmsPopularListFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout has no tv_sms_create.
        view = Utils.findRequiredView(source, R.id.tv_sms_create, "method 'onClickSmsCreateBtn'");
        viewSmsCreate = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap triggers one
        // create.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSmsCreateBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw at once; this class detaches its own
        // listener before the base unbind runs.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        viewSmsCreate.setOnClickListener(null);
        viewSmsCreate = null;

        super.unbind();
    }
}
