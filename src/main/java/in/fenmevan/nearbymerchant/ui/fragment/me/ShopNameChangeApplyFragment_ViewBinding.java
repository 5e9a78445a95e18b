/*
 * Connects ShopNameChangeApplyFragment's annotated fields and handlers to its inflated layout. The
 * constructor looks up each view by id and stores it in the fragment, then attaches a text watcher
 * and two click listeners that call back into the fragment. It also keeps its own references to
 * the hooked views, so unbind can detach every listener and null the fragment's fields. unbind may
 * be called only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ShopNameChangeApplyFragment_ViewBinding implements Unbinder {
    private ShopNameChangeApplyFragment target;

    private View etShopNameView;
    private TextWatcher etShopNameTextWatcher;
    private View ivDelView;
    private View btnCommitView;

    @UiThread
    public ShopNameChangeApplyFragment_ViewBinding(final ShopNameChangeApplyFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView fails and the quoted description
        // names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'shopNameChanged'");
        target.etShopName = Utils.castView(view, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        etShopNameView = view;
        // Only onTextChanged forwards to the fragment, so the button visibility updates on every
        // edit; the other two callbacks do nothing.
        etShopNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.shopNameChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etShopNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'clearShopName'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", Button.class);
        ivDelView = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // rapid double tap runs clearShopName once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearShopName();
            }
        });
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        // The commit button has no field in the fragment; its view is stored only so unbind can
        // remove its click listener.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commitAudit'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitAudit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopNameChangeApplyFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etShopName = null;
        target.ivDel = null;
        target.tvNote = null;

        ((TextView) etShopNameView).removeTextChangedListener(etShopNameTextWatcher);
        etShopNameTextWatcher = null;
        etShopNameView = null;
        ivDelView.setOnClickListener(null);
        ivDelView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
