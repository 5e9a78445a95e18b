/*
 * Connects SpecialSaleCreate2Fragment to its layout. The constructor looks up seven required views
 * and stores them in the fragment's bound fields, then wires the redeem-time and preview views to
 * their click handlers. unbind detaches both listeners and nulls every field the constructor set.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.SeekBarCustom;

public class SpecialSaleCreate2Fragment_ViewBinding implements Unbinder {
    private SpecialSaleCreate2Fragment target;

    private View viewRedeemTime;
    private View viewPreview;

    @UiThread
    public SpecialSaleCreate2Fragment_ViewBinding(final SpecialSaleCreate2Fragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the id is missing or the view has
        // another type, so a layout mismatch shows up during binding rather than at first use.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBarCustom.class);
        target.tvMaxDays = Utils.findRequiredViewAsType(source, R.id.tv_max_days, "field 'tvMaxDays'", TextView.class);
        target.tvRedeemDays = Utils.findRequiredViewAsType(source, R.id.tv_redeem_days, "field 'tvRedeemDays'", TextView.class);
        target.tvRedeemDuration = Utils.findRequiredViewAsType(source, R.id.tv_redeem_duration, "field 'tvRedeemDuration'", TextView.class);
        // The redeem-time view is both the tvRedeemTime field and a click source; it is also kept
        // in viewRedeemTime so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_redeem_time, "field 'tvRedeemTime' and method 'onClickChosenTime'");
        target.tvRedeemTime = Utils.castView(view, R.id.tv_redeem_time, "field 'tvRedeemTime'", TextView.class);
        viewRedeemTime = view;
        // Debouncing ignores rapid repeat taps, so a quick double tap opens the dialog or runs the
        // preview check only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChosenTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClickPreviewBtn'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        viewPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPreviewBtn();
            }
        });
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied and nulled first, so a repeat call fails at once instead of clearing
        // fields again.
        SpecialSaleCreate2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekBar = null;
        target.tvMaxDays = null;
        target.tvRedeemDays = null;
        target.tvRedeemDuration = null;
        target.tvRedeemTime = null;
        target.tvPreview = null;
        target.llNote = null;

        // Listeners are detached so that, after unbind, the views no longer call into the
        // fragment.
        viewRedeemTime.setOnClickListener(null);
        viewRedeemTime = null;
        viewPreview.setOnClickListener(null);
        viewPreview = null;
    }
}
