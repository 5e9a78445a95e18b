/*
 * Connects BankCardChangeInfoFragment's bound fields to views in its inflated layout and routes
 * three clicks to its handler methods. The constructor does all lookups at once, and each lookup
 * fails with its description if the id is absent. unbind undoes every assignment and listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;

public class BankCardChangeInfoFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null and refuses to run a second time.
     */
    private BankCardChangeInfoFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners even after the target's
     * fields are cleared.
     */
    private View bankChooseClickView;
    private View areaClickView;
    private View nextClickView;

    @UiThread
    public BankCardChangeInfoFragment_ViewBinding(final BankCardChangeInfoFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_bankcard_area, "field 'layoutBankCardArea' and method 'onLayoutAreaClick'");
        target.layoutBankCardArea = view;
        areaClickView = view;
        // DebouncingOnClickListener drops clicks that follow another click too quickly, so a
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutAreaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank_open_choose, "field 'layoutBankCardChoose' and method 'onLayoutBankChooseClick'");
        target.layoutBankCardChoose = view;
        bankChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutBankChooseClick();
            }
        });
        target.layoutUploadImage = Utils.findRequiredView(source, R.id.layout_upload_image, "field 'layoutUploadImage'");
        target.tvBankCardArea = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_area, "field 'tvBankCardArea'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvUplaodImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_image_title, "field 'tvUplaodImageTitle'", TextView.class);
        target.cuivUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_bank_card, "field 'cuivUploadImageView'", CommonUploadImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'tvNext' and method 'onNextClick'");
        // castView checks that the button view really is a TextView before assigning it.
        target.tvNext = Utils.castView(view, R.id.btn_next, "field 'tvNext'", TextView.class);
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardChangeInfoFragment target = this.target;
        // Calling unbind twice is an error rather than a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.layoutBankCardArea = null;
        target.layoutBankCardChoose = null;
        target.layoutUploadImage = null;
        target.tvBankCardArea = null;
        target.tvBankName = null;
        target.tvUplaodImageTitle = null;
        target.cuivUploadImageView = null;
        target.tvNext = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        areaClickView.setOnClickListener(null);
        areaClickView = null;
        bankChooseClickView.setOnClickListener(null);
        bankChooseClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
