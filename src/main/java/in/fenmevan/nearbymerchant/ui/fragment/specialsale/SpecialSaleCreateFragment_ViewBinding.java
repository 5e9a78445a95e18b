/*
 * Connects the create fragment's annotated fields and handlers to the views of its layout. The
 * constructor looks up each id in the source view, casts it to the field's type and assigns it,
 * and attaches a listener that calls the matching fragment method. Views that carry a listener are
 * also kept here, together with the one TextWatcher, so that unbind can detach exactly those
 * listeners. unbind sets every fragment field to null and detaches the listeners, and a second
 * call throws. Because of that, fragment code that runs after unbinding sees null fields, which is
 * why the fragment's focus and text handlers check for null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.widget.edit.NumInputFilterEditText;

public class SpecialSaleCreateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then marks the bindings as cleared.
     */
    private SpecialSaleCreateFragment target;

    /**
     * Each view that gets a listener is kept so unbind can remove that listener.
     */
    private View viewDesc;
    /**
     * The exact watcher instance is kept because removeTextChangedListener needs the same object
     * that was added.
     */
    private TextWatcher viewDescTextWatcher;
    private View viewOriginPrice;
    private View viewDiscountPrice;
    private View viewPreview;
    private View viewValidateDays;
    private View viewRedeemDuration;
    private View viewCheckExample;

    @UiThread
    public SpecialSaleCreateFragment_ViewBinding(final SpecialSaleCreateFragment target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClickPreviewBtn'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        viewPreview = view;
        // ButterKnife's debouncing listener ignores a second click that arrives in the same frame,
        // so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickPreviewBtn();
            }
        });
        target.ivCapture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'ivCapture'", CommonUploadImageView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onDescTextChanged'");
        target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
        viewDesc = view;
        // Only onTextChanged forwards to the fragment, and it passes the full current text, not
        // the changed range.
        viewDescTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onDescTextChanged(text);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(viewDescTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_origin_price, "field 'etOriginPrice' and method 'onOriginPriceFocusChange'");
        target.etOriginPrice = Utils.castView(view, R.id.et_origin_price, "field 'etOriginPrice'", NumInputFilterEditText.class);
        viewOriginPrice = view;
        // Fires on both gaining and losing focus; the fragment handler acts only on loss.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.onOriginPriceFocusChange(hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_discount_price, "field 'etDiscountPrice' and method 'onDiscountPriceFocusChange'");
        target.etDiscountPrice = Utils.castView(view, R.id.et_discount_price, "field 'etDiscountPrice'", NumInputFilterEditText.class);
        viewDiscountPrice = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.onDiscountPriceFocusChange(hasFocus);
            }
        });
        target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", NumInputFilterEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_validate_days, "field 'tvValidateDays' and method 'onClickValidateDays'");
        target.tvValidateDays = Utils.castView(view, R.id.tv_validate_days, "field 'tvValidateDays'", TextView.class);
        viewValidateDays = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickValidateDays();
            }
        });
        target.tvValidateDate = Utils.findRequiredViewAsType(source, R.id.tv_validate_date, "field 'tvValidateDate'", TextView.class);
        target.tvRedeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tvRedeem'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_redeem_duration, "field 'tvRedeemDuration' and method 'onClickRedeemDuration'");
        target.tvRedeemDuration = Utils.castView(view, R.id.tv_redeem_duration, "field 'tvRedeemDuration'", TextView.class);
        viewRedeemDuration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRedeemDuration();
            }
        });
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        target.tvLastInputCount = Utils.findRequiredViewAsType(source, R.id.tv_last_input_count, "field 'tvLastInputCount'", TextView.class);
        target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
        // This id has no field in the fragment, only a click handler, so only the view reference
        // is kept.
        view = Utils.findRequiredView(source, R.id.tv_check_example, "method 'onClickCheckExampleBtn'");
        viewCheckExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCheckExampleBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialSaleCreateFragment target = this.target;
        // Calling unbind twice throws instead of failing later on a null view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any fragment code that reads these fields gets null.
        target.tvPreview = null;
        target.ivCapture = null;
        target.etTitle = null;
        target.etDesc = null;
        target.etOriginPrice = null;
        target.etDiscountPrice = null;
        target.etQuantity = null;
        target.tvValidateDays = null;
        target.tvValidateDate = null;
        target.tvRedeem = null;
        target.tvRedeemDuration = null;
        target.llNote = null;
        target.tvLastInputCount = null;
        target.etShopPhone = null;

        // Listeners are detached so the views no longer hold references back to the fragment.
        viewPreview.setOnClickListener(null);
        viewPreview = null;
        ((TextView) viewDesc).removeTextChangedListener(viewDescTextWatcher);
        viewDescTextWatcher = null;
        viewDesc = null;
        viewOriginPrice.setOnFocusChangeListener(null);
        viewOriginPrice = null;
        viewDiscountPrice.setOnFocusChangeListener(null);
        viewDiscountPrice = null;
        viewValidateDays.setOnClickListener(null);
        viewValidateDays = null;
        viewRedeemDuration.setOnClickListener(null);
        viewRedeemDuration = null;
        viewCheckExample.setOnClickListener(null);
        viewCheckExample = null;
    }
}
