/*
 * Binds the child views of a RegisterUploadImageView to its fields through ButterKnife, and clears
 * them again on unbind. The constructor looks up each view by resource ID inside the given source
 * view and casts it to the field's type. unbind() may run only once per binding; after it, the
 * target holds none of these views.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class RegisterUploadImageView_ViewBinding implements Unbinder {
    private RegisterUploadImageView target;

    /**
     * Uses the target itself as the view to search, so the lookups find children of the
     * RegisterUploadImageView.
     */
    @UiThread
    public RegisterUploadImageView_ViewBinding(RegisterUploadImageView target) {
        this(target, target);
    }

    @UiThread
    public RegisterUploadImageView_ViewBinding(RegisterUploadImageView target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent from the source or the view has another type, so
        // the layout must contain all seven IDs. The quoted field name only feeds that error
        // message.
        target.sdvRegisterUpload = Utils.findRequiredViewAsType(source, R.id.sdv_register_upload, "field 'sdvRegisterUpload'", SimpleDraweeView.class);
        target.ivUploadSubscript = Utils.findRequiredViewAsType(source, R.id.iv_upload_subscript, "field 'ivUploadSubscript'", ImageView.class);
        target.rlUploadFail = Utils.findRequiredViewAsType(source, R.id.rl_upload_fail, "field 'rlUploadFail'", RelativeLayout.class);
        target.ivRegisterUploadStatus = Utils.findRequiredViewAsType(source, R.id.progress_register_upload_status, "field 'ivRegisterUploadStatus'", ProgressBar.class);
        target.tvRegisterUploadAlert = Utils.findRequiredViewAsType(source, R.id.tv_register_upload_alert, "field 'tvRegisterUploadAlert'", TextView.class);
        target.rlRegisterUploadProgress = Utils.findRequiredViewAsType(source, R.id.rl_register_upload_progress, "field 'rlRegisterUploadProgress'", RelativeLayout.class);
        target.tvRegisterUpload = Utils.findRequiredViewAsType(source, R.id.tv_register_upload, "field 'tvRegisterUpload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before the fields means a second unbind() hits the null check and throws
        // instead of running again.
        RegisterUploadImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sdvRegisterUpload = null;
        target.ivUploadSubscript = null;
        target.rlUploadFail = null;
        target.ivRegisterUploadStatus = null;
        target.tvRegisterUploadAlert = null;
        target.rlRegisterUploadProgress = null;
        target.tvRegisterUpload = null;
    }
}
