/*
 * Fills IPEditText's four EditText fields from a source view and sets them back to null on unbind.
 * The one-argument constructor uses the IPEditText itself as the source, which holds the inflated
 * layout. The four fields must all be bound before IPEditText copies them into its segment array.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class IPEditText_ViewBinding implements Unbinder {
    private IPEditText target;

    @UiThread
    public IPEditText_ViewBinding(IPEditText target) {
        this(target, target);
    }

    @UiThread
    public IPEditText_ViewBinding(IPEditText target, View source) {
        this.target = target;

        // Each id must name an EditText in the inflated layout, otherwise the lookup fails.
        target.ipEditOne = Utils.findRequiredViewAsType(source, R.id.ip_edit_one, "field 'ipEditOne'", EditText.class);
        target.ipEditTwo = Utils.findRequiredViewAsType(source, R.id.ip_edit_two, "field 'ipEditTwo'", EditText.class);
        target.ipEditThree = Utils.findRequiredViewAsType(source, R.id.ip_edit_three, "field 'ipEditThree'", EditText.class);
        target.ipEditFour = Utils.findRequiredViewAsType(source, R.id.ip_edit_four, "field 'ipEditFour'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IPEditText target = this.target;
        // A second unbind on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four fields are cleared; the segments array in IPEditText still holds the same
        // four EditTexts.
        target.ipEditOne = null;
        target.ipEditTwo = null;
        target.ipEditThree = null;
        target.ipEditFour = null;
    }
}
