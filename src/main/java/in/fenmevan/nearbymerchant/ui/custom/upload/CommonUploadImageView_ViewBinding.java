/*
 * Binds and releases the child views of a CommonUploadImageView by id. The constructor looks up
 * seven views and stores them in the target's package-visible fields. unbind nulls the same fields
 * and forgets the target, so it can be called only once.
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

public class CommonUploadImageView_ViewBinding implements Unbinder {
  private CommonUploadImageView target;

  @UiThread
  public CommonUploadImageView_ViewBinding(CommonUploadImageView target) {
    // Searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public CommonUploadImageView_ViewBinding(CommonUploadImageView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has a different type.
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
    CommonUploadImageView target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the child views be collected even if the target object lives
    // on.
    target.sdvRegisterUpload = null;
    target.ivUploadSubscript = null;
    target.rlUploadFail = null;
    target.ivRegisterUploadStatus = null;
    target.tvRegisterUploadAlert = null;
    target.rlRegisterUploadProgress = null;
    target.tvRegisterUpload = null;
  }
}
